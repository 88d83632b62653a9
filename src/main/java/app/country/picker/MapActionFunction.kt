/*
 * Each instance runs one screen action: invoke dispatches on the kind fixed at construction,
 * working on the activity's binding, view model and map. It returns Unit for every kind except 10,
 * which returns the newly inflated binding. Kinds share helpers: satellite and normal map both go
 * through setMapType, and both list kinds go through toggleCountryList, which builds its adapter
 * once and then only flips visibility. A failed location read in kind 1 falls back to the same
 * task as kind 2. Kinds outside 0 to 14 do nothing and return Unit.
 */
package app.country.picker

import android.annotation.SuppressLint
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.MainScreenBinding
import app.handlers.UiActionLambda
import app.ui.adapters.MultiTypeAdapter
import com.bumptech.glide.CommonHelpers
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.GoogleMap
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.hjmobigps.location.R
import lormevo.auggruit.flashorit.aversen.criunit.RequatteActivity

/**
 * The search screen's actions, which the app's build merged into one class; [kind] picks one.
 * Kind 10 builds the screen's binding (from layout requatte_main); the others are the clicks that
 * RequatteActivity binds:
 * 0 back; 1 centre the map on the device's last location; 2 ask for the location permission;
 * 3 look up the typed number (after the ad step); 4 and 14 show or hide the country list; 5 hide
 * the keyboard; 6 open the search sheet (after the screen is up); 7 satellite map; 8 normal map;
 * 9 close the result card (the search sheet shows again); 11 clear the typed number; 12 share the
 * found address; 13 copy it.
 */
