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

    val locationCode: String get() = advoId

    var name: String
        get() = advoName
        set(value) { advoName = value }

    /** The member's numeric id, when the code is a number. */
    val userId: Long? get() = advoId.toLongOrNull()

    fun resolveLabel(): String = advoName.ifEmpty { advoId }
}
