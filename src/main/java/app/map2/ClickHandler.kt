/*
 * Handles a click in one of three ways chosen by type: 0 selects the item in its host activity, 1
 * opens an action popup beside the clicked view, and any other type shows a message titled by a
 * string resource. target, index and data are cast differently for each type, so a handler built
 * with a mismatched combination throws ClassCastException when clicked.
 */
package app.map2

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import actions.VistatuActionFunction
import actions.VistatuInvokeFunction
import dimens.DimensionUtil
import com.bumptech.glide.CommonHelpers
import com.hjmobigps.location.R
import lormevo.auggruit.flashorit.aversen.agglimp.Advoalit
import lormevo.auggruit.flashorit.aversen.agglimp.Perfue
import lormevo.auggruit.flashorit.aversen.agglimp.amprac.VistatuActivity
import lormevo.auggruit.flashorit.aversen.datactio.ExitenActivity
import lormevo.auggruit.flashorit.aversen.mainschiti.receutin.GriexiblActivity

class ClickHandler(
    val target: Any,
    val index: Int,
    val type: Int,
    val data: Any
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // Nothing happens when the Perfue has no listener attached.
                val listener = (target as Perfue).listener
                if (listener != null) {
                    val item = data as Advoalit
                    val activity = listener.host as VistatuActivity
                    activity.dismissMenu()
                    activity.selectItem(index, item)
                }
            }

            1 -> {
                val listener = (target as Perfue).listener
                if (listener != null) {
                    // This branch needs a real view as the popup anchor; a null view throws here.
                    val anchor = view!!
                    val item = data as Advoalit
                    val activity = listener.host as VistatuActivity
                    var popup = activity.popupWindow
                    // The popup and its child views are inflated once and cached on the activity,
                    // so later clicks reuse them.
                    if (popup == null) {
                        val content = activity.layoutInflater.inflate(R.layout.founegat, null)
                        activity.contentView = content.findViewById<View>(R.id.breode)
                        activity.zoomButton = content.findViewById<TextView>(R.id.conclbet)
                        activity.favoriteIcon = content.findViewById<ImageView>(R.id.advenif)
                        activity.footerView = content.findViewById<View>(R.id.discnsio)
                        activity.locateButton = content.findViewById<View>(R.id.depriilit)
                        // -2 is WRAP_CONTENT for both width and height.
                        popup = PopupWindow(content, -2, -2)
                        // A background drawable is set along with outside-touchable so that
                        // touches outside the popup can dismiss it.
                        popup.setBackgroundDrawable(BitmapDrawable())
                        popup.isOutsideTouchable = true
                        activity.popupWindow = popup
                    }
                    // Each click binds the cached views again with new actions built from the
                    // current index and item, so a reused popup acts on the item just clicked.
                    activity.selectedCode = item.locationCode
                    val marked = VistatuActivity.isMarked(item.locationCode)
                    activity.favoriteIcon?.setImageResource(if (marked) R.drawable.mergbloo else R.drawable.assimsprin)
                    val primaryAction = VistatuActionFunction(activity, index, item, 0)
                    activity.contentView?.let { CommonHelpers.onClickDebounced(it, VistatuInvokeFunction(primaryAction, 0)) }
                    activity.zoomButton?.let { CommonHelpers.onClickDebounced(it, VistatuInvokeFunction(primaryAction, 1)) }
                    activity.favoriteIcon?.let { CommonHelpers.onClickDebounced(it, VistatuInvokeFunction(primaryAction, 2)) }
                    activity.footerView?.let { CommonHelpers.onClickDebounced(it, VistatuActionFunction(activity, index, item, 1)) }
                    activity.locateButton?.let { CommonHelpers.onClickDebounced(it, VistatuActionFunction(activity, index, item, 2)) }
                    // Shows the menu below the anchor, shifted left by 120dp from its right edge.
                    val location = IntArray(2)
                    anchor.getLocationOnScreen(location)
                    // For an anchor at screen x 500 that is 200 px wide, with 120dp equal to 240
                    // px, left is 260 and x is 460; the popup's y is the anchor's bottom edge.
                    val left = location[0] - DimensionUtil.dpToPx(120f)
                    val x = anchor.width + left
                    val top = location[1]
                    popup.showAtLocation(anchor, 0, x, anchor.height + top)
                }
            }

            else -> {
                // Here index is a string resource id, used as the title, and data must be a String
                // message.
                val context = target as GriexiblActivity
                val title = context.getString(index)
                ExitenActivity
                    .FLAG
                    .show(
                        context,
                        title,
                        data as String
                    )
            }
        }
    }
}
