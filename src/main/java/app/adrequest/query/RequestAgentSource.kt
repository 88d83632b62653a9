package app.adrequest.query

/** The request agent a SCAR ad request names itself with (e.g. "UnityScar" and the SDK version). */
class RequestAgentSource(@JvmField val requestAgent: String)
