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
    override fun toString(): String =
        "Simuuit(areaId=$areaId, areaName=$areaName, eventTime=$eventTime, lat=$lat, lng=$lng, " +
            "locationCode=$locationCode, nickName=$nickName, type=$type, userPseudoId=$userPseudoId)"
}
