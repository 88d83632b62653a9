package actions

import android.content.Intent
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ScreenLauncher
import app.binding.CardGridBinding
import app.ui6.LayoutBinding
import com.hjmobigps.location.R
import lormevo.auggruit.flashorit.aversen.assimtio.RankunionActivity
import lormevo.auggruit.flashorit.aversen.assimtio.TunensioActivity
import lormevo.auggruit.flashorit.aversen.assimtio.UntrersioActivity
import lormevo.auggruit.flashorit.aversen.coopform.tabars.LaunffeActivity
import lormevo.auggruit.flashorit.aversen.coopform.tabars.PermagraphActivity
import lormevo.auggruit.flashorit.aversen.minurc.AcceettlActivity

/**
 * The profile hub's actions (RankunionActivity), which the app's build merged into one class;
 * [kind] picks one:
 * 0 the top bar's back image closes the hub;
 * 1 builds the hub's binding (layout rankunion_main);
 * 2 the right panel, next to the device name, opens the device-name editor (AcceettlActivity);
 * 3 the bottom-right panel opens the settings rows (TunensioActivity);
 * 4 the centre panel opens the user's share code (LaunffeActivity);
 * 5 the left panel opens the friends list (PermagraphActivity);
 * 6 the bottom-left panel opens the help hub (RudisumActivity, through its launcher ScreenLauncher.openHelpHub);
 * 7 the permission warning opens the permission centre (UntrersioActivity).
 * As a click action it returns [Unit]; kind 1 returns the [CardGridBinding].
 */
class ActivityListener(
    private val activity: RankunionActivity,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> activity.finish()
            1 -> return bind()
            2 -> open(AcceettlActivity::class.java)
            3 -> open(TunensioActivity::class.java)
            4 -> open(LaunffeActivity::class.java)
            5 -> open(PermagraphActivity::class.java)
            6 -> ScreenLauncher.openHelpHub(activity)
            else -> open(UntrersioActivity::class.java)
        }
        return Unit
    }

    private fun open(screen: Class<*>) {
        if (activity.isFinishing || activity.isDestroyed) return
        activity.startActivity(Intent(activity, screen))
    }

    /** Inflates rankunion_main and binds its views; a missing one ends in an exception naming it. */
    private fun bind(): CardGridBinding {
        val root = activity.layoutInflater.inflate(R.layout.rankunion_main, null, false)
        fun <T : android.view.View> find(id: Int): T = root.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        return CardGridBinding(
            root as ConstraintLayout,
            find<LinearLayout>(R.id.rk_left_panel),
            find<LinearLayout>(R.id.rk_center_panel),
            find<RelativeLayout>(R.id.rk_right_panel),
            find<TextView>(R.id.rk_value_text),
            find<RelativeLayout>(R.id.rk_overlay_layout),
            LayoutBinding.bind(find<android.widget.FrameLayout>(R.id.rk_included_binding)),
            find<LinearLayout>(R.id.rk_bottom_left_panel),
            find<LinearLayout>(R.id.rk_bottom_right_panel)
        )
    }
}
