package app.ui.activity

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.ads.sync.MultiRoleAdapter
import app.binding.MediaGridBinding
import app.ui6.LayoutBinding
import com.airbnb.lottie.LottieAnimationView
import com.hjmobigps.location.R
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import lormevo.auggruit.flashorit.aversen.assimtio.UntrersioActivity

/**
 * The permissions screen's actions (UntrersioActivity), which the app's build merged into one
 * class; [kind] picks one:
 * 0 builds the screen's binding (layout untrersio_main);
 * 1 asks for background location; 2 asks for notifications; 3 asks for location;
 * 4 goes back.
 * Each request refreshes the screen's permission icons when the user has answered.
 */
class ActivityActionFunction(
    private val activity: UntrersioActivity,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> return bind()
            1 -> request(PermissionLists.getAccessBackgroundLocationPermission())
            2 -> request(PermissionLists.getPostNotificationsPermission())
            3 -> activity.requestPermissions()
            else -> activity.onBackPressedDispatcher.onBackPressed()
        }
        return Unit
    }

    private fun request(permission: com.hjq.permissions.permission.base.IPermission) {
        if (activity.isFinishing || activity.isDestroyed) return
        XXPermissions.with(activity).permission(permission).request(MultiRoleAdapter(activity, activity))
    }

    /** Inflates untrersio_main and binds its views; a missing one ends in an exception naming it. */
    private fun bind(): MediaGridBinding {
        val root = activity.layoutInflater.inflate(R.layout.untrersio_main, null, false)
        fun <T : View> find(id: Int): T = root.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        return MediaGridBinding(
            root as LinearLayout,
            find<FrameLayout>(R.id.un_first_frame),
            find<FrameLayout>(R.id.un_second_frame),
            find<ImageView>(R.id.un_first_image),
            find<LottieAnimationView>(R.id.un_first_animation),
            find<LottieAnimationView>(R.id.un_second_animation),
            find<FrameLayout>(R.id.un_third_frame),
            find<ImageView>(R.id.un_second_image),
            find<LinearLayout>(R.id.un_inner_layout),
            find<FrameLayout>(R.id.un_fourth_frame),
            find<FrameLayout>(R.id.un_fifth_frame),
            LayoutBinding.bind(find<FrameLayout>(R.id.un_included_binding)),
            find<ImageView>(R.id.un_third_image),
            find<FrameLayout>(R.id.un_sixth_frame),
            find<LinearLayout>(R.id.un_first_layout),
            find<LinearLayout>(R.id.un_second_layout),
            find<FrameLayout>(R.id.un_seventh_frame),
            find<LottieAnimationView>(R.id.un_third_animation),
            find<FrameLayout>(R.id.un_eighth_frame),
            find<FrameLayout>(R.id.un_ninth_frame)
        )
    }
}
