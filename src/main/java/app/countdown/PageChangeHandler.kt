/*
 * Reacts to ViewPager2 page events in one of two modes fixed at construction. In the activity mode
 * it restarts the activity's countdown, resizes the page indicators, logs the page, swaps two text
 * views and shows an interstitial. In the relay mode it passes scroll and selection events on to a
 * list of listeners. The activity mode depends on the activity's currentPage holding the last
 * selected page. The interstitial gets a PagerInitializer of kind 0, the function that hides the
 * loading overlay shown just before it.
 */
package app.countdown

import ad.display.AdLauncher
import androidx.lifecycle.lifecycleScope
import app.analytics.EventLogger
import app.location.LoadingOverlay
import dimens.DimensionUtil
import strings.StringDecoder
import keys.ByteKeys
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback as PageChangeListener
import lormevo.auggruit.flashorit.aversen.curbegrad.GuaraudgActivity
import java.util.ArrayList
import java.util.ConcurrentModificationException

// kind 0 handles the activity's pages, kind 1 forwards every event to the listeners in the list
class PageChangeHandler private constructor(
    val kind: Int,
    val target: Any
) : PageChangeListener() {

    /**
     * Activity mode (kind 0) handles only onPageSelected; scroll events fall through to the base
     * class, whose handlers do nothing.
     */
    constructor(activity: GuaraudgActivity) : this(0, activity)

    /**
     * Relay mode (kind 1) starts with an empty list of capacity 3, reachable only through target.
     */
    constructor() : this(1, ArrayList<PageChangeListener>(3))

    override fun onPageScrollStateChanged(state: Int) {
        when (kind) {
            1 -> try {
                // The iterator fails fast if a listener is added or removed during dispatch, and
                // that ConcurrentModificationException is rethrown as IllegalStateException.
                val iterator = (target as ArrayList<PageChangeListener>).iterator()
                while (iterator.hasNext()) {
                    iterator.next().onPageScrollStateChanged(state)
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
            }
            else -> super.onPageScrollStateChanged(state)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (kind) {
            1 -> try {
                val iterator = (target as ArrayList<PageChangeListener>).iterator()
                while (iterator.hasNext()) {
                    iterator.next().onPageScrolled(position, positionOffset, positionOffsetPixels)
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
            }
            else -> super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }
    }

    override fun onPageSelected(position: Int) {
        when (kind) {
            0 -> {
                val activity = target as GuaraudgActivity
                // Example with 4 pages, maxRed 3: going back from 3 to 1 cancels the job and
                // restarts at 1; going back from 2 to 1 restarts at 1 without the reset; going
                // forward from 1 to 2 does nothing; going from 2 to 3 resets and restarts at 3.
                val maxRed = activity.pages.size - 1
                val prevRed = activity.currentPage
                if (position < prevRed) {
                    // The job is cancelled, cleared and marked not started only when leaving the
                    // last page.
                    if (prevRed == maxRed) {
                        activity.countdown.let {
                            it.job?.cancel()
                            it.job = null
                            it.started = false
                        }
                    }
                    activity.countdown.startCountdown(activity.lifecycleScope, position)
                } else {
                    if (position == maxRed && position > prevRed) {
                        activity.countdown.let {
                            it.job?.cancel()
                            it.job = null
                            it.started = false
                        }
                        activity.countdown.startCountdown(activity.lifecycleScope, position)
                    }
                }
                // This must come after the comparisons above, which read the previous page.
                activity.currentPage = position
                activity.indicators.value.forEachIndexed { index, indicator ->
                    indicator.isSelected = index == position
                    val layoutParams = indicator.layoutParams
                    // The selected indicator is 28 dp wide and the others 12 dp; reassigning
                    // layoutParams makes the width change take effect.
                    layoutParams.width = DimensionUtil.dp(if (indicator.isSelected) 28.0f else 12.0f)
                    indicator.layoutParams = layoutParams
                }
                EventLogger.logSingle(StringDecoder.decode(byteArrayOf(
                ), ByteKeys.key), (position + 1).toString())
                if (activity.isFirstLaunch) {
                    activity.isFirstLaunch = false
                }
                val onboardingPages = activity.pages.size - 1
                val isLastPage = if (position == onboardingPages) 1 else 0
                // The raw values 0 and 8 are View.VISIBLE and View.GONE. On the last page the
                // description shows and the label is removed; on every other page it is the
                // reverse.
                activity.binding.descriptionText.visibility = if (isLastPage != 0) 0 else 8
                activity.binding.labelText.visibility = if (isLastPage != 0) 8 else 0
                LoadingOverlay.showLoading(activity.binding.frameTop, activity.binding.frameBottom, activity.binding.animation)
                AdLauncher.showInterstitial(activity, activity.binding.frameTop, StringDecoder.decode(byteArrayOf(
                ), ByteKeys.key), PagerInitializer(activity, 0))
            }
            else -> try {
                val iterator = (target as ArrayList<PageChangeListener>).iterator()
                while (iterator.hasNext()) {
                    iterator.next().onPageSelected(position)
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
            }
        }
    }
}
