package app.launcher

/** A holder of a behaviour's state that a posted task sets (TextInputRunnable kind 1 sets it to 0). */
interface BehaviorState {
    fun setState(state: Int)
}
