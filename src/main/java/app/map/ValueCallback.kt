package app.map

/** A plain value callback that ObserverAdapter (kind 0) wraps as a LiveData observer. */
interface ValueCallback : (Any?) -> Unit
