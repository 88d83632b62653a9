/*
 * Launch screen with four steps that share state. onSetup reads the intent into mode, targetUrl
 * and fromLink, and starts a background service. onPreInit underlines two link texts and wires the
 * checkbox. initViews uses those fields, so onSetup must have filled them first: it logs how the
 * app was opened, picks a stream key for the ad loader, and handles notification permission,
 * asking at runtime on Android 13 and later. openNextScreen then chooses the next activity and
 * finishes this one.
 */
package lormevo.auggruit.flashorit.aversen.mainschiti.receutin

import strings.StringDecoder
import keys.ByteKeys
import ad.display.ActionDispatcher
import ad.display.AdLauncher
import app.analytics.EventLogger
import app.notice.OngoingNotification
import app.map2.ClickHandler
import ui.listeners.BackPressCallback
import app.binding.CheckItemBinding
import app.model.IntentExtras
import app.location.PrefsHelper
import app.location.Constants
import app.location.LocationPermissions
import app.bridge.MultiTypeAdapter
import app.ads3.AdLoadController
import ads.dispatch.EventStoreTask
import permission.PermissionResultHandler
import request.RequestResultForwarder
import startup.StartupTasks
import toggles.CheckedListener
import ads.LaunchSwitches
import com.hjmobigps.location.R
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import android.content.Intent
import android.graphics.Paint
import android.os.Build
import android.view.View
import lormevo.auggruit.flashorit.aversen.trinkcho.alleien.InfurrenActivity
import lormevo.auggruit.flashorit.defmotiv.DameouslActivity
import lormevo.auggruit.flashorit.technusio.ConallerService
import lormevo.auggruit.flashorit.theiscar.HumgetatActivity

open class GriexiblActivity : DameouslActivity() {
    /**
     * 0 means a plain launch; initViews reduces any other value to its last two digits.
     */
    private var mode: Int = DEFAULT_MODE
    private var fromLink = false
    /**
     * Built on first access; the cast throws if the dispatcher returns another binding type.
     */
    private val viewBinding: CheckItemBinding by lazy { ActionDispatcher(this, 5).invoke() as CheckItemBinding }
    var targetUrl = ""


    final override fun getBinding(): CheckItemBinding = viewBinding

    final override fun onPreInit() {
        onBackPressedDispatcher.addCallback(this, BackPressCallback(true, 1))

        val country = viewBinding.countText
        val countryUrl = StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        // Assigning flags replaces every paint flag, which clears anti-aliasing, so the next line
        // sets it again.
        country.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        country.paint.isAntiAlias = true
        country.setOnClickListener(ClickHandler(this, R.string.origirpora, 2, countryUrl))

        val title = viewBinding.titleText
        val titleUrl = StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        title.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        title.paint.isAntiAlias = true
        title.setOnClickListener(ClickHandler(this, R.string.orierrac, 2, titleUrl))


        viewBinding.checkBox
            .setOnCheckedChangeListener(
                CheckedListener(
                    this,
                    1
                )
            )

    }

    final override fun initViews() {
        super.initViews()
        viewBinding.subtitleText.text = getString(R.string.trucomi, StringDecoder.decode(byteArrayOf(90, 86), ByteKeys.KEY))
        if (mode != DEFAULT_MODE) {
            // Keeps the last two digits, e.g. 152 becomes 52. A value such as 200 becomes 0, which
            // the later checks and openNextScreen then treat as a plain launch.
            mode %= 100
            if (targetUrl == StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)) {
                // Modes other than 51 to 54 log an empty label.
                EventLogger.logSingle(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY), when (mode) {
                    51 -> StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                    52 -> StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                    53 -> StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                    54 -> StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                    else -> ""
                })
                OngoingNotification.checkActive(true)
            } else {
                // Uses the same 100000 id offset as ChapeesiActivity; a missing id is logged as
                // "-100000".
                EventLogger.logDouble(
                    StringDecoder.decode(byteArrayOf(), ByteKeys.KEY),
                    (intent.getIntExtra(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY), 0) - 100000).toString(),
                    targetUrl
                )
            }
        }
        StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        StartupTasks.execute()

        viewBinding.linearContainer.visibility = when {
            // INVISIBLE hides the container but keeps its layout space.
            LaunchSwitches.isAdFree() -> View.INVISIBLE
            else -> View.VISIBLE
        }

        // The first match wins: a target URL outranks a link launch.
        val streamKey = when {
            targetUrl.isNotEmpty() -> StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
            fromLink -> StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
            else -> StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        }
        if (!fromLink && mode == DEFAULT_MODE) {
            EventLogger.logEvent(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
        }
        // A key that is not a number gives stream 0; the controller follows this activity's
        // lifecycle.
        val nativeAnalyticsTracker = AdLoadController(this, (streamKey.toIntOrNull() ?: 0), viewBinding.frameOne, MultiTypeAdapter(this, 9), targetUrl)
        lifecycle.addObserver(nativeAnalyticsTracker)
        if (LocationPermissions.isNotificationGranted(this)) {
            EventLogger.logPair(streamKey, EventLogger.FIVE)
            OngoingNotification.refresh()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val resultHandler = PermissionResultHandler(streamKey, 0)

            // Repeats the check that just failed, so this normally takes the request path.
            if (LocationPermissions.isNotificationGranted(this)) {
                resultHandler.invoke(true)
            } else {
                // Logs only while the stored flag is false or absent.
                if (!PrefsHelper.getBoolean(Constants.getApp(), Constants.stringTwo, false)) {
                    EventLogger.logSingle(
                        StringDecoder.decode(byteArrayOf(), ByteKeys.KEY),
                        StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                    )
                }

                val requestCallback = RequestResultForwarder(resultHandler, 24)

                // A dead activity cannot show the prompt, so a denial is reported straight away.
                if (!LocationPermissions.isActivityAlive(this)) {
                    requestCallback.invoke(false)
                } else {
                    val permission = PermissionLists.getPostNotificationsPermission()

                    XXPermissions.with(this)
                        .permission(permission)
                        .request(EventStoreTask(requestCallback, this, permission, 15))
                }
            }
        } else {
            EventLogger.logPair(streamKey, EventLogger.FIVE)
        }
        AdLauncher.preloadAds(this)
    }

    fun openNextScreen() {
        // InfurrenActivity opens only on a plain launch, and only when the switch is on.
        if (LaunchSwitches.openInfurrenFirst && !fromLink && mode == DEFAULT_MODE) {
            InfurrenActivity.launcher.launchActivity(this, intent, false)
        } else {
            // open activity
            val old = intent
            val target = HumgetatActivity::class.java
            val next = Intent(this, target)
            if (old != null)
                IntentExtras.copyExtras(old, next)
            startActivity(next)
        }
        // Both branches finish, so Back does not return to this screen.
        finish()
    }

    final override fun onSetup() {
        val startIntent = intent
        startIntent.action
        // A missing extra gives 0, which counts as a plain launch.
        mode = startIntent.getIntExtra(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY), 0)
        targetUrl = startIntent.getStringExtra(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)) ?: ""
        val linkSource = startIntent.getStringExtra(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
        val linkValue = StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        fromLink = linkSource == linkValue
        StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        val serviceClass = ConallerService::class.java
        // Any exception from starting the service is discarded, so setup still completes.
        runCatching {
            val serviceIntent = Intent(this, serviceClass)
            startService(serviceIntent)
        }
    }

    companion object {
        private const val DEFAULT_MODE = 0
    }

}
