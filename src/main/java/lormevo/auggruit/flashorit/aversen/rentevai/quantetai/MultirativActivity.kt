/*
 * Shows a paged list for one item: the item id and title are read from the launching intent, the
 * list starts with an empty adapter, and initViews fires the first page request. Results come back
 * through a LiveData observer that onLateSetup registers on the view model. The list also gets a
 * scroll listener built around this activity, and each resume puts an ad into the content frame.
 */
package lormevo.auggruit.flashorit.aversen.rentevai.quantetai

import ad.display.ActionDispatcher
import ad.display.AdManager
import app.util3.SwitchLambda
import ui.listeners.ClickDispatcher
import strings.StringDecoder
import app.binding.ScrollListBinding
import keys.ByteKeys
import lazyinit.LazyFactory
import lazyinit.LazyHolder
import app.map.ObserverAdapter
import app.paging.AreaRecordViewModel as PagingViewModel

import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.PagingScrollListener
import androidx.recyclerview.widget.LinearLayoutManager

import com.hjmobigps.location.R

import lormevo.auggruit.flashorit.aversen.rentevai.Modeapabl
import lormevo.auggruit.flashorit.defmotiv.DameouslActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MultirativActivity : DameouslActivity() {

    val bindingLazy: LazyHolder = LazyFactory.create(ActionDispatcher(this, 19))

    private val viewModel: PagingViewModel by viewModels()

    var itemId = ""
    var screenTitle = ""

    lateinit var adapter: Modeapabl

    override fun initViews() {
        super.initViews()
        // 初始化 RecyclerView
        adapter = Modeapabl(arrayListOf(), null)
        getBinding().itemList.let {
            // Item animations are turned off, so changed rows are redrawn in place without
            // animating.
            it.itemAnimator = null
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
            it.addOnScrollListener(PagingScrollListener(this, 2))
        }
        // 加载数据
        loadData()
    }

    /**
     * Reads itemId at call time, so a request carries the intent's id only after onSetup has
     * stored it. When hasMore is false, nothing is launched.
     */
    fun loadData() {
        val model = viewModel
        val key = itemId
        // Only requests the next page while the view model reports more data
        if (model.hasMore) {
            // The load runs on the IO dispatcher inside the view model's scope. It is cancelled
            // when the view model is cleared, not when the activity is recreated.
            model.viewModelScope.launch(Dispatchers.IO) {
                model.loadPage(key)
            }
        }
    }

    override fun getBinding(): ScrollListBinding {
        // The cast throws if the lazy holder produces any other binding type.
        return bindingLazy.value as ScrollListBinding
    }

    override fun onSetup() {
        intent?.run {
            // A missing extra leaves the id as an empty string, and loadData passes that on
            // unchanged.
            itemId = getStringExtra(StringDecoder.decode(byteArrayOf(3, 23), ByteKeys.KEY)) ?: ""
            screenTitle = getStringExtra(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)) ?: ""
        }
    }

    override fun onPostInit() {
        // With an empty screenTitle the header reads " - " followed by the resource text.
        getBinding().includedBinding.run {
            (titleText as AppCompatTextView).text =
                "$screenTitle - ${this@MultirativActivity.getString(R.string.intedar)}"
            (backButton as AppCompatImageView).setOnClickListener(
                ClickDispatcher(this@MultirativActivity, 21)
            )
        }
    }

    override fun onLateSetup() {
        // LiveData delivers to this observer only while the activity is at least started, and
        // removes it on destroy.
        viewModel.resultLiveData.observe(this, ObserverAdapter(SwitchLambda(this, 17), 0.toByte()))
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so each return to the screen asks for the ad again.
        AdManager.showAdInView(
            this,
            StringDecoder.decode(byteArrayOf(), ByteKeys.KEY),
            getBinding().contentFrame
        )
    }


    companion object {
        const val DEFAULT_INDEX = 0
    }
}
