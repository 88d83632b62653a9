/*
 * Lists location events: each row shows the first character of the location code, the resolved
 * subordinate name, a sentence built from that name and the area name, and the event time
 * formatted with a decoded pattern. Row clicks go to ClickHandler with 1, this adapter and the
 * item.
 */
package lormevo.auggruit.flashorit.aversen.rentevai

import common.ItemClickHandler as NativeEventHandler
import keys.ByteKeys
import app.location.DateFormatHelper
import app.map2.resolveSubordinateName
import app.resources.AppResources
import strings.StringDecoder
import app.ui2.ClickHandler
import app.ui2.LocationEvent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjmobigps.location.R

class Modeapabl(
    data: ArrayList<LocationEvent>,
    @JvmField val callback: NativeEventHandler?
) : BaseQuickAdapter<LocationEvent, BaseViewHolder>(R.layout.decendabl, data) {
    override fun convert(holder: BaseViewHolder, item: LocationEvent) {
        // When the code is empty, potelatio is not set, so it keeps whatever text the view already
        // had.
        if (item.locationCode.isNotEmpty()) {
            holder.setText(R.id.potelatio, item.locationCode.first().toString())
        }
        holder.setText(R.id.slighharte, item.resolveSubordinateName())
        holder.setText(
            R.id.clumsclo,
            item.resolveSubordinateName().let { friendName ->
                val context = AppResources.appContext
                // Type 0 uses one format string, and every other type value uses the other; both
                // take the name first, then the area name.
                when (item.type) {
                    0 -> context.getString(
                        R.string.medioivit,
                        friendName,
                        item.areaName
                    )

                    else -> context.getString(
                        R.string.alinflic,
                        friendName,
                        item.areaName
                    )
                }
            }
        )

        holder.setText(
            R.id.bisitnes,
            DateFormatHelper.format(item.eventTime, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
        )

        holder.itemView.setOnClickListener(ClickHandler(1, this, item))
    }
}
