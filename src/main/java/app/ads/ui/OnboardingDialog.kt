/*
 * Runs one dialog class in four layouts chosen by mode. Mode 0 is a full-screen looping Lottie
 * animation, modes 1 and 3 are two-image pagers with tab indicators and an action button, and mode
 * 2 is a tappable panel that can be cancelled by touching outside. The constructor fixes mode and
 * picks how the lazy binding is built. After that, getDialogWidth, getDialogHeight, createBinding
 * and onSetupDialog all branch on the same mode. In the mode 3 layout, PageChangeListener and
 * selectPage keep the tab selection and texts in line with the current page.
 */
package app.ads.ui

import app.ui.adapters.ImagePagerAdapter
import app.analytics.EventLogger
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.BaseBindingDialog
import app.binding.DefeatLayoutBinding
import app.binding.LottieItemBinding
import app.binding.TwoPanelBinding
import ui.click.DialogClickListener
import ad.display.ActionDispatcher
import com.airbnb.lottie.LottieDrawable
import com.hjmobigps.location.R
import dimens.DimensionUtil
import lormevo.auggruit.flashorit.aversen.agglimp.amprac.VistatuActivity
import keys.ByteKeys as DecoderKey
import androidx.viewbinding.ViewBinding as LayoutBinding
import lazyinit.LazyFactory
import lazyinit.LazyHolder
import app.runtime.BytesEncoder as ScreenMetrics
import strings.StringDecoder

class OnboardingDialog : BaseBindingDialog {

    /**
     * Set once by whichever constructor runs, and read through binding.value by both createBinding
     * and onSetupDialog.
     */
    private val binding: LazyHolder

    val slideBinding: DefeatLayoutBinding
        get() = binding.value as DefeatLayoutBinding

    val pageBinding: DefeatLayoutBinding
        get() = binding.value as DefeatLayoutBinding

    /**
     * dialogMode 1 and 3 inflate DefeatLayoutBinding directly. Any other value, including 0 and 2,
     * builds the binding through ActionDispatcher code 26.
     */
    constructor(context: Context, dialogMode: Int) : super(context) {
        this.mode = dialogMode

        binding = when (dialogMode) {
            1 -> {
                LazyFactory.create {
                    DefeatLayoutBinding.inflate(LayoutInflater.from(context))
                }
            }
            3 -> {
                LazyFactory.create {
                    DefeatLayoutBinding.inflate(LayoutInflater.from(context))
                }
            }
            else -> {
                LazyFactory.create(ActionDispatcher(this, 26))
            }
        }
    }

    /**
     * Constructor for the mode 2 two-panel dialog.
     */
    constructor(activity: VistatuActivity) : super(activity) {
        // This constructor always gives mode 2 and builds its binding through ActionDispatcher
        // code 28.
        this.mode = 2

        binding = LazyFactory.create(ActionDispatcher(this, 28))
    }

    /**
     * Assigned in each constructor and never changed, so every override below sees the same branch
     * for the life of the dialog.
     */
    val mode: Int

    /**
     * Only mode 0 fills the screen width. Every other value, including unknown ones, gets the
     * screen width minus 16dp.
     */
    override fun getDialogWidth(): Int =
        when (mode) {
            0 -> ViewGroup.LayoutParams.MATCH_PARENT
            1 -> ScreenMetrics.screenWidth() - DimensionUtil.dpToPx(16f)
            2 -> ScreenMetrics.screenWidth() - DimensionUtil.dpToPx(16f)
            3 -> ScreenMetrics.screenWidth() - DimensionUtil.dpToPx(16f)
            else -> ScreenMetrics.screenWidth() - DimensionUtil.dpToPx(16f)
        }

    override fun getGravity(): Int = android.view.Gravity.CENTER

    /**
     * Only mode 0 forces full height. All other modes keep the base class height.
     */
    override fun getDialogHeight(): Int =
        when (mode) {
            0 -> ViewGroup.LayoutParams.MATCH_PARENT
            else -> super.getDialogHeight()
        }

    /**
     * Modes 1 and 3 return the same DefeatLayoutBinding instance through different getters. Any
     * mode other than 0, 1 or 2 falls to slideBinding.
     */
    override fun createBinding(): LayoutBinding {
        return when (mode) {
            0 -> binding.value as LottieItemBinding
            1 -> pageBinding
            2 -> binding.value as TwoPanelBinding
            else -> slideBinding
        }
    }

