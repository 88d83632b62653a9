/*
 * Data key whose equality and hash combine timestamp, ad unit id and label.
 */
package app.ads2

data class AdCacheKey(
    val timestamp: Long,
    val adUnitId: String,
    val label: String
)
