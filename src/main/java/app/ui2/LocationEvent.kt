/*
 * Holds one event at an area: who, where, when, and the event type. Reading or writing name goes
 * to the same nickName field.
 */
package app.ui2

data class LocationEvent(
    val areaId: Int,
    val areaName: String,
    val eventTime: Long,
    val lat: Double,
    val lng: Double,
    val locationCode: String,
    var nickName: String,
    val type: Int,
    val userPseudoId: String
) {
    /** [nickName] under the members map's name (MapHelper.getEventLabel). */
    var name: String
        get() = nickName
        set(value) {
            // Writing name changes nickName, so toString and copies show the new value.
            nickName = value
        }

    override fun toString(): String =
        "Simuuit(areaId=$areaId, areaName=$areaName, eventTime=$eventTime, lat=$lat, lng=$lng, " +
            "locationCode=$locationCode, nickName=$nickName, type=$type, userPseudoId=$userPseudoId)"
}
