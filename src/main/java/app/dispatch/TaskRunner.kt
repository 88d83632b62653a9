package app.dispatch

import androidx.customview.widget.ViewDragHelper
import app.ads.setSheetStateInternal
import app.callbacks.ViewModelHolder
import androidx.core.content.ContextCompat as ContextHelper
import androidx.emoji2.text.EmojiCompat as Loader
import com.airbnb.lottie.LottieDrawable as SemaphoreTask
import com.airbnb.lottie.model.layer.CompositionLayer
import com.airbnb.lottie.utils.LottieValueAnimator
import java.util.concurrent.ExecutorService as TaskExecutor
import app.map.Callback
import app.map.RadiusMapFragment
import com.airbnb.lottie.utils.Utils as StreamReader
import tasks.QueuedTask
import io.grpc.NameResolver as Presenter
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.inmobi.media.C0
import com.inmobi.media.Cc
import com.inmobi.media.D0
import com.inmobi.media.G
import com.inmobi.media.G1
import com.inmobi.media.G7
import com.inmobi.media.I1
import com.inmobi.media.J
import com.inmobi.media.Jf
import com.inmobi.media.Kf
import com.inmobi.media.O2
import com.inmobi.media.P4
import com.inmobi.media.U4
import com.inmobi.media.a2
import com.inmobi.media.b
import com.inmobi.media.e0
import com.inmobi.media.e1
import com.yandex.div.core.view2.errors.VariableMonitorView
import io.appmetrica.analytics.modulesapi.internal.client.ClientContext
import io.appmetrica.analytics.reporterextension.internal.ReporterExtensionClientModuleEntryPoint
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.io.ByteArrayInputStream
import java.util.ArrayList
import java.util.concurrent.Semaphore
import kotlinx.coroutines.Job

/**
 * Dispatches on kind. target must have the type that kind's branch casts it to, or run throws
 * ClassCastException. Kinds above 28 and negative kinds fall to the final branch and cast target
 * to e1.
 */
class TaskRunner(
    val target: Any?,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val layout = target as CarouselLayoutManager
                layout.requestLayout()
            }

            1 -> {
                // target is SideSheetBehavior's package-private StateSettlingTracker: its members and the sheet's drag helper are reached by reflection.
                val tracker = Class.forName("com.google.android.material.sidesheet.SideSheetBehavior\$StateSettlingTracker")
                fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }
                val slider = target
                // navEdge is cleared first, so it is reset whether or not settling continues.
                field(tracker, "isContinueSettlingRunnablePosted").setBoolean(slider, false)
                val state = field(tracker, "this\$0").get(slider) as SideSheetBehavior<*>
                val dragHelper = field(SideSheetBehavior::class.java, "viewDragHelper").get(state) as ViewDragHelper?
                // Keep settling while the drag helper still moves the sheet.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    tracker.getDeclaredMethod("continueSettlingToState", Int::class.javaPrimitiveType).apply { isAccessible = true }
                        .invoke(slider, field(tracker, "targetState").getInt(slider))
                } else if (state.state == 2) {
                    state.setSheetStateInternal(field(tracker, "targetState").getInt(slider))
                }
            }

            2 -> {
                val page = target as ViewModelHolder
                val task = QueuedTask(page, 4)
                (page.executor as TaskExecutor).submit(task)
            }

            3 -> {
                val fn = target as Callback
                fn.invoke()
            }

            4 -> {
                val frag = target as RadiusMapFragment
                frag.checkPermission()
            }

            5 -> {
                // A null target is allowed here and makes this branch a no-op.
                val job = target as Job?
                job?.cancel(null)
            }

            6 -> {
                val context = target as ClientContext
                ReporterExtensionClientModuleEntryPoint.d88B8(context)
            }

            7 -> {
                val editText = target as View
                val imm = ContextHelper.getSystemService<InputMethodManager>(editText.context, InputMethodManager::class.java)
                // Throws NullPointerException if no InputMethodManager is returned for the view's
                // context.
                imm!!.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            }

            8 -> {
                // ViewObserver is internal to Facebook's SDK: its posted process step (process$lambda-0) is called by reflection.
                val observer = Class.forName("com.facebook.appevents.suggestedevents.ViewObserver")
                val collector = observer.cast(target)
                observer.getDeclaredMethod("process\$lambda-0", observer).apply { isAccessible = true }.invoke(null, collector)
            }

            9 -> {
                val monitor = target as VariableMonitorView
                VariableMonitorView.d88B8(monitor)
            }

            10 -> {
                // target is grpc-core's package-private BackoffPolicyRetryScheduler: its reset step
                // (cancel a pending retry, clear the backoff policy) is its private lambda, called by reflection.
                val controller = Class.forName("io.grpc.internal.BackoffPolicyRetryScheduler")
                controller.getDeclaredMethod("lambda\$reset\$0").apply { isAccessible = true }.invoke(controller.cast(target))
            }

            11 -> {
                val presenter = target as Presenter
                presenter.refresh()
            }

            12 -> {
                // target is grpc-core's private Rescheduler.FutureRunnable: its run() hands the
                // rescheduler's ChannelFutureRunnable to its serializing executor.
                val restarter = target as Runnable
                restarter.run()
            }

            13 -> {
                val stream = target as ByteArrayInputStream
                StreamReader.closeQuietly(stream)
            }

            14 -> {
                val t = target as SemaphoreTask
                // LottieDrawable keeps its progress lock, layer and animator private: read by reflection.
                fun field(name: String) = SemaphoreTask::class.java.getDeclaredField(name).apply { isAccessible = true }.get(t)
                val semaphore = field("setProgressDrawLock") as Semaphore
                val listener = field("compositionLayer") as CompositionLayer?
                // With no listener, the semaphore is never touched and the source is not loaded.
                if (listener != null) {
                    // An InterruptedException ends the branch without calling onResult. The
                    // semaphore is still released in finally.
                    try {
                        semaphore.acquire()
                        listener.setProgress((field("animator") as LottieValueAnimator).animatedValueAbsolute)
                    } catch (e: InterruptedException) {
                    } finally {
                        semaphore.release()
                    }
                }
            }

            15 -> {
                val loader = target as Loader
                loader.load()
            }

            // Kinds 16 to 28 each pass target to one static helper, so the cast type must match
            // that helper's parameter.
            16 -> C0.a(target as D0)
            17 -> Cc.a(target as Cc)
            18 -> G.a(target as J)
            19 -> G1.a(target as G1)
            20 -> G7.a(target as G7)
            21 -> I1.a(target as I1)
            22 -> Jf.a(target as Kf)
            23 -> O2.a(target as ArrayList<*>)
            24 -> P4.a(target as P4)
            25 -> U4.a(target as U4)
            26 -> a2.a(target as a2)
            27 -> b.b(target as b)
            28 -> e0.a(target as e0)
            else -> e1.a(target as e1)
        }
    }
}
