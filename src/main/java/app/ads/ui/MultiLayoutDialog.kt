/*
 * Builds one of several dialog layouts, chosen by an integer type, and wires click listeners onto
 * the views it binds. The type set at construction drives each step. getDialogWidth and getGravity
 * size and place the window. createBinding inflates the matching layout, checks its required
 * children and stores the resulting object in the binding field. onSetupDialog then casts that
 * field back to the same class to attach listeners, so for types other than 3 createBinding must
 * run first. Type 3 instead gets a lazy holder from the Activity constructor and shows an ad
 * inside its panel, while extra carries the Activity or a callback.
 */
package app.ads.ui

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout

import com.hjmobigps.location.R

import app.ads.sync.DialogBinding
import app.ads.sync.MultiRoleAdapter
import app.ads5.AdCallbackHandler
import app.ui.BaseBindingDialog
import app.ui2.ClickHandler
import app.binding.AnimatedPanelBinding
import app.location.LoadingOverlay
import app.runtime.BytesEncoder
import ui.click.DialogClickListener
import ad.display.AdLauncher
import ad.display.AdManager
import ad.display.ActionDispatcher as BindingInitializer
import app.ads.ui.ActionCallback as BindingCallback
import dimens.DimensionUtil
import strings.StringDecoder
import keys.ByteKeys
import app.views.ViewFinder
import lazyinit.LazyFactory
import lazyinit.LazyHolder
import androidx.viewbinding.ViewBinding as LayoutBinding

/**
 * 动态布局弹窗。
 */
class MultiLayoutDialog : BaseBindingDialog {

    /**
     * Layout selector read by every override; 0, 1, 2, 3 and 4 have their own branches and any
     * other value falls to the else layout. It is a val, so it is fixed once a constructor
     * returns.
     */
    @JvmField
    val type: Int

    /**
     * Holds the Activity for type 3, which onSetupDialog casts back to launch the ad, or the
     * callback given to setCallback or setTarget. Each writer overwrites it, so the last write
     * wins.
     */
    @JvmField
    var extra: Any? = null

    /** [extra] under the name the dialogs' callers set and read it (the dialog's result target). */
    var payload: Any?
        get() = extra
        set(value) { extra = value }

    // 当前布局的 binding；type 为 3 时为懒加载持有者
    @JvmField
    var binding: Any? = null

    /**
     * General constructor for any layout type; extra and binding stay null until a setter or
     * createBinding fills them.
     */
    constructor(context: Context, t: Int) : super(context) {
        type = t
    }

    /**
     * Same effect as the two-argument constructor with the arguments in a different order: t
     * becomes the layout type and extra and binding start null.
     */
    constructor(t: Int, context: Context, flag: Boolean) : super(context) {
        type = t
    }

    /**
     * The one constructor that forces type 3; it keeps the Activity in extra because the ad launch
     * in onSetupDialog needs it as an Activity.
     */
    constructor(activity: Activity) : super(activity) {
        type = 3
        extra = activity
        // Puts a holder from LazyFactory in binding instead of a ready binding; createBinding and
        // onSetupDialog both unwrap it through LazyHolder.value as an AnimatedPanelBinding.
        binding = LazyFactory.create(BindingInitializer(this, 29))
    }

    /**
     * Every branch gives the same result, screen width minus 16 dp; for example, if dpToPx(16f)
     * returns 48 on a 1080 px wide screen, the dialog is 1032 px wide.
     */
    override fun getDialogWidth(): Int {
        return when (type) {
            2 -> BytesEncoder.screenWidth() - DimensionUtil.dpToPx(16f)
            3 -> BytesEncoder.screenWidth() - DimensionUtil.dpToPx(16f)
            1 -> BytesEncoder.screenWidth() - DimensionUtil.dpToPx(16f)
            0 -> BytesEncoder.screenWidth() - DimensionUtil.dpToPx(16f)
            4 -> BytesEncoder.screenWidth() - DimensionUtil.dpToPx(16f)
            else -> BytesEncoder.screenWidth() - DimensionUtil.dpToPx(16f)
        }
    }

    /**
     * Type 4 anchors the window to the bottom edge; every other type, including unknown ones,
     * centres it.
     */
    override fun getGravity(): Int {
        return when (type) {
            3 -> Gravity.CENTER
            2 -> Gravity.CENTER
            1 -> Gravity.CENTER
            0 -> Gravity.CENTER
            4 -> Gravity.BOTTOM
            else -> Gravity.CENTER
        }
    }

