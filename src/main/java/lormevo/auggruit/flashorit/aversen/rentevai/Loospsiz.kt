/*
 * Shows Advoalit items as a selectable list: each row shows the resolved label, marks the text
 * selected and shows the cerarea view when the item's selected flag is set. Row clicks go to
 * ItemClickListener with the adapter, item and holder, and getSelectedItems reads the flags back.
 */
package lormevo.auggruit.flashorit.aversen.rentevai

import androidx.appcompat.widget.AppCompatTextView
import app.map.SharePanelRunnable
import app.map2.resolveLabel
import app.ui2.ItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjmobigps.location.R
import lormevo.auggruit.flashorit.aversen.agglimp.Advoalit

class Loospsiz(
    data: MutableList<Advoalit>,
    @JvmField val callback: SharePanelRunnable
) : BaseQuickAdapter<Advoalit, BaseViewHolder>(R.layout.impedpeda, data) {
    override fun convert(holder: BaseViewHolder, item: Advoalit) {
        val isChecked = item.selected
        val ceniou = holder.getView<AppCompatTextView>(R.id.ceniou)
        ceniou.text = item.resolveLabel()
        ceniou.isSelected = isChecked
        holder.setVisible(R.id.cerarea, isChecked)
        holder.itemView.setOnClickListener(ItemClickListener(this, item, holder))
    }

    /**
     * Returns a new list in data order and is empty when nothing is selected.
     */
    fun getSelectedItems(): MutableList<Advoalit> = data.filter { it.selected }.toMutableList()
}
