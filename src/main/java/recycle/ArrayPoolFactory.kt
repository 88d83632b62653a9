package recycle

import android.os.Handler
import android.os.Message

/**
 * The main-thread message callback that app.bridge.MultiTypeAdapter's default kind (a lock and a
 * main-looper Handler, the shape of Material's Snackbar manager) is built with. The Snackbar
 * timeouts themselves are handled by Material's own manager, so no message is taken here.
 */
class ArrayPoolFactory(@JvmField val owner: Any, @JvmField val kind: Int) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean = false
}
