package actions

import history.HistoryEntry

/** The known coordinates of a history record (latitude, longitude; unknown ones left out). */
val HistoryEntry.entries: List<Double> get() = listOf(lat, lng).filterNot { it.isNaN() }

/** Whether the record carries an address. */
val HistoryEntry.isEnabled: Boolean get() = address.isNotEmpty()

/** Whether the record spans a stay (it ends after it starts). */
val HistoryEntry.isVisible: Boolean get() = endTime > startTime
