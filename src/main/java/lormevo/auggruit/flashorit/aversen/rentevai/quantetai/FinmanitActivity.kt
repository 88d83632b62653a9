/*
 * Shows a paged list of records for a date range picked with two tappable date labels and a
 * Material date picker. setupViews reads startMillis and endMillis, so initData must set them
 * first; otherwise both stay 0 and loadRecords rejects the empty range. loadRecords checks the
 * range, resets the paging state that the view model holds (page, hasMore) when asked to clear,
 * and starts a request in the view model's scope. Results come back through the view model's
 * records LiveData, which observeData subscribes to. The picker is found by one shared tag, so an
 * open picker is closed before a new one is shown and again on pause.
 */
package lormevo.auggruit.flashorit.aversen.rentevai.quantetai

import ad.display.AdManager
import app.analytics.EventLogger
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.PagingScrollListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.AllAreaRecordFetcher as RequestParams
import app.api.RequestResultHandler as ResponseHandler
import app.listeners.DateSelectCallback
import app.listeners.LayoutInflateAction
import callbacks.FinmanitClickListener
import app.listeners.FunctionHolder as PositiveClickListener
import app.listeners.FinmanitCallback as RecordsObserver
import com.bumptech.glide.AppHelpers
import com.bumptech.glide.CommonHelpers
import com.google.android.material.datepicker.MaterialDatePicker
import com.hjmobigps.location.R
import app.binding.ListLayoutBinding
import app.json.ValueMapper as ErrorCallback
import app.util3.SwitchLambda as FunctionWrapper
import lormevo.auggruit.flashorit.aversen.rentevai.Modeapabl
import lormevo.auggruit.flashorit.defmotiv.DameouslActivity
import app.handlers.BackPressCallback
import common.ItemClickHandler as ItemClickListener
import keys.ByteKeys as Keys
import app.location.DateFormatHelper
import app.location.LocationPermissions
import app.map.ObserverAdapter
import flow.Launcher as RequestLauncher
import strings.StringDecoder
import viewmodel.PageCallback
import viewmodel.RecordsViewModel

class FinmanitActivity : DameouslActivity() {
    /**
     * Built on first access by invoking LayoutInflateAction and casting the result, so a result of
     * another type throws ClassCastException here rather than at construction.
     */
    @get:JvmName("lazyBinding") private val binding by lazy { LayoutInflateAction(this, 0).invoke() as ListLayoutBinding }
    private val viewModel: RecordsViewModel by viewModels()
    /**
     * Range bounds in epoch milliseconds; loadRecords sends both as decimal strings and refuses
     * any range where end is not after start.
     */
    var startMillis = 0L
    var endMillis = 0L
    /**
     * Assigned only in setupViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: Modeapabl

    override fun getBinding() = binding

    override fun setupViews() {
        super.setupViews()
        EventLogger.logEvent(StringDecoder.decode(byteArrayOf(), Keys.KEY))
        setupToolbar()
        val callback = BackPressCallback(this, 6)
        onBackPressedDispatcher.addCallback(this, callback)
        binding.run {
            // The labels are formatted once from the bounds current at setup; nothing in this
            // method refreshes them when the range changes later.
            footerText.text = DateFormatHelper.format(startMillis, StringDecoder.decode(byteArrayOf(), Keys.KEY))
            titleText.text = DateFormatHelper.format(endMillis, StringDecoder.decode(byteArrayOf(), Keys.KEY))
            footerText.setOnClickListener(FinmanitClickListener(this@FinmanitActivity, 0))
            titleText.setOnClickListener(FinmanitClickListener(this@FinmanitActivity, 1))
        }
        CommonHelpers.onClickDebounced(binding.headerText, LayoutInflateAction(this, 1))
        adapter = Modeapabl(ArrayList(), ItemClickListener(this, 11))
        binding.recyclerList.run {
            // With no item animator, adapter updates are applied without change animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(this@FinmanitActivity, RecyclerView.VERTICAL, false)
            addOnScrollListener(PagingScrollListener(this@FinmanitActivity, 1))
            adapter = this@FinmanitActivity.adapter
        }
        // Passing clear as true resets page to 1 and hasMore to true, so the first page is
        // requested whenever the range is valid.
        loadRecords(clear = true)
        if (!LocationPermissions.hasApproximateLocation()) {
            LocationPermissions.showPermissionDialog(this)
        }
    }

    override fun initData() {
        intent.getStringExtra(StringDecoder.decode(byteArrayOf(), Keys.KEY))
        val todayMillis = System.currentTimeMillis()

        // Both bounds come from the same now value. For example, at 14:00 on a Wednesday, end is
        // today at 23:59:59.999 and start is the previous Wednesday at 00:00, because 604800000 ms
        // is seven days; the range covers eight calendar days.
        endMillis = AppHelpers.atTimeOfDay(todayMillis, 23, 59, 59, 999)
        // start of the day one week before today
        startMillis = AppHelpers.atTimeOfDay(todayMillis - 604800000L, 0, 0, 0, 0)
    }

    fun loadRecords(clear: Boolean) {
        // Equal bounds are rejected as well. The toast path returns before page or hasMore is
        // touched, so paging state survives a bad pick.
        if (endMillis <= startMillis) {
            DameouslActivity.showToast(this, R.string.arithebat)
            return
        }

        val model = viewModel
        val start = startMillis.toString()
        val end = endMillis.toString()
        // Nothing in this method advances page or clears hasMore after a reset. Without clear it
        // only reads them, so once hasMore is false the call does nothing until a clearing call.
        if (clear) {
            model.page = 1
            model.hasMore = true
        }
        if (model.hasMore) {
            val page = model.page
            val scope = model.viewModelScope
            val onSuccess = PageCallback(model, page)
            val onError = ErrorCallback(21)
            // Four entries: start and end as strings, the page as an Int, and the constant 7.
            val params = mapOf(
                StringDecoder.decode(byteArrayOf(), Keys.KEY) to start,
                StringDecoder.decode(byteArrayOf(), Keys.KEY) to end,
                StringDecoder.decode(byteArrayOf(), Keys.KEY) to page,
                StringDecoder.decode(byteArrayOf(), Keys.KEY) to 7
            )
            val timestamp = System.currentTimeMillis().toString()
            // Launched in viewModelScope, so the request is cancelled when the view model is
            // cleared, not when the activity is recreated. The same PageCallback is passed both
            // wrapped and to the response handler.
            RequestLauncher.launch(
                scope,
                StringDecoder.decode(byteArrayOf(), Keys.KEY),
                RequestParams(params, timestamp, null),
                FunctionWrapper(onSuccess, 8),
                ResponseHandler(1, onError, onSuccess)
            )
        }
    }

    /**
     * dismissAllowingStateLoss lets this run from onPause even after the state may be saved. The
     * isAdded check skips a fragment that is found by tag but not attached.
     */
    fun dismissDialog() {
        supportFragmentManager.findFragmentByTag(DATE_PICKER_TAG)?.let {
            if (it is DialogFragment && it.isAdded) {
                it.dismissAllowingStateLoss()
            }
        }
    }

