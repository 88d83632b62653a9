/*
 * Lists members in one of two modes and, when a row is tapped, hands that member's data to an ad
 * step through AdManager. onSetup reads the mode from the launching intent, and onNewIntent reads
 * it again. The mode then picks which analytics event initViews logs and which ad placement
 * onResume shows. initViews builds the adapter and RecyclerView and starts a load on the IO
 * dispatcher in the view model's scope. onLateSetup observes the view model's items, and
 * showMembers replaces the adapter's rows.
 */
package lormevo.auggruit.flashorit.aversen.agglimp.amprac

import actions.CurerneActionRunner
import actions.CurerneListCallback
import actions.GenelysLaunchFunction
import androidx.appcompat.app.AppCompatActivity
import app.launcher.ActivityLauncher
import lormevo.auggruit.flashorit.aversen.agglimp.Advoalit
import actions.ViewModelProducer as CurerneViewModelProvider
import ad.display.AdManager
import app.analytics.EventLogger
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiClient
import app.ads4.AdCallbackHandler
import com.bumptech.glide.CommonHelpers
import com.hjmobigps.location.R
import androidx.core.content.ContextCompat
import databinding.CurerneBinding
import app.decoration.BottomSpacingDecoration
import lazyinit.LazyFactory
import lormevo.auggruit.flashorit.aversen.agglimp.Fundofi
import lormevo.auggruit.flashorit.defmotiv.DameouslActivity
import app.handlers.ActionDispatchLambda
import app.handlers.BackPressCallback
import keys.ByteKeys
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.location.LocationPermissions
import app.map.ObserverAdapter
import strings.StringDecoder
import app.ads.ui.PrivacyDialog
import app.compat.AppUtils
import viewmodel.CurerneViewModel
import viewmodel.ViewModelLoadCoroutine

class CurerneActivity : DameouslActivity() {

    /**
     * Created in initViews, and both the RecyclerView and showMembers use this one instance;
     * calling showMembers before initViews throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: Fundofi
    private val binding = LazyFactory.create(CurerneActionRunner(this, 2))
    /**
     * ViewModelLazy takes its store, factory and creation-extras producers in that order, so the
     * producers with ids 1, 0 and 2 fill those roles; the view model is created on first access.
     */
    private val viewModel by ViewModelLazy(CurerneViewModel::class,
        CurerneViewModelProvider(this, 1),
        CurerneViewModelProvider(this, 0),
        CurerneViewModelProvider(this, 2))

    private var dialog: PrivacyDialog? = null
    /**
     * Stays MODE_SECRET until onSetup reads the intent; initViews and onResume treat any value
     * other than MODE_INCOGNITO like MODE_SECRET.
     */
    private var mode = MODE_SECRET
    private var extraText: String? = null

