package content

import android.net.Uri
import android.os.Bundle
import androidx.core.view.ContentInfoCompat

/**
 * Builds a ContentInfoCompat over the platform's ContentInfo.Builder (API 31+): the members of
 * AndroidX core's ContentInfoCompat builder that the app uses. Core keeps its own builder interface
 * package-private, so the app's merged class (app.bridge.MultiTypeAdapter) implements this one.
 */
interface ContentInfoBuilder {
    fun setFlags(i: Int)

    fun setLinkUri(uri: Uri)

    fun setExtras(bundle: Bundle)

    fun build(): ContentInfoCompat
}
