package functions

/** A one-argument function the app's merged callbacks implement (a value in, a value out). */
interface AdDisplayer {
    fun apply(arg: Any?): Any?
}
