package common

/**
 * A role that the app's build left on its merged classes (app.bridge.MultiTypeAdapter) without
 * members of its own: it marks the class and declares nothing.
 */
interface Callback
