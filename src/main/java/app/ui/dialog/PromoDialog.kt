/*
 * Shows a centered dialog that does not close on an outside tap, in one of two modes fixed by the
 * constructor. With a Context it uses mode 0: binding is a lazy holder that yields a
 * TextImageItemBinding, and setup wires click handlers on that binding's icon and label. With an
 * Activity it uses mode 1: createBinding inflates a layout, checks that every required child
 * exists, and stores the views in a FrameBinding. Setup in mode 1 then shows a loading overlay,
 * asks AdLauncher to fill the container, and attaches close listeners to two text views. In mode
 * 1, onSetupDialog depends on createBinding having stored the FrameBinding first, and it throws
 * otherwise.
 */
package app.ui.dialog

import strings.StringDecoder
import dimens.DimensionUtil
import androidx.viewbinding.ViewBinding as LayoutBinding
import lazyinit.LazyFactory
import lazyinit.LazyHolder
import app.holder.FrameBinding
import ad.display.AdLauncher
import app.ads.ui.BindingInvoker
import app.ads.ui.DialogCloseListener
import app.binding.TextImageItemBinding
import app.location.LoadingOverlay
import app.runtime.BytesEncoder
import keys.ByteKeys as StringKey
import app.ui.BaseBindingDialog
import app.views.ViewFinder
import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.CommonHelpers
import com.hjmobigps.location.R

class PromoDialog : BaseBindingDialog {

    /**
     * binding stays null here until createBinding fills it. The activity is kept for the Activity
     * cast in onSetupDialog.
     */
    constructor(activity: Activity) : super(activity) {
        this.mode = 1
        this.activity = activity
    }

    constructor(context: Context) : super(context) {
        // Nothing is inflated yet. The layout is created only when the holder's value is first
        // read.
        binding = LazyFactory.create(PromoDialogAction(this, 0))
        this.mode = 0
    }

    @JvmField
    var activity: Any? = null

    // 0: lazily bound layout, 1: layout with a native ad container
    @JvmField
    val mode: Int

    @JvmField
    var binding: Any? = null

    @JvmField
    var dialogState: Any? = null

    /** Run when the prompt's label (its button) is pressed, after the dialog closes (mode 0). */
    @JvmField
    var onConfirm: Function0<*>? = null

    /** Run when the prompt's icon (its close mark) is pressed, after the dialog closes (mode 0). */
    @JvmField
    var onDismiss: Function0<*>? = null

    /**
     * Both modes compute the same value. For example, on a 1080 px wide screen where 16 dp is 32
     * px, the width is 1048 px.
     */
    override fun getDialogWidth(): Int {
        return when (mode) {
            0 -> return BytesEncoder.screenWidth() - DimensionUtil.dpToPx(16f)
            else -> (BytesEncoder.screenWidth() - DimensionUtil.dpToPx(16f))
        }
    }

