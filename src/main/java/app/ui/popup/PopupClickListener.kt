package app.ui.popup

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import app.bridge.MultiTypeAdapter
import com.hjmobigps.location.R
import lormevo.auggruit.flashorit.aversen.coopform.Remuntanc
import lormevo.auggruit.flashorit.aversen.coopform.Residvatio
import lormevo.auggruit.flashorit.aversen.coopform.tabars.PermagraphActivity

/**
 * Click on a row of the friends list (Remuntanc); the screen is the one its click callback
 * ([Remuntanc.itemCallback]) serves.
 * - kind 0, the row's menu button: opens a small menu under the button, whose two entries edit
 *   the friend's nickname and show the sharing code (app.handlers.PopupClickListener);
 * - kind 1, the "may see me" icon: switches that permission for the friend and redraws the row.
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
                item.canViewMe = !item.canViewMe
                adapter.notifyItemChanged(position)
                activity.updateEmptyState()
            }
        }
    }
}
