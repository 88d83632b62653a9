package lormevo.auggruit.flashorit.aversen.rentevai

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjmobigps.location.R

class Coosfe(layoutResId: Int, data: MutableList<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

    lateinit var onClick: () -> Unit

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.ceniou, item)
        holder.setOnClickListener(R.id.ceniou) {
            onClick()
        }
    }
}
