/*
 * Lists plain strings in the ceniou view, and every row click calls the one shared onClick without
 * passing the row or its text.
 */
package lormevo.auggruit.flashorit.aversen.rentevai

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjmobigps.location.R

class Coosfe(layoutResId: Int, data: MutableList<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

    /**
     * onClick must be set before the first click, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onClick: () -> Any?

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.ceniou, item)
        holder.getView<android.view.View>(R.id.ceniou).setOnClickListener {
            onClick()
        }
    }
}
