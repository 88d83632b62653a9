package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.hjmobigps.location.R

/**
 * View binding of the alert history screen (FinmanitActivity): title bar, the date range with
 * its query button, the list, its empty view ([bodyLayout]) and the ad frame.
 */
class FinmanitBinding(
    private val rootView: View,
    @JvmField val toolbar: TitleBarBinding,
    @JvmField val startDateText: TextView,
    @JvmField val endDateText: TextView,
    @JvmField val queryText: TextView,
    @JvmField val recordList: RecyclerView,
    @JvmField val bodyLayout: LinearLayout,
    @JvmField val adContainer: FrameLayout
) : ViewBinding {

    /** The range's start date, as the date picker's result handler names it (DateSelectCallback). */
    val footerText: TextView get() = startDateText

    /** The range's end date (DateSelectCallback's name). */
    val titleText: TextView get() = endDateText

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FinmanitBinding {
            val view = inflater.inflate(R.layout.finmanit_screen, null, false)
            return FinmanitBinding(
                view,
                TitleBarBinding.bind(view.findViewById(R.id.finmanit_title_bar)),
                view.findViewById(R.id.finmanit_start_date),
                view.findViewById(R.id.finmanit_end_date),
                view.findViewById(R.id.finmanit_query),
                view.findViewById(R.id.finmanit_list),
                view.findViewById(R.id.finmanit_empty),
                view.findViewById(R.id.finmanit_ad_frame)
            )
        }
    }
}
