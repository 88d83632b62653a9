package app.json

import app.country.picker.CountryCatalog

/** The app's capture-less actions by kind: shared objects made on first use through a lazy holder, and ad steps' callbacks. */
class ServiceProvider(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        5 -> ad.display.AdManager.adConfig?.dismiss() // closes the ad's loading dialog (ActionDispatcher kind 0)
        6, 7, 8, 9 -> Unit // an ad step's callback that has nothing to do
        14 -> app.api.ApiServiceFactory.create()
        22 -> CountryCatalog.getItems()
        else -> throw IllegalArgumentException("no provider of kind $kind")
    }
}