class MapActionFunction(
    private val activity: RequatteActivity,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            // Going through the dispatcher lets any registered back callbacks run before the
            // default back behaviour.
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            1 -> locateDevice()
            2 -> SearchScreenTask(activity, 0).run()
            3 -> {
                // The keyboard is hidden before the search starts. A null field text becomes an
                // empty query rather than skipping the call. The view model's lookup result is
                // then handed to RequatteActivity.askForPermission.
                activity.hideKeyboard()
                activity.viewModel.search(activity.binding.messageInput.text?.toString().orEmpty()) { lookup ->
                    RequatteActivity.askForPermission(activity, lookup)
                }
            }
            4, 14 -> toggleCountryList()
            5 -> activity.hideKeyboard()
            6 -> {
                // The sheet is expanded before refreshLayout is called, so the refresh runs with
                // the new sheet state.
                val sheet = BottomSheetBehavior.from(activity.binding.searchLayout)
                sheet.state = BottomSheetBehavior.STATE_EXPANDED
                activity.refreshLayout()
            }
            7 -> setMapType(GoogleMap.MAP_TYPE_SATELLITE)
            8 -> setMapType(GoogleMap.MAP_TYPE_NORMAL)
            9 -> {
                // Hiding the result card and showing the search sheet in one step keeps only one
                // of them on screen.
                activity.binding.innerConstraint.visibility = View.GONE
                activity.binding.searchLayout.visibility = View.VISIBLE
                activity.refreshLayout()
            }
            // This is the only kind that returns a value; every other kind falls through to Unit.
            10 -> return bind()
            11 -> activity.binding.messageInput.setText("")
            // Share and copy act only when the last result is a LocatedAddress with a non-empty
            // address. Any other result, a null one or an empty address makes the tap do nothing.
            12 -> foundAddress()?.let { CommonHelpers.shareText(activity, it) }
            13 -> foundAddress()?.let { CommonHelpers.copyToClipboard(activity, it) }
        }
        return Unit
    }

    /** The address of the last successful lookup, if any. */
    private fun foundAddress(): String? =
        (activity.viewModel.result.value as? LocatedAddress)?.address?.takeIf { it.isNotEmpty() }

    private fun setMapType(type: Int) {
        // Until the map is ready the call returns at once, so an early tap changes neither the map
        // nor the two buttons.
        if (!activity.isMapReady()) return
        activity.googleMap.mapType = type
        // The buttons' selected states mirror the map type. For example, MAP_TYPE_SATELLITE
        // selects emptyLayout and clears listLayout, and MAP_TYPE_NORMAL does the reverse.
        activity.binding.emptyLayout.isSelected = type == GoogleMap.MAP_TYPE_SATELLITE
        activity.binding.listLayout.isSelected = type == GoogleMap.MAP_TYPE_NORMAL
    }

    @SuppressLint("MissingPermission")
    private fun locateDevice() {
        // Without the location permission the fused client throws SecurityException, and the
        // permission task runs instead. A successful read can still pass a null location to
        // SearchScreenCallback when no location is known.
        try {
            LocationServices.getFusedLocationProviderClient(activity).lastLocation
                .addOnSuccessListener { location -> SearchScreenCallback(activity, 1).invoke(location) }
        } catch (e: SecurityException) {
            SearchScreenTask(activity, 0).run()
        }
    }

    /** Shows the country list with its filter, or hides both. */
    private fun toggleCountryList() {
        val binding = activity.binding
        val list = binding.recyclerList
        // When the list is visible, this tap hides it. The list and its filter field go together,
        // and the adapter stays for the next show.
        if (list.visibility == View.VISIBLE) {
            list.visibility = View.GONE
            binding.searchInput.visibility = View.GONE
            return
        }
        // The adapter, the filter watcher and the text listener are built only on the first show.
        // Later shows reuse them, so the listener is added to the field once.
        if (list.adapter == null) {
            @Suppress("UNCHECKED_CAST")
            val countries = CountryCatalog.lazyItems.value as List<CountryInfo>
            val adapter = MultiTypeAdapter(countries, UiActionLambda(0, activity, null))
            list.layoutManager = LinearLayoutManager(activity)
            list.adapter = adapter
            // The watcher is kept on the activity and registered on the filter field, so typed
            // text filters this adapter's countries.
            activity.locationHelper = CountryFilterWatcher(activity, adapter)
            binding.searchInput.addTextChangedListener(activity.locationHelper)
        }
        binding.searchInput.visibility = View.VISIBLE
        list.visibility = View.VISIBLE
    }

    /** Inflates requatte_main and binds its views; a missing one ends in an exception naming it. */
    private fun bind(): MainScreenBinding {
        // Inflated without a parent, so the root stays detached until the caller attaches it.
        val root = activity.layoutInflater.inflate(R.layout.requatte_main, null, false)
        // Every id is required. The first missing one throws with its resource name; for example,
        // a layout lacking rq_back_image fails there before any later view is looked up.
        fun <T : View> find(id: Int): T = root.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        // The arguments follow MainScreenBinding's constructor order, root first. Swapping two
        // views of the same type would still compile but fill the wrong fields.
        return MainScreenBinding(
            root as CoordinatorLayout,
            find<ImageView>(R.id.rq_back_image),
            find<LinearLayout>(R.id.rq_header_layout),
            find<TextView>(R.id.rq_title_text),
            find<LinearLayout>(R.id.rq_content_layout),
            find<LinearLayout>(R.id.rq_search_layout),
            find<EditText>(R.id.rq_search_input),
            find<TextView>(R.id.rq_result_text),
            find<LinearLayout>(R.id.rq_list_layout),
            find<LinearLayout>(R.id.rq_empty_layout),
            find<LinearLayout>(R.id.rq_footer_layout),
            find<AppCompatImageView>(R.id.rq_icon_app_compat),
            find<ProgressBar>(R.id.rq_loading_bar),
            find<ImageView>(R.id.rq_logo_image),
            find<TextView>(R.id.rq_status_text),
            find<AppCompatImageView>(R.id.rq_close_icon),
            find<RecyclerView>(R.id.rq_recycler_list),
            find<ImageView>(R.id.rq_arrow_image),
            find<LinearLayout>(R.id.rq_bottom_layout),
            find<TextView>(R.id.rq_hint_text),
            find<FrameLayout>(R.id.rq_frame_start),
            find<ImageView>(R.id.rq_banner_image),
            find<FrameLayout>(R.id.rq_frame_end),
            find<TextView>(R.id.rq_caption_text),
            find<LinearLayout>(R.id.rq_row_layout),
            find<TextView>(R.id.rq_label_text),
            find<ImageView>(R.id.rq_menu_image),
            find<LinearLayout>(R.id.rq_menu_layout),
            find<FrameLayout>(R.id.rq_frame_menu),
            find<AppCompatImageView>(R.id.rq_avatar_image),
            find<TextView>(R.id.rq_name_text),
            find<LinearLayout>(R.id.rq_detail_layout),
            find<ConstraintLayout>(R.id.rq_inner_constraint),
            find<LinearLayout>(R.id.rq_bottom_bar),
            find<LinearLayout>(R.id.rq_side_layout),
            find<FrameLayout>(R.id.rq_overlay_frame),
            find<TextView>(R.id.rq_placeholder_text),
            find<EditText>(R.id.rq_message_input)
        )
    }
}
