/*
 * Runs a search screen: a query field with a display transform and a text watcher, and a vertical
 * result list backed by a Remuntanc adapter. The StateViewModel begins loading in initViews, and
 * its four LiveData streams are observed in onLateSetup, each handled by an ActivityActionLambda
 * with its own code. A permission dialog opens when approximate location is not granted.
 * playAnimation plays a one-shot animation with a hint and calls back when it ends. Each resume
 * places an ad in the overlay frame.
 */
package lormevo.auggruit.flashorit.aversen.coopform.tabars

import lazyinit.LazyFactory
import keys.ByteKeys
import strings.decode
import ad.display.ActionDispatcher
import ad.display.AdManager
import app.ads.ui.MultiLayoutDialog
import app.ads.ui.OnboardingDialog
import app.analytics.EventLogger
import app.binding.SearchFormBinding
import app.bridge.MultiTypeAdapter
import app.compat.AppUtils
import app.handlers.ActivityActionLambda
import app.handlers.BackPressCallback
import app.handlers.ClickHandler
import app.handlers.HideOnAnimationEnd
import app.handlers.ReplacementTransform
import app.location.LocationPermissions
import app.map.ObserverAdapter
import app.map.TextInputWatcher
import app.settings2.StateViewModel
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjmobigps.location.R
import lormevo.auggruit.flashorit.aversen.coopform.Remuntanc
import lormevo.auggruit.flashorit.defmotiv.DameouslActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.view.View
import android.widget.PopupWindow

class PermagraphActivity : DameouslActivity() {

    /**
     * The lazily built binding is cast on every access and must be a SearchFormBinding.
     */
    val bindingLazy = LazyFactory.create(ActionDispatcher(this, 0x7))
    override fun getBinding() = bindingLazy.value as SearchFormBinding
    val viewModel: StateViewModel by viewModels()
    /**
     * Assigned in initViews, so calling updateEmptyState before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: Remuntanc
    var rootView: View? = null
    var anchorView: View? = null
    var popupWindow: PopupWindow? = null
    var dialog: MultiLayoutDialog? = null
    var binding2: OnboardingDialog? = null
    var dialog2: MultiLayoutDialog? = null
    /** [binding2], the first-visit guide, under the name app.handlers.startupCoroutine sets it. */
    var onboardingDialog: OnboardingDialog?
        get() = binding2
        set(value) { binding2 = value }

    companion object {
        const val defaultCode = 0
    }

    override fun initViews() {
        super.initViews()
        EventLogger.logEvent(byteArrayOf().decode(ByteKeys.key))
        binding.queryField.apply {
            // A TransformationMethod changes only how the text is displayed, not the text the
            // field holds.
            setTransformationMethod(ReplacementTransform())
            addTextChangedListener(TextInputWatcher(binding.queryField, 0x1))
        }
        binding.searchIcon.setOnClickListener(ClickHandler(this, 0x1))
        binding.counterText.setOnClickListener(ClickHandler(this, 0x0))
        // The list starts empty, uses the R.layout.coopecifi item layout, and reports item events
        // through a MultiTypeAdapter.
        adapter = Remuntanc(R.layout.coopecifi,
            arrayListOf()
        ).apply {
            itemCallback = MultiTypeAdapter(this@PermagraphActivity, 0xb)
        }
        binding.resultList.apply {
            // With no item animator, list changes show without animation; orientation 1 is
            // LinearLayoutManager.VERTICAL, and the layout is not reversed.
            itemAnimator = null
            layoutManager = LinearLayoutManager(this@PermagraphActivity, 0x1, false)
            // The qualifier is needed because inside apply the bare name adapter would refer to
            // the RecyclerView's own property.
            adapter = this@PermagraphActivity.adapter
        }
        lifecycleScope.launch(Dispatchers.IO) {
        }
        viewModel.startLoading()
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 0x1))
        // Returning when approximate location is granted skips only the permission dialog, since
        // nothing follows it.
        if (LocationPermissions.hasApproximateLocation()) return
        LocationPermissions.showPermissionDialog(this)
    }

    // Logs whether any listed item can be viewed.
    fun updateEmptyState() {
        // An empty list gives false and logs the second event; items with canViewMe false and true
        // give true and log the first event.
        val hasItem = adapter.data.any { it.canViewMe }
        val sim = byteArrayOf().decode(ByteKeys.key)
        if (hasItem)
            EventLogger.logEvent(byteArrayOf().decode(ByteKeys.key))
        else
            EventLogger.logEvent(sim)
    }

    fun playAnimation(resId: Int, folder: String, fileName: String, onEnd: () -> Unit) {
        binding.hintText.setText(getString(resId))
        binding.filterLayout.visibility = View.VISIBLE
        binding.loadingAnimation.apply {
            // Cancelling and removing old listeners stops an earlier onEnd from firing for this
            // run, and loop(false) with repeatCount 0 plays exactly once.
            cancelAnimation()
            removeAllAnimatorListeners()
            loop(false)
            repeatCount = 0x0
            setImageAssetsFolder(folder)
            // With an empty fileName, the animation already set stays, loaded with images from the
            // new folder.
            if (fileName.isNotEmpty()) setAnimation(fileName)
            addAnimatorListener(HideOnAnimationEnd(this@PermagraphActivity, this, onEnd))
            playAnimation()
        }
    }

    override fun onPostInit() {
        binding.includedBinding.apply {
            (activatedIds as AppCompatTextView).setText(getString(R.string.dwellicit))
            (controlNormalIds as AppCompatImageView).apply {
                setImageResource(R.drawable.invawrap)
                setOnClickListener(ClickHandler(this@PermagraphActivity, 0x2))
            }
        }
    }

    override fun onLateSetup() {
        // Registration runs in the order first, fourth, third, second, each with its own action
        // code.
        viewModel.firstState.observe(this, ObserverAdapter(ActivityActionLambda(this, 0x0)))
        viewModel.fourthState.observe(this, ObserverAdapter(ActivityActionLambda(this, 0x1)))
        viewModel.thirdState.observe(this, ObserverAdapter(ActivityActionLambda(this, 0x2)))
        viewModel.secondState.observe(this, ObserverAdapter(ActivityActionLambda(this, 0x3)))
    }

    override fun onDestroy() {
        super.onDestroy()
        AppUtils.dismissDialogSafely(this, binding2)
        AppUtils.dismissDialogSafely(this, dialog2)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen requests an ad again.
        AdManager.showAdInView(
            this,
            byteArrayOf().decode(ByteKeys.key),
            binding.overlayFrame
        )
    }
}
