/*
 * Runs one of the members map screen's actions, picked by the integer kind, as a function with no
 * arguments. invoke acts on the held activity and returns Unit. Kind 8 is the exception: it
 * returns the DashboardBinding that inflate builds. The layout actions reach their views through
 * activity.getBinding(), and the sheet toggle also goes through BottomSheetBehavior.
 */
package actions

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.DashboardBinding
import app.location.LocationPermissions
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.maps.GoogleMap
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.hjmobigps.location.R
import lormevo.auggruit.flashorit.aversen.agglimp.amprac.CurerneActivity
import lormevo.auggruit.flashorit.aversen.agglimp.amprac.VistatuActivity
import lormevo.auggruit.flashorit.aversen.coopform.tabars.LaunffeActivity
import lormevo.auggruit.flashorit.aversen.coopform.tabars.PermagraphActivity

/**
 * The members map's (VistatuActivity) actions by [kind]: 8 inflates its [DashboardBinding] (the
 * screen's lazy binding); the others are the clicks of its views.
 */
class ActionLambda(val activity: VistatuActivity, val kind: Int) : () -> Any? {

    /**
     * A kind with no branch below, such as 17 or a negative number, does nothing and still returns
     * Unit.
     */
    override fun invoke(): Any? {
        // Reads the property once, so every branch works on the same activity reference.
        val activity = activity
        when (kind) {
            // Kind 0 switches the map to satellite imagery, and kind 9 switches it back to the
            // normal road map.
            0 -> activity.setMapType(GoogleMap.MAP_TYPE_SATELLITE)
            9 -> activity.setMapType(GoogleMap.MAP_TYPE_NORMAL)
            // Kinds 10 and 11 both hide rootLayout, and kind 2 shows it again.
            10, 11 -> activity.getBinding().rootLayout.visibility = View.GONE
            // Makes rootLayout visible and raises it above its siblings, so it draws on top of the
            // map.
            2 -> activity.getBinding().rootLayout.apply {
                visibility = View.VISIBLE
                bringToFront()
            }
            // Passes true, where the timed refresh in DelayedRefreshCoroutine passes false.
            1 -> activity.loadFavorites(true)
            // Kinds 3 and 16 open the same screen and differ only in the mode constant they pass.
            3 -> CurerneActivity.start(activity, CurerneActivity.MODE_INCOGNITO)
            16 -> CurerneActivity.start(activity, CurerneActivity.MODE_SECRET)
            7 -> {
                // Sets the flag before moveToLocation is called, so that call already sees it as
                // true.
                activity.useCurrentLocation = true
                activity.moveToLocation(null, null, true)
            }
            6 -> activity.openBottomSheet()
            // Kinds 4 and 5 both toggle the action sheet. Expanded becomes collapsed, and any
            // other state (collapsed, hidden, dragging or settling) becomes expanded.
            4, 5 -> {
                val sheet = BottomSheetBehavior.from(activity.getBinding().actionLayout)
                sheet.setState(
                    if (sheet.state == BottomSheetBehavior.STATE_EXPANDED) BottomSheetBehavior.STATE_COLLAPSED
                    else BottomSheetBehavior.STATE_EXPANDED
                )
            }
            13 -> activity.startActivity(Intent(activity, LaunffeActivity::class.java))
            14 -> activity.startActivity(Intent(activity, PermagraphActivity::class.java))
            // Goes through the back dispatcher, so registered back callbacks run instead of the
            // activity simply finishing.
            15 -> activity.onBackPressedDispatcher.onBackPressed()
            12 -> LocationPermissions.showPermissionDialog(activity)
            8 -> return inflate()
        }
        // Every branch except kind 8 falls through to here.
        return Unit
    }

    /** Inflates the members map's layout and binds its views. */
    private fun inflate(): DashboardBinding {
        // Inflated with a null parent and attachToRoot false, so the view is returned unattached
        // and the binding's holder decides where it goes.
        val view = activity.layoutInflater.inflate(R.layout.vistatu_dashboard, null, false)
        // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
        // Unlike ActivityListener.bind, no looked-up view is checked for null here.
        return DashboardBinding(
            view as RelativeLayout,
            view.findViewById<LinearLayout>(R.id.vistatu_header_left),
            view.findViewById<LinearLayout>(R.id.vistatu_header_right),
            view.findViewById<AppCompatImageView>(R.id.vistatu_left_icon),
            view.findViewById<LottieAnimationView>(R.id.vistatu_loading_animation),
            view.findViewById<FrameLayout>(R.id.vistatu_content_frame),
            view.findViewById<LinearLayoutCompat>(R.id.vistatu_empty_layout),
            view.findViewById<RelativeLayout>(R.id.vistatu_overlay),
            view.findViewById<AppCompatImageView>(R.id.vistatu_right_icon),
            view.findViewById<AppCompatImageView>(R.id.vistatu_banner_icon),
            view.findViewById<LinearLayout>(R.id.vistatu_cell_left),
            view.findViewById<LinearLayout>(R.id.vistatu_cell_center),
            view.findViewById<LinearLayoutCompat>(R.id.vistatu_sheet),
            view.findViewById<AppCompatTextView>(R.id.vistatu_overlay_text),
            view.findViewById<RecyclerView>(R.id.vistatu_member_list),
            view.findViewById<ImageView>(R.id.vistatu_avatar),
            view.findViewById<AppCompatImageView>(R.id.vistatu_close_icon),
            view.findViewById<FrameLayout>(R.id.vistatu_bottom_frame),
            view.findViewById<LinearLayout>(R.id.vistatu_footer_left),
            view.findViewById<LinearLayout>(R.id.vistatu_footer_center),
            view.findViewById<LinearLayout>(R.id.vistatu_footer_right),
            view.findViewById<LinearLayout>(R.id.vistatu_status_layout),
            view.findViewById<ConstraintLayout>(R.id.vistatu_map_type_panel),
            view.findViewById<AppCompatImageView>(R.id.vistatu_share_icon),
            view.findViewById<AppCompatImageView>(R.id.vistatu_settings_icon),
        )
    }
}
