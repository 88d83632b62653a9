package app.holder

/**
 * A dialog's payload that remembers the screen which opened it ([owner]); [kind] tells which of the
 * screen's follow-up steps the dialog's buttons run (e.g. LaunffeActivity's share dialog, kind 7).
 */
class ActivityHolder(@JvmField val owner: Any, @JvmField val kind: Int)
