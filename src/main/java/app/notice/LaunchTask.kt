package app.notice

/** One request to show a notification: the kind the views are built for and the slot it was asked from. */
class LaunchTask(val kind: String, val slot: Int)
