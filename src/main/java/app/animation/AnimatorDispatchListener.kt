@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.appcompat.widget.ActionBarOverlayLayout
import app.ad.compat.DrawableTintCompat
import com.google.android.material.textfield.DropdownMenuEndIconDelegate as Reloader
import androidx.transition.Transition as CacheAdTask
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.gps.sdktool.ad.open.ShimmerTextView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback as AdConfig2
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat as CircleFilterTask

class AnimatorDispatchListener(
    val target: Any,
    val invokeKind: Int,
) : AnimatorListenerAdapter() {

    override fun onAnimationCancel(animation: Animator) {
        when (invokeKind) {
            SLOT_ACTION_BAR_OVERLAY -> with(target as ActionBarOverlayLayout) {
                mCurrentActionBarTopAnimator = null
                mAnimatingForFling = false
            }
            else -> super.onAnimationCancel(animation)
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (invokeKind) {
            SLOT_COLOR_ANIM -> with(target as CircleFilterTask) {
                val entries = ArrayList(mAnimationCallbacks)
                val count = entries.size
                var index = 0
                while (index < count) {
                    // The callback R8 inlined here is MaterialCheckBox's anonymous one, whose field
                    // source code cannot name: the callback is called as the library does.
                    (entries[index] as AdConfig2).onAnimationStart(this)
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
            SLOT_ANIMATION_UTILS_CLEAR_CHILD ->
                (target as HideBottomViewOnScrollBehavior<*>).currentAnimator = null
            SLOT_ACTION_BAR_OVERLAY -> with(target as ActionBarOverlayLayout) {
                mCurrentActionBarTopAnimator = null
                mAnimatingForFling = false
            }
            SLOT_COLOR_ANIM -> with(target as CircleFilterTask) {
                val entries = ArrayList(mAnimationCallbacks)
                val count = entries.size
                var index = 0
                while (index < count) {
                    (entries[index] as AdConfig2).onAnimationEnd(this)
                    index++
                }
            }
            SLOT_SHIMMER -> {
                ShimmerTextView.SHIMMER_FLAG
                target as ShimmerTextView
            }
            SLOT_CACHE_AD_END -> with(target as CacheAdTask) {
                end()
                animation.removeListener(this@AnimatorDispatchListener)
            }
            else -> with(target as Reloader) {
                refreshIconState()
                fadeInAnim.start()
            }
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        when (invokeKind) {
            SLOT_SHIMMER -> with(target as ShimmerTextView) {
                if (mIsShimmering && mShimmerAnimator.isRunning) {
                    mShimmerAnimator.cancel()
                }
            }
            else -> super.onAnimationRepeat(animation)
        }
    }

    private companion object {
        const val SLOT_ANIMATION_UTILS_CLEAR_CHILD = 0
        const val SLOT_ACTION_BAR_OVERLAY = 1
        const val SLOT_COLOR_ANIM = 2
        const val SLOT_SHIMMER = 3
        const val SLOT_CACHE_AD_END = 4
    }
}