    fun showDatePicker(isStartDate: Boolean) {
        val preSelectedTime = when {
            isStartDate -> startMillis
            else -> endMillis
        }
        val callback = DateSelectCallback(0, this, isStartDate)
        // Showing a DialogFragment commits a transaction, which throws IllegalStateException after
        // the state is saved. The picker is therefore skipped while the activity is finishing or
        // destroyed, or once its state is saved.
        if (isFinishing || isDestroyed || supportFragmentManager.isStateSaved) return

        dismissDialog()
        // The picker opens on the bound being edited: startMillis when isStartDate is true,
        // otherwise endMillis.
        val picker = MaterialDatePicker.Builder.datePicker()
            .setSelection(preSelectedTime)
            .build()
        picker.addOnPositiveButtonClickListener(PositiveClickListener(FunctionWrapper(callback, 16), 0))
        setTheme(R.style.aesteu)
        picker.show(supportFragmentManager, DATE_PICKER_TAG)
    }

    override fun setupToolbar() {
        binding.includedBinding.run {
            (titleText as AppCompatTextView).text = getString(R.string.intedar)
            (backButton as AppCompatImageView).setOnClickListener(FinmanitClickListener(this@FinmanitActivity, 2))
        }
    }

    override fun observeData() {
        viewModel.records.observe(this, ObserverAdapter(RecordsObserver(this, 0)))
    }

    /**
     * Closes any open picker before the base class pauses, so no picker stays on screen while the
     * activity is in the background.
     */
    override fun onPause() {
        dismissDialog()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        startTime++
        AdManager.loadAndShow(this, StringDecoder.decode(byteArrayOf(), Keys.KEY), binding.frameContainer)
    }

    companion object {
        /** The screen's companion token that the launchers read (app.listeners, NotificationUtils). */
        @JvmField
        val LAUNCHER = androidx.lifecycle.ScreenLauncher(1)

        /**
         * show and dismissDialog both use this tag, which is what lets dismissDialog find the
         * picker.
         */
        @JvmField
        val DATE_PICKER_TAG: String = StringDecoder.decode(byteArrayOf(), Keys.KEY)
    }
}
