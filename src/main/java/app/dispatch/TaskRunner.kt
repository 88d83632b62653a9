package app.dispatch

import app.callbacks.QueuedStep
import app.reflect.PrivateLambdas
import androidx.core.content.ContextCompat
import androidx.emoji2.text.EmojiCompat
import com.airbnb.lottie.LottieDrawable
import java.util.concurrent.ExecutorService
import app.map.Callback
import app.map.RadiusMapFragment
import com.airbnb.lottie.utils.Utils
import tasks.QueuedTask
import io.grpc.NameResolver
import com.google.android.material.carousel.CarouselLayoutManager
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
                // target is SideSheetBehavior's package-private StateSettlingTracker: its settle step
                // (keep settling while the drag helper still moves the sheet) is its private lambda.
                PrivateLambdas.callOn(target!!, "lambda\$new\$0")
            }

            2 -> {
                val page = target as QueuedStep
                val task = QueuedTask(page, 4)
                (page.executor as ExecutorService).submit(task)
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
                val imm = ContextCompat.getSystemService<InputMethodManager>(editText.context, InputMethodManager::class.java)
                // Throws NullPointerException if no InputMethodManager is returned for the view's
                // context.
                imm!!.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            }

            8 -> {
                // ViewObserver is internal to Facebook's SDK: its posted process step is its private lambda.
                PrivateLambdas.call(Class.forName("com.facebook.appevents.suggestedevents.ViewObserver"), "process\$lambda-0", target)
            }

            9 -> {
                val monitor = target as VariableMonitorView
                VariableMonitorView.d88B8(monitor)
            }

            10 -> {
                // target is grpc-core's package-private BackoffPolicyRetryScheduler: its reset step
                // (cancel a pending retry, clear the backoff policy) is its private lambda.
                PrivateLambdas.callOn(target!!, "lambda\$reset\$0")
            }

            11 -> {
                val resolver = target as NameResolver
                resolver.refresh()
            }

            12 -> {
                // target is grpc-core's private Rescheduler.FutureRunnable: its run() hands the
                // rescheduler's ChannelFutureRunnable to its serializing executor.
                val restarter = target as Runnable
                restarter.run()
            }

            13 -> {
                val stream = target as ByteArrayInputStream
                Utils.closeQuietly(stream)
            }

            14 -> {
                // LottieDrawable's progress step (its private lambda): with no layer it does nothing, else it
                // sets the layer's progress under the draw lock.
                PrivateLambdas.callOn(target as LottieDrawable, "lambda\$new\$2")
            }

            15 -> {
                val loader = target as EmojiCompat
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
