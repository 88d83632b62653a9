/*
 * Builds a full-width dialog anchored to the bottom of the screen from the outsarv layout.
 * createBinding inflates that layout, checks each required child view and wraps them in a
 * ToolbarBinding. onSetupDialog then fills that binding: when AdManager allows ads, it shows the
 * ad container with a loading overlay and requests an interstitial through AdLauncher with an
 * AdShowCallback; otherwise it hides the container. It then sets policyText on checkOne, builds a
 * prompt with a styled link part on textA, and gives five views ActionClickListener instances
 * numbered 0 to 4, where the number selects the action.
 */
package app.ads.ui

import ad.display.AdLauncher
import ad.display.AdManager
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentActivity
import app.binding.ToolbarBinding
import keys.ByteKeys
import app.location.LoadingOverlay
import strings.StringDecoder
import app.ui.BaseBindingDialog
import androidx.viewbinding.ViewBinding as LayoutBinding
import app.views.ViewFinder
import com.airbnb.lottie.LottieAnimationView
import com.hjmobigps.location.R

/**
 * Bottom dialog showing a message, an optional ad slot and an underlined link text.
 */
class PrivacyDialog(
    @JvmField val activity: FragmentActivity,
    val policyText: String,
    val warningText: String
) : BaseBindingDialog(activity) {

    /** [policyText], the text the copy action puts on the clipboard (ActionClickListener's name). */
    @JvmField
    val message: String = policyText

    /** [warningText], the link the link action opens (ActionClickListener's name). */
    @JvmField
    val linkText: String = warningText

    /**
     * Assigned only in createBinding, so onSetupDialog throws UninitializedPropertyAccessException
     * if it runs before a binding exists.
     */
    lateinit var binding: ToolbarBinding

    /**
     * Matches the window width so the bottom-anchored dialog spans the screen.
     */
    override fun getDialogWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * Before each lookup, id is set to the view about to be checked, so the first missing view
     * stops the nested checks with id still naming it. The explore_linearlayoutcompat_tile view
     * must exist but is not passed to the binding.
     */
    override fun createBinding(): LayoutBinding {
        // Inflated without a parent, so the root is not attached to anything here.
        val view = layoutInflater.inflate(R.layout.outsarv, null, false)
        var id = R.id.antren
        val antren = ViewFinder.findView(R.id.antren, view) as AppCompatTextView?
        if (antren != null) {
            id = R.id.contrlusiv
            val contrlusiv = ViewFinder.findView(R.id.contrlusiv, view) as FrameLayout?
            if (contrlusiv != null) {
                id = R.id.deplerenc
                val deplerenc = ViewFinder.findView(R.id.deplerenc, view) as FrameLayout?
                if (deplerenc != null) {
                    id = R.id.detcame
                    val detcame = ViewFinder.findView(R.id.detcame, view) as AppCompatImageView?
                    if (detcame != null) {
                        id = R.id.emphaompl
                        val emphaompl = ViewFinder.findView(R.id.emphaompl, view) as AppCompatImageView?
                        if (emphaompl != null) {
                            id = R.id.explore_linearlayoutcompat_tile
                            if ((ViewFinder.findView(R.id.explore_linearlayoutcompat_tile, view) as LinearLayoutCompat?) != null) {
                                id = R.id.extrtivat
                                val extrtivat = ViewFinder.findView(R.id.extrtivat, view) as LottieAnimationView?
                                if (extrtivat != null) {
                                    id = R.id.narreneti
                                    val narreneti = ViewFinder.findView(R.id.narreneti, view) as AppCompatTextView?
                                    if (narreneti != null) {
                                        id = R.id.tortianc
                                        val tortianc = ViewFinder.findView(R.id.tortianc, view) as LinearLayoutCompat?
                                        if (tortianc != null) {
                                            id = R.id.undeiou
                                            val undeiou = ViewFinder.findView(R.id.undeiou, view) as FrameLayout?
                                            if (undeiou != null) {
                                                id = R.id.upgishe
                                                val upgishe = ViewFinder.findView(R.id.upgishe, view) as AppCompatTextView?
                                                if (upgishe != null) {
                                                    // The root is cast to LinearLayoutCompat, so a
                                                    // layout whose root is any other type fails here
                                                    // with ClassCastException.
                                                    binding = ToolbarBinding(
                                                        view as LinearLayoutCompat, antren, contrlusiv, deplerenc,
                                                        detcame, emphaompl, extrtivat, narreneti, tortianc, undeiou,
                                                        upgishe
                                                    )
                                                    return binding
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
        // id still holds the view whose lookup returned null; for example, if upgishe is missing,
        // id is R.id.upgishe and its full resource name ends the exception message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY) + resourceName)
    }

    /**
     * Paired with the full width above, this places the dialog as a bottom sheet.
     */
    override fun getGravity() = Gravity.BOTTOM

    override fun onSetupDialog() {
        // Read once so that the container visibility and the ad request below always follow the
        // same answer.
        val adAllowed = AdManager.isAdAllowed()
        binding.frameA.visibility = if (adAllowed) View.VISIBLE else View.GONE
        if (adAllowed) {
            // Starts the Lottie loading overlay on frameB and frameC before the interstitial
            // request is made.
            LoadingOverlay.showLoading(
                binding.frameB,
                binding.frameC,
                binding.optionView as LottieAnimationView
            )
            // frameB is both the overlay target above and the container passed here, and
            // AdShowCallback with index 1 receives the outcome.
            AdLauncher.showInterstitial(
                activity,
                binding.frameB,
                StringDecoder.decode(byteArrayOf(), ByteKeys.KEY),
                AdShowCallback(this, 1)
            )
        }

        // Tapping outside the dialog cancels it.
        setCanceledOnTouchOutside(true)

        val tvUpgrade = binding.checkOne
        tvUpgrade.text = policyText

        val prefix = activity.getString(R.string.circutiona)
        val linkPart = activity.getString(R.string.organuggag)
        // The link part always follows the prefix and a single space, so the combined text always
        // contains it.
        val linkText = "$prefix $linkPart"
        val textA = binding.textA
        val spannable = SpannableString(linkText)
        // Underline, color and bold the link part of the text
        val start = linkText.indexOf(linkPart)
        // indexOf returns the first match, so if the prefix itself contains linkPart, the styling
        // lands inside the prefix instead of on the trailing part.
        if (start >= 0) {
            // end is exclusive; for example, a prefix "Read our" (8 chars) puts start at 9, and a
            // 6-char linkPart gives end 15, covering indices 9 to 14.
            val end = linkPart.length + start
            // EXCLUSIVE_EXCLUSIVE keeps each span from growing when text is inserted at either
            // edge.
            spannable.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(ForegroundColorSpan(activity.getColor(R.color.transdus)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textA.text = spannable
        // LinkMovementMethod only routes taps to clickable spans; the spans here are visual, so a
        // tap on textA is handled by the listener with index 3.
        textA.movementMethod = LinkMovementMethod.getInstance()

        // Each listener holds this dialog and an index, and the index alone decides which action a
        // tap runs.
        binding.dividerView.setOnClickListener(ActionClickListener(this, 0))
        binding.imageA.setOnClickListener(ActionClickListener(this, 1))
        binding.inputField.setOnClickListener(ActionClickListener(this, 2))
        binding.textA.setOnClickListener(ActionClickListener(this, 3))
        binding.layoutB.setOnClickListener(ActionClickListener(this, 4))
    }
}
