/*
 * Handles clicks on a PermagraphActivity screen, with the behavior fixed by the type given at
 * construction: 0 submits the code typed in the query field, 1 pastes clipboard text into that
 * field, and any other value performs back navigation. Submitting first logs an event. It then
 * shows a toast and an ad if the field is blank, or opens the permission dialog if approximate
 * location is missing. Otherwise it starts a looping loading animation and launches a share-code
 * request in the view model's scope, with success and error results routed to view-model
 * callbacks.
 */
package app.handlers

import android.content.ClipboardManager
import android.view.View
import androidx.lifecycle.viewModelScope
import com.hjmobigps.location.R
import app.analytics.EventLogger
import keys.ByteKeys
import strings.StringDecoder
import app.api.ShareCodeRequest
import app.location.LocationPermissions
import app.util3.SwitchLambda
import app.settings2.FlagPostAction as ViewModelCallback
import app.api.StringCallbackAdapter as ResponseHandler
import ad.display.AdManager
import app.callbacks.CallbackAdapter
import com.applovin.shadow.okio.ParamMaps
import flow.Launcher
import lormevo.auggruit.flashorit.aversen.coopform.tabars.PermagraphActivity
import lormevo.auggruit.flashorit.defmotiv.DameouslActivity

class ClickHandler(
    val activity: PermagraphActivity,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val str = ByteKeys.KEY
                val bytes = byteArrayOf()
                EventLogger.logEvent(StringDecoder.decode(bytes, str))
                // Uppercasing normalizes the input, so typing "ab12" sends "AB12".
                val code = activity.getBinding().queryField.text.toString().uppercase()
                // isBlank treats empty and whitespace-only input alike; the early return keeps the
                // request from being sent and the loading overlay hidden.
                if (code.isBlank()) {
                    DameouslActivity.showToastResource(activity, R.string.coverfon)
                    val action = SwitchLambda(2)
                    val bytes2 = byteArrayOf()
                    val adLocation = StringDecoder.decode(bytes2, str)
                    // The ad is loaded and shown with a callback built from the SwitchLambda
                    // action and this activity.
                    AdManager.loadAndShow(
                        activity,
                        adLocation,
                        AdCallbackHandler(action, activity, 1)
                    )
                    return
                }
                // This check runs only after a non-blank code is entered, so an empty field never
                // brings up the permission dialog.
                if (!LocationPermissions.hasApproximateLocation()) {
                    LocationPermissions.showPermissionDialog(activity)
                    return
                }
                activity.getBinding().hintText.text = activity.getString(R.string.attecien)
                activity.getBinding().filterLayout.visibility = View.VISIBLE
                val indeterminateBar = activity.getBinding().loadingAnimation
                indeterminateBar.loop(true)
                // With loop(true), a repeat count of -1 keeps the Lottie animation repeating
                // indefinitely while the request is pending.
                indeterminateBar.setRepeatCount(-1)
                indeterminateBar.setImageAssetsFolder(StringDecoder.decode(byteArrayOf(), str))
                // The animation is set only when the decoded name is non-empty; otherwise
                // playAnimation runs on whatever the view already holds.
                StringDecoder.decode(byteArrayOf(), str).takeIf { it.isNotEmpty() }?.let { indeterminateBar.setAnimation(it) }
                indeterminateBar.playAnimation()
                val viewModel = activity.viewModel
                // Launching in viewModelScope ties the request to the view model's lifetime rather
                // than to this activity instance.
                val scope = viewModel.viewModelScope
                // The two callbacks differ only in their type argument: 0 handles success and 1
                // handles errors.
                val onSuccess = ViewModelCallback(viewModel, 0)
                val onError = ViewModelCallback(viewModel, 1)
                // Send the entered code with a timestamp; results go back to the view model
                val params = ParamMaps.single(StringDecoder.decode(byteArrayOf(), str), code)
                // The current epoch time in milliseconds is sent as a decimal string alongside the
                // code.
                val timestamp = System.currentTimeMillis().toString()
                Launcher.launch(
                    scope,
                    StringDecoder.decode(byteArrayOf(), str),
                    ShareCodeRequest(params, timestamp, null),
                    CallbackAdapter(onSuccess, 4),
                    ResponseHandler(onError, 1)
                )
            }
            1 -> {
                val context = activity
                val str = ByteKeys.KEY
                // The safe cast gives null if the service is not a ClipboardManager, and the chain
                // below then yields an empty string.
                val clipboard = context.getSystemService(StringDecoder.decode(byteArrayOf(), str)) as? ClipboardManager
                // Only the first item of the primary clip is read; a missing clip, zero items or
                // an item without text all produce "".
                val text = clipboard?.takeIf { it.hasPrimaryClip() }
                    ?.primaryClip?.takeIf { it.itemCount > 0 }
                    ?.getItemAt(0)?.text?.toString().orEmpty()
                if (text.isEmpty()) {
                    DameouslActivity.showToastResource(context, R.string.legitiat)
                } else {
                    EventLogger.logEvent(StringDecoder.decode(byteArrayOf(), str))
                    val editText = context.getBinding().queryField
                    editText.setText(text)
                    // The cursor is placed after the pasted text, so pasting "AB12" puts the
                    // selection at index 4.
                    editText.setSelection(text.length)
                }
            }
            else -> {
                // Reached for any type other than 0 or 1.
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
