package app.ui.adapters

/** Told the new radius when a drag on the Tenaplas ring ends. */
fun interface OnResizeListener {
    fun onResize(radius: Float)
}