    override fun initViews() {
        super.initViews()

        // Mode 1 logs the first event; every other mode, including the default 2, logs the second.
        EventLogger.logEvent(
            if (mode == MODE_INCOGNITO) StringDecoder.decode(byteArrayOf(91, 67, 1, 6, 0, 3), ByteKeys.KEY)
            else StringDecoder.decode(byteArrayOf(91, 67, 1, 6, 1, 3), ByteKeys.KEY)
        )

        adapter = Fundofi(ArrayList(), AdCallbackHandler(this, 17))

        getBinding().recyclerView.apply {
            // With no item animator, adapter updates are applied without change animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = this@CurerneActivity.adapter
            addItemDecoration(BottomSpacingDecoration())
        }

        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 9))

        // Loads the list in the background
        viewModel.viewModelScope.launch(Dispatchers.IO, block = ViewModelLoadCoroutine(viewModel, null))

        // This check runs on every initViews call; when approximate location is not granted, the
        // permission dialog appears while the list load started above is already running.
        if (!LocationPermissions.hasApproximateLocation()) LocationPermissions.showPermissionDialog(this)
    }

    override fun onSetup() {
        // When the extra is missing, the fallback MODE_SECRET is used, so an intent without a mode
        // opens the secret variant.
        mode = intent.getIntExtra(EXTRA_MODE, MODE_SECRET)
        extraText = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
    }

    override fun getBinding() = binding.value as CurerneBinding

    override fun onPostInit() {
        val header = getBinding().innerChooser
        (header.activatedIds as AppCompatTextView).text = getString(R.string.counctibl)
        val controlView = header.controlNormalIds as AppCompatImageView
        CommonHelpers.onClickDebounced(controlView, CurerneActionRunner(this, 0))
        val tabView = header.tabIds as AppCompatImageView
        tabView.visibility = View.VISIBLE
        CommonHelpers.onClickDebounced(tabView, CurerneActionRunner(this, 1))
        tabView.setColorFilter(ContextCompat.getColor(this, R.color.bufptio))
    }

    override fun onLateSetup() {
        // The observer is bound to this activity as lifecycle owner, so it stops receiving updates
        // once the activity is destroyed.
        viewModel.items.observe(this, ObserverAdapter(CurerneListCallback(this, 0)))
    }

    override fun onDestroy() {
        super.onDestroy()
        AppUtils.dismissDialogSafely(this, dialog)
        AppUtils.dismissDialogSafely(this, null)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent must come before onSetup because onSetup reads getIntent(); without it the
        // mode from the old intent would stay in force.
        setIntent(intent) // Update the intent
        onSetup()
        // The request runs in the view model's scope, so it is tied to the view model rather than
        // to this activity instance.
        ApiClient.sendTimestampedRequest(viewModel.viewModelScope, ActionDispatchLambda(CurerneListCallback(this, 1), 7))
    }

    override fun onResume() {
        super.onResume()
        // The counter inherited from the base activity is incremented once per resume.
        startTime++

        val s = if (mode == MODE_INCOGNITO) {
            StringDecoder.decode(byteArrayOf(94, 67, 9), ByteKeys.KEY)
        } else {
            StringDecoder.decode(byteArrayOf(94, 66, 1), ByteKeys.KEY)
        }
        val frame = getBinding().frameLayout
        // The placement follows the same rule as initViews (MODE_INCOGNITO picks the first,
        // anything else the second), and the ad is placed into frameLayout on every resume.
        AdManager.showAdInView(this, s, frame)
    }

    /** Shows [members] in the list. */
    fun showMembers(members: List<Advoalit>) {
        adapter.replaceData(members)
    }

    /** Loads the members again. */
    fun reload() {
        viewModel.load()
    }

    /** A member row was tapped: after the ad, the member's history (GenelysActivity). */
    fun openMember(member: Advoalit) {
        // The member's code, coordinates, name and address are passed in when the row is tapped,
        // so later list updates don't change what the callback receives.
        AdManager.showIfReady(
            this,
            StringDecoder.decode(byteArrayOf(), ByteKeys.KEY),
            GenelysLaunchFunction(this, member.locationCode, member.lat, member.lng, member.displayName, member.address)
                as (Boolean) -> Unit
        )
    }

    companion object {
        /** Opens the member list in [mode] (MODE_INCOGNITO, MODE_SECRET) after the ad, for [code] if given. */
        @JvmStatic
        @JvmOverloads
        fun start(activity: AppCompatActivity, mode: Int, code: String? = null) =
            ActivityLauncher.showPanel(activity, mode, code)

        /**
         * Equivalent to start(activity, mode), so code is null.
         */
        @JvmStatic
        fun showPanelDefault(activity: AppCompatActivity, mode: Int) = start(activity, mode)

        /** The launcher object that the notification routing reads (app.model.NotificationUtils). */
        @JvmField
        val panelConfig: ActivityLauncher = ActivityLauncher

        /**
         * Intent key for the mode, which onSetup reads with MODE_SECRET as the fallback.
         */
        val EXTRA_MODE = StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        const val MODE_SECRET = 2
        const val MODE_INCOGNITO = 1
    }
}
