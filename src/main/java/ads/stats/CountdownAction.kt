/*
 * For any kind, decrements the shared counter and, when it reaches exactly 0, hands the stored
 * InitTask to AdManager.replayPendingAds. Several instances sharing one IntRef therefore act as a
 * countdown latch that fires once the last one runs.
 */
package ads.stats

import app.ads5.InitTask
import kotlin.jvm.internal.Ref

class CountdownAction(val counter: Ref.IntRef, val action: InitTask, val kind: Int) :
    Function0<Unit> {
    override fun invoke(): Unit {
        when (this.kind) {
            0 -> {
                counter.element--
                if (counter.element == 0) {
                    AdManager.replayPendingAds(action)
                }
            }

            else -> {
                counter.element--
                if (counter.element == 0) {
                    AdManager.replayPendingAds(action)
                }
            }
        }
        return Unit
    }
}
