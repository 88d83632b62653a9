package app.json

import app.country.picker.TipCatalog

/** Makes the app's shared objects by kind, on first use through a lazy holder. */
class ServiceProvider(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        14 -> app.api.ApiServiceFactory.create()
        22 -> TipCatalog.getItems()
        else -> throw IllegalArgumentException("no provider of kind $kind")
    }
}
