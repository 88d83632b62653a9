package prisario.optoondem.reviserrai.removrit.rimlos

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.ads5.AppConfigurator
import strings.StringDecoder
import keys.ByteKeys
import app.json.ServiceProvider as LazyInitializer

class VisibsposaReceiver : BroadcastReceiver() {
    companion object {
        val FIELDS by lazy(LazyInitializer(13))
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) return

        when (intent.action) {
            StringDecoder.decode(byteArrayOf(), ByteKeys.key) -> {
                AppConfigurator.trackingEnabled = true
            }
        }
    }
}
