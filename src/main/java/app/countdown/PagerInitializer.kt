/*
 * Produces objects for the activity as a no-argument function whose result depends on kind. Kind 1
 * inflates the pager screen layout, requires every listed child view and wraps the root and ten of
 * those children in a PagerScreenBinding. Kind 0 hides the loading overlay held in the activity's
 * binding and returns Unit. Any other kind returns four image views from that binding. Since it
 * implements Function0, one class can stand wherever a callback or initializer is expected, as
 * PageChangeHandler does with kind 0, and each caller must cast the Any result to what its kind
 * produces.
 */
package app.countdown

import app.binding.PagerScreenBinding
import app.location.LoadingOverlay
import com.hjmobigps.location.R
import app.views.ViewFinder
import strings.StringDecoder
import keys.ByteKeys
import lormevo.auggruit.flashorit.aversen.curbegrad.GuaraudgActivity

// kind 0 hides the loading overlay, 1 inflates and binds the pager screen, any other value lists the page indicators
class PagerInitializer(
    val activity: GuaraudgActivity,
    val kind: Int
) : Function0<Any> {

    /**
     * Nothing is cached, so each call with kind 1 inflates and binds a new view tree, and each
     * call with kind 0 hides the overlay again.
     */
    override fun invoke(): Any {
        return when (kind) {
            1 -> {
                // With no parent, the root's layout_ attributes from the XML are not applied, and
                // the new view is not attached to anything; whoever uses the binding must add its
                // root.
                val view = activity.layoutInflater.inflate(R.layout.swiarit, null, false)
                // The lookups run in a fixed order and the first missing id ends the build with a
                // NullPointerException whose message ends with that id's resource name, so the
                // checks after it never run. This view is required but is not passed to the
                // binding.
                val appcompatimageviewMain283 = ViewFinder.find<androidx.appcompat.widget.AppCompatImageView>(R.id.appcompatimageview_main_283, view)
                if (appcompatimageviewMain283 == null) {
                    throw java.lang.NullPointerException(
                        StringDecoder.decode(byteArrayOf(
                        ), ByteKeys.key) + view.getResources().getResourceName(
                            R.id.appcompatimageview_main_283
                        )
                    )
                } else {
                    // This image view becomes the binding's first child argument, straight after
                    // the root.
                    val attrina = ViewFinder.find<androidx.appcompat.widget.AppCompatImageView>(R.id.attrina, view)
                    if (attrina == null) {
                        throw java.lang.NullPointerException(
                            StringDecoder.decode(byteArrayOf(
                            ), ByteKeys.key) + view.getResources().getResourceName(
                                R.id.attrina
                            )
                        )
                    } else {
                        // This frame layout is the second child argument of the binding.
                        val deplerenc = ViewFinder.find<android.widget.FrameLayout>(R.id.deplerenc, view)
                        if (deplerenc == null) {
                            throw java.lang.NullPointerException(
                                StringDecoder.decode(byteArrayOf(
                                ), ByteKeys.key) + view.getResources().getResourceName(
                                    R.id.deplerenc
                                )
                            )
                        } else {
                            // This scroll view is required for the build to succeed but, like the
                            // first lookup, is left out of the binding.
                            val dubioximu = ViewFinder.find<androidx.core.widget.NestedScrollView>(R.id.dubioximu, view)
                            if (dubioximu == null) {
                                throw java.lang.NullPointerException(
                                    StringDecoder.decode(byteArrayOf(
                                    ), ByteKeys.key) + view.getResources().getResourceName(
                                        R.id.dubioximu
                                    )
                                )
                            } else {
                                // The Lottie animation view is found by its concrete type; the
                                // binding receives it as its third child argument.
                                val extrtivat = ViewFinder.find<com.airbnb.lottie.LottieAnimationView>(R.id.extrtivat, view)
                                if (extrtivat == null) {
                                    throw java.lang.NullPointerException(
                                        StringDecoder.decode(byteArrayOf(
                                        ), ByteKeys.key) + view.getResources().getResourceName(
                                            R.id.extrtivat
                                        )
                                    )
                                } else {
                                    // This image view is passed fourth, between the animation view
                                    // and the text view that follows.
                                    val grautic = ViewFinder.find<androidx.appcompat.widget.AppCompatImageView>(R.id.grautic, view)
                                    if (grautic == null) {
                                        throw java.lang.NullPointerException(
                                            StringDecoder.decode(byteArrayOf(
                                            ), ByteKeys.key) + view.getResources().getResourceName(
                                                R.id.grautic
                                            )
                                        )
                                    } else {
                                        // This text view is the fifth child argument of the
                                        // binding.
                                        val identheap = ViewFinder.find<androidx.appcompat.widget.AppCompatTextView>(R.id.identheap, view)
                                        if (identheap == null) {
                                            throw java.lang.NullPointerException(
                                                StringDecoder.decode(byteArrayOf(
                                                ), ByteKeys.key) + view.getResources().getResourceName(
                                                    R.id.identheap
                                                )
                                            )
                                        } else {
                                            // This text view is required but not passed on, so a
                                            // layout without it still fails here rather than
                                            // later.
                                            val messagingAppcompattextviewFloating = ViewFinder.find<androidx.appcompat.widget.AppCompatTextView>(R.id.messaging_appcompattextview_floating, view)
                                            if (messagingAppcompattextviewFloating == null) {
                                                throw java.lang.NullPointerException(
                                                    StringDecoder.decode(byteArrayOf(
                                                    ), ByteKeys.key) + view.getResources().getResourceName(
                                                        R.id.messaging_appcompattextview_floating
                                                    )
                                                )
                                            } else {
                                                // This image view is passed sixth to the binding.
                                                val onscipa = ViewFinder.find<androidx.appcompat.widget.AppCompatImageView>(R.id.onscipa, view)
                                                if (onscipa == null) {
                                                    throw java.lang.NullPointerException(
                                                        StringDecoder.decode(byteArrayOf(
                                                        ), ByteKeys.key) + view.getResources().getResourceName(
                                                            R.id.onscipa
                                                        )
                                                    )
                                                } else {
                                                    // This LinearLayoutCompat is only checked for
                                                    // presence and is not handed to the binding.
                                                    val perccou = ViewFinder.find<androidx.appcompat.widget.LinearLayoutCompat>(R.id.perccou, view)
                                                    if (perccou == null) {
                                                        throw java.lang.NullPointerException(
                                                            StringDecoder.decode(byteArrayOf(
                                                            ), ByteKeys.key) + view.getResources().getResourceName(
                                                                R.id.perccou
                                                            )
                                                        )
                                                    } else {
                                                        // The ViewPager2 found here is the binding's seventh
                                                        // child argument.
                                                        val promuou = ViewFinder.find<androidx.viewpager2.widget.ViewPager2>(R.id.promuou, view)
                                                        if (promuou == null) {
                                                            throw java.lang.NullPointerException(
                                                                StringDecoder.decode(byteArrayOf(
                                                                ), ByteKeys.key) + view.getResources().getResourceName(
                                                                    R.id.promuou
                                                                )
                                                            )
                                                        } else {
                                                            // This text view is passed eighth.
                                                            val regller = ViewFinder.find<androidx.appcompat.widget.AppCompatTextView>(R.id.regller, view)
                                                            if (regller == null) {
                                                                throw java.lang.NullPointerException(
                                                                    StringDecoder.decode(byteArrayOf(
                                                                    ), ByteKeys.key) + view.getResources().getResourceName(
                                                                        R.id.regller
                                                                    )
                                                                )
                                                            } else {
                                                                // This image view is passed ninth.
                                                                val resiatio = ViewFinder.find<androidx.appcompat.widget.AppCompatImageView>(R.id.resiatio, view)
                                                                if (resiatio == null) {
                                                                    throw java.lang.NullPointerException(
                                                                        StringDecoder.decode(byteArrayOf(
                                                                        ), ByteKeys.key) + view.getResources().getResourceName(
                                                                            R.id.resiatio
                                                                        )
                                                                    )
                                                                } else {
                                                                    // This frame layout is the last child argument of
                                                                    // the binding, passed after the image view above.
                                                                    val undeiou = ViewFinder.find<android.widget.FrameLayout>(R.id.undeiou, view)
                                                                    if (undeiou == null) {
                                                                        throw java.lang.NullPointerException(
                                                                            StringDecoder.decode(byteArrayOf(
                                                                            ), ByteKeys.key) + view.getResources().getResourceName(
                                                                                R.id.undeiou
                                                                            )
                                                                        )
                                                                    } else {
                                                                        // This is the last required lookup, and it is
                                                                        // checked for presence only, so all fourteen ids
                                                                        // must resolve before the binding is built.
                                                                        val user = ViewFinder.find<androidx.appcompat.widget.LinearLayoutCompat>(R.id.user_linearlayoutcompat_group_565, view)
                                                                        if (user == null) {
                                                                            throw java.lang.NullPointerException(
                                                                                StringDecoder.decode(byteArrayOf(
                                                                                ), ByteKeys.key) + view.getResources().getResourceName(
                                                                                    R.id.user_linearlayoutcompat_group_565
                                                                                )
                                                                            )
                                                                        } else {
                                                                            // The root is cast to ConstraintLayout, so a layout
                                                                            // whose root is another type fails here with a
                                                                            // ClassCastException after every lookup has passed.
                                                                            PagerScreenBinding(view as androidx.constraintlayout.widget.ConstraintLayout, attrina, deplerenc, extrtivat, grautic, identheap, onscipa, promuou, regller, resiatio, undeiou)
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
                    }
                }
            }
            0 -> {
                // This uses the same three views that PageChangeHandler passes to showLoading
                // before the interstitial.
                LoadingOverlay.hideLoading(activity.binding.frameTop, activity.binding.frameBottom, activity.binding.animation)
                // Returning Unit keeps the Any result non-null for this kind.
                Unit
            }
            else -> listOf(activity.binding.titleImage, activity.binding.iconImage, activity.binding.arrowImage, activity.binding.closeImage)
        }
    }
}