    override fun createBinding(): LayoutBinding {
        when (mode) {
            // Reading value triggers the lazy creation on the first call, and later calls return
            // that same binding.
            0 -> return (((binding) as LazyHolder)).value as TextImageItemBinding
            else -> {
                // The layout is inflated without a parent and not attached. Its root must be a
                // ConstraintLayout for the cast further down.
                val inflate = layoutInflater.inflate(R.layout.rarausag, null, false)
                // i always names the child currently being looked up, so the failure path can
                // report it. For example, if R.id.facaricat is missing, the loop exits with i set
                // to it.
                var i = R.id.contrlusiv
                val controlFrame = ViewFinder.findChildViewById(R.id.contrlusiv, inflate) as FrameLayout?
                if (controlFrame != null) {
                    i = R.id.deplerenc
                    val adFrame = ViewFinder.findChildViewById(R.id.deplerenc, inflate) as FrameLayout?
                    if (adFrame != null) {
                        i = R.id.edicalf
                        val actionText = ViewFinder.findChildViewById(R.id.edicalf, inflate) as AppCompatTextView?
                        if (actionText != null) {
                            i = R.id.extrtivat
                            val loadingView =
                                ViewFinder.findChildViewById(R.id.extrtivat, inflate) as LottieAnimationView?
                            if (loadingView != null) {
                                i = R.id.facaricat
                                // This view and the next three are only checked for presence and
                                // are not stored, so the layout must still contain them.
                                if (ViewFinder.findChildViewById(R.id.facaricat, inflate) as AppCompatTextView? != null) {
                                    i = R.id.lottieanimationview_filled
                                    if (ViewFinder.findChildViewById(R.id.lottieanimationview_filled,
                                            inflate) as LottieAnimationView? != null) {
                                        i = R.id.naturlibr
                                        if (ViewFinder.findChildViewById(R.id.naturlibr, inflate) as LinearLayoutCompat? != null) {
                                            i = R.id.textview_default
                                            if (ViewFinder.findChildViewById(R.id.textview_default, inflate) as TextView? != null) {
                                                i = R.id.undeiou
                                                val placeholderFrame =
                                                    ViewFinder.findChildViewById(R.id.undeiou, inflate) as FrameLayout?
                                                if (placeholderFrame != null) {
                                                    i = R.id.user_frame_cell
                                                    val userFrame =
                                                        ViewFinder.findChildViewById(R.id.user_frame_cell, inflate) as FrameLayout?
                                                    if (userFrame != null) {
                                                        i = R.id.wheerio
                                                        val closeText =
                                                            ViewFinder.findChildViewById(R.id.wheerio, inflate) as AppCompatTextView?
                                                        if (closeText != null) {
                                                            val rootView0: ConstraintLayout = inflate as ConstraintLayout
                                                            val frameBinding = FrameBinding()
                                                            frameBinding.root = rootView0
                                                            frameBinding.controlFrame = controlFrame
                                                            frameBinding.container = adFrame
                                                            // The label slot gets the action text, and the
                                                            // extras slot gets the other text view.
                                                            // onSetupDialog attaches the two close listeners to
                                                            // these two views.
                                                            frameBinding.label = actionText
                                                            frameBinding.animation = loadingView
                                                            frameBinding.placeholder = placeholderFrame
                                                            frameBinding.userFrame = userFrame
                                                            frameBinding.extras = closeText
                                                            // Storing the binding lets onSetupDialog reach it
                                                            // later, because mode 1 has no lazy holder.
                                                            this.binding = frameBinding
                                                            return frameBinding
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. The thrown message ends with the
                // resource name of that missing id.
                val resourceName = inflate.resources.getResourceName(i)
                throw NullPointerException(
                    StringDecoder.decode(byteArrayOf(), StringKey.key).plus(resourceName)
                )
            }
        }
    }

    /**
     * Both modes center the dialog.
     */
    override fun getGravity(): Int {
        return when (mode) {
            0 -> return Gravity.CENTER
            else -> (Gravity.CENTER)
        }
    }

    override fun onSetupDialog() {
        when (mode) {
            0 -> {
                setCanceledOnTouchOutside(false)
                val binding = ((binding) as LazyHolder).value as TextImageItemBinding
                // The icon and the label each get a PromoDialogAction with its own code, routed
                // through CommonHelpers.onClickDebounced.
                CommonHelpers.onClickDebounced(binding.iconImage, PromoDialogAction(this, 1))
                CommonHelpers.onClickDebounced(binding.labelText, PromoDialogAction(this, 2))
            }
            else -> {
                val frameBinding = this.binding as FrameBinding?
                if (frameBinding == null) {
                    throw UninitializedPropertyAccessException(StringDecoder.decode(byteArrayOf(), StringKey.key))
                }
                // The loading overlay is shown over the container, using its placeholder and
                // animation, before the ad request starts.
                LoadingOverlay.showLoading(
                    frameBinding.container as FrameLayout,
                    frameBinding.placeholder as FrameLayout,
                    frameBinding.animation as LottieAnimationView
                )

                val hostActivity =
                    activity as Activity
                // The callback is built around the same FrameBinding and passed as AdLauncher's
                // last argument.
                val callback = BindingInvoker(
                    frameBinding,
                    2
                )
                // Along with the host activity and container, four layout ids are passed for
                // AdLauncher to use.
                AdLauncher.showAdOrFallback(
                    hostActivity, frameBinding.container as FrameLayout, StringDecoder.decode(byteArrayOf(), StringKey.key),
                    R.layout.deterfican, R.layout.elastectio, R.layout.briversu,
                    R.layout.prednsabl, callback
                )
                setCanceledOnTouchOutside(false)
                // The field is read again and checked once more before the click listeners are
                // attached.
                val current = binding as FrameBinding?
                if (current == null) {
                    throw UninitializedPropertyAccessException(StringDecoder.decode(byteArrayOf(), StringKey.key))
                } else {
                    (current.extras as AppCompatTextView).setOnClickListener(DialogCloseListener(this, 0))
                    (current.label as AppCompatTextView).setOnClickListener(DialogCloseListener(this, 1))
                    return
                }
            }
        }
    }
}
