package app.ui2

data class GeofenceArea(
    val areaId: String, // 围栏ID
    var areaName: String, // 围栏名称
    val areaType: Int, // 围栏类型
    var areaCenterLat: Double, // 围栏中心纬度
    var areaCenterLng: Double, // 围栏中心经度
    var areaRadiusDistance: Double = 200.0, // 围栏半径
    var enterAlert: Boolean = true, // 进入报警
    var leaveAlert: Boolean = true, // 离开报警
    val createTime: Long = System.currentTimeMillis(),
    // 监控的好友ID
    var monitorFriendIds: MutableList<Long?> = mutableListOf<Long?>()
) {
    /** What tells this area apart from another with the same id: the time it was created. */
    val areaKey: String get() = createTime.toString()

    override fun toString(): String =
        "Assrat(areaId=$areaId, areaName=$areaName, areaType=$areaType, areaCenterLat=$areaCenterLat, " +
            "areaCenterLng=$areaCenterLng, areaRadiusDistance=$areaRadiusDistance, enterAlert=$enterAlert, " +
            "leaveAlert=$leaveAlert, createTime=$createTime, monitorFriendIds=$monitorFriendIds)"
}
