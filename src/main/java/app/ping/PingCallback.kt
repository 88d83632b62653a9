package app.ping

/**
 * What a reachability ping reports to: the round trip in milliseconds (a Long), or -1 when the URL
 * could not be reached. Callers pass plain one-argument functions such as ad.display.BoolCallback.
 */
typealias PingCallback = (Any?) -> Any?
