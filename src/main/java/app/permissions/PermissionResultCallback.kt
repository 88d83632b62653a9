package app.permissions

/** Told whether a permission request ended with every permission granted. */
fun interface PermissionResultCallback {
    fun invoke(allGranted: Boolean)
}
