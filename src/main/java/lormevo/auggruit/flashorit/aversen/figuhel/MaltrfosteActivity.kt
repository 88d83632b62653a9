/*
 * Shows one of two picture sets in a ViewPager, selected by an integer layout type. layoutType
 * starts at 1 and onSetup replaces it with the intent's value. initViews, onPostInit and
 * onResumeHook all branch on it to pick the pager data, the top-bar title and the string passed to
 * the interstitial request.
 */
package lormevo.auggruit.flashorit.aversen.figuhel

import app.ui.adapters.MultiTypeAdapter
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.GuideLauncher
import com.bumptech.glide.CommonHelpers
import com.hjmobigps.location.R
import app.ui4.ScreenBinder as ContentCallback
import app.ui4.PageChangeListener
import lormevo.auggruit.flashorit.defmotiv.DameouslActivity
import ui.listeners.ClickDispatcher
import keys.ByteKeys
import lazyinit.LazyFactory
import app.location.LoadingOverlay
import strings.StringDecoder
import ad.display.AdLauncher
import app.binding.PagerLayoutBinding

/**
 * 内容页：根据布局类型为 ViewPager 选择不同的数据
 */
class MaltrfosteActivity : DameouslActivity() {

    companion object {
        /** 布尔值 extra key */
        @JvmField
        val EXTRA_FLAG: String = StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        /** 布局类型 extra key */
        @JvmField
        val EXTRA_TYPE: String = StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        @JvmField
        val LAUNCHER = GuideLauncher(4)
    }

    // ========== ViewBinding ==========
    val bindingHolder = LazyFactory.create(ContentCallback(this, 0))
    override fun getBinding(): PagerLayoutBinding = bindingHolder.value as PagerLayoutBinding

    // ========== 状态 ==========
    var layoutType = 1
    var isFirst = true

    // ========== 数据列表 ==========
    val drawableIds = arrayListOf(
        R.drawable.alighherap,
        R.drawable.squeatabl,
        R.drawable.coeedg,
        R.drawable.traormen
    )

    val titleIds = arrayListOf(
        R.string.equitwra,
        R.string.recomntac,
        R.string.attelican,
        R.string.milehibi
    )

    /**
     * subtitleIds and imageIds are the two-entry alternative to drawableIds and titleIds, and they
     * line up with each other index by index.
     */
    val subtitleIds = arrayListOf(
        R.string.campshi,
        R.string.floraatio
    )

    val imageIds = arrayListOf(
        R.drawable.pumato,
        R.drawable.delflin
    )

    val auxiliaryHolder = LazyFactory.create(ContentCallback(this, 1))

    override fun initViews() {
        super.initViews()
        // 设置标题滚动选中
        binding.imageTop.apply { setSelected(true) }

        initViewPager()

        binding.nextButton.setOnClickListener(ClickDispatcher(this, 17))
    }

    private fun initViewPager() {
        val titleStr = getString(R.string.crignanc)
        // 选择数据源
        val (rData, tData) = if (layoutType == 1) {
            Pair(drawableIds, titleIds)
        } else {
            Pair(imageIds, subtitleIds)
        }
        // 配置ViewPager
        binding.viewPager.apply {
            // 设置Adapter
            adapter = MultiTypeAdapter(titleStr, rData, tData)

            // 注册页面变化回调
            registerOnPageChangeCallback(PageChangeListener(this@MaltrfosteActivity, rData))
        }
    }

    override fun onPostInit() {
        // 设置标题（根据布局类型显示不同标题）
        val title = if (layoutType == 1) R.string.virarit else R.string.allemon
        (binding.nestedChooser.tvTitle as AppCompatTextView).text = getString(title)

        // 设置返回按钮
        CommonHelpers.onClickDebounced(binding.nestedChooser.btnBack as AppCompatImageView, ContentCallback(this, 2))
    }

    override fun onResumeHook() {
        // Each branch decodes its own string, and layoutType decides which one is passed to
        // showInterstitial.
        val flag = if (layoutType == 1) StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        else StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        // 显示加载层并加载广告
        LoadingOverlay.showLoading(binding.frameMiddle, binding.frameEnd, binding.animation)
        AdLauncher.showInterstitial(
            this,
            binding.frameMiddle,
            flag,
            ContentCallback(this, 3)
        )
    }

    /**
     * 读取 extra：布局类型
     */
    override fun onSetup() {
        intent.getBooleanExtra(EXTRA_FLAG, false)
        // When the extra is missing, this falls back to 1, which selects the four-page set.
        layoutType = intent.getIntExtra(EXTRA_TYPE, 1)
    }
}
