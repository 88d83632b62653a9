/*
 * Handles a click according to a behaviour fixed at construction by caseIndex, casting target to
 * the type that case expects; a target of the wrong type throws ClassCastException when the click
 * arrives. A few cases drive app screens: they check text input and move to another activity, post
 * input through ApiClient from a view model's scope, advance a ViewPager or show an ad on its last
 * page, and finish or go back from an activity. Most other cases pass the target and the clicked
 * view to a static method on the target's class. Two cases reach non-public library members
 * through reflection, and the file-level Suppress lets references through that Kotlin's visibility
 * checks would otherwise reject.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.listeners

import android.content.Intent
import android.view.View
import android.widget.Button

import androidx.lifecycle.viewModelScope

import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.facebook.internal.WebDialog
import com.facebook.login.DeviceAuthDialog
import com.facebook.login.widget.ToolTipPopup
import com.google.android.material.datepicker.DateSelector
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.internal.CheckableImageButton
import com.hjmobigps.location.R
import com.inmobi.media.C2
import com.inmobi.media.o9
import com.mbridge.msdk.config.dynamic.baseview.ComponentButton
import com.mbridge.msdk.config.dynamic.baseview.ComponentFrameLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentGridView
import com.mbridge.msdk.config.dynamic.baseview.ComponentHorizontalScrollView
import com.mbridge.msdk.config.dynamic.baseview.ComponentImageView
import com.mbridge.msdk.config.dynamic.baseview.ComponentInduceClickView
import com.mbridge.msdk.config.dynamic.baseview.ComponentLinearLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentListView
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView
import com.mbridge.msdk.config.dynamic.baseview.cusview.SoundImageView
import com.mbridge.msdk.config.dynamic.baseview.webview.ComponentWebView
import com.yandex.div.core.view2.errors.ErrorView
import com.yandex.div.internal.widget.SelectView
import com.yandex.div.internal.widget.SwitchView
import com.yandex.div.internal.widget.menu.OverflowMenuWrapper
import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity

import app.analytics.EventLogger
import app.api.ApiClient
import app.model.IntentExtras
import app.location.PrefsHelper
import app.binding.RelativeLayoutBinding
import ad.display.AdManager
import app.util3.SwitchLambda
import strings.StringDecoder
import keys.ByteKeys
import viewmodel.ViewModelLambda
import viewmodels.ViewModelStoreHolder

import lormevo.auggruit.flashorit.aversen.assimtio.RolleencActivity
import lormevo.auggruit.flashorit.aversen.datactio.ExitenActivity
import lormevo.auggruit.flashorit.aversen.figuhel.MaltrfosteActivity
import lormevo.auggruit.flashorit.aversen.minurc.AcceettlActivity
import lormevo.auggruit.flashorit.aversen.rentevai.Coosfe
import lormevo.auggruit.flashorit.aversen.rentevai.quantetai.LacnitActivity
import lormevo.auggruit.flashorit.aversen.rentevai.quantetai.MultirativActivity
import lormevo.auggruit.flashorit.defmotiv.DameouslActivity
import lormevo.auggruit.flashorit.theiscar.HumgetatActivity

/** Click listener that routes a click to one of several targets, chosen by [caseIndex]. */
class ClickDispatcher(
    val target: Any,
    val caseIndex: Int
) : View.OnClickListener {

    /**
     * The clicked view is passed on only in the forwarding cases; the screen-driving cases ignore
     * it.
     */
    override fun onClick(view: View) {
        val self = target
        when (caseIndex) {
            0 -> {
                // Stores the entered text if it changed, then moves on to HumgetatActivity
                val activity = self as AcceettlActivity
                // Trimming means whitespace-only input counts as empty and produces the toast
                // instead of being saved.
                val input = activity.binding.inputField.text.toString().trim()
                if (input.isEmpty()) {
                    DameouslActivity.showToastResource(activity, R.string.hoverica)
                    return
                }
                // Comparing first skips the write when the stored value already equals the input.
                if (input != PrefsHelper.getString(activity, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY), "")) {
                    PrefsHelper.putString(activity, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY), input)
                }
                // Disabling the button before leaving stops a second click from starting
                // HumgetatActivity twice while the transition runs.
                activity.binding.submitButton.isEnabled = false
                val originalIntent = activity.intent
                val intent = Intent(activity, HumgetatActivity::class.java)
                // The incoming extras are carried forward to the next screen; when there is no
                // incoming intent, the next screen starts without them.
                if (originalIntent != null) {
                    IntentExtras.copyExtras(originalIntent, intent)
                }
                activity.startActivity(intent)
                // Finishing removes this screen from the back stack, so going back from
                // HumgetatActivity does not return to the input.
                activity.finish()
            }
            1 -> {
                val coosfe = self as Coosfe
                coosfe.onClick.invoke()
                return
            }
            2 -> {
                val activity = self as RolleencActivity
                // Unlike case 0, the text is not trimmed: only blank input is rejected, and
                // surrounding spaces are sent with the request.
                val input = (activity.bindingLazy.value as RelativeLayoutBinding).editText.text.toString()
                if (input.isBlank()) {
                    DameouslActivity.showToastResource(activity, R.string.exhaefenc)
                    return
                }
                val viewModel = activity.viewModel.value as ViewModelStoreHolder
                // The request is launched in viewModelScope, so it is cancelled when the view
                // model is cleared. The two ViewModelLambda objects, with indices 0 and 1, are
                // handed over as callbacks, and what each one does is defined by ViewModelLambda.
                ApiClient.postWithParamsAsync(
                    viewModel.viewModelScope,
                    input,
                    ViewModelLambda(viewModel, 0),
                    ViewModelLambda(viewModel, 1)
                )
            }
            3 -> {
                val activity = self as ExitenActivity
                activity.finish()
                return
            }
            4 -> {
                val view0 = self as com.yandex.div.core.view2.errors.ErrorView
                // The forwarding cases all have this shape: the target is cast to one class and
                // passed with the clicked view to a static method of that class, and the actual
                // click behaviour lives in that method.
                ErrorView.d88B8(view0, view)
                return
            }
            5 -> {
                val view0 = self as com.yandex.div.internal.widget.SelectView
                SelectView.dBB88(view0, view)
                return
            }
            6 -> {
                val view0 = self as com.yandex.div.internal.widget.SwitchView
                SwitchView.d88B8(view0, view)
                return
            }
            7 -> {
                val c2 = self as C2
                C2.a(c2, view)
                return
            }
            8 -> {
                val o9 = self as o9
                com.inmobi.media.o9.a(o9, view)
                return
            }
            9 -> {
                val nativeAd = self as MaxNativeAd
                MaxNativeAdView.d88B8(nativeAd, view)
                return
            }
            10 -> {
                val dialog = self as com.facebook.internal.WebDialog
                dialog.cancel()
                return
            }
            11 -> {
                // getDeclaredMethod looks only at DeviceAuthDialog itself, not its superclasses,
                // so if that class declares no onCancel the click throws NoSuchMethodException.
                val dialog = self as com.facebook.login.DeviceAuthDialog
                // onCancel() is protected in DeviceAuthDialog: called by reflection.
                DeviceAuthDialog::class.java.getDeclaredMethod("onCancel").apply { isAccessible = true }.invoke(dialog)
                return
            }
            12 -> {
                val view0 = self as com.facebook.login.widget.ToolTipPopup
                view0.dismiss()
                return
            }
            13 -> {
                val picker = self as MaterialDatePicker<*>
                // These members of MaterialDatePicker are private (inputMode only has a public getter): reached by reflection.
                fun field(name: String) = MaterialDatePicker::class.java.getDeclaredField(name).apply { isAccessible = true }
                fun method(name: String, vararg types: Class<*>) = MaterialDatePicker::class.java.getDeclaredMethod(name, *types).apply { isAccessible = true }
                // The toggle button is read once here because the same instance is both toggled
                // and passed to updateToggleContentDescription below.
                val headerToggleButton = field("headerToggleButton").get(picker) as CheckableImageButton
                (field("confirmButton").get(picker) as Button).isEnabled = (method("getDateSelector").invoke(picker) as DateSelector<*>).isSelectionComplete
                headerToggleButton.toggle()
                // The mode is read through the public getter and written through the field: 1
                // becomes 0, and any other value becomes 1.
                field("inputMode").setInt(picker, if (picker.inputMode == 1) 0 else 1)
                // This runs after toggle() so that the content description matches the new state
                // of the button.
                method("updateToggleContentDescription", CheckableImageButton::class.java).invoke(picker, headerToggleButton)
                // This runs last so that the rebuilt picker content sees the inputMode already
                // written above.
                method("startPickerFragment").invoke(picker)
                return
            }
            14 -> {
                val moreOffer = self as MoreOfferContainerView
                MoreOfferContainerView.BBB(moreOffer, view)
                return
            }
            15 -> {
                val view0 = self as com.mbridge.msdk.config.dynamic.baseview.cusview.SoundImageView
                SoundImageView.dBB86(view0, view)
                return
            }
            16 -> {
                val activity = self as IntegrationInspectorActivity
                IntegrationInspectorActivity.d88B8(activity, view)
                return
            }
            17 -> {
                // Moves to the next page, or on the last page shows an ad before continuing
                val activity = self as MaltrfosteActivity
                // For example, with layoutType 1 there are 4 pages: from page 2 the click moves to
                // page 3, and a click on page 3 takes the ad branch. Any other layoutType gives 2
                // pages.
                val pageCount = if (activity.layoutType == 1) 4 else 2
                val current = activity.binding.viewPager.currentItem
                if (current < pageCount - 1) {
                    if (activity.layoutType == 1) {
                        // The logged value is the index of the page being moved to, so a click on
                        // page 0 logs "1".
                        EventLogger.logSingle(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY), (current + 1).toString())
                    } else {
                        EventLogger.logEvent(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
                    }
                    val target = current + 1
                    activity.binding.viewPager.setCurrentItem(target)
                } else {
                    if (activity.layoutType == 1) {
                        EventLogger.logEvent(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
                    } else {
                        EventLogger.logEvent(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
                    }
                    // The ad key depends only on layoutType.
                    val key = if (activity.layoutType == 1) {
                        StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                    } else {
                        StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                    }
                    // Moving on from the last page is left to SwitchLambda(activity, 14), which is
                    // passed as the continuation for the ad.
                    AdManager.loadAndShow(activity, key, SwitchLambda(activity, 14))
                }
                return
            }
            18 -> {
                val componentWebView = self as ComponentWebView
                ComponentWebView.d88B8(componentWebView, view)
                return
            }
            19 -> {
                val view0 = self as OverflowMenuWrapper
                OverflowMenuWrapper.d88B8(view0, view)
                return
            }
            20 -> {
                val activity = self as LacnitActivity
                // Going through the dispatcher lets any registered back callbacks handle the event
                // before the default back behaviour.
                activity.onBackPressedDispatcher.onBackPressed()
                return
            }
            21 -> {
                val activity = self as MultirativActivity
                activity.finish()
            }
            22 -> {
                val componentButton = self as ComponentButton
                ComponentButton.d88B8(componentButton, view)
                return
            }
            23 -> {
                val componentFrameLayout = self as ComponentFrameLayout
                ComponentFrameLayout.d88B8(componentFrameLayout, view)
                return
            }
            24 -> {
                val componentGridView = self as ComponentGridView
                ComponentGridView.d88B8(componentGridView, view)
                return
            }
            25 -> {
                val componentHorizontalScrollView = self as ComponentHorizontalScrollView
                ComponentHorizontalScrollView.d88B8(componentHorizontalScrollView, view)
                return
            }
            26 -> {
                val componentImageView = self as ComponentImageView
                ComponentImageView.d88B8(componentImageView, view)
                return
            }
            27 -> {
                val componentInduceClickView = self as ComponentInduceClickView
                ComponentInduceClickView.d88B8(componentInduceClickView, view)
                return
            }
            28 -> {
                val componentLinearLayout = self as ComponentLinearLayout
                ComponentLinearLayout.d88B8(componentLinearLayout, view)
                return
            }
            else -> {
                // The else branch covers index 29 and any other value, including negative ones, so
                // any unlisted index casts the target to ComponentListView.
                val componentListView = self as ComponentListView
                ComponentListView.d88B8(componentListView, view)
                return
            }
        }
    }
}
