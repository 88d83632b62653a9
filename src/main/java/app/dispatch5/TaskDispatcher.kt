/*
 * Wraps a target object and an integer selector in a Runnable, so that one class serves as many
 * different posted or scheduled callbacks. run() casts target to the type its kind expects and
 * performs one action on it, so a kind paired with the wrong target fails with ClassCastException
 * only when it runs. Kind 8 posts a new dispatcher of kind 9 to re-enable dragging later, and kind
 * 7 builds emoji font metadata and reports the outcome to the slot's callback. The companion
 * launches suspend work on the IO dispatcher.
 */
package app.dispatch5

import android.os.Trace
import banner.BannerFailCoroutine
import banner.LogScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.inmobi.unifiedId.InMobiUnifiedIdService
import com.inmobi.unifiedId.InMobiUserDataModel
import com.yandex.div.core.view2.Div2View
import com.yandex.div.core.view2.DivVisibilityActionTracker
import com.yandex.div.core.view2.animations.DivTransitionHandler
import app.ads5.InitTask
import androidx.emoji2.text.MetadataRepo as EmojiMetadataRepo
import fontload.AdSlot
import androidx.core.graphics.TypefaceCompatUtil
import lormevo.auggruit.flashorit.aversen.agglimp.amprac.VistatuActivity
import io.appmetrica.analytics.impl.e
import io.appmetrica.analytics.impl.j2
import io.appmetrica.analytics.impl.p1
import io.appmetrica.analytics.impl.t0
import app.runtime.BytesEncoder
import app.ui.textfield.Reloader
import app.ui.textfield.SearchInput
import androidx.core.graphics.TypefaceCompat
import androidx.core.provider.FontsContractCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * target is cast inside run() according to kind, so the pair must be chosen together when the
 * dispatcher is built.
 */
class TaskDispatcher(
    @JvmField
    val target: Any,
    @JvmField
    val kind: Int,
) : Runnable {
    companion object {
        /** Runs [block] in [scope] off the main thread (VistatuActivity's member loads). */
        @JvmStatic
        fun launchTask(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
            scope.launch(Dispatchers.IO, block = block)
    }

    override fun run() {
        // Every branch casts without checking; any kind outside 0 to 17, including negative
        // values, falls to the last branch and casts target to t0.
        when (kind) {
            0 -> Div2View.d88B8(target as Div2View)
            1 -> DivVisibilityActionTracker.d88B8(target as DivVisibilityActionTracker)
            2 -> com.inmobi.unifiedId.InMobiUnifiedIdService.a(target as InMobiUserDataModel)
            3 -> com.inmobi.unifiedId.InMobiUnifiedIdService.b(target as InMobiUnifiedIdInterface)
            4 -> (target as InitTask).invoke()
            5 -> {
                // The pending runnable runs once and the field is then cleared, so running the
                // same step again does nothing; if that runnable throws, the field stays set.
                val step = target as BannerFailCoroutine
                step.pending?.run()
                step.pending = null
            }
            6 -> LogScope.execute(target as LogScope)
            7 -> {
                val slot = (target as AdSlot)
                // With no callback registered, no font fetch is made; the callback is read under
                // slot.lock, as it is again for onLoaded and onError below.
                if (synchronized(slot.lock) { slot.callback }
                    == null
                ) {
                    return
                }
                try {
                    val fetch = slot.fetch()
                    val resultCode = fetch.resultCode
                    if (resultCode == FontsContractCompat.Columns.RESULT_CODE_FONT_UNAVAILABLE) {
                        synchronized(slot.lock) {
                        }
                    }
                    // Any code other than OK, font-unavailable included, throws here, so the catch
                    // block reports it through onError and still calls finish.
                    if (resultCode != FontsContractCompat.Columns.RESULT_CODE_OK) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    // The finally blocks close the nested trace sections in reverse order, so the
                    // sections stay balanced even when typeface or metadata creation throws.
                    val metadataRepoLoad = try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val typeface = TypefaceCompat.createFromFontInfo(
                            slot.context,
                            null,
                            arrayOf(fetch),
                            0
                        )
                        // MetadataRepo.create needs both the typeface and the memory-mapped font
                        // file, so a null from either one becomes an exception.
                        val buffer = TypefaceCompatUtil.mmap(slot.context, null, fetch.uri)
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            EmojiMetadataRepo.create(typeface, buffer)
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // The callback is read again under the lock, so a result is dropped if the
                    // callback was cleared while the font loaded; finish runs after the lock is
                    // released.
                    synchronized(slot.lock) {
                        slot.callback?.onLoaded(metadataRepoLoad)
                    }
                    slot.finish()
                } catch (t: Throwable) {
                    synchronized(slot.lock) {
                        slot.callback?.onError(t)
                    }
                    slot.finish()
                }
            }
            8 -> {
                val vistatuActivity = target as VistatuActivity
                // Dragging is switched off at once, and a kind-9 dispatcher posted to the same
                // view turns it back on 50 ms later, so the sheet cannot be dragged during that
                // window.
                val behavior = BottomSheetBehavior.from(vistatuActivity.binding.actionLayout)
                behavior.isDraggable = false
                val view = vistatuActivity.binding.actionLayout
                val dispatcher = TaskDispatcher(behavior, 9)
                view.postDelayed(dispatcher, 50)
                // The action layout is raised above its siblings and the parent is asked to lay
                // out again; a null parent skips the request.
                vistatuActivity.binding.actionLayout.bringToFront()
                val parent = vistatuActivity.binding.actionLayout.parent
                parent?.requestLayout()
            }
            9 -> (target as BottomSheetBehavior<*>).isDraggable = true
            10 -> (target as SearchInput).setExpanded(true)
            11 -> {
                val reloader = (target as Reloader)
                // onPopupChanged receives the new state before popupShowing is overwritten, so
                // while it runs the field still holds the previous value.
                val popupShowing = reloader.dropdown.isPopupShowing
                reloader.onPopupChanged(popupShowing)
                reloader.popupShowing = popupShowing
            }
            // Does nothing when the layout has no edit text.
            12 -> (target as TextInputLayout).editText?.requestLayout()
            13 -> DivTransitionHandler.d88B8(target as DivTransitionHandler)
            14 -> (target as e).a()
            15 -> j2.a(target as j2)
            16 -> p1.a(target as Array<Any>)
            17 -> (target as p1).e()
            else -> (target as t0).o()
        }
    }
}
