package lormevo.auggruit.flashorit.aversen.agglimp

import android.view.View
import android.widget.ImageView
import app.map2.ClickHandler
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjmobigps.location.R
import common.ItemClickHandler
import lormevo.auggruit.flashorit.aversen.agglimp.amprac.VistatuActivity

/**
 * The members list of the members map (VistatuActivity): one row per [Advoalit] with its name,
 * address and follow mark; the row opens the member on the map, the more button opens the member
 * menu (app.map2.ClickHandler) and the history button the member's history (app.ui2.ClickHandler 3).
 */
class Perfue(
    data: MutableList<Advoalit>,
    @JvmField var listener: ItemClickHandler?
) : BaseQuickAdapter<Advoalit, BaseViewHolder>(R.layout.perfue_item, data) {

    override fun convert(holder: BaseViewHolder, item: Advoalit) {
        val position = holder.bindingAdapterPosition
        holder.setText(R.id.perfue_name, item.displayName)
        holder.setText(R.id.perfue_address, item.address)
        holder.getView<ImageView>(R.id.perfue_follow).setImageResource(
            if (VistatuActivity.isFollowed(item.locationCode)) R.drawable.mergbloo else R.drawable.assimsprin
        )
        holder.itemView.setOnClickListener(ClickHandler(this, position, 0, item))
        holder.getView<View>(R.id.perfue_more).setOnClickListener(ClickHandler(this, position, 1, item))
        holder.getView<View>(R.id.perfue_history).setOnClickListener(app.ui2.ClickHandler(3, this, item))
    }
}
