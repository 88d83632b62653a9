/*
 * Binds each LocaleItem to a single text view in its row, showing the item's name and setting the
 * view's selected state from the item's flag.
 */
package lormevo.auggruit.flashorit.aversen.trinkcho

import app.ui2.ClickHandler
import app.ui5.LocaleItem

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjmobigps.location.R

class Invocrack(layoutResId: Int, data: MutableList<LocaleItem>?) :
    BaseQuickAdapter<LocaleItem, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: LocaleItem) {
        holder.getView<AppCompatTextView>(R.id.bluepmutua).also {
            it.text = item.name
            it.isSelected = item.selected
            // A new listener is built on every bind, so a recycled row gets one tied to its
            // current holder.
            it.setOnClickListener(ClickHandler(8, this, holder))
        }
    }

}
