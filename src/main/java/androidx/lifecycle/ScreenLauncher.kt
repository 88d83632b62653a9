package androidx.lifecycle

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.zxing.common.BitMatrix
import com.google.zxing.datamatrix.DataMatrixWriter
import encoder.EncoderBase
import java.util.EnumMap
import lormevo.auggruit.flashorit.aversen.criunit.RequatteActivity
import lormevo.auggruit.flashorit.aversen.figuhel.RudisumActivity
import lormevo.auggruit.flashorit.aversen.rentevai.quantetai.FinmanitActivity

/**
 * The app's screen launchers, which its build merged with the screens' companion objects and
 * renamed into this package. An instance is one screen's companion (such as
 * RequatteActivity.LAUNCHER); [kind] tells which. The static members open screens. The build
 * merged ZXing's Data Matrix writer in too: kind 29 writes Data Matrix codes.
 */
class ScreenLauncher(@JvmField val kind: Int) : EncoderBase {
    override fun encode(content: String?, format: Int, hints: EnumMap<*, *>?): BitMatrix =
        EncoderBase.encodeWith(DataMatrixWriter(), content, format, hints)

    companion object {
        /** Opens the phone-number location search (RequatteActivity). */
        @JvmStatic
        fun openPhoneLocator(context: Context) {
            val intent = Intent(context, RequatteActivity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** Opens the help hub (RudisumActivity, whose companion is ScreenLauncher(5)). */
        @JvmStatic
        fun openHelpHub(context: Context) {
            val intent = Intent(context, RudisumActivity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** Opens the alert history (FinmanitActivity, whose companion is ScreenLauncher(1)). */
        @JvmStatic
        fun openAlertHistory(context: Context) {
            val intent = Intent(context, FinmanitActivity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
