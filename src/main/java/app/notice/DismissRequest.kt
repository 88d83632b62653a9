package app.notice

/** The notification a dismiss request is about, by its notification id. */
class DismissRequest(val id: Int)
