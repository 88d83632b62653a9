package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.hjmobigps.location.R

/**
 * View binding of the warn-area screen (LacnitActivity): title bar, the areas list, the frame the
 * area editor (app.map.RadiusMapFragment) goes into, and the ad frame.
 */
class LacnitBinding(
    private val rootView: View,
    @JvmField val toolbar: TitleBarBinding,
    @JvmField val recordList: RecyclerView,
    @JvmField val fragmentContainer: FrameLayout,
    @JvmField val adContainer: FrameLayout
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): LacnitBinding {
            val view = inflater.inflate(R.layout.lacnit_screen, null, false)
            return LacnitBinding(
                view,
                TitleBarBinding.bind(view.findViewById(R.id.lacnit_title_bar)),
                view.findViewById(R.id.lacnit_list),
                view.findViewById(R.id.lacnit_editor_frame),
                view.findViewById(R.id.lacnit_ad_frame)
            )
        }
    }
}
