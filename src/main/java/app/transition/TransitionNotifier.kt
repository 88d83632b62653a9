package app.transition

import androidx.transition.Transition

/**
 * Tells one listener of a transition's event (androidx.transition's package-private
 * Transition.TransitionNotification, whose ON_START, ON_END, ON_CANCEL, ON_PAUSE and ON_RESUME are
 * app.dispatch4.CallbackDispatcher kinds 22 to 26). [flag] is the transition's isReverse.
 */
fun interface TransitionNotifier {
    fun notifyListener(listener: Transition.TransitionListener, transition: Transition, flag: Boolean)
}
