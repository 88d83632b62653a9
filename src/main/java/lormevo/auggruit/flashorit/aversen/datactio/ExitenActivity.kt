/*
 * Shows a page in a WebView with JavaScript enabled, taking the page address and the top-bar text
 * from two intent extras. initViews loads the page and onPostInit fills the top bar, and both go
 * through the same lazily created WebViewBinding.
 */
package lormevo.auggruit.flashorit.aversen.datactio

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import flags.ExitFlag
import lormevo.auggruit.flashorit.defmotiv.DameouslActivity
import ui.listeners.ClickDispatcher
import keys.ByteKeys
import lazyinit.LazyFactory
import strings.StringDecoder
import ad.display.ActionDispatcher as BindingInitializer
import app.binding.WebViewBinding
import web.AppWebViewClient

/**
 * WebView页面
 */
class ExitenActivity : DameouslActivity() {

    companion object {
        @JvmField
        val EXTRA_URL: String = StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)

        @JvmField
        val EXTRA_TEXT: String = StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)

        @JvmField
        val FLAG = ExitFlag(23)
    }

    // ========== ViewBinding ==========
    val bindingHolder = LazyFactory.create(BindingInitializer(this, 11))
    override fun getBinding(): ViewBinding = bindingHolder.value as WebViewBinding

    override fun initViews() {
        super.initViews()
        // The EXTRA_TEXT value, not EXTRA_URL, is what the WebView loads; when the extra is
        // absent, no page is loaded.
        val text = intent.getStringExtra(EXTRA_TEXT)
        // 配置WebView
        (bindingHolder.value as WebViewBinding).firstWebView.apply {
            settings.javaScriptEnabled = true
            // The client is set before loadUrl, so it already handles this first navigation.
            webViewClient = AppWebViewClient()
            text?.let {
                loadUrl(it)
            }
        }
    }

    override fun onPostInit() {
        val url = intent.getStringExtra(EXTRA_URL)

        // 设置顶部栏
        (bindingHolder.value as WebViewBinding).includedBinding.apply {
            (activatedIds as AppCompatTextView).text = url ?: ""
            (controlNormalIds as AppCompatImageView).setOnClickListener(ClickDispatcher(this@ExitenActivity, 3))
        }
    }
}
