package lormevo.auggruit.flashorit.aversen.datactio

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import bindingbase.LayoutBinding
import flags.ExitFlag
import lormevo.auggruit.flashorit.defmotiv.DameouslActivity
import handlers.ViewClickListener
import keys.ByteKeys
import lazyinit.LazyFactory
import strings.StringDecoder
import support.BindingInitializer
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
    override val binding: LayoutBinding get() = bindingHolder.value as WebViewBinding

    override fun initViews() {
        super.initViews()
        val text = intent.getStringExtra(EXTRA_TEXT)
        // 配置WebView
        (bindingHolder.value as WebViewBinding).wPage1.apply {
            settings.javaScriptEnabled = true
            webViewClient = AppWebViewClient()
            text?.let {
                loadUrl(it)
            }
        }
    }

    override fun onPostInit() {
        val url = intent.getStringExtra(EXTRA_URL)

        // 设置顶部栏
        (bindingHolder.value as WebViewBinding).topBar.apply {
            (tvTitle as AppCompatTextView).text = url ?: ""
            (btnBack as AppCompatImageView).setOnClickListener(ViewClickListener(this@ExitenActivity, 3))
        }
    }
}
