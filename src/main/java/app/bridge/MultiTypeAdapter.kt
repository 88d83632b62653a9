/*
 * Gathers many unrelated callbacks, loaders and helpers into one class whose behaviour depends on
 * the pair of an integer kind and a target object. Each method casts target to the type its role
 * needs, so calling a method on an instance built for another role throws ClassCastException. Some
 * constructors take target and kind as given, while others build the target themselves, such as a
 * UTF-8 stream reader, an insets controller or a ContentInfo.Builder. The Lottie network cache
 * helpers all derive file names through cacheKey and resolve them against getNetworkCacheDir.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.bridge

import app.ads7.ScarAdMetadata
import app.ads7.AdLoadListener
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.DecorToolbar
import app.util3.ByteArrayPool
import app.util3.ByteArrayPools
import app.util3.StreamBufferReader
import ads.AdRequestHolder
import adcache.AdCache
import adformat.LoadedAd
import android.content.Context
import writers.VariantImageEncoder
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool as BufferPool
import cache.CacheHolder
import com.hjmobigps.location.R
import common.Callback
import compat.ActivityHolder
import content.ContentInfoBuilder
import androidx.core.view.ContentInfoCompat as ContentInfoWrapper
import content.LegacyInsetsController
import content.ModernInsetsController
import com.google.crypto.tink.subtle.EngineWrapper
import crypto.EngineSource
import com.bumptech.glide.load.Options as EncodeOptions
import com.bumptech.glide.load.Encoder
import app.util.HashUtils
import lormevo.auggruit.flashorit.aversen.mainschiti.receutin.GriexiblActivity
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.AssetUriLoader.AssetFetcherFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.UriLoader
import com.bumptech.glide.load.model.ResourceLoader
import com.bumptech.glide.load.model.DataUrlLoader.StreamFactory
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.UriLoader.LocalUriFetcherFactory
import com.bumptech.glide.load.model.ModelLoader
import lru.BoundedCache
import com.google.zxing.common.BitMatrix
import androidx.appcompat.view.menu.MenuBuilder
import com.airbnb.lottie.network.LottieNetworkCacheProvider
import com.google.firebase.inject.Provider
import recycle.ArrayPoolFactory
import app.common.ChannelNames
import com.airbnb.lottie.network.FileExtension as CacheFileType
import encoder.EncoderBase
import android.content.ClipData
import android.content.ContentResolver
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.EnumMap
import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.regex.Pattern
import javax.crypto.NoSuchPaddingException

/**
 * Implementing every interface on one type lets a single instance be passed wherever any of these
 * callbacks is expected, but only the methods matching the instance's target work.
 */
