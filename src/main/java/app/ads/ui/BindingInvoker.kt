/*
 * Turns one integer case into one of a few view actions, so a single callable type can stand in
 * for several separate lambdas. The caller fixes target and caseId at construction, and invoke
 * casts target to the type that case expects. A mismatched pair therefore fails only when invoked,
 * not when built. Cases 0, 1, 2 and 5 pass a binding's two frames and animation view to
 * LoadingOverlay.hideLoading and return Unit. Cases 3, 4 and 6 build and return a view binding,
 * and any other id returns an iterator over an array.
 */
package app.ads.ui

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardLayoutBinding
import app.binding.DefeatLayoutBinding as ContentScreenBinding
import app.ads.ui.OnboardingDialog as ContentScreen
import app.binding.AnimatedPanelBinding as PanelBinding
import app.binding.SplitListBinding
import app.ui6.LayoutBinding
import com.airbnb.lottie.LottieAnimationView
import com.hjmobigps.location.R
import app.holder.FrameBinding
import lormevo.auggruit.flashorit.approtube.manheigh.Cirlocat
import lormevo.auggruit.flashorit.aversen.agglimp.amprac.GenelysActivity
import lormevo.auggruit.flashorit.aversen.agglimp.amprac.ProflowerActivity
import keys.ByteKeys
import app.location.LoadingOverlay
import strings.StringDecoder
import app.views.ViewFinder

/**
 * Runs one of several actions on [target], chosen by [caseId]: hiding the loading overlay over
 * its frames ([LoadingOverlay.hideLoading]), inflating a view binding, or iterating an array.
 */
