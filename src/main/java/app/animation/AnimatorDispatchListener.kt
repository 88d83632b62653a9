/*
 * One AnimatorListenerAdapter stands in for several library listeners, and invokeKind picks which
 * behavior each lifecycle callback runs on `target`. The file-level suppression and the reflective
 * helper let it reach members that those libraries do not expose. In cancel, start and repeat,
 * kinds without a case fall through to the adapter's empty super call. In onAnimationEnd, every
 * kind without a case goes to the dropdown end-icon branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.animation

import android.animation.Animator
import android.animation.ValueAnimator
import android.animation.AnimatorListenerAdapter
import androidx.appcompat.widget.ActionBarOverlayLayout
import app.ad.compat.DrawableTintCompat
import androidx.transition.Transition
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.gps.sdktool.ad.open.ShimmerTextView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

/**
 * `target` is cast according to invokeKind, so a target of the wrong type fails with
 * ClassCastException only when that callback fires.
 */
class AnimatorDispatchListener(
    val target: Any,
    val invokeKind: Int,
) : AnimatorListenerAdapter() {

    /**
     * Cancel and end both clear the overlay's current animator and fling flag. After the animation
     * finishes either way, the layout therefore no longer holds it.
     */
    override fun onAnimationCancel(animation: Animator) {
        when (invokeKind) {
            SLOT_ACTION_BAR_OVERLAY -> with(target as ActionBarOverlayLayout) {
                field(ActionBarOverlayLayout::class.java, "mCurrentActionBarTopAnimator").set(this, null)
                field(ActionBarOverlayLayout::class.java, "mAnimatingForFling").setBoolean(this, false)
            }
            else -> super.onAnimationCancel(animation)
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (invokeKind) {
            SLOT_COLOR_ANIM -> with(target as AnimatedVectorDrawableCompat) {
                // Dispatch runs over a snapshot, so callbacks that register or unregister while
                // running neither shift later entries nor run the loop past the end.
                val entries = ArrayList(field(AnimatedVectorDrawableCompat::class.java, "mAnimationCallbacks").get(this) as ArrayList<*>)
                val count = entries.size
                var index = 0
                while (index < count) {
                    // The callback R8 inlined here is MaterialCheckBox's anonymous one, whose field
                    // source code cannot name: the callback is called as the library does.
                    (entries[index] as AnimationCallback).onAnimationStart(this)
                    index++
                }
            }
            SLOT_SHIMMER -> {
                ShimmerTextView.SHIMMER_FLAG
                target as ShimmerTextView
            }
            else -> super.onAnimationStart(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (invokeKind) {
            // Kind 0 clears currentAnimator on a HideBottomViewOnScrollBehavior target.
            SLOT_ANIMATION_UTILS_CLEAR_CHILD ->
                field(HideBottomViewOnScrollBehavior::class.java, "currentAnimator").set(target, null)
            SLOT_ACTION_BAR_OVERLAY -> with(target as ActionBarOverlayLayout) {
                field(ActionBarOverlayLayout::class.java, "mCurrentActionBarTopAnimator").set(this, null)
                field(ActionBarOverlayLayout::class.java, "mAnimatingForFling").setBoolean(this, false)
            }
            SLOT_COLOR_ANIM -> with(target as AnimatedVectorDrawableCompat) {
                val entries = ArrayList(field(AnimatedVectorDrawableCompat::class.java, "mAnimationCallbacks").get(this) as ArrayList<*>)
                val count = entries.size
                var index = 0
                while (index < count) {
                    (entries[index] as AnimationCallback).onAnimationEnd(this)
                    index++
                }
            }
            SLOT_SHIMMER -> {
                ShimmerTextView.SHIMMER_FLAG
                target as ShimmerTextView
            }
            // The listener removes itself after end(), so later runs of the same animator do not
            // end the transition again.
            SLOT_TRANSITION_END -> with(target as Transition) {
                Transition::class.java.getDeclaredMethod("end").apply { isAccessible = true }.invoke(this)
                animation.removeListener(this@AnimatorDispatchListener)
            }
            else -> with(Class.forName("com.google.android.material.textfield.DropdownMenuEndIconDelegate")) {
                superclass.getDeclaredMethod("refreshIconState").apply { isAccessible = true }.invoke(target)
                (field(this, "fadeInAnim").get(target) as ValueAnimator).start()
            }
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        when (invokeKind) {
            // A shimmer flagged as running is cancelled at its first repeat instead of looping.
            SLOT_SHIMMER -> with(target as ShimmerTextView) {
                if (mIsShimmering && mShimmerAnimator.isRunning) {
                    mShimmerAnimator.cancel()
                }
            }
            else -> super.onAnimationRepeat(animation)
        }
    }

    private companion object {
        // The library listeners R8 merged here reach non-public members of their own classes (fields
        // above; Transition.end() is protected; DropdownMenuEndIconDelegate, refreshIconState() and
        // fadeInAnim are not public): those are reached by reflection.
        fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }

        /**
         * These are the accepted invokeKind values, and any other value lands in onAnimationEnd's
         * else branch.
         */
        const val SLOT_ANIMATION_UTILS_CLEAR_CHILD = 0
        const val SLOT_ACTION_BAR_OVERLAY = 1
        const val SLOT_COLOR_ANIM = 2
        const val SLOT_SHIMMER = 3
        const val SLOT_TRANSITION_END = 4
    }
}
