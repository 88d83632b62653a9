/*
 * Inflates the curerne_screen layout and holds its title bar (bound through LayoutBinding), list
 * and ad frame as fields, with the inflated view as the binding's root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui6.LayoutBinding
import com.hjmobigps.location.R

/** View binding of the member list screen (CurerneActivity): title bar, list, ad frame. */
class CurerneBinding(
    private val rootView: View,
    @JvmField val innerChooser: LayoutBinding,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val frameLayout: FrameLayout
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): CurerneBinding {
            // The layout is inflated with no parent and is not attached, so the caller has to set
            // the returned root as its content or add it to a container.
            val view = inflater.inflate(R.layout.curerne_screen, null, false)
            return CurerneBinding(
                view,
                LayoutBinding.bind(view.findViewById(R.id.curerne_title_bar)),
                view.findViewById(R.id.curerne_list),
                view.findViewById(R.id.curerne_ad_frame)
            )
        }
    }
}
