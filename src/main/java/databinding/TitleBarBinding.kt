package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.hjmobigps.location.R

/** The screens' top bar (layout title_bar) as the list screens use it: its title and back image. */
class TitleBarBinding(
    @JvmField val root: View,
    @JvmField val titleText: TextView,
    @JvmField val backButton: ImageView
) {
    companion object {
        @JvmStatic
        fun bind(view: View): TitleBarBinding =
            TitleBarBinding(view, view.findViewById(R.id.grabstark), view.findViewById(R.id.freqwhil))
    }
}
