/*
 * An immutable record of one area's name, notice type and location code, plus a nickname that can
 * be changed after creation.
 */
package app.ui2

/**
 * Being a data class, equality and hashCode include the mutable nickName, so renaming an instance
 * held in a hash set or used as a map key makes it impossible to find.
 */
data class AreaNotice(
    val areaName: String,
    val notifyType: Int,
    val locationCode: String,
    var nickName: String
) {
    /**
     * The text starts with the label Flameatel instead of the class name and lists the four fields
     * in declaration order.
     */
    override fun toString(): String =
        "Flameatel(areaName=" + areaName + ", notifyType=" + notifyType +
            ", locationCode=" + locationCode + ", nickName=" + nickName + ")"
}
