package models

/** What a [TimedInflater] carries beside its timestamp (a drop reason, for one). */
interface TimedPayload
