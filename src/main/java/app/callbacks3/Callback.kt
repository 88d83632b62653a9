package app.callbacks3

/**
 * The callback that ads.dispatch.DispatchTask kinds 17 and 18 hand to AppLovin's f1 with a result list; nothing
 * in the project implements or calls it.
 */
interface Callback<T>
