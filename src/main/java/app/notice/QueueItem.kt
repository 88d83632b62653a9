package app.notice

/** A queued request: show the first notification the app offers from menu position [startIndex] on. */
class QueueItem(val startIndex: Int)
