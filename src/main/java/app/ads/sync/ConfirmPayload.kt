package app.ads.sync

/**
 * What a confirm dialog keeps about the thing it asks for, by [kind]: 1 the warn-area editor
 * ([target], app.map.RadiusMapFragment) and the area to delete ([holder], app.ui2.GeofenceArea);
 * DeleteWarnAreaClickListener reads them when the user confirms.
 */
class ConfirmPayload(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val holder: Any?
)
