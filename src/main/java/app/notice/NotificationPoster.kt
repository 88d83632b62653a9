/*
 * Posts one notification after a delay. The helper mutex serialises posting, and the post is
 * skipped when a daily cap is reached or when there is no manager or notification. A pending merge
 * state that has the target's priority and is not yet visible is rebuilt into a fresh
 * notification; otherwise the last built one is reused. The target's priority serves as the
 * notification id. After posting, it clears the merge state, updates per-day counters and starts a
 * badge reload.
 */
package app.notice

import app.badge.BadgeCountLoader
import app.notification.state.NotificationRecord
import app.settings.SettingsStore
import java.util.TimeZone
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import strings.StringDecoder as StringCodec
import keys.ByteKeys as CipherKey
import timeutil.DayTimeStore

class NotificationPoster(
    private val delay: Ref.LongRef,
    private val target: NotificationRecord,
    private val slot: Int,
    private val kind: String,
    private val retryCount: Int
) {
    suspend fun run() {
        // The delay is read from the shared ref only when the coroutine reaches this point. The
        // wait happens before the lock is taken, so it does not hold up other posters.
        kotlinx.coroutines.delay(delay.element)
        NotificationHelper.mutex.withLock {
            val before = retryCount
            // Without an account the cap is 0, which skips both the log call and the cap check
            // below.
            val max = if (NotificationHub.account != null) SettingsStore.readFlagCount(SettingsStore.instance) else 0
            val today = DayTimeStore.todayShownCount()
            if (max > 0) {
                NotificationHub.logError(NotificationHub.instance,
                    StringCodec.decode(byteArrayOf(), CipherKey.bytes),
                    StringCodec.decode(byteArrayOf(), CipherKey.bytes) + today +
                            StringCodec.decode(byteArrayOf(), CipherKey.bytes) + max +
                            StringCodec.decode(byteArrayOf(), CipherKey.bytes) + target.priority +
                            StringCodec.decode(byteArrayOf(), CipherKey.bytes) + slot +
                            StringCodec.decode(byteArrayOf(), CipherKey.bytes) + delay.element
                )
            }
            // When the cap is reached, it returns without posting and leaves the merge state in
            // place.
            if (max > 0 && today >= max) {
                NotificationHub.logWarning( StringCodec.decode(byteArrayOf(), CipherKey.bytes),
                    StringCodec.decode(byteArrayOf(), CipherKey.bytes) + today +
                            StringCodec.decode(byteArrayOf(), CipherKey.bytes) + max +
                            StringCodec.decode(byteArrayOf(), CipherKey.bytes) + target.priority +
                            StringCodec.decode(byteArrayOf(), CipherKey.bytes) + slot
                )
                return
            }
            val manager = NotificationHub.notificationManager
            if (manager == null) {
                NotificationHub.logWarning( StringCodec.decode(byteArrayOf(), CipherKey.bytes),
                    StringCodec.decode(byteArrayOf(), CipherKey.bytes) + target.priority +
                            StringCodec.decode(byteArrayOf(), CipherKey.bytes) + slot)
                return
            }
            val mergeState = NotificationHelper.state
            var notice = NotificationHelper.lastNotification
            if (mergeState != null && mergeState.notification.priority == target.priority && !mergeState.visible) {
                // Rebuild from the pending merge state instead of reusing the last built notification
                NotificationHelper.createChannel(target)
                val builder =
                    NotificationHelper.buildNotification(mergeState.collapsed, mergeState.expanded, mergeState.headsUp, target)
                // A null builder gives a null notice, and lastNotification is replaced only when a
                // build succeeds.
                notice = builder?.build()?.also { NotificationHelper.lastNotification = it }
            }
            if (notice == null) {
                NotificationHub.logWarning( StringCodec.decode(byteArrayOf(), CipherKey.bytes),
                    StringCodec.decode(byteArrayOf(), CipherKey.bytes) + target.priority +
                            StringCodec.decode(byteArrayOf(), CipherKey.bytes) + slot)
                // Clearing the state here means a later run will not match the merge branch with
                // the same pending views.
                NotificationHelper.state = null
                return
            }
            // Any notification already shown under this priority id is cancelled before the new
            // one is posted under the same id.
            NotificationHub.cancelNotification(target.priority)
            NotificationHub.trackEvent(100888,Pair(StringCodec.decode(byteArrayOf(), CipherKey.bytes),kind),Pair(StringCodec.decode(byteArrayOf(), CipherKey.bytes),slot.toString()))
            NotificationHub.trackEvent(100889,Pair(StringCodec.decode(byteArrayOf(), CipherKey.bytes),kind),Pair(StringCodec.decode(byteArrayOf(), CipherKey.bytes),slot.toString()))
            manager.notify(target.priority, notice)
            NotificationHelper.state = null
            // Key suffix is the start of the current local day in UTC millis
            val sentAt = System.currentTimeMillis()
            val sentOffset = TimeZone.getDefault().getOffset(sentAt)
            // Local time is floored to a whole day and shifted back to UTC. With sentAt 90,000,000
            // and offset 3,600,000, local 93,600,000 floors to 86,400,000, which gives 82,800,000.
            val dayKey = DayTimeStore.dayKey + ((sentAt + sentOffset) / 86400000L * 86400000L - sentOffset)
            // Adds one to the count stored under this day key, passing 0 as the default to the
            // read.
            NotificationHub.storeValue(NotificationHub.getStoredInt(0, dayKey) + 1, dayKey)
            // Each of the two matching kinds stores the current time in seconds, and any other
            // kind stores nothing.
            if (kind==StringCodec.decode(byteArrayOf(), CipherKey.bytes)) {
                DayTimeStore.storeLongValue(DayTimeStore, NotificationHub.getCurrentTimeSeconds())
            }else if (kind == StringCodec.decode(byteArrayOf(), CipherKey.bytes)) {
                DayTimeStore.storeLongValue(DayTimeStore, NotificationHub.getCurrentTimeSeconds())
            }
            val countPrefix = DayTimeStore.dailyCountPrefix
            val now = System.currentTimeMillis()
            val offset = TimeZone.getDefault().getOffset(now)
            val localMillis = now + offset
            val todayUtcStart = localMillis / 86400000L * 86400000L - offset
            // before is the retryCount captured at entry, so this stores one less than the count
            // the poster was built with.
            NotificationHub.storeValue(before - 1,countPrefix + target.priority + todayUtcStart)
            // The badge reload runs in its own IO scope, so it does not hold the mutex and is not
            // cancelled with this coroutine.
            CoroutineScope(Dispatchers.IO).launch {
                BadgeCountLoader().run()
            }
            // Read again after posting for the summary log.
            val after = DayTimeStore.todayShownCount()
            NotificationHub.logError(NotificationHub.instance,
                StringCodec.decode(byteArrayOf(), CipherKey.bytes),
                StringCodec.decode(byteArrayOf(), CipherKey.bytes) + kind +
                        StringCodec.decode(byteArrayOf(), CipherKey.bytes) + target.priority +
                        StringCodec.decode(byteArrayOf(), CipherKey.bytes) + slot +
                        StringCodec.decode(byteArrayOf(), CipherKey.bytes) + (before - 1) +
                        StringCodec.decode(byteArrayOf(), CipherKey.bytes) + after
            )
        }
    }
}
