/*
 * Routes screen launches through AdManager.showIfReady, handing it a LaunchAction built from the
 * activity, an id and an optional label, and also starts InfurrenActivity directly with a boolean
 * extra plus extras copied from a source intent. onFailure takes a result code and payload and
 * only reacts to codes 6, 7 and 8.
 */
package app.launcher

import actions.LaunchAction
import ad.display.AdManager
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import strings.StringDecoder
import lormevo.auggruit.flashorit.aversen.trinkcho.alleien.InfurrenActivity
import keys.ByteKeys
import app.model.IntentExtras
import app.widget.Encoder
import java.io.Serializable

object ActivityLauncher : ResultListener, Encoder {
    fun showPanel(activity: AppCompatActivity, id: Int, label: String?) {
        AdManager.showIfReady(activity, StringDecoder.decode(byteArrayOf(), ByteKeys.key), LaunchAction(activity, id, label))
    }

    fun showPanelDefault(activity: AppCompatActivity, id: Int) {
        // A missing label is passed on as null, so the LaunchAction receives no label.
        showPanel(activity, id, null)
    }

    /** [showPanelDefault] in the form the notification router calls it: the member-list screen's launcher first. */
    fun showPanelDefault(launcher: ActivityLauncher, activity: AppCompatActivity, id: Int) {
        // ActivityLauncher is an object, so launcher is always this same instance and the call
        // equals the two-argument overload.
        launcher.showPanelDefault(activity, id)
    }

    fun launchActivity(context: Context, sourceIntent: Intent?, flag: Boolean) {
        val intent = Intent(context, InfurrenActivity::class.java)
        intent.putExtra(StringDecoder.decode(byteArrayOf(), ByteKeys.key), flag)
        // With a null source intent, the started intent carries only the boolean extra.
        if (sourceIntent != null) {
            IntentExtras.copyExtras(sourceIntent, intent)
        }
        context.startActivity(intent)
    }

    override fun onFailure(code: Int, payload: Serializable?) {
        // For these codes the payload is expected to be a Throwable
        when (code) {
            // Any code other than 6, 7 or 8 matches no branch and is ignored. For these three, a
            // non-null payload that is not a Throwable makes the cast throw ClassCastException.
            6 -> {
                (payload as Throwable?)
            }

            7 -> {
                (payload as Throwable?)
            }

            8 -> {
                (payload as Throwable?)
            }
        }
    }
}
