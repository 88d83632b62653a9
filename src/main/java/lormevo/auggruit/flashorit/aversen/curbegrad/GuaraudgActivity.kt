/*
 * Runs a four-page guide in a ViewPager whose pages advance on a countdown held by
 * CountdownViewModel, and leaves the guide through a full-screen ad. initViews builds the adapter
 * from three parallel resource lists and wires the page-change handler, both click listeners, the
 * ViewModel event observer and an initial ad request. onPause cancels the countdown job, and
 * onResume restarts it from pageIndex unless startAds has set adLoaded, so the countdown stays
 * stopped once the ad flow begins. currentPage, skipped, pages, countdown and indicators expose
 * this state to the helper classes built with this activity.
 */
package lormevo.auggruit.flashorit.aversen.curbegrad

import app.ui.adapters.MultiTypeAdapter
import app.ads5.AdLauncher
import app.analytics.EventLogger
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.ads5.AdRequestDoneCallback
import com.hjmobigps.location.R
import app.countdown.CountdownStepObserver
import app.countdown.CountdownViewModel
import app.countdown.PageChangeHandler
import app.countdown.PagerInitializer
import app.countdown.PagerNextClickListener
import lormevo.auggruit.flashorit.defmotiv.DameouslActivity
import ui.listeners.BackPressCallback
import keys.ByteKeys
import lazyinit.LazyFactory
import app.map.ObserverAdapter
import strings.StringDecoder
import ad.display.AdManager as FullAdLauncher
import app.binding.PagerScreenBinding

/**
 * 引导页：ViewPager 展示引导内容，由 ViewModel 倒计时翻页
 */
class GuaraudgActivity : DameouslActivity() {

    companion object {
        // 开始页索引
        const val START_INDEX = 0
    }

    // ========== 状态 ==========
    var pageIndex = START_INDEX
    /**
     * Becomes true only in startAds and is never reset in this class; onResume and skipped both
     * read it to keep the countdown from restarting.
     */
    var adLoaded = false
    var isFirstLaunch = true

    // ========== ViewBinding ==========
    val bindingHolder = LazyFactory.create(PagerInitializer(this, 1))
    override fun getBinding(): PagerScreenBinding = bindingHolder.value as PagerScreenBinding

    // ========== ViewModel ==========
    val viewModel: CountdownViewModel by viewModels()

    // ========== 数据列表 ==========
    val drawableIds = arrayListOf(
        R.drawable.accoulis,
        R.drawable.contio,
        R.drawable.susadopt,
        R.drawable.pediitar
    )

    /**
     * titleIds and descriptionIds line up index by index with drawableIds, so index i of each list
     * describes the same page; each list holds four entries.
     */
    val titleIds = arrayListOf(
        R.string.ornamdens,
        R.string.prohiener,
        R.string.assigeou,
        R.string.insultera
    )

    val descriptionIds = arrayListOf(
        R.string.enlssmen,
        R.string.cylinrestl,
        R.string.susrna,
        R.string.incbadge
    )

    val auxiliaryHolder = LazyFactory.create(PagerInitializer(this, 2))

    // ========== 翻页助手读取的名称 ==========
    var currentPage: Int
        get() = pageIndex
        set(value) {
            pageIndex = value
        }

    /** Set once the screen moves on (the ad flow started), so the countdown no longer does. */
    val skipped: Boolean get() = adLoaded

    /**
     * Returns drawableIds itself, so the helpers see a page count of four.
     */
    val pages: List<Int> get() = drawableIds

    val countdown: CountdownViewModel get() = viewModel

    @Suppress("UNCHECKED_CAST")
    val indicators: Lazy<List<android.view.View>> get() = auxiliaryHolder as Lazy<List<android.view.View>>

    /** Leaves the guide: shows the full-screen ad, then the home screen. */
    fun openNextScreen() = startAds()

    override fun initViews() {
        super.initViews()
        // 设置标题文本滚动
        binding.titleImage.setSelected(true)
        // 配置ViewPager
        binding.pager.apply {
            // 注册页面变化回调
            registerOnPageChangeCallback(PageChangeHandler(this@GuaraudgActivity))
            // 设置Adapter
            adapter = MultiTypeAdapter(drawableIds, titleIds, descriptionIds)

            // ========== 按钮点击事件 ==========
            binding.labelText.setOnClickListener(PagerNextClickListener(this@GuaraudgActivity, 0))
            // Both buttons use the same listener class and differ only in the integer argument.
            binding.descriptionText.setOnClickListener(PagerNextClickListener(this@GuaraudgActivity, 1))
            // ========== 监听ViewModel事件 ==========
            viewModel.events.observe(
                this@GuaraudgActivity,
                ObserverAdapter(CountdownStepObserver(this@GuaraudgActivity, 0))
            )
        }

        // The callback is registered with this activity as lifecycle owner, so the dispatcher
        // removes it when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(true, 2))

        // 加载初始广告
        AdLauncher.requestAdsForActivity(this, true, AdRequestDoneCallback(6))
    }

    /**
     * This override does nothing; the countdown is restarted in onResume instead.
     */
    override fun onResumeHook() {}

    /** 标记广告流程已开始，上报事件并加载广告 */
    fun startAds() {
        // This is set before the event is logged and before the finishing check, so onResume will
        // not restart the countdown even when no ad is shown.
        adLoaded = true
        EventLogger.logEvent(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
        // 仅当 Activity 仍可交互时加载
        if (!isFinishing && !isDestroyed) {
            FullAdLauncher.loadAndShow(
                this,
                StringDecoder.decode(byteArrayOf(), ByteKeys.KEY),
                CountdownStepObserver(this, 1)
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // 取消倒计时任务
        val vm = viewModel
        // Clearing countdownJob and isCounting after the cancel leaves the ViewModel ready for a
        // fresh startCountdown in onResume.
        vm.countdownJob?.cancel()
        vm.countdownJob = null
        vm.isCounting = false
    }

    override fun onResume() {
        super.onResume()
        // 有广告时不重启倒计时
        if (!adLoaded) {
            // The countdown resumes from pageIndex, the value written through currentPage, so a
            // pause then resume on page 2 carries on from page 2 rather than from START_INDEX.
            viewModel.startCountdown(lifecycleScope, pageIndex)
        }
    }
}
