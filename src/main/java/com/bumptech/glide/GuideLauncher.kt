package com.bumptech.glide

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.zxing.aztec.AztecWriter
import com.google.zxing.common.BitMatrix
import com.google.zxing.pdf417.PDF417Writer
import encoder.EncoderBase
import java.util.EnumMap
import lormevo.auggruit.flashorit.aversen.figuhel.MaltrfosteActivity

/**
 * More of the app's screen launchers that its build merged with the screens' companion objects and
 * renamed into this package (androidx.lifecycle.ScreenLauncher holds others). An instance is one
 * screen's companion, [kind] tells which (4: MaltrfosteActivity.LAUNCHER, the guide pages). The build
 * merged two of ZXing's writers in too: kind 20 writes Aztec codes, kind 17 PDF417.
 */
class GuideLauncher(@JvmField val kind: Int) : EncoderBase {

    override fun encode(content: String?, format: Int, hints: EnumMap<*, *>?): BitMatrix = when (kind) {
        20 -> EncoderBase.encodeWith(AztecWriter(), content, format, hints)
        17 -> EncoderBase.encodeWith(PDF417Writer(), content, format, hints)
        else -> throw IllegalStateException("GuideLauncher kind $kind writes no barcode")
    }

    companion object {
        /**
         * Opens the guide pages (MaltrfosteActivity) with layout [type]: 1 the four-page guide,
         * 2 the two-page one. [mask] is the build's defaults mask: bit 2 set means [type] was left
         * out (it then is 1); the page's boolean extra is always left at false. Both extra keys are
         * hidden strings that read "" here, so the flag goes in first and the type, put last, is what
         * the guide reads.
         */
        @JvmStatic
        fun openGuide(launcher: GuideLauncher?, context: Context, type: Int, mask: Int) {
            val layoutType = if (mask and 2 != 0) 1 else type
            val intent = Intent(context, MaltrfosteActivity::class.java)
            intent.putExtra(MaltrfosteActivity.EXTRA_FLAG, false)
            intent.putExtra(MaltrfosteActivity.EXTRA_TYPE, layoutType)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
