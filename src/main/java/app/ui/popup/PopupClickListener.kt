package app.ui.popup

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.bridge.MultiTypeAdapter
import app.settings2.PairPostAction
import app.settings2.StatusPostAction
import com.hjmobigps.location.R
import lormevo.auggruit.flashorit.aversen.coopform.Remuntanc
import lormevo.auggruit.flashorit.aversen.coopform.Residvatio
import lormevo.auggruit.flashorit.aversen.coopform.tabars.PermagraphActivity

/**
 * Click on a row of the friends list (Remuntanc); the screen is the one its click callback
 * ([Remuntanc.itemCallback]) serves.
 * - kind 0, the row's menu button: opens a small menu under the button, whose two entries delete
 *   the friend and edit the friend's nickname (app.handlers.PopupClickListener);
 * - kind 1, the "may see me" icon: sends the switched permission for the friend (the friends
 *   screen's view model hears the answer).
 */
class PopupClickListener(
    private val adapter: Remuntanc,
    private val position: Int,
    private val item: Residvatio,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val activity = (adapter.itemCallback as MultiTypeAdapter?)?.target as? PermagraphActivity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        when (kind) {
            0 -> {
                activity.popupWindow?.dismiss()
                val content = LayoutInflater.from(activity).inflate(R.layout.remuntanc_popup, null, false)
                val window = PopupWindow(
                    content,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
                )
                content.findViewById<TextView>(R.id.hf_popup_rename).setOnClickListener(
                    app.handlers.PopupClickListener(window, activity, position, item, 0)
                )
                content.findViewById<TextView>(R.id.hf_popup_code).setOnClickListener(
                    app.handlers.PopupClickListener(window, activity, position, item, 1)
                )
                activity.anchorView = view
                activity.rootView = content
                activity.popupWindow = window
                window.showAsDropDown(view, 0, 0, Gravity.END)
            }
            else -> {
                // Sends the switched permission with the friend's code; the row shows it once the
                // server took it (StatusPostAction), else it is drawn as it was (PairPostAction)
                val enabled = !item.canViewMe
                val model = activity.viewModel
                ApiClient.postWithParams(model.viewModelScope, item.locationCode, if (enabled) 1 else 0,
                    StatusPostAction(model, position, enabled, 0), PairPostAction(model, position, 1))
            }
        }
    }
}
