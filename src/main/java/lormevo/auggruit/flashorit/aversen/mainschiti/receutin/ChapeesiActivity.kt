/*
 * Entry screen that logs a notification tap and then hands off to the main launch screen. It reads
 * a source and a notification id from its intent. Unless the source matches a decoded value, it
 * logs the id and cancels that notification. It then forwards every extra to GriexiblActivity and
 * closes itself.
 */
package lormevo.auggruit.flashorit.aversen.mainschiti.receutin

import strings.StringDecoder
import keys.ByteKeys
import app.analytics.EventLogger
import app.notice.NotificationHub
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class ChapeesiActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val source = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
        val notificationId = intent.getIntExtra(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY), -1)
        StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        val ignoredSource = StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        if (source != ignoredSource) {
            // Ids carry a 100000 offset, so id 100007 is logged as "7", and a missing id (-1) as
            // "-100001".
            val idText = (notificationId - 100000).toString()
            EventLogger.logDouble(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY), idText, source.orEmpty())
            // Only positive ids are cancelled, so the -1 default for a missing extra never reaches
            // the hub.
            if (notificationId > 0) {
                NotificationHub.cancelNotification(notificationId)
            }
        }
        val nextIntent = Intent(this, GriexiblActivity::class.java)
        // All extras are copied so GriexiblActivity reads the same mode, URL and id keys.
        nextIntent.putExtras(intent)
        startActivity(nextIntent)
        finish()
    }

}
