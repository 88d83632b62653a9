/*
 * Shows a list of items next to a map fragment that is added into a container the first time it is
 * needed and then shown or hidden. setupViews builds the adapter with its click handler and label
 * map, starts a cached load on the IO dispatcher, and then calls load on the view model without
 * waiting for it, so this code does not fix which result arrives first. toggleFragment tracks with
 * isFragmentAdded whether the single fragment instance has been added. onDestroy cancels that
 * fragment's update job, registers its listeners again and resets its flags.
 */
package lormevo.auggruit.flashorit.aversen.rentevai.quantetai

import ad.display.AdManager
import app.analytics.EventLogger
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners.LacnitCallback as LacnitLoadCallback
import app.ads4.AdCallbackHandler as ItemClickHandler
import com.hjmobigps.location.R
import databinding.LacnitBinding
import app.binding.ProfileCardBinding
import app.decoration.BottomSpacingDecoration
import lormevo.auggruit.flashorit.aversen.rentevai.Embfere
import lormevo.auggruit.flashorit.defmotiv.DameouslActivity
import app.handlers.BackPressCallback
import keys.ByteKeys as Keys
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.listeners.ClickDispatcher as ToolbarClickListener
import app.location.LocationPermissions
import app.map.RadiusMapFragment
import observers.ItemsObserver
import strings.StringDecoder
import app.dispatch.TaskRunner as FragmentRunnable
import tracking.ListenerRegistry
import app.paging.SectionViewModel as LacnitViewModel

class LacnitActivity : DameouslActivity() {
    @get:JvmName("lazyBinding") private val binding by lazy { LacnitBinding.inflate(layoutInflater) }
    /**
     * viewModelLazy wraps this same instance in a new, already-initialized Lazy on each read.
     */
    private val viewModel: LacnitViewModel by viewModels()

    /** The screen's view model as a Lazy, as the area click handler reads it (app.ads4.AdCallbackHandler). */
    val viewModelLazy: Lazy<LacnitViewModel> get() = lazyOf(viewModel)

    lateinit var adapter: Embfere
    /**
     * Created once per activity, so every getDetailFragment call returns the same instance, and
     * add, show and hide all act on it.
     */
    private val fragmentHolder by lazy { RadiusMapFragment() }

    private var isHidden = true
    /**
     * Set on the first add and never cleared here, so the fragment is added at most once; adding
     * an already-added fragment throws IllegalStateException.
     */
    var isFragmentAdded = false

    override fun getBinding() = binding
    fun getDetailFragment() = fragmentHolder

    override fun setupViews() {
        super.setupViews()
        EventLogger.logEvent(StringDecoder.decode(byteArrayOf(), Keys.KEY))
        val callback = BackPressCallback(this, 7)
        onBackPressedDispatcher.addCallback(this, callback)
        val clickHandler = ItemClickHandler(this, 6)
        val embfere = Embfere(R.layout.unforbolis, ArrayList())
        embfere.listener = clickHandler
        embfere.labelMap = app.text.FriendLabelMapper.buildLabelMap(Embfere.Companion, ArrayList<Any?>())
        adapter = embfere
        binding.recordList.run {
            itemAnimator = null
            // Keeps up to 10 off-screen item views before they go to the recycled pool.
            setItemViewCacheSize(10)
            layoutManager = LinearLayoutManager(this@LacnitActivity, RecyclerView.VERTICAL, false)
            adapter = this@LacnitActivity.adapter
            addItemDecoration(BottomSpacingDecoration())
        }
        val model = viewModel
        val loadCallback = LacnitLoadCallback(this, 0)
        // The cached load runs on Dispatchers.IO in the view model's scope, so it is cancelled
        // when the view model is cleared.
        model.viewModelScope.launch(Dispatchers.IO) {
            model.loadCached(loadCallback)
        }
        viewModel.load()
        if (!LocationPermissions.hasApproximateLocation()) {
            LocationPermissions.showPermissionDialog(this)
        }
    }

    override fun setupToolbar() {
        binding.toolbar.run {
            titleText.text = getString(R.string.spirihar)
            backButton.setOnClickListener(ToolbarClickListener(this@LacnitActivity, 20))
        }
    }

    override fun observeData() {
        viewModel.items.observe(this, ItemsObserver(this, 2))
    }

    /**
     * A single transaction either adds (the first time) and shows, or hides. Hiding before any add
     * leaves the transaction empty.
     */
    fun toggleFragment(show: Boolean) {
        try {
            supportFragmentManager.beginTransaction().apply {
                if (show) {
                    if (!isFragmentAdded) {
                        add(binding.fragmentContainer.id, getDetailFragment())
                        isFragmentAdded = true
                    }

                    show(getDetailFragment())
                } else {
                    if (isFragmentAdded) {
                        hide(getDetailFragment())
                    }

                }
                // commitNow applies the change synchronously, so the isAdded check below sees the
                // result. If commitNow throws, for example after the state is saved, the catch
                // below only prints the stack trace.
                if (!isFinishing && !isDestroyed) commitNow() else commitAllowingStateLoss()
                if (show && getDetailFragment().isAdded) {
                    if (getDetailFragment().isAdded && !getDetailFragment().isRemoving) {
                        val fragment = getDetailFragment()
                        // Posting to the fragment's view defers the runnable to a later
                        // main-thread message; if the view is null, nothing is posted.
                        fragment.view?.post(FragmentRunnable(fragment, 4))
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clears this activity's listener first. The fragment cleanup runs only while the fragment
     * still reports isAdded, and ends by re-enabling the action button in its bottom bar.
     */
    override fun onDestroy() {
        super.onDestroy()
        ListenerRegistry.setListener(this, null)
        if (getDetailFragment().isAdded) {
            val fragment = getDetailFragment()
            fragment.updateJob?.cancel()
            ListenerRegistry.setListener(fragment.requireActivity(), fragment.locationListener)
            ListenerRegistry.setListener(fragment.requireActivity(), fragment.statusListener)
            fragment.lastResult = null
            fragment.isLoading = false
            fragment.isRunning = false
            fragment.isReady = false
            (fragment.binding as ProfileCardBinding).bottomBar.actionButton.isEnabled = true
        }
    }

    override fun onResume() {
        super.onResume()
        AdManager.loadAndShow(this, StringDecoder.decode(byteArrayOf(), Keys.KEY), binding.adContainer)
    }

    companion object {
        @JvmField
        val DEFAULT_MODE = 0
    }
}
