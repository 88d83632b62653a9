package lormevo.auggruit.flashorit.aversen.agglimp

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjmobigps.location.R
import lormevo.auggruit.flashorit.aversen.agglimp.amprac.CurerneActivity

/**
 * The member list of CurerneActivity: one row per [Advoalit] (name, address); a tap opens the
 * member's history. [listener] is the screen's handler (app.ads4.AdCallbackHandler over the screen).
 */
class Fundofi(
    data: MutableList<Advoalit>,
    @JvmField val listener: Any?
) : BaseQuickAdapter<Advoalit, BaseViewHolder>(R.layout.fundofi_item, data) {

    override fun convert(holder: BaseViewHolder, item: Advoalit) {
        holder.setText(R.id.fundofi_name, item.displayName)
        holder.setText(R.id.fundofi_address, item.address)
        holder.itemView.setOnClickListener {
            val screen = (listener as? app.ads4.AdCallbackHandler)?.target as? CurerneActivity
            screen?.openMember(item)
        }
    }
}
