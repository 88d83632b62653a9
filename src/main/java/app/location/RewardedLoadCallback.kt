package app.location

/** Receives a loaded result (the rewarded ad or the location task's answer) that a caller waits on. */
fun interface RewardedLoadCallback {
    fun invoke(result: Any?)
}
