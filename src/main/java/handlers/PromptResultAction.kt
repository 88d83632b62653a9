package handlers

import app.callbacks.ActionCallback

/**
 * The answer to a permission prompt dialog (the home screen's notification prompt,
 * app.actions.ActivityActions kind 4), one of the app's merged one-line lambdas; [kind] picks the
 * prompt (only 5, the notification prompt, is used). The value is whether the prompt was dismissed:
 * confirmed (false) runs [request], the permission request; dismissed (true) reports "not granted"
 * to [onResult].
 */
class PromptResultAction(
    @JvmField val kind: Int,
    @JvmField val request: () -> Any?,
    @JvmField val onResult: (Any?) -> Unit
) : ActionCallback {

    override fun invoke(dismissed: Boolean) {
        if (!dismissed) {
            request()
        } else {
            onResult(false)
        }
    }
}
