package lormevo.auggruit.flashorit.shiris.roamlle

import androidx.appcompat.app.AppCompatActivity

/**
 * The screen whose layout (blendstoc) ui.splash.InflateLayoutAction kind 0 inflates and which its other
 * kind closes. Nothing in the first commit starts it; it holds only what that file reads.
 */
class EnsladisActivity : AppCompatActivity() {
    companion object {
        const val UNSPECIFIED_VALUE = -1
    }
}
