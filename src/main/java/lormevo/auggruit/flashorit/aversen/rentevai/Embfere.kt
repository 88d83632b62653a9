/*
 * Binds geofence areas to rows: the icon and title come from the area type, and a three-column
 * grid shows labels for the friends monitoring the area, taken from labelMap. A recycled row keeps
 * its grid layout manager and spacing, and reuses its Coosfe adapter with new data and a new click
 * action. Row clicks go to ClickHandler and grid clicks to CallbackAction, both bound to this
 * adapter and the item. labelMap must be set before the first bind.
 */
package lormevo.auggruit.flashorit.aversen.rentevai

import app.ads4.AdCallbackHandler
import dimens.DimensionUtil
import app.resources.AppResources
import app.text.FriendLabelMapper
import app.ui2.CallbackAction
import app.ui2.ClickHandler
import app.ui2.GeofenceArea
import app.ui2.MapUtils
import app.ui5.GridSpacingDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjmobigps.location.R

class Embfere(
    layoutResId: Int,
    data: MutableList<GeofenceArea>?
) : BaseQuickAdapter<GeofenceArea, BaseViewHolder>(layoutResId, data) {
    /**
     * Maps friend id to label; ids with no entry are left out of the grid.
     */
    lateinit var labelMap: HashMap<String, String>
    lateinit var listener: AdCallbackHandler
    override fun convert(holder: BaseViewHolder, item: GeofenceArea) {
        // Types 0 to 2 have their own icons, and any other value, including type 3, gets the
        // fallback icon.
        val iconRes = when (item.areaType) {
            0 -> R.drawable.precadatio
            1 -> R.drawable.tunehal
            2 -> R.drawable.dreadparen
            else -> R.drawable.townnatel
        }
        holder.setImageResource(R.id.icon, iconRes)

        // Areas with a blank id get a label from their type
        val title = if (item.areaId.isNotBlank()) {
            // An area with a non-blank id shows its stored name; type 3 has its own title but not
            // its own icon.
            item.areaName
        } else {
            val context = AppResources.appContext
            when (item.areaType) {
                0 -> context.getString(R.string.conlabl)
                1 -> context.getString(R.string.workatinc)
                2 -> context.getString(R.string.probcruel)
                3 -> context.getString(R.string.natigibl)
                else -> item.areaName
            }
        }
        holder.setText(R.id.seahost, title)

        val subRecycler = holder.getView<RecyclerView>(R.id.alarmneou)
        // Recycled views keep their layout manager and decorations, so these checks stop spacing
        // from being added again on each bind.
        if (subRecycler.layoutManager !is GridLayoutManager) {
            subRecycler.layoutManager = GridLayoutManager(context, 3)
        }
        if (subRecycler.itemDecorationCount == 0) {
            val left = DimensionUtil.dpToPx(4f)
            val top = DimensionUtil.dpToPx(8f)
            val spacingDecoration = GridSpacingDecoration(left, top, 3)
            subRecycler.addItemDecoration(spacingDecoration)
        }

        // For example, ids a and b with only a in labelMap give one label.
        val friendIds = MapUtils.toIdList(item.monitorFriendIds)

        val labels = friendIds.mapNotNull { id -> labelMap[id] }.toMutableList()

        if (labels.isEmpty()) {
            // With no labels, prounde is made visible and the grid adapter is cleared, so a
            // recycled row does not show another area's labels.
            holder.setGone(R.id.prounde, false)
            subRecycler.adapter = null
        } else {
            holder.setGone(R.id.prounde, true)
            val subAdapter = subRecycler.adapter as? Coosfe
            if (subAdapter == null) {
                val newAdapter = Coosfe(
                    R.layout.earthablis,
                    labels
                )
                // A new adapter gets its click action with 0 and a reused one with 1; how they
                // differ is up to CallbackAction.
                newAdapter.onClick = CallbackAction(this, item, 0)
                subRecycler.adapter = newAdapter
            } else {
                // The action is replaced on reuse so that grid clicks refer to the current item,
                // not the one the adapter was created for.
                subAdapter.onClick = CallbackAction(this, item, 1)
                subAdapter.replaceData(labels)
            }
        }

        holder.itemView.setOnClickListener(ClickHandler(0, this, item))
    }

    companion object {
        @JvmField
        val FRIEND_LABEL = FriendLabelMapper(6)
    }
}
