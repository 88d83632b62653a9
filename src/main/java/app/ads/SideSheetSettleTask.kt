package app.ads

import android.view.View
import com.google.android.material.sidesheet.SideSheetBehavior
import java.lang.ref.WeakReference

/**
 * Settles a side sheet to [state] once its pending layout is done (SideSheetBehavior.setState's
 * deferred step, which the app's build merged out of Material). Material keeps the sheet's view
 * and its settle step private, so they are reached by reflection.
 */
class SideSheetSettleTask(
    private val behavior: SideSheetBehavior<*>,
    private val state: Int,
    private val kind: Int,
) : Runnable {
    override fun run() {
        val view = behavior.sheetViewRef?.get() ?: return
        startSettling.invoke(behavior, view, state, false)
    }

    private companion object {
        val startSettling = SideSheetBehavior::class.java.getDeclaredMethod(
            "startSettling", View::class.java, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType
        ).apply { isAccessible = true }
    }
}

private val viewRefField = SideSheetBehavior::class.java.getDeclaredField("viewRef").apply { isAccessible = true }

private val setStateInternalMethod = SideSheetBehavior::class.java
    .getDeclaredMethod("setStateInternal", Int::class.javaPrimitiveType).apply { isAccessible = true }

/** The sheet's view as Material holds it (its private viewRef). */
val SideSheetBehavior<*>.sheetViewRef: WeakReference<*>?
    get() = viewRefField.get(this) as WeakReference<*>?

/** Sets the state with no settling, as Material does before the sheet has a view. */
fun SideSheetBehavior<*>.setSheetStateInternal(state: Int) {
    setStateInternalMethod.invoke(this, state)
}
