package history

/** One record of a member's location history (app.map2.Revocad, the records GenelysActivity lists). */
typealias HistoryEntry = app.map2.Revocad
