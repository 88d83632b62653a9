/*
 * Covers the profile hub and the permission centre. The hub test reads the device model and the
 * visible warning, then taps it and checks the started screen. The centre test loops over three
 * rows, each paired with its mark and the permission names it must request. For each row it taps,
 * idles, reads the requested names from the request intent, grants them in the shadow application,
 * feeds back a success result, and checks that the mark changed drawable.
 */
package lormevo.auggruit.flashorit.aversen.assimtio

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import app.binding.CardGridBinding
import app.run.tap
import com.hjmobigps.location.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The profile hub shows the device name and, without location access, a warning that opens the permission centre.
 * Each row of the permission centre asks for its permission; once granted, the row's mark turns.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileHubTest {

    @Test
    fun theHubShowsTheDeviceAndItsWarningOpensThePermissionCentre() {
        val hub = Robolectric.buildActivity(RankunionActivity::class.java).setup().get()
        val cards = hub.binding as CardGridBinding
        assertEquals(Build.MODEL, cards.valueText.text.toString())
        // Robolectric starts without runtime permissions granted, so the warning is shown.
        assertEquals(View.VISIBLE, cards.overlayLayout.visibility)
        tap(cards.overlayLayout)
        assertEquals(UntrersioActivity::class.java.name, shadowOf(hub).nextStartedActivity.component!!.className)
    }

    @Test
    fun eachRowOfThePermissionCentreAsksForItsPermission() {
        val centre = Robolectric.buildActivity(UntrersioActivity::class.java).setup().get()
        val rows = centre.binding
        for ((row, mark, asked) in listOf(
            Triple(rows.firstLayout, rows.firstImage, listOf(Manifest.permission.POST_NOTIFICATIONS)),
            Triple(rows.innerLayout, rows.thirdImage, listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)),
            Triple(rows.secondLayout, rows.secondImage, listOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)),
        )) {
            // createdFromResId tells which resource the mark's drawable came from; every mark
            // starts on the ungranted one.
            assertEquals(R.drawable.rotrobic, shadowOf(mark.drawable).createdFromResId)
            tap(row)
            ShadowLooper.idleMainLooper() // the request's headless fragment
            val request = shadowOf(centre).nextStartedActivity
            // Robolectric turns a permission request into a started activity whose extra lists the
            // names asked for, in order.
            val names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
            assertEquals(asked, names.toList())
            // Granting in the shadow first means any permission check made after the result also
            // sees the permissions as allowed.
            shadowOf(centre.application).grantPermissions(*names) // the user allows
            shadowOf(centre).receiveResult(request, Activity.RESULT_OK, Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(names.size)))
            // The mark changes only after the result is delivered, so this tests the result path
            // and not the tap.
            assertEquals(R.drawable.advuptio, shadowOf(mark.drawable).createdFromResId)
        }
    }
}
