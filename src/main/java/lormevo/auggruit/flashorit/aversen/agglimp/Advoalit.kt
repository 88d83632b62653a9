package lormevo.auggruit.flashorit.aversen.agglimp

/**
 * A member sharing their location: the backend's member record ([ApiClient.parseAdvoalits]).
 * [locationCode] is the member's code ([advoId]); [name] is the display name ([advoName]).
 */
data class Advoalit(
    val advoId: String = "",
    var advoName: String = "",
    val advoNotice: String = "",
    val advoStart: Double = Double.NaN,
    val advoEnd: Double = Double.NaN,
    val advoLink: String = "",
    val advoTs: Long = 0L,
    val advoStatus: Int = 0,
    val advoIndex: Int = 0
) {
    /** Picked in a friend list (warn-area friends). */
    var selected: Boolean = false

    /** [selected] under the warn-area editor's name. */
    var isSelected: Boolean
        get() = selected
        @JvmName("setIsSelected") set(value) { selected = value }

    val locationCode: String get() = advoId

    var name: String
        get() = advoName
        set(value) { advoName = value }

    /** The member's numeric id, when the code is a number. */
    val userId: Long? get() = advoId.toLongOrNull()

    fun resolveLabel(): String = advoName.ifEmpty { advoId }

    /** The member's marker on the members map (VistatuActivity) while it is shown; not saved with the list. */
    @Transient
    var mapMarker: com.google.android.gms.maps.model.Marker? = null

    /** Last reported position: [advoStart] is the latitude, [advoEnd] the longitude. */
    val lat: Double get() = advoStart
    val lng: Double get() = advoEnd

    /** 1 when the member shares a position. */
    val status: Int get() = advoStatus

    /** Index of the member's marker colour. */
    val colorIndex: Int get() = advoIndex

    /** Address text of the last position. */
    val address: String get() = advoNotice

    /** The nickname the user gave the member (kept under "nickname_<code>"), else [resolveLabel]. */
    val displayName: String
        get() = app.location.PrefsHelper.getString(app.common.AppHolder.application, "nickname_$advoId", "")
            .ifEmpty { resolveLabel() }
}
