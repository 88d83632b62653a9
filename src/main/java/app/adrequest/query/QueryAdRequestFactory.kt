package app.adrequest.query

/**
 * The request factory of a SCAR loader that builds its Google ad request itself
 * (ads.scar.request.AdRequestLoader): it gives the request agent through [agentSource].
 */
class QueryAdRequestFactory(@JvmField val agentSource: RequestAgentSource)
