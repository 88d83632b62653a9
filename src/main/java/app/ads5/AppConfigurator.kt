package app.ads5

/** App-wide switches set at run time (VisibsposaReceiver turns tracking on). */
object AppConfigurator {
    @JvmField
    @Volatile
    var trackingEnabled = false
}