class MultiTypeAdapter : Callback, ModelLoaderFactory<Any, Any>, AssetFetcherFactory<Any>,
    Encoder<Any>,
    LocalUriFetcherFactory<Any>, Provider<Any>,
    MenuBuilder.Callback, EngineSource,
    ContentInfoBuilder, EncoderBase, AdLoadListener {

    // [kind] selects the role this instance plays; [target] holds the object for that role.
    @JvmField
    val kind: Int

    /**
     * The reference never changes, but the object it holds can be shared and mutable, as the
     * CacheHolder locked in compilePattern is.
     */
    @JvmField
    val target: Any

    constructor(target: Any, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Copies the holder's map into a new HashMap before wrapping it, so later changes to the
     * holder's map do not show through; the cast fails if that map is not a HashMap.
     */
    constructor(bd: ActivityHolder) {
        kind = 29
        target = Collections.unmodifiableMap(HashMap(bd.map as HashMap<*, *>))
    }

    /**
     * Only kinds 5, 14, 24 and 25 get a dedicated target here; any other kind ends with a plain
     * Object as its target.
     */
    constructor(kind: Int) {
        this.kind = kind
        target = when (kind) {
            5 -> StreamFactory<Any>()
            // This holder's BoundedCache is the store that compilePattern reads and writes under
            // the holder's lock.
            14 -> CacheHolder(4, '\u0000').apply {
                capacity = 100
                cache = BoundedCache(134, this)
            }

            24 -> AtomicInteger(0)
            25 -> VariantImageEncoder(0)
            else -> {
                val lock = Any()
                Handler(Looper.getMainLooper(), ArrayPoolFactory(this, 0))
                lock
            }
        }
    }

    constructor(window: Window, view: View) {
        kind = 20
        val holder = ActivityHolder(view)
        // Window.getInsetsController exists only from API 30, so older devices fall back to the
        // controller that works on the window directly.
        target = if (Build.VERSION.SDK_INT >= 30) {
            val controller = ModernInsetsController(window.insetsController, holder)
            controller.window = window
            controller
        } else {
            LegacyInsetsController(window, holder)
        }
    }

    constructor(stream: InputStream) {
        kind = 10
        // processBuffer later hands this reader's buffer array back to the shared pool.
        target = StreamBufferReader(stream, Charsets.UTF_8)
    }

    constructor(data: ClipData, i: Int) {
        kind = 18
        // setFlags, setLinkUri, setExtras and the no-argument build all cast target back to this
        // builder.
        target = ContentInfo.Builder(data, i)
    }

    /**
     * Does nothing once the activity is finishing, and any Throwable from openNextScreen is
     * swallowed so the caller never sees it.
     */
    fun refreshActivity() {
        val mActivity = target as GriexiblActivity
        if (!mActivity.isFinishing) {
            try {
                mActivity.openNextScreen()
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Moves the bar with animation and shows the value with a percent sign in the subtitle, for
     * example 42 becomes "42%"; a finishing or destroyed activity is left untouched and errors are
     * swallowed.
     */
    fun updateProgress(i: Int) {
        val mActivity = target as GriexiblActivity
        try {
            if (!mActivity.isFinishing && !mActivity.isDestroyed) {
                mActivity.getBinding().progressBar.setProgress(i, true)
                mActivity.getBinding().subtitleText.text = mActivity.getString(R.string.trucomi, "" + i + "%")
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * A regular file sitting at the cache path is deleted first so the directory can be created in
     * its place; findCachedFile and writeToCache call this on every use.
     */
    fun getNetworkCacheDir(): File {
        val holder = target as LottieNetworkCacheProvider
        val file: File = holder.cacheDir
        if (file.isFile()) {
            file.delete()
        }
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    /**
     * Kinds 4 and the default pass this instance as the fetcher factory, so they rely on
     * buildFetcher and build(uri) below.
     */
    override fun build(factory: MultiModelLoaderFactory): ModelLoader<Any, Any> {
        // Kinds 4, 5 and 6 expect target to be an AssetManager, StreamFactory or
        // Resources respectively.
        return when (kind) {
            4 -> AssetUriLoader(target as AssetManager, this)
            5 -> (target as StreamFactory<Any>).build(factory)
            6 -> {
                // ResourceLoader does no reading itself; it hands each resource on to this
                // Uri-to-InputStream loader from the factory.
                val streamLoader = factory.build(Uri::class.java, InputStream::class.java)
                ResourceLoader(target as Resources, streamLoader)
            }
            else -> UriLoader(this)
        } as ModelLoader<Any, Any>
    }

    override fun teardown() {
    }

    override fun setFlags(i: Int) {
        (target as ContentInfo.Builder).setFlags(i)
    }

    /**
     * Target must be an android.util.Pair of a Context and a String, and each call builds a new
     * storage object from them.
     */
    override fun get(): Any {
        val item = target as android.util.Pair<*, *>
        // HeartBeatInfoStorage is package-private in firebase-common: built by reflection.
        return Class.forName("com.google.firebase.heartbeatinfo.HeartBeatInfoStorage")
            .getDeclaredConstructor(Context::class.java, String::class.java).apply { isAccessible = true }
            .newInstance(
            item.first as Context,
            item.second as String
        )
    }

    /**
     * Uses the AssetManager passed in rather than target, and streams the asset at path s.
     */
    override fun buildFetcher(
        contentResolver: AssetManager,
        s: String
    ): com.bumptech.glide.load.data.DataFetcher<Any> {
        return com.bumptech.glide.load.data.StreamAssetPathFetcher(
            contentResolver,
            s
        ) as com.bumptech.glide.load.data.DataFetcher<Any>
    }

    /**
     * Requires target to be a ContentResolver and opens the Uri as a stream through it.
     */
    override fun build(uri: Uri): com.bumptech.glide.load.data.DataFetcher<Any> {
        val resolver = target as ContentResolver
        return com.bumptech.glide.load.data.StreamLocalUriFetcher(resolver, uri) as com.bumptech.glide.load.data.DataFetcher<Any>
    }

    /**
     * Target must be a ToolbarActionBar, since both fields are read from that class. A showing
     * overflow menu is reported as a closed panel; otherwise the menu is reported open only if
     * onPreparePanel accepts it.
     */
    override fun onMenuModeChange(menu: MenuBuilder) {
        val bb = target as ActionBar
        // ToolbarActionBar and its mDecorToolbar and mWindowCallback are package-private in appcompat: read by reflection.
        fun field(name: String) = Class.forName("androidx.appcompat.app.ToolbarActionBar").getDeclaredField(name).apply { isAccessible = true }.get(bb)
        val overflowShowing = (field("mDecorToolbar") as DecorToolbar).isOverflowMenuShowing()
        val windowCallback: Window.Callback = field("mWindowCallback") as Window.Callback
        if (overflowShowing) {
            windowCallback.onPanelClosed(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu)
        } else if (windowCallback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
            windowCallback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu)
        }
    }

    /**
     * Returning false leaves item selection to other handlers.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        return false
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun getInstance(s: String): Any {
        // Passes null as the second argument, so only s selects the engine that is returned.
        val provider = target as EngineWrapper<Any>
        return provider.getInstance(s, null)
    }

    /**
     * Looks up a compiled Pattern under the holder's lock and compiles outside it. Two threads
     * asking for the same new regex can both compile it, and the later put simply replaces the
     * earlier entry. Repeated calls with "\\d+" return the cached Pattern.
     */
    fun compilePattern(s: String): Pattern {
        val holder = target as CacheHolder
        val cached = synchronized(holder) {
            (holder.cache as BoundedCache).get(s)
        } as Pattern?
        if (cached != null) {
            return cached
        }
        val pattern = Pattern.compile(s)
        val holder2 = target as CacheHolder
        synchronized(holder2) {
            (holder2.cache as BoundedCache).put(s, pattern)
        }
        return pattern
    }

    /**
     * Files the loaded ad in the registry under the ad unit id taken from its metadata.
     */
    override fun onAdLoaded() {
        val request = target as AdRequestHolder
        (request.registry as AdCache).loadedAds.put(
            (request.config as ScarAdMetadata).adUnitId,
            request.ad as LoadedAd
        )
    }

    override fun setLinkUri(uri: Uri) {
        (target as ContentInfo.Builder).setLinkUri(uri)
    }

    /**
     * A null target does nothing; otherwise the keyboard is dismissed using the view's window
     * token with no flags.
     */
    fun hideKeyboard() {
        val view: View? = target as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager).hideSoftInputFromWindow(
                view.windowToken, 0
            )
        }
    }

    /**
     * Probes the non-temp names in order JSON, ZIP, GZIP and returns the first file that exists,
     * so temp-named files from writeToCache are never found here.
     */
    fun findCachedFile(s: String): File? {
        val file = File(
            getNetworkCacheDir(),
            cacheKey(s, CacheFileType.JSON, false)
        )
        if (file.exists()) {
            return file
        }
        val file2 = File(
            getNetworkCacheDir(),
            cacheKey(s, CacheFileType.ZIP, false)
        )
        if (file2.exists()) {
            return file2
        }
        val file3 = File(
            getNetworkCacheDir(),
            cacheKey(s, CacheFileType.GZIP, false)
        )
        if (file3.exists()) {
            return file3
        }
        return null
    }

    override fun setExtras(bundle: Bundle) {
        (target as ContentInfo.Builder).setExtras(bundle)
    }

    /**
     * Copies the whole stream into the file in 64 KiB chunks borrowed from the pool. The result is
     * true only if copying and the first close both succeed. The input stream is left open for the
     * caller, and the buffer goes back to the pool in every case.
     */
    override fun encode(
        data: Any,
        file: File,
        options: EncodeOptions
    ): Boolean {
        val stream: InputStream = data as InputStream
        val pool: BufferPool =
            target as BufferPool
        val buffer = pool.get(
            65536,
            ByteArray::class.java
        ) as ByteArray
        var success = false
        var fileOutputStream: OutputStream? = null
        try {
            fileOutputStream = FileOutputStream(file)
            while (true) {
                val read = stream.read(buffer)
                if (read == -1) {
                    break
                }
                fileOutputStream.write(buffer, 0, read)
            }
            // Closing inside the try makes a failed close count as a failure; the second close in
            // finally then only guards the error paths.
            fileOutputStream.close()
            success = true
        } catch (e: IOException) {
            Log.isLoggable("StreamEncoder", Log.DEBUG)
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close()
                } catch (e: IOException) {
                }
            }
            pool.put(buffer)
        }
        return success
    }

    /**
     * Builds the platform ContentInfo and wraps it in the compat type.
     */
    override fun build(): ContentInfoWrapper {
        return ContentInfoWrapper.toContentInfoCompat((target as ContentInfo.Builder).build())
    }

    /**
     * Only i == 15 is accepted. The value is prefixed with 0, the usual way a 12-digit UPC-A code
     * is written as a 13-digit EAN-13 value, and the format code 8 is passed on to the inner
     * encoder.
     */
    override fun encode(s: String?, i: Int, map: EnumMap<*, *>?): BitMatrix {
        if (i != 15) {
            throw IllegalArgumentException("Can only encode UPC-A, but got " + HashUtils.nameOf(i))
        }
        return (target as VariantImageEncoder).encode("0$s", 8, map)
    }

    @Throws(IOException::class)
    fun writeToCache(s: String, inputStream: InputStream, fileType: CacheFileType): File {
        val s2 = cacheKey(s, fileType, true)
        val file: File = File(getNetworkCacheDir(), s2)
        try {
            val outputStream: OutputStream = FileOutputStream(file)
            try {
                val bArr = ByteArray(1024)
                while (true) {
                    val read = inputStream.read(bArr)
                    if (read == -1) {
                        break
                    }
                    outputStream.write(bArr, 0, read)
                }
                outputStream.flush()
            } finally {
                outputStream.close()
            }
        } finally {
            inputStream.close()
        }
        return file
    }

    /**
     * Returns the reader's backing array to the shared pool, after which the pool may hand it to
     * others, so the reader should not be read again.
     */
    fun processBuffer() {
        val reader = target as StreamBufferReader
        val pool: ByteArrayPool = ByteArrayPools.shared
        val bs: ByteArray = reader.buffer.array()
        pool.release(bs)
    }

    companion object {
        @JvmStatic
        fun cacheKey(s: String, fileType: CacheFileType, z: Boolean): String {
            var extension: String = fileType.extension
            if (z) {
                extension = ".temp" + extension
            }
            // \W+ removes every run of characters that are not letters, digits or underscores.
            val replaceAll = s.replace(Regex("\\W+"), "")
            // The key may take up to 242 characters minus the extension, for example 232 with
            // ".temp.json". Longer keys are replaced by their MD5 hash.
            val i = 242 - extension.length
            val str = if (replaceAll.length > i) {
                try {
                    val instance = MessageDigest.getInstance("MD5")
                    val digest = instance.digest(replaceAll.toByteArray())
                    val sb2 = StringBuilder()
                    for (aDigest in digest) {
                        // Each byte, negative ones included, prints as two lowercase hex digits,
                        // so the hash is always 32 characters.
                        sb2.append(String.format("%02x", aDigest))
                    }
                    sb2.toString()
                } catch (e: NoSuchAlgorithmException) {
                    // Without MD5 the key is cut to the length limit instead of hashed.
                    replaceAll.substring(0, i)
                }
            } else {
                replaceAll
            }
            return ChannelNames.join("lottie_cache_", str, extension)
        }

        /**
         * Shared mutable reference that stays null until something assigns it.
         */
        @JvmField
        var instance: MultiTypeAdapter? = null
    }
}
