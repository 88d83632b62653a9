@file:JvmName("FragmentManagerBack")

package app.handlers

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.fragment.app.FragmentManager

/**
 * The parts of FragmentManager that its own back-press handling uses and that the app's inlined copy
 * of it (BackPressCallback kind 3) calls directly. FragmentManager keeps them non-public
 * (execPendingActions, mOnBackPressedCallback, mOnBackPressedDispatcher), so they are reached by
 * reflection.
 */
fun FragmentManager.runPendingActions(allowStateLoss: Boolean): Boolean {
    val method = FragmentManager::class.java.getDeclaredMethod("execPendingActions", Boolean::class.javaPrimitiveType)
    method.isAccessible = true
    return method.invoke(this, allowStateLoss) as Boolean
}

/** The callback FragmentManager registers for its back stack (enabled while there is one). */
val FragmentManager.backStackCallback: OnBackPressedCallback
    get() = managerField(this, "mOnBackPressedCallback") as OnBackPressedCallback

/** The dispatcher of the host the FragmentManager is attached to. */
val FragmentManager.hostBackDispatcher: OnBackPressedDispatcher
    get() = managerField(this, "mOnBackPressedDispatcher") as OnBackPressedDispatcher

private fun managerField(manager: FragmentManager, name: String): Any? {
    val field = FragmentManager::class.java.getDeclaredField(name)
    field.isAccessible = true
    return field.get(manager)
}