    override fun onSetupDialog() {
        when (mode) {
            0 -> {
                setCanceledOnTouchOutside(false)
                val lottieBinding = binding.value as LottieItemBinding
                lottieBinding.animation.apply {
                    // setAnimation runs only when the decoded name is non-empty. The image assets
                    // folder is set either way.
                    StringDecoder.decode(byteArrayOf(), DecoderKey.KEY).takeIf { it.isNotEmpty() }?.let { setAnimation(it) }
                    setImageAssetsFolder(StringDecoder.decode(byteArrayOf(), DecoderKey.KEY))
                    // Loops the animation without end, and playAnimation starts it as soon as the
                    // dialog is set up.
                    repeatCount = LottieDrawable.INFINITE
                    playAnimation()
                }
            }
            1 -> {
                setCanceledOnTouchOutside(false)
                val db = pageBinding

                db.introText.text = context.getString(R.string.kidneenc)
                db.descText.apply {
                    text = context.getString(R.string.hazurgeo)
                    setTextColor(context.getColor(R.color.hudheti))
                }
                db.tab1.setImageResource(R.drawable.invaiona)
                // Tab1 starts selected to match the pager's first page. Later changes come through
                // PageChangeListener with code 0.
                db.tab1.isSelected = true
                db.tab2.setImageResource(R.drawable.invaiona)

                val images = arrayListOf(
                    R.drawable.survtio,
                    R.drawable.wheelwean
                )
                db.pager.apply {
                    adapter = ImagePagerAdapter(images)
                    // Keeps as many pages offscreen as there are images, so with two images both
                    // pages stay loaded while swiping.
                    offscreenPageLimit = images.size
                    addOnPageChangeListener(
                        PageChangeListener(this@OnboardingDialog, 0)
                    )
                }

                pageBinding.actionBtn.apply {
                    setBackgroundResource(R.drawable.luggatio)
                    // The action button sends clicks to DialogClickListener with code 4, while
                    // mode 3 uses code 9 for its button.
                    setOnClickListener(DialogClickListener(this@OnboardingDialog, 4))
                }

                // Logs one analytics event each time a mode 1 dialog is set up.
                EventLogger.logEvent(StringDecoder.decode(byteArrayOf(), DecoderKey.KEY))
            }
            2 -> {
                // Mode 2 is the only mode that closes on an outside touch. A tap anywhere on its
                // root goes to DialogClickListener code 5.
                setCanceledOnTouchOutside(true)
                (binding.value as TwoPanelBinding).root.setOnClickListener(
                    DialogClickListener(this, 5)
                )
            }
            else -> {
                setCanceledOnTouchOutside(false)
                val images = ArrayList<Int>().apply {
                    add(R.drawable.moltesti)
                    add(R.drawable.subcrust)
                }
                slideBinding.pager.apply {
                    adapter = ImagePagerAdapter(images)
                    offscreenPageLimit = images.size
                    addOnPageChangeListener(
                        PageChangeListener(this@OnboardingDialog, 1)
                    )
                }
                // Sets the tabs, description and button text for page 0 up front, since in this
                // layout they change only when selectPage is called.
                selectPage(0)
                slideBinding.actionBtn.apply {
                    setBackgroundResource(R.drawable.cordler)
                    setOnClickListener(DialogClickListener(this@OnboardingDialog, 9))
                }
                EventLogger.logEvent(StringDecoder.decode(byteArrayOf(), DecoderKey.KEY))
            }
        }
    }

    /**
     * Page 0 selects tab1 and shows the first description and button strings. Page 1 selects tab2
     * and shows the second pair. Any other value, such as 2, selects neither tab but still shows
     * the second pair.
     */
    fun selectPage(page: Int) {
        slideBinding.tab1.isSelected = page == 0
        slideBinding.tab2.isSelected = page == 1
        slideBinding.descText.text =
            context.getString(if (page == 0) R.string.tresucke else R.string.leakeptil)
        slideBinding.actionBtn.text =
            context.getString(if (page == 0) R.string.convelag else R.string.moodracl)
    }
}
