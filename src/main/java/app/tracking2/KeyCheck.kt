package app.tracking2

/** Checks the remote-config key names before their fields are set. */
object KeyCheck {
    @JvmStatic
    fun verify(key: String) {
        require(key.isNotBlank()) { "blank remote config key" }
    }
}