class BindingInvoker(
    @JvmField val target: Any?,
    @JvmField val caseId: Int
) : () -> Any? {
    /**
     * The return type is Any? because the branches yield different shapes: Unit for the overlay
     * cases, a binding for 3, 4 and 6, and an Iterator for the fallback. Callers must know which
     * shape to expect from the caseId they chose.
     */
    override fun invoke(): Any? {
        // caseId is an immutable field, so a given instance always takes the same branch. Any
        // value outside 0 to 6, negatives included, reaches the fallback, which treats target as
        // an array.
        return when(caseId) {
            0 -> {
                // The cast fails at once if target is null or of another type. PanelBinding here
                // is the import alias for AnimatedPanelBinding.
                val binding = target as PanelBinding
                LoadingOverlay.hideLoading(binding.primaryFrame, binding.secondaryFrame, binding.loadingAnimation)
                // Returning Unit explicitly makes the branch's value Unit whatever hideLoading
                // itself returns.
                Unit
            }
            1 -> {
                // PanelHolder wraps the binding rather than being one, so the frames and animation
                // are reached through holder.binding.
                val holder = target as PanelHolder
                // Unlike case 0, the animation view is cast explicitly to LottieAnimationView, so
                // a different view type stored there fails at this cast.
                LoadingOverlay.hideLoading(
                    holder.binding.primaryFrame,
                    holder.binding.secondaryFrame,
                    holder.binding.loadingAnimation as LottieAnimationView)
                Unit
            }
            2 -> {
                val binding = target as FrameBinding
                // Both frames are cast to FrameLayout and the animation to LottieAnimationView
                // before the call; any other concrete type fails here.
                LoadingOverlay.hideLoading(
                    binding.primaryFrame as FrameLayout,
                    binding.secondaryFrame as FrameLayout,
                    binding.loadingAnimation as LottieAnimationView)
                Unit
            }
            // Builds the binding from the dialog's own layoutInflater and returns it as the result
            // of invoke.
            3 -> ContentScreenBinding.inflate((target as ContentScreen).layoutInflater)
            4 -> {
                val layoutInflater = (target as GenelysActivity).layoutInflater
                // Inflating with a null parent and attachToRoot false leaves the root detached,
                // and the root's XML layout params are not applied until a caller adds it
                // somewhere.
                val inflate = layoutInflater.inflate(R.layout.doomemon, null, false)
                // i always holds the id currently being looked up, so when a lookup returns null
                // it still names the missing view for the error below.
                var i = R.id.antictfu
                // Each lookup runs only if the previous one found its view, and the first null
                // ends the chain and falls through to the throw. For example, if antictfu and
                // clotplain are found but curaativ is missing, i equals R.id.curaativ when control
                // reaches the exception.
                val findChildViewById = ViewFinder.findChild(R.id.antictfu, inflate) as RelativeLayout?
                if (findChildViewById != null) {
                    i = R.id.clotplain
                    val findChildViewById2 = ViewFinder.findChild(R.id.clotplain, inflate) as LinearLayoutCompat?
                    if (findChildViewById2 != null) {
                        i = R.id.curaativ
                        val findChildViewById3 = ViewFinder.findChild(R.id.curaativ, inflate) as AppCompatTextView?
                        if (findChildViewById3 != null) {
                            i = R.id.ecosyrfron
                            val findChildViewById4 = ViewFinder.findChild(R.id.ecosyrfron, inflate) as AppCompatTextView?
                            if (findChildViewById4 != null) {
                                i = R.id.fulfiulfi
                                val findChildViewById5 = ViewFinder.findChild(R.id.fulfiulfi, inflate) as LinearLayoutCompat?
                                if (findChildViewById5 != null) {
                                    i = R.id.manega
                                    val findChildViewById6 = ViewFinder.findChild(R.id.manega, inflate) as RecyclerView?
                                    if (findChildViewById6 != null) {
                                        i = R.id.meanessay
                                        val findChildViewById7 = ViewFinder.findChild(R.id.meanessay, inflate) as ImageView?
                                        if (findChildViewById7 != null) {
                                            i = R.id.menu_constraint_column
                                            val findChildViewById8 = ViewFinder.findChild(R.id.menu_constraint_column, inflate) as ConstraintLayout?
                                            if (findChildViewById8 != null) {
                                                i = R.id.minimques
                                                val findChildViewById9 = ViewFinder.findChild(R.id.minimques, inflate) as FrameLayout?
                                                if (findChildViewById9 != null) {
                                                    i = R.id.payment_linearlayoutcompat_section
                                                    val findChildViewById10 = ViewFinder.findChild(R.id.payment_linearlayoutcompat_section, inflate) as LinearLayoutCompat?
                                                    if (findChildViewById10 != null) {
                                                        i = R.id.settings_linearlayoutcompat_stack
                                                        val findChildViewById11 = ViewFinder.findChild(R.id.settings_linearlayoutcompat_stack, inflate) as LinearLayoutCompat?
                                                        if (findChildViewById11 != null) {
                                                            i = R.id.superhove
                                                            val findChildViewById12 = ViewFinder.findChild(R.id.superhove, inflate) as Cirlocat?
                                                            if (findChildViewById12 != null) {
                                                                // This return is reached only when all twelve
                                                                // lookups succeed. The root is cast to
                                                                // ConstraintLayout, so a layout with another root
                                                                // type fails here with ClassCastException rather
                                                                // than with the missing-view message.
                                                                return SplitListBinding(
                                                                    inflate as ConstraintLayout,
                                                                    findChildViewById,
                                                                    findChildViewById2,
                                                                    findChildViewById3,
                                                                    findChildViewById4,
                                                                    findChildViewById5,
                                                                    findChildViewById6,
                                                                    findChildViewById7,
                                                                    findChildViewById9)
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
                }
                // getResourceName converts the failing id into its package:type/entry form, which
                // makes the message readable in a crash log.
                val resourceName = inflate.getResources().getResourceName(i)
                // The message joins the text decoded by StringDecoder with the resource name, so
                // the exception identifies exactly which required child was absent.
                throw NullPointerException(StringDecoder.decode(byteArrayOf(), ByteKeys.key) + resourceName)
            }
            5 -> {
                // This takes the same CardLayoutBinding type that case 6 builds, so a binding
                // created there can later have its loading overlay hidden through this case.
                val binding = target as CardLayoutBinding
                LoadingOverlay.hideLoading(binding.primaryFrame, binding.secondaryFrame, binding.loadingAnimation)
                Unit
            }
            6 -> {
                val layoutInflater2 = (target as ProflowerActivity).layoutInflater
                // Inflated detached in the same way as case 4, here from the ProflowerActivity's
                // inflater and the recaplet layout.
                val inflate2 = layoutInflater2.inflate(R.layout.recaplet, null, false)
                var i = R.id.contrlusiv
                // Same all-or-nothing chain as case 4, this time over thirteen ids. The first
                // missing view leaves its id in i for the exception at the end.
                val findChildViewById13 = ViewFinder.findChild(R.id.contrlusiv, inflate2) as FrameLayout?
                if (findChildViewById13 != null) {
                    i = R.id.deplerenc
                    val findChildViewById14 = ViewFinder.findChild(R.id.deplerenc, inflate2) as FrameLayout?
                    if (findChildViewById14 != null) {
                        i = R.id.effetruan
                        val findChildViewById15 = ViewFinder.findChild(R.id.effetruan, inflate2) as LinearLayoutCompat?
                        if (findChildViewById15 != null) {
                            i = R.id.excithawk
                            val findChildViewById16 = ViewFinder.findChild(R.id.excithawk, inflate2) as LinearLayoutCompat?
                            if (findChildViewById16 != null) {
                                i = R.id.extrtivat
                                val findChildViewById17 = ViewFinder.findChild(R.id.extrtivat, inflate2) as LottieAnimationView?
                                if (findChildViewById17 != null) {
                                    i = R.id.freilit
                                    val findChildViewById18 = ViewFinder.findChild(R.id.freilit, inflate2) as LinearLayoutCompat?
                                    if (findChildViewById18 != null) {
                                        i = R.id.impeggl
                                        val findChildViewById19 = ViewFinder.findChild(R.id.impeggl, inflate2) as LinearLayoutCompat?
                                        if (findChildViewById19 != null) {
                                            i = R.id.notification_imageview_static
                                            val findChildViewById20 = ViewFinder.findChild(R.id.notification_imageview_static, inflate2) as ImageView?
                                            if (findChildViewById20 != null) {
                                                i = R.id.outlpos
                                                val findChildViewById21 = ViewFinder.findChild(R.id.outlpos, inflate2) as LinearLayoutCompat?
                                                if (findChildViewById21 != null) {
                                                    i = R.id.perceonom
                                                    val findChildViewById22 = ViewFinder.findChild(R.id.perceonom, inflate2) as LinearLayoutCompat?
                                                    if (findChildViewById22 != null) {
                                                        i = R.id.percteu
                                                        // This lookup keeps the plain View type because the
                                                        // child is wrapped in its own binding through
                                                        // LayoutBinding.bind instead of being stored as a
                                                        // view.
                                                        val findChildViewById23 = ViewFinder.findChild(R.id.percteu, inflate2)
                                                        if (findChildViewById23 != null) {
                                                            // bind runs before i moves to the next id. If bind
                                                            // itself throws, that exception escapes directly
                                                            // instead of the resource-name message below.
                                                            val bind = LayoutBinding.bind(findChildViewById23)
                                                            i = R.id.practnativ
                                                            val findChildViewById24 = ViewFinder.findChild(R.id.practnativ, inflate2) as LinearLayoutCompat?
                                                            if (findChildViewById24 != null) {
                                                                i = R.id.undeiou
                                                                val findChildViewById25 = ViewFinder.findChild(R.id.undeiou, inflate2) as FrameLayout?
                                                                if (findChildViewById25 != null) {
                                                                    // The root must be a LinearLayoutCompat, and a
                                                                    // different root type fails at this cast even when
                                                                    // every child was found.
                                                                    return CardLayoutBinding(inflate2 as LinearLayoutCompat, findChildViewById13, findChildViewById14, findChildViewById15, findChildViewById16, findChildViewById17, findChildViewById18, findChildViewById19, findChildViewById21, findChildViewById22, bind, findChildViewById24, findChildViewById25)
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
                    }
                }
                // Reached only when some lookup in the chain returned null. i names that view,
                // because every step sets i before its lookup.
                val resourceName = inflate2.getResources().getResourceName(i)
                // Reports the missing view in the same form as case 4, with the decoded text
                // followed by the full resource name.
                throw NullPointerException(StringDecoder.decode(byteArrayOf(), ByteKeys.key) + resourceName)
            }
            else -> (target as Array<*>).iterator()
        }
    }
}
