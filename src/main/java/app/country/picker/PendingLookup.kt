package app.country.picker

/**
 * The search screen's result while a lookup runs: the full number (dial code and digits) being
 * looked up. While it stands, the screen tells the user to wait instead of leaving.
 */
data class PendingLookup(@JvmField val phone: String) : LookupResult()
