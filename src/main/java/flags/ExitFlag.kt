package flags

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import encoder.EncoderBase
import java.util.EnumMap
import keys.ByteKeys
import strings.StringDecoder

/**
 * Launcher of the in-app web page (ExitenActivity), by kind; ExitenActivity holds one as FLAG
 * (kind 23). The page is named by class name so this launcher builds without it. The build merged
 * ZXing's QR code writer in too: kind 1 writes QR codes.
 */
class ExitFlag(@JvmField val kind: Int) : EncoderBase {
    override fun encode(content: String?, format: Int, hints: EnumMap<*, *>?): BitMatrix =
        EncoderBase.encodeWith(QRCodeWriter(), content, format, hints)

    /** Opens the web page for [url], [title] in its top bar. */
    fun show(context: Context, title: String?, url: String?) {
        val intent = Intent().setClassName(context, WEB_PAGE)
        // ExitenActivity reads its top-bar text under EXTRA_URL and the address under EXTRA_TEXT
        intent.putExtra(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY), title)
        intent.putExtra(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY), url)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    companion object {
        const val WEB_PAGE = "lormevo.auggruit.flashorit.aversen.datactio.ExitenActivity"
    }
}