    /**
     * Each branch inflates one layout without a parent and looks up its required children in a
     * fixed order. Only when all of them are found does it wrap them in a binding object, store it
     * in binding and return it. The local id follows the child being checked, so the thrown
     * NullPointerException names the first missing view's resource.
     */
    override fun createBinding(): LayoutBinding {
        when (type) {
            // Inflates nothing; this relies on binding holding the LazyHolder that only the
            // Activity constructor creates.
            3 -> return (binding as LazyHolder).value as AnimatedPanelBinding
            2 -> {
                val rootView = layoutInflater.inflate(R.layout.weaposias, null, false)
                var id = R.id.category_appcompattextview_secondary
                // Type 2 checks four text views, but only depriilit and wheerio are kept; the
                // other two are required for presence only.
                if ((ViewFinder.findChildViewById(R.id.category_appcompattextview_secondary, rootView) as AppCompatTextView?) != null) {
                    id = R.id.depriilit
                    val firstText = ViewFinder.findChildViewById(R.id.depriilit, rootView) as AppCompatTextView?
                    if (firstText != null) {
                        id = R.id.ornamera
                        if ((ViewFinder.findChildViewById(R.id.ornamera, rootView) as AppCompatTextView?) != null) {
                            id = R.id.wheerio
                            val secondText = ViewFinder.findChildViewById(R.id.wheerio, rootView) as AppCompatTextView?
                            if (secondText != null) {
                                // The root must be a RelativeLayout for this cast. onSetupDialog
                                // later reads the handler's listener and result fields as text
                                // views.
                                val handler = AdCallbackHandler(rootView as RelativeLayout, firstText, secondText, 2)
                                binding = handler
                                return handler
                            }
                        }
                    }
                }
                // Reached as soon as any lookup in this branch returns null; getResourceName(id)
                // appends the resource name of the view that failed.
                throw NullPointerException(
                    StringDecoder.decode(
                        byteArrayOf(),
                        ByteKeys.defaultKey
                    ) + rootView.getResources().getResourceName(id)
                )
            }
            1 -> {
                // Type 1 needs four text views in a RelativeLayout; the
                // payment_appcompattextview_premium view is checked but not passed on.
                val rootView = layoutInflater.inflate(R.layout.extraavenu, null, false)
                var id = R.id.depriilit
                val firstText = ViewFinder.findChildViewById(R.id.depriilit, rootView) as AppCompatTextView?
                if (firstText != null) {
                    id = R.id.ornamera
                    val secondText = ViewFinder.findChildViewById(R.id.ornamera, rootView) as AppCompatTextView?
                    if (secondText != null) {
                        id = R.id.payment_appcompattextview_premium
                        if ((ViewFinder.findChildViewById(R.id.payment_appcompattextview_premium, rootView) as AppCompatTextView?) != null) {
                            id = R.id.wheerio
                            val thirdText = ViewFinder.findChildViewById(R.id.wheerio, rootView) as AppCompatTextView?
                            if (thirdText != null) {
                                // DialogBinding takes a leading number that differs by layout: 9
                                // here, 11 for type 0 and 10 for the else layout, each with its
                                // own set of views.
                                val dialogBinding = DialogBinding(9, rootView as RelativeLayout, firstText, secondText, thirdText)
                                binding = dialogBinding
                                return dialogBinding
                            }
                        }
                    }
                }
                throw NullPointerException(
                    StringDecoder.decode(
                        byteArrayOf(),
                        ByteKeys.defaultKey
                    ) + rootView.getResources().getResourceName(id)
                )
            }
            0 -> {
                // The type 0 form holds an edit text and a ConstraintLayout child, and its root is
                // cast to ConstraintLayout when the binding is built.
                val rootView = layoutInflater.inflate(R.layout.studimitor, null, false)
                var id = R.id.feed_appcompattextview_medium_758
                if ((ViewFinder.findChildViewById(R.id.feed_appcompattextview_medium_758, rootView) as AppCompatTextView?) != null) {
                    id = R.id.funtio
                    val editText = ViewFinder.findChildViewById(R.id.funtio, rootView) as AppCompatEditText?
                    if (editText != null) {
                        id = R.id.messaging_constraint_layout_122
                        if ((ViewFinder.findChildViewById(R.id.messaging_constraint_layout_122, rootView) as ConstraintLayout?) != null) {
                            id = R.id.subcos
                            val firstText = ViewFinder.findChildViewById(R.id.subcos, rootView) as AppCompatTextView?
                            if (firstText != null) {
                                id = R.id.wheerio
                                val secondText = ViewFinder.findChildViewById(R.id.wheerio, rootView) as AppCompatTextView?
                                if (secondText != null) {
                                    val dialogBinding = DialogBinding(11, rootView as ConstraintLayout, editText, firstText, secondText)
                                    binding = dialogBinding
                                    return dialogBinding
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    StringDecoder.decode(
                        byteArrayOf(),
                        ByteKeys.defaultKey
                    ) + rootView.getResources().getResourceName(id)
                )
            }
            4 -> {
                // Type 4 checks four children, but MultiRoleAdapter receives only the root
                // LinearLayoutCompat and the appaphe label.
                val rootView = layoutInflater.inflate(R.layout.appdator, null, false)
                var id = R.id.appaphe
                val labelText = ViewFinder.findChildViewById(R.id.appaphe, rootView) as AppCompatTextView?
                if (labelText != null) {
                    id = R.id.cart_appcompatimageview_bottom
                    if ((ViewFinder.findChildViewById(R.id.cart_appcompatimageview_bottom, rootView) as AppCompatImageView?) != null) {
                        id = R.id.favorites_linearlayoutcompat_box
                        if ((ViewFinder.findChildViewById(R.id.favorites_linearlayoutcompat_box, rootView) as LinearLayoutCompat?) != null) {
                            id = R.id.home_appcompattextview_fixed
                            if ((ViewFinder.findChildViewById(R.id.home_appcompattextview_fixed, rootView) as AppCompatTextView?) != null) {
                                val adapter = MultiRoleAdapter(rootView as LinearLayoutCompat, labelText)
                                binding = adapter
                                return adapter
                            }
                        }
                    }
                }
                throw NullPointerException(
                    StringDecoder.decode(
                        byteArrayOf(),
                        ByteKeys.defaultKey
                    ) + rootView.getResources().getResourceName(id)
                )
            }
            else -> {
                // The fallback layout serves any type outside 0 to 4; one of its two edit texts is
                // checked but not kept.
                val rootView = layoutInflater.inflate(R.layout.smabus, null, false)
                var id = R.id.culturehan
                val firstText = ViewFinder.findChildViewById(R.id.culturehan, rootView) as AppCompatTextView?
                if (firstText != null) {
                    id = R.id.emphaompl
                    val imageView = ViewFinder.findChildViewById(R.id.emphaompl, rootView) as AppCompatImageView?
                    if (imageView != null) {
                        id = R.id.feedback_appcompatedittext_right
                        if ((ViewFinder.findChildViewById(R.id.feedback_appcompatedittext_right, rootView) as AppCompatEditText?) != null) {
                            id = R.id.funtio
                            val editText = ViewFinder.findChildViewById(R.id.funtio, rootView) as AppCompatEditText?
                            if (editText != null) {
                                val dialogBinding = DialogBinding(10, rootView as ConstraintLayout, firstText, imageView, editText)
                                binding = dialogBinding
                                return dialogBinding
                            }
                        }
                    }
                }
                throw NullPointerException(
                    StringDecoder.decode(
                        byteArrayOf(),
                        ByteKeys.defaultKey
                    ) + rootView.getResources().getResourceName(id)
                )
            }
        }
    }

    /**
     * Casts binding back to the class createBinding stored for the same type, so the two when
     * blocks must stay in step. A null binding reaches the explicit
     * UninitializedPropertyAccessException, while a binding of the wrong class fails at the cast.
     */
    override fun onSetupDialog() {
        when (type) {
            3 -> {
                // The ad panel is filled only when AdManager allows ads; otherwise the dialog
                // still opens, with just its message text clickable.
                if (AdManager.isAdAllowed()) {
                    val adLayout = (binding as LazyHolder).value as AnimatedPanelBinding
                    adLayout.topFrame.setVisibility(View.VISIBLE)
                    // Shows the loading state over the bottom frame, end frame and animation view
                    // before the ad request starts.
                    LoadingOverlay.showLoading(
                        adLayout.bottomFrame,
                        adLayout.endFrame,
                        adLayout.animationView
                    )
                    val placement = StringDecoder.decode(byteArrayOf(), ByteKeys.defaultKey)
                    // extra must still hold the Activity from the constructor at this point; a
                    // setCallback or setTarget call made earlier would have replaced it, and this
                    // cast would then fail.
                    AdLauncher.showAd(
                        extra as Activity, adLayout.bottomFrame,
                        placement,
                        R.layout.deterfican, R.layout.elastectio,
                        BindingInvoker(adLayout, 0)
                    )
                }
                // Type 3 is the only branch that lets a touch outside the window cancel the
                // dialog.
                this.setCanceledOnTouchOutside(true)
                ((binding as LazyHolder).value as AnimatedPanelBinding).messageText.setOnClickListener(
                    DialogClickListener(this, 6)
                )
            }
            2 -> {
                this.setCanceledOnTouchOutside(false)
                // The nullable cast lets a missing binding reach the elvis throw instead of
                // failing inside the cast.
                val handler = binding as AdCallbackHandler?
                    ?: throw UninitializedPropertyAccessException(StringDecoder.decode(byteArrayOf(), ByteKeys.defaultKey))
                (handler.listener as AppCompatTextView).setOnClickListener(
                    DialogActionListener(this, 0)
                )
                (handler.result as AppCompatTextView).setOnClickListener(
                    DialogActionListener(this, 1)
                )
            }
            1 -> {
                this.setCanceledOnTouchOutside(false)
                // Type 1 attaches listeners to the first and third views of its DialogBinding and
                // leaves the middle one without a listener.
                val dialogBinding = binding as DialogBinding?
                    ?: throw UninitializedPropertyAccessException(StringDecoder.decode(byteArrayOf(), ByteKeys.defaultKey))
                (dialogBinding.thirdView as AppCompatTextView).setOnClickListener(
                    DeleteWarnAreaClickListener(this, 0)
                )
                (dialogBinding.firstView as AppCompatTextView).setOnClickListener(
                    DeleteWarnAreaClickListener(this, 1)
                )
            }
            0 -> {
                this.setCanceledOnTouchOutside(false)
                // For type 0, the second view gets a ClickHandler that receives the whole binding
                // together with the dialog, not only a reference to the dialog.
                val dialogBinding = binding as DialogBinding?
                    ?: throw UninitializedPropertyAccessException(StringDecoder.decode(byteArrayOf(), ByteKeys.defaultKey))
                (dialogBinding.thirdView as AppCompatTextView).setOnClickListener(
                    DialogClickListener(this, 3)
                )
                (dialogBinding.secondView as AppCompatTextView).setOnClickListener(
                    ClickHandler(10, dialogBinding, this)
                )
            }
            4 -> {
                this.setCanceledOnTouchOutside(false)
                // Type 4 wires only the label that MultiRoleAdapter received from createBinding.
                val adapter = binding as MultiRoleAdapter?
                    ?: throw UninitializedPropertyAccessException(StringDecoder.decode(byteArrayOf(), ByteKeys.defaultKey))
                (adapter.labelView as AppCompatTextView).setOnClickListener(
                    DialogClickListener(this, 7)
                )
            }
            else -> {
                this.setCanceledOnTouchOutside(false)
                // The fallback casts secondView to an image view, matching the AppCompatImageView
                // that the else branch of createBinding passed in.
                val dialogBinding = binding as DialogBinding?
                    ?: throw UninitializedPropertyAccessException(StringDecoder.decode(byteArrayOf(), ByteKeys.defaultKey))
                (dialogBinding.secondView as AppCompatImageView).setOnClickListener(
                    DialogClickListener(this, 8)
                )
                (dialogBinding.firstView as AppCompatTextView).setOnClickListener(
                    ClickHandler(11, dialogBinding, this)
                )
            }
        }
    }

    /**
     * Writes the same extra slot that payload exposes; on a type 3 dialog this displaces the
     * Activity needed for the ad launch.
     */
    fun setCallback(callback: StringCallback) {
        extra = callback
    }

    /**
     * Shares the extra slot with setCallback, so whichever setter runs last decides what the
     * dialog holds as its target.
     */
    fun setTarget(callback: BindingCallback) {
        extra = callback
    }
}
