/*
 * Binds a list of `Residvatio` rows for `BaseQuickAdapter`. `convert` fills each row with a
 * first-letter label whose background comes from the item's colour index, a nickname, a formatted
 * add time, and an icon reflecting `canViewMe`. It attaches two `PopupClickListener`s (indices 0
 * and 1) that carry the adapter, position and item.
 */
package lormevo.auggruit.flashorit.aversen.coopform

import android.view.View
import app.bridge.MultiTypeAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjmobigps.location.R
import app.location.DateFormatHelper
import app.map2.MapHelper
import app.ui.popup.PopupClickListener

/**
 * `toMutableList()` gives the adapter its own list, so later changes through the adapter leave the
 * caller's list untouched.
 */
class Remuntanc(layoutResId: Int, data: List<Residvatio>) : BaseQuickAdapter<Residvatio, BaseViewHolder>(layoutResId, data.toMutableList()) {
    // 点击回调接口
    var itemCallback: MultiTypeAdapter? = null
    override fun convert(holder: BaseViewHolder, item: Residvatio) {
        // The layout position is read at bind time and fixed into both click listeners created
        // below.
        val position = holder.layoutPosition
        val azimuthStr: String =DateFormatHelper.firstLetter(item.locationCode)

        // 获取应该显示的图标资源
        val markerIconResId = MapHelper.getMarkerIcon(item.colorIndex)
        // 确保 name 是安全字符串
        if (item.name == null) item.name = ""
        // 昵称
        val displayName: String = MapHelper.getNickname(
            item.locationCode,
            item.name
        )
        // 新增时间文本
        val addTimeText: String = DateFormatHelper.formatTimestamp(item.addTime)

        holder.setText(R.id.gradump, azimuthStr)

        // 设置标签背景
        holder.setBackgroundResource(R.id.gradump, markerIconResId)

        holder.setText(R.id.seahost, displayName)
        holder.setText(R.id.constegat, addTimeText)

        // 设置互看状态图标
        holder.setImageResource(R.id.briecit, if (item.canViewMe) R.drawable.mergbloo else R.drawable.assimsprin)

        // 条目按钮点击事件
        holder.getView<View>(R.id.snactrai).setOnClickListener(PopupClickListener(this, position, item, 0))

        // 互看状态图标点击事件
        holder.getView<View>(R.id.briecit).setOnClickListener(PopupClickListener(this, position, item, 1))
    }
}
