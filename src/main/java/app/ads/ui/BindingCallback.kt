package app.ads.ui

/** What a confirm dialog (MultiLayoutDialog.setTarget) runs when the user confirms. */
fun interface BindingCallback {
    fun invoke()
}
