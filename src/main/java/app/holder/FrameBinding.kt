package app.holder

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * The binding of PromoDialog's ad layout, filled field by field after its views are found: the
 * root, the ad section ([controlFrame]), the ad [container], the action [label], the loading
 * [animation] and its [placeholder], the user frame and the close text ([extras]). The app's build
 * merged it with other classes under this name; their roles are added by their callers' files.
 */
class FrameBinding() : ViewBinding {
    @JvmField var root: Any? = null
    @JvmField var controlFrame: Any? = null
    @JvmField var container: Any? = null
    @JvmField var label: Any? = null
    @JvmField var animation: Any? = null
    @JvmField var placeholder: Any? = null
    @JvmField var userFrame: Any? = null
    @JvmField var extras: Any? = null

    /** The ad [container], under the name the loading overlay's caller (BindingInvoker) reads. */
    val primaryFrame: Any? get() = container

    /** The [placeholder] shown while the ad loads (BindingInvoker's name). */
    val secondaryFrame: Any? get() = placeholder

    /** The loading [animation] (BindingInvoker's name). */
    val loadingAnimation: Any? get() = animation

    override fun getRoot(): View = root as View
}
