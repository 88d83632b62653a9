/*
 * Routes view clicks to one of many actions through a single listener class, with kind fixed at
 * construction choosing the branch and source and target carrying that branch's inputs. onClick
 * casts source and target to the types its branch expects, so a mismatch surfaces as
 * ClassCastException only when the view is clicked. The branches open screens, show ads, hide ad
 * containers, update list selection, submit dialog input or forward the click to static helpers,
 * and any kind outside 0 to 10 reaches the last branch.
 */
package app.ui2

import ad.display.AdManager
import app.ads.sync.DialogBinding
import app.ads.ui.MultiLayoutDialog
import app.ads.ui.StringCallback
import app.analytics.EventLogger
import app.api.ApiClient
import viewmodel.SettingsViewModel
import app.settings2.BoolPostAction
import app.country.picker.CountryInfo
import app.holder.ActivityHolder
import app.handlers.UiActionLambda
import keys.ByteKeys
import app.map2.MapHelper
import strings.StringDecoder
import app.ui.adapters.MultiTypeAdapter
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.gms.ads.nativead.NativeAdView
import com.inmobi.media.N8
import com.inmobi.media.n8
import com.mbridge.msdk.config.dynamic.baseview.cusview.FeedBackLinerLayout
import com.yandex.div.core.view2.BindingContext
import com.yandex.div.core.view2.divs.DivActionBinder
import com.yandex.div.json.expressions.Expression
import lormevo.auggruit.flashorit.aversen.agglimp.Advoalit
import lormevo.auggruit.flashorit.aversen.agglimp.Perfue
import lormevo.auggruit.flashorit.aversen.agglimp.amprac.VistatuActivity
import lormevo.auggruit.flashorit.aversen.coopform.tabars.LaunffeActivity
import lormevo.auggruit.flashorit.aversen.rentevai.Embfere
import lormevo.auggruit.flashorit.aversen.rentevai.Modeapabl
import lormevo.auggruit.flashorit.aversen.rentevai.quantetai.FinmanitActivity
import lormevo.auggruit.flashorit.aversen.rentevai.quantetai.MultirativActivity
import lormevo.auggruit.flashorit.aversen.trinkcho.Invocrack
import kotlin.jvm.internal.Ref

/** Click listener whose action is chosen by [kind]. */
class ClickHandler(
    val kind: Int,
    val source: Any?,
    val target: Any?
) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View) {
        when (kind) {
            // A safe call skips the action when no listener is attached.
            0 -> {
                (source as Embfere).listener?.launchAction(target as GeofenceArea)
            }
            1 -> {
                // Nothing happens unless a callback is set; its host must be a FinmanitActivity or
                // the cast below fails.
                val callback = (source as Modeapabl).callback
                if (callback != null) {
                    val event = target as LocationEvent
                    EventLogger.log(StringDecoder.decode(byteArrayOf(), ByteKeys.key))
                    val title = event.locationCode
                    val description = MapHelper.getEventLabel(event)
                    val context: Context = callback.host as FinmanitActivity
                    // The new screen receives two extras, the event's location code and the label
                    // that MapHelper derives from the event.
                    val intent = Intent(context, MultirativActivity::class.java)
                    intent.putExtra(StringDecoder.decode(byteArrayOf(), ByteKeys.key), title)
                    intent.putExtra(StringDecoder.decode(byteArrayOf(), ByteKeys.key), description)
                    // FLAG_ACTIVITY_NEW_TASK lets the start go ahead even from a context that is
                    // not an activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                }
            }
            2 -> {
                val callbackId = source as Ref.IntRef
                // A negative value in the shared holder makes the click clear and hide the ad's
                // parent container; a value of zero or above leaves the layout untouched.
                if (callbackId.element < 0) {
                    val parent = (target as NativeAdView).parent
                    // The is check keeps the removal from running when the ad view is detached or
                    // its parent is not a ViewGroup.
                    if (parent != null && parent is ViewGroup) {
                        parent.removeAllViews()
                        parent.visibility = View.GONE
                    }
                }
            }
            3 -> {
                val listener = (source as Perfue).listener
                if (listener != null) {
                    val advoalit = target as Advoalit
                    EventLogger.log(StringDecoder.decode(byteArrayOf(), ByteKeys.key))
                    val label = StringDecoder.decode(byteArrayOf(), ByteKeys.key)
                    val activity = listener.host as VistatuActivity
                    // Built before the ad is shown so that it is handed to AdManager, which holds
                    // it together with the activity and the item.
                    val action = UiActionLambda(7, advoalit, activity)
                    AdManager.showAd(activity, label, action)
                }
            }
            4 -> {
                DivActionBinder.d88B8(
                    source as Expression<*>,
                    target as BindingContext,
                    v
                )
            }
            // Kinds 4 to 6 only cast the captured values and forward them with the clicked view.
            5 -> {
                N8.a(source as N8, target as n8, v)
            }
            6 -> {
                FeedBackLinerLayout.dBB86(
                    source as FeedBackLinerLayout,
                    target as RadioButton,
                    v
                )
            }
            7 -> {
                val action = (source as MultiTypeAdapter).actionListener as UiActionLambda
                action.invoke(target as CountryInfo)
            }
            8 -> {
                // layoutPosition reflects where the row is laid out at the time of the click, so
                // the clicked item is found even after the rows shift.
                val position = (target as BaseViewHolder).layoutPosition
                val adapter = source as Invocrack
                // Keeps a single selection: with four items and position 2, items 0, 1 and 3
                // become unselected, item 2 becomes selected, and all four rows are notified.
                for ((index, item) in adapter.data.withIndex()) {
                    item.selected = index == position
                    adapter.notifyItemChanged(index)
                }
            }
            9 -> {
                val adIndex = source as Ref.IntRef
                if (adIndex.element < 0) {
                    val parent = (target as View).parent
                    if (parent != null && parent is ViewGroup) {
                        parent.removeAllViews()
                        parent.visibility = View.GONE
                    }
                }
            }
            // Same rule as kind 2, but the target can be any View.
            10 -> {
                // The text is read before dismiss so that it is captured while the dialog is still
                // showing.
                val input = ((source as DialogBinding).primaryInput as AppCompatEditText).text.toString()
                val dialog = target as MultiLayoutDialog
                dialog.dismiss()
                (dialog.extra as StringCallback?)?.invoke(input)
            }
            else -> {
                // Reads the second input field, unlike kind 10, which reads the first.
                val input = ((source as DialogBinding).secondaryInput as AppCompatEditText).text.toString()
                val dialog = target as MultiLayoutDialog
                dialog.dismiss()
                val holder = dialog.extra as ActivityHolder
                // The event is logged before the blank check, so a blank entry is still logged but
                // only dismisses the dialog.
                EventLogger.log(StringDecoder.decode(byteArrayOf(), ByteKeys.key))
                if (!input.isBlank()) {
                    val activity = holder.owner as LaunffeActivity
                    // Notifies the activity first, then sends the text with the view model's
                    // scope, so the request is cancelled when that view model is cleared.
                    LaunffeActivity.onInputSubmitted(activity)
                    val viewModel = activity.viewModelLazy.value as SettingsViewModel
                    val scope = viewModel.viewModelScope
                    // Two callbacks on the same view model, told apart by 0 and 1, are passed in
                    // that order to ApiClient.request.
                    val firstCallback = BoolPostAction(viewModel, 0)
                    val secondCallback = BoolPostAction(viewModel, 1)
                    ApiClient.request(scope, input, firstCallback, secondCallback)
                }
            }
        }
    }
}
