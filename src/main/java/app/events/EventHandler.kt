package app.events

/**
 * Marks the app's merged callback objects (app.dispatch4.CallbackDispatcher) that stand in an
 * event handler's place; its callers use no member of it.
 */
interface EventHandler
