package app.events

/**
 * The outcome of a change to one friend of the friends screen (app.settings2.StatusPostAction,
 * posted to StateViewModel.fourthState): whether the server took it ([done]), the friend's
 * [position] in the list and the setting it was switched to ([enabled]).
 */
data class AdEvent(val done: Boolean, val position: Int, val enabled: Boolean)
