/*
 * Fills each row of a TimedLocation list with the record's address and its time span. The span is
 * the start and end times, each formatted as hours and minutes and joined by " - ", for example
 * "08:05 - 09:40".
 */
package lormevo.auggruit.flashorit.aversen.agglimp

import app.location.DateFormatHelper
import app.map2.TimedLocation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjmobigps.location.R

/** The records list of a member's history screen (GenelysActivity): address and time span. */
class Peripinsti(layoutResId: Int, data: MutableList<TimedLocation>) :
    BaseQuickAdapter<TimedLocation, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: TimedLocation) {
        holder.setText(R.id.peripinsti_address, item.address)
        // Only hours and minutes are shown, so a span that crosses midnight reads "23:10 - 01:20"
        // with no date.
        holder.setText(
            R.id.peripinsti_time,
            DateFormatHelper.formatDate(item.startTime, TIME_PATTERN) + " - " +
                DateFormatHelper.formatDate(item.endTime, TIME_PATTERN)
        )
    }

    private companion object {
        const val TIME_PATTERN = "HH:mm"
    }
}
