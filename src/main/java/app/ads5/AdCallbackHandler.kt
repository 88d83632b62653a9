/*
 * Bundles several unrelated roles into one object: an ad show callback, interstitial and
 * rewarded-video listeners, emoji scanning over a code-point trie, image type detection and bitmap
 * decoding, AES key building, and reflective method calls on an SSLSocket. The three untyped slots
 * data, listener and result hold different objects in each role, and each constructor fills them
 * in its own layout. The kind field picks the branch in getImageType, decodeBitmap and getRoot.
 * Every other method simply casts the slots to what its role expects. A method used on an instance
 * set up for another role fails on its first cast.
 */
package app.ads5

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.ParcelFileDescriptor
import android.text.Editable
import android.text.Selection
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.load.ImageHeaderParser
import com.thinkup.core.api.AdError
import com.thinkup.core.api.TUAdInfo
import com.thinkup.interstitial.api.TUInterstitialListener
import com.thinkup.rewardvideo.api.TURewardVideoListener

import lormevo.auggruit.flashorit.aversen.trinkcho.alleien.InfurrenActivity

import java.io.FileInputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.nio.ByteBuffer
import java.security.GeneralSecurityException

import javax.net.ssl.SSLSocket

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ad.display.BooleanInvokeAction
import listeners.AdEventListener
import app.ads.AdLoadListener
import tasks.ActivityRunnable
import app.binding.ChatListBinding as AdHostBinding
import com.google.crypto.tink.aead.AesEaxKey
import com.google.crypto.tink.aead.AesEaxParameters
import com.google.crypto.tink.aead.AesGcmKey
import com.google.crypto.tink.aead.AesGcmParameters
import com.google.crypto.tink.aead.AesGcmSivKey
import com.google.crypto.tink.aead.AesGcmSivParameters
import aead.Variant
import ads.banner.InterstitialPreloader
import ads.banner.InterstitialRetryTask
import ads.banner.RewardVideoPreloader
import ads.banner.RewardVideoRetryTask
import analytics3.AdRevenueTracker
import analytics3.StringConstants
import app.util.bytes.ByteData
import androidx.viewbinding.ViewBinding as LayoutBinding
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import androidx.emoji2.text.EmojiMetadata
import emoji.EmojiNode
import emoji.EmojiProcessCallback
import androidx.emoji2.text.EmojiSpan
import emoji.EmojiStateMachine
import androidx.emoji2.text.EmojiCompat.GlyphChecker
import androidx.emoji2.text.MetadataRepo as EmojiRepository
import emoji.root
import emojiexclusion.ExclusionCallback
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream as BufferedImageStream
import com.bumptech.glide.util.ByteBufferUtil as ByteBuffers
import com.bumptech.glide.util.Preconditions
import java.io.InputStream
import com.google.crypto.tink.util.SecretBytes as KeyMaterial
import keys.ByteKeys as KeyCodes

/**
 * The binding interface and both ad listener interfaces are implemented together, so one instance
 * can be registered wherever any of them is expected. Only the callbacks matching the slot layout
 * chosen at construction do anything useful; the rest cast the slots to types they do not hold.
 */
class AdCallbackHandler : AdEventListener, LayoutBinding, TUInterstitialListener,
    TURewardVideoListener {
    // Selects which of the handled roles this instance plays.
    @JvmField
    val kind: Int

    /**
     * Holds the Boolean callback, the emoji repository, the Glide array pool, the parser list, the
     * key material, the reflected method name or the Application, depending on the role.
     */
    @JvmField
    var listener: Any? = null

    /**
     * Holds the host activity, the GlyphChecker, the parser list, the descriptor rewinder, the key
     * ID requirement, the reflected parameter types or the AdLoadListener, depending on the role.
     */
    @JvmField
    var result: Any? = null

    /**
     * Holds the container view, the emoji factory, the stream rewinder, the array pool, the key
     * parameters, the required return type, the ad preloader or a ByteBuffer, depending on the
     * role.
     */
    @JvmField
    var data: Any? = null

    /**
     * All three slots start null, so any method that casts a slot to a non-null type fails until
     * the public fields are assigned.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Stores the arguments verbatim. Callers must pass objects in the layout the intended methods
     * cast them to.
     */
    constructor(data: Any?, listener: Any?, result: Any?, kind: Int) {
        this.kind = kind
        this.data = data
        this.listener = listener
        this.result = result
    }

    /**
     * Sets up the view role with kind 0. Because getRoot treats every kind except 1 as a
     * RelativeLayout, group must be a RelativeLayout if this instance is used as a binding.
     */
    constructor(group: ViewGroup, callback: BooleanInvokeAction, activity: InfurrenActivity, hostBinding: AdHostBinding) {
        this.kind = 0
        this.data = group
        this.listener = callback
        this.result = activity
    }

    /**
     * Sets up the emoji role with kind 9. The repository must be stored in listener before the
     * exclusion loop, because processEmojis reads its trie root from that slot.
     */
    constructor(repository: EmojiRepository, factory: com.bumptech.glide.GuideLauncher, glyphChecker: GlyphChecker, exclusions: Set<IntArray>) {
        this.kind = 9
        this.data = factory
        this.listener = repository
        this.result = glyphChecker
        // Each excluded code-point sequence is scanned with a limit of one emoji and processAll
        // set to true, so no glyph check runs and the first trie match goes to an
        // ExclusionCallback. An empty set skips this step.
        if (!exclusions.isEmpty()) {
            for (codePoints in exclusions) {
                // Builds the string from code points. For example, the array [0x1F600] becomes a
                // two-char surrogate pair, so exclusion.length is 2.
                val exclusion = String(codePoints, 0, codePoints.size)
                val callback = ExclusionCallback(exclusion, 3)
                processEmojis(exclusion, 0, exclusion.length, 1, true, callback)
            }
        }
    }

    /**
     * Sets up the stream role with kind 11. The source is wrapped in a rewinder backed by the
     * pool, and getImageType and decodeBitmap reset its buffered stream before each read.
     */
    constructor(source: InputStream, parsers: ArrayList<ImageHeaderParser>?, pool: ArrayPool?) {
        this.kind = 11
        // Fails with the given message before anything is stored if the pool or the parser list is
        // null.
        Preconditions.checkNotNull(pool, "Argument must not be null")
        this.listener = pool
        Preconditions.checkNotNull(parsers, "Argument must not be null")
        this.result = parsers
        this.data = com.bumptech.glide.load.data.ImageSourceRewinder(source, pool!!)
    }

    /**
     * Sets up the file-descriptor role with kind 12. Its slot layout differs from kind 11: the
     * pool is in data, the parsers are in listener and the rewinder is in result. The else
     * branches of getImageType and decodeBitmap read them that way.
     */
    constructor(descriptor: ParcelFileDescriptor, parsers: ArrayList<ImageHeaderParser>?, pool: ArrayPool?) {
        this.kind = 12
        Preconditions.checkNotNull(pool, "Argument must not be null")
        this.data = pool
        Preconditions.checkNotNull(parsers, "Argument must not be null")
        this.listener = parsers
        this.result = com.bumptech.glide.load.data.ImageSourceRewinder(descriptor)
    }

    private fun clearCache() {
    }

    private fun releaseResources() {
    }

    /**
     * Calls the reflected method and unwraps failures thrown inside it. A RuntimeException is
     * rethrown as is. A checked exception or an Error becomes an AssertionError with the original
     * as its cause. A method that cannot be found also ends in an AssertionError, raised by
     * invokeSocketMethod.
     */
    fun callSocketMethod(sslSocket: SSLSocket, vararg args: Any?): Any? {
        try {
            return invokeSocketMethod(sslSocket, *args)
        } catch (e: InvocationTargetException) {
            val target = e.targetException
            if (target is RuntimeException) {
                throw target
            }
            val error = AssertionError("Unexpected exception")
            error.initCause(target)
            throw error
        }
    }

    fun hasGlyph(sequence: CharSequence, start: Int, end: Int, metadata: EmojiMetadata): Boolean {
        // The glyph check is cached on the metadata: unknown, absent or present. emoji2's
        // DefaultGlyphChecker (its paint, string builder) and the metadata's cache field are
        // private, so this goes through their public API (GlyphChecker.hasGlyph, get/setHasGlyph).
        if (metadata.hasGlyph == EmojiMetadata.HAS_GLYPH_UNKNOWN) {
            // Only the kind 9 constructor puts a GlyphChecker in result, so this check needs an
            // emoji-role instance.
            val glyphChecker = result as GlyphChecker
            val found = glyphChecker.hasGlyph(sequence, start, end, metadata.sdkAdded.toInt())
            metadata.setHasGlyph(found)
        }
        return metadata.hasGlyph == EmojiMetadata.HAS_GLYPH_EXISTS
    }

    @Throws(GeneralSecurityException::class)
    fun buildGcmSivKey(): AesGcmSivKey {
        val parameters = data as AesGcmSivParameters?
        if (parameters != null) {
            val keyMaterial = listener as KeyMaterial?
            if (keyMaterial != null) {
                val length = keyMaterial.size()
                if (parameters.keySizeBytes != length) {
                    throw GeneralSecurityException("Key size mismatch")
                }
                val noPrefix = Variant.GCM_SIV_NO_PREFIX
                val variant = parameters.variant
                // A prefixed variant requires result to hold an Int ID requirement, and the
                // no-prefix variant requires result to be null. Either mismatch throws.
                if (variant !== noPrefix && (result as Int?) == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (variant === noPrefix && (result as Int?) != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                // The output prefix is empty or a marker byte followed by the ID requirement.
                if (variant === noPrefix) {
                    ByteData.wrap(ByteArray(0))
                } else if (variant === Variant.GCM_SIV_ZERO_PREFIX) {
                    // ByteBuffer is big-endian by default. An ID requirement of 0x01020304
                    // therefore gives the five bytes 00 01 02 03 04 here, and 01 01 02 03 04 for
                    // the one-prefix variant.
                    ByteData.wrap(ByteBuffer.allocate(5).put(0.toByte()).putInt(result as Int).array())
                } else {
                    // A variant outside the three known ones throws IllegalStateException, not
                    // GeneralSecurityException, so callers catching only the declared exception
                    // will not see it.
                    if (variant !== Variant.GCM_SIV_ONE_PREFIX) {
                        throw IllegalStateException("Unknown AesGcmSivParameters.Variant: "
                                + (data as AesGcmSivParameters).variant)
                    }
                    ByteData.wrap(ByteBuffer.allocate(5).put(1.toByte()).putInt(result as Int).array())
                }
                // For the no-prefix variant result is null here, so the builder receives a null ID
                // requirement.
                return AesGcmSivKey.builder().setParameters(parameters).setKeyBytes(keyMaterial).setIdRequirement(result as Int?).build()
            }
        }
        // Reached when either the parameters or the key material slot is null.
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }

    /**
     * Looks up the method from the slots. If no matching public method exists, throws
     * AssertionError naming the method name held in listener. An InvocationTargetException is not
     * caught here and passes to the caller, which is how callSocketMethod gets to unwrap it.
     */
    fun invokeSocketMethod(socket: SSLSocket, vararg args: Any?): Any? {
        val method = findSocketMethod(socket.javaClass)
            ?: throw AssertionError("Method ${listener as String?} not supported for object $socket")
        try {
            return method.invoke(socket, *args)
        } catch (e: IllegalAccessException) {
            val error = AssertionError("Unexpectedly could not call: $method")
            error.initCause(e)
            throw error
        }
    }

    /**
     * The optional form of invokeSocketMethod. A missing method or an access failure silently does
     * nothing, while exceptions thrown by the invoked method are unwrapped as in callSocketMethod.
     */
    fun invokeSocketMethodVoid(socket: SSLSocket, vararg args: Any?) {
        try {
            val method = findSocketMethod(socket.javaClass)
            if (method != null) {
                try {
                    method.invoke(socket, *args)
                } catch (e: IllegalAccessException) {
                    // Access failures are ignored for optional calls.
                }
            }
        } catch (e: InvocationTargetException) {
            val target = e.targetException
            if (target is RuntimeException) {
                throw target
            }
            val error = AssertionError("Unexpected exception")
            error.initCause(target)
            throw error
        }
    }

    /**
     * Uses listener as the method name, result as the parameter types and data as the required
     * return type. With data set to String::class.java and a method returning ByteArray,
     * isAssignableFrom is false and null is returned. A null data accepts any return type.
     */
    fun findSocketMethod(clazz: Class<*>): Method? {
        var method = findPublicMethod(clazz, listener as String?, result as Array<Class<*>>?)
        if (method != null) {
            val returnType = data as Class<*>?
            if (returnType != null && !returnType.isAssignableFrom(method.returnType)) {
                method = null
            }
        }
        return method
    }

    @Throws(IOException::class)
    fun getImageType(): ImageHeaderParser.ImageType {
        // Kind 10 reads a ByteBuffer, kind 11 a buffered stream, and every other kind a file
        // descriptor, each with its own slot layout.
        when (kind) {
            10 -> {
                // Rewinding sets the buffer position back to zero, so repeated calls parse from
                // the first byte.
                val buffer = ByteBuffers.rewind(data as ByteBuffer)
                return com.bumptech.glide.CommonHelpers.getImageType(listener as ArrayList<ImageHeaderParser>, buffer)
            }
            11 -> {
                val stream = (data as com.bumptech.glide.load.data.ImageSourceRewinder).bufferedStream as BufferedImageStream
                // Resetting returns the buffered stream to its mark, so parsing starts where the
                // rewinder set it rather than where the last read stopped.
                stream.reset()
                return com.bumptech.glide.CommonHelpers.getImageType(result as ArrayList<ImageHeaderParser>, stream, listener as ArrayPool)
            }
            else -> {
                // Tries each parser in list order on a freshly rewound descriptor and returns the
                // first type that is not UNKNOWN. For example, with parsers [A, B], if A returns
                // UNKNOWN and B returns PNG, the result is PNG after two opens. An empty list or
                // all-UNKNOWN results give UNKNOWN.
                val rewinder = result as com.bumptech.glide.load.data.ImageSourceRewinder
                val pool = data as ArrayPool
                val parsers = listener as ArrayList<ImageHeaderParser>
                val size = parsers.size
                for (i in 0 until size) {
                    val parser = parsers[i]
                    var stream: BufferedImageStream? = null
                    val type = try {
                        // Every attempt opens a new FileInputStream on the rewound descriptor,
                        // with buffering from the pool.
                        stream = BufferedImageStream(FileInputStream(rewinder.rewind().fileDescriptor), pool)
                        parser.getType(stream)
                    } catch (e: Throwable) {
                        // On failure the pooled buffer is released and the descriptor rewound
                        // before rethrowing, so later reads still start from the beginning.
                        stream?.release()
                        rewinder.rewind()
                        throw e
                    }
                    // The success path does the same cleanup before checking the result.
                    stream?.release()
                    rewinder.rewind()
                    if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                        return type
                    }
                }
                return ImageHeaderParser.ImageType.UNKNOWN
            }
        }
    }

    /**
     * Scans [start, end) one code point at a time, walking the repository's trie. Each complete
     * emoji is passed to the callback with its start, its end and its metadata. Scanning stops at
     * end, after maxEmojiCount emoji have been reported, or once the callback returns false. When
     * processAll is false, emoji the glyph checker already finds in the font are skipped and not
     * counted. The method returns callback.getResult().
     */
    fun processEmojis(
        sequence: CharSequence, start: Int, end: Int,
        maxEmojiCount: Int, processAll: Boolean, callback: EmojiProcessCallback
    ): Any? {
        // A new state machine is created for each call, so no partial match carries over between
        // calls.
        val stateMachine = EmojiStateMachine((listener as EmojiRepository).root as EmojiNode)
        var currentOffset = start
        // The first code point is read before any range check, so start must be a valid index into
        // the sequence.
        var codePoint = Character.codePointAt(sequence, currentOffset)
        var keepProcessing = true
        var addedCount = 0
        // Each pass of the outer loop starts a new candidate at currentOffset. The loop ends only
        // through the return below.
        outer@ while (true) {
            val emojiStart = currentOffset
            // Runs until the range is used up, the emoji limit is hit or the callback asks to
            // stop.
            while (currentOffset < end && addedCount < maxEmojiCount && keepProcessing) {
                val children: SparseArray<*>? = stateMachine.currentNode.children
                val next: EmojiNode? = if (children == null) {
                    null
                } else {
                    children.get(codePoint) as EmojiNode?
                }
                // 1 = no match, 2 = keep matching, 3 = emoji found
                val action: Int
                // When no match is in progress, a child node for this code point starts one with a
                // count of 1; otherwise the code point is not an emoji start.
                if (stateMachine.state != 2) {
                    if (next == null) {
                        stateMachine.reset()
                        action = 1
                    } else {
                        stateMachine.state = 2
                        stateMachine.currentNode = next
                        stateMachine.matchCount = 1
                        action = 2
                    }
                } else if (next != null) {
                    stateMachine.currentNode = next
                    stateMachine.matchCount++
                    action = 2
                } else if (codePoint == 65038) {
                    // text variation selector
                    stateMachine.reset()
                    action = 1
                } else if (codePoint != 65039) {
                    val current = stateMachine.currentNode
                    if (current.metadata != null) {
                        if (stateMachine.matchCount == 1) {
                            if (!stateMachine.isEmojiStyle()) {
                                stateMachine.reset()
                                action = 1
                            } else {
                                stateMachine.flushNode = stateMachine.currentNode
                                stateMachine.reset()
                                action = 3
                            }
                        } else {
                            stateMachine.flushNode = current
                            stateMachine.reset()
                            action = 3
                        }
                    } else {
                        stateMachine.reset()
                        action = 1
                    }
                } else {
                    // emoji variation selector
                    action = 2
                }
                // Recorded for every code point, variation selectors included.
                stateMachine.lastCodePoint = codePoint
                if (action != 1) {
                    if (action != 2) {
                        if (action != 3) {
                            continue
                        }
                        // Action 3 does not advance currentOffset, so the code point that ended
                        // the match is rescanned as the start of the next candidate. For example,
                        // with the trie path X-Y and the input X Y Z, the emoji spans from X up to
                        // Z, and Z is examined again.
                        if (!processAll && hasGlyph(sequence, emojiStart, currentOffset, stateMachine.flushNode.metadata)) {
                            continue@outer
                        }
                        // Only reported emoji count toward maxEmojiCount. The callback's return
                        // value decides whether scanning continues.
                        keepProcessing = callback.handleEmoji(sequence, emojiStart, currentOffset, stateMachine.flushNode.metadata)
                        addedCount++
                        continue@outer
                    }
                    // A matched or continued code point advances the offset by its char count, 1
                    // or 2, and the next code point is read only if it is still in range.
                    currentOffset = Character.charCount(codePoint) + currentOffset
                    if (currentOffset < end) {
                        codePoint = Character.codePointAt(sequence, currentOffset)
                    }
                    continue
                }
                // On no match, scanning restarts one code point after the candidate's start rather
                // than at currentOffset. This rescans the later code points of a failed prefix:
                // with the trie path A-B-C and the input A B D, scanning resumes at B.
                currentOffset = Character.charCount(Character.codePointAt(sequence, emojiStart)) + emojiStart
                if (currentOffset < end) {
                    codePoint = Character.codePointAt(sequence, currentOffset)
                }
                continue@outer
            }
            // A match still in progress when the inner loop stops is flushed under the same rules
            // as action 3, including the glyph check. It is not counted, because scanning ends
            // here.
            if (stateMachine.state == 2 && stateMachine.currentNode.metadata != null
                && (stateMachine.matchCount > 1 || stateMachine.isEmojiStyle()) && addedCount < maxEmojiCount && keepProcessing
                && (processAll || !hasGlyph(sequence, emojiStart, currentOffset, stateMachine.currentNode.metadata))
            ) {
                callback.handleEmoji(sequence, emojiStart, currentOffset, stateMachine.currentNode.metadata)
            }
            return callback.getResult()
        }
    }

    /**
     * Uses the same kind dispatch and slot layout as getImageType. BitmapFactory returns null when
     * the data cannot be decoded, and also when the options only request bounds.
     */
    fun decodeBitmap(options: BitmapFactory.Options): Bitmap? {
        when (kind) {
            10 -> {
                // Rewinds the buffer and exposes it as a stream, so the decode reads from the
                // first byte.
                val buffer = ByteBuffers.rewind(data as ByteBuffer)
                return BitmapFactory.decodeStream(ByteBuffers.toStream(buffer), null, options)
            }
            11 -> {
                val stream = (data as com.bumptech.glide.load.data.ImageSourceRewinder).bufferedStream as BufferedImageStream
                stream.reset()
                return BitmapFactory.decodeStream(stream, null, options)
            }
            else -> return BitmapFactory.decodeFileDescriptor(
                (result as com.bumptech.glide.load.data.ImageSourceRewinder).rewind().fileDescriptor, null, options
            )
        }
    }

    @Throws(GeneralSecurityException::class)
    fun buildEaxKey(): AesEaxKey {
        val parameters = data as AesEaxParameters?
        if (parameters != null) {
            val keyMaterial = listener as KeyMaterial?
            if (keyMaterial != null) {
                val length = keyMaterial.size()
                if (parameters.keySizeBytes != length) {
                    throw GeneralSecurityException("Key size mismatch")
                }
                val noPrefix = Variant.EAX_NO_PREFIX
                val variant = parameters.variant
                // The ID requirement rule is the same: prefixed EAX variants need an Int in
                // result, and EAX_NO_PREFIX needs null.
                if (variant !== noPrefix && (result as Int?) == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (variant === noPrefix && (result as Int?) != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                if (variant === noPrefix) {
                    ByteData.wrap(ByteArray(0))
                } else if (variant === Variant.EAX_ZERO_PREFIX) {
                    ByteData.wrap(ByteBuffer.allocate(5).put(0.toByte()).putInt(result as Int).array())
                } else {
                    // An unknown EAX variant throws IllegalStateException rather than the declared
                    // GeneralSecurityException.
                    if (variant !== Variant.EAX_ONE_PREFIX) {
                        throw IllegalStateException("Unknown AesEaxParameters.Variant: "
                                + (data as AesEaxParameters).variant)
                    }
                    ByteData.wrap(ByteBuffer.allocate(5).put(1.toByte()).putInt(result as Int).array())
                }
                return AesEaxKey.builder().setParameters(parameters).setKeyBytes(keyMaterial).setIdRequirement(result as Int?).build()
            }
        }
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }

    @Throws(GeneralSecurityException::class)
    fun buildGcmKey(): AesGcmKey {
        val parameters = data as AesGcmParameters?
        if (parameters != null) {
            val keyMaterial = listener as KeyMaterial?
            if (keyMaterial != null) {
                val length = keyMaterial.size()
                if (parameters.keySizeBytes != length) {
                    throw GeneralSecurityException("Key size mismatch")
                }
                val noPrefix = Variant.GCM_NO_PREFIX
                val variant = parameters.variant
                if (variant !== noPrefix && (result as Int?) == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (variant === noPrefix && (result as Int?) != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                if (variant === noPrefix) {
                    ByteData.wrap(ByteArray(0))
                } else if (variant === Variant.GCM_ZERO_PREFIX) {
                    ByteData.wrap(ByteBuffer.allocate(5).put(0.toByte()).putInt(result as Int).array())
                } else {
                    // An unknown GCM variant throws IllegalStateException rather than the declared
                    // GeneralSecurityException.
                    if (variant !== Variant.GCM_ONE_PREFIX) {
                        throw IllegalStateException("Unknown AesGcmParameters.Variant: "
                                + (data as AesGcmParameters).variant)
                    }
                    ByteData.wrap(ByteBuffer.allocate(5).put(1.toByte()).putInt(result as Int).array())
                }
                return AesGcmKey.builder().setParameters(parameters).setKeyBytes(keyMaterial).setIdRequirement(result as Int?).build()
            }
        }
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }

    /**
     * Kind 1 expects a ConstraintLayout in data; every other kind, including 0, expects a
     * RelativeLayout, and anything else fails the cast.
     */
    override fun getRoot(): View {
        return when (kind) {
            1 -> data as ConstraintLayout
            else -> data as RelativeLayout
        }
    }

    override fun onAdClick() {
    }

    override fun onAdClose() {
    }

    /**
     * Shows the container, reports true to the Boolean callback, then posts an ActivityRunnable
     * with mode 0 to run 200 ms later. The no-argument Handler binds to the calling thread's
     * Looper, so this must run on a thread that has one.
     */
    override fun onAdShow() {
        (data as ViewGroup).visibility = View.VISIBLE
        (listener as BooleanInvokeAction).invoke(true)
        Handler().postDelayed(ActivityRunnable(result as InfurrenActivity, 0), 200L)
    }

    /**
     * Reports false and leaves the container's visibility unchanged.
     */
    override fun onAdShowFail(code: String, message: String) {
        (listener as BooleanInvokeAction).invoke(false)
    }

    /**
     * Logs the click with the preloader's current status and placement, ad type "1" and the
     * network name for the firm ID, which is 0 when info is null. The click is then forwarded to
     * the preloader's listener, if one is set.
     */
    override fun onInterstitialAdClicked(info: TUAdInfo?) {
        val preloader = data as InterstitialPreloader
        val placementId = preloader.placementId
        val status = preloader.status
        val adType = 1.toString()
        val network = KeyCodes.keyName(info?.networkFirmId ?: 0)
        AdRevenueTracker.logAdClick(status, 2, placementId, adType, network)
        preloader.listener?.onAdClick()
    }

    /**
     * Clears the showing flag, the cached interstitial and the status before notifying the
     * listener, so the listener sees a preloader ready for a new load.
     */
    override fun onInterstitialAdClose(info: TUAdInfo?) {
        val preloader = data as InterstitialPreloader
        preloader.isShowing = false
        AdRevenueTracker.logAdClose(
            preloader.placementId, 1.toString(), 2,
            KeyCodes.keyName(info?.networkFirmId ?: 0)
        )
        preloader.interstitial = null
        preloader.status = -1
        preloader.listener?.onAdClose()
    }

    /**
     * The failure count decides between one retry and giving up. The first failure raises the
     * count to 1, logs a retry and launches an InterstitialRetryTask. If that retry also fails,
     * the count reaches 2, is reset to 0, the failure is logged and every waiting callback gets
     * the error. This path needs an Application in listener and an AdLoadListener in result.
     */
    override fun onInterstitialAdLoadFail(error: AdError?) {
        val preloader = data as InterstitialPreloader
        preloader.loading = false
        val retries = ++preloader.failureCount
        preloader.interstitial = null
        if (retries <= 1) {
            val placementId = preloader.placementId
            val adType = 1.toString()
            val code = error?.code.toString()
            val desc = error?.desc ?: ""
            AdRevenueTracker.logLoadRetry(2, placementId, adType, code, desc)
            // The retry task runs on the main dispatcher.
            CoroutineScope(Dispatchers.Main).launch(
                block = InterstitialRetryTask(preloader, listener as Application, result as AdLoadListener, null)
            )
        } else {
            InterstitialPreloader.resetFailureCount(preloader)
            val placementId = preloader.placementId
            val adType = 1.toString()
            val code = error?.code.toString()
            val desc = error?.desc ?: ""
            AdRevenueTracker.logLoadFailure(2, placementId, adType, code, desc)
            // Callbacks are notified once and then cleared, so a later load starts with an empty
            // list.
            val callbackList = preloader.callbacks
            for (callback in callbackList) {
                callback.onAdFailed(error?.code.toString(), error?.desc ?: "")
            }
            callbackList.clear()
        }
    }

    /**
     * Any success resets the failure count, so a later failure starts the retry cycle again.
     */
    override fun onInterstitialAdLoaded() {
        val preloader = data as InterstitialPreloader
        preloader.loading = false
        InterstitialPreloader.resetFailureCount(preloader)
        val placementId = preloader.placementId
        val adType = 1.toString()
        val networkFirmId = preloader.interstitial?.checkAdStatus()?.tuTopAdInfo?.networkFirmId ?: 0
        val network = KeyCodes.keyName(networkFirmId)
        val ecpm = preloader.interstitial?.checkAdStatus()?.tuTopAdInfo?.ecpm
        // A missing ecpm turns into the string "null" here rather than being omitted.
        val ecpmText = ecpm.toString()
        val ecpmPrecision = preloader.interstitial?.checkAdStatus()?.tuTopAdInfo?.ecpmPrecision ?: ""
        AdRevenueTracker.logAdPlacement(placementId, adType, network, ecpmText, ecpmPrecision, 4)
        val callbackList = preloader.callbacks
        // Every callback waiting on this load is told it succeeded, then the list is emptied.
        for (callback in callbackList) {
            callback.onAdLoaded()
        }
        callbackList.clear()
    }

    /**
     * Marks the ad as showing, logs the price and then the impression with the same placement,
     * status, network and ecpm values, and finally forwards the show event to the preloader's
     * listener.
     */
    override fun onInterstitialAdShow(info: TUAdInfo?) {
        val preloader = data as InterstitialPreloader
        preloader.isShowing = true
        val placementId = preloader.placementId
        val status = preloader.status
        val adType = 1.toString()
        val network = KeyCodes.keyName(info?.networkFirmId ?: 0)
        val ecpm = (info?.ecpm).toString()
        val ecpmPrecision = info?.ecpmPrecision ?: ""
        AdRevenueTracker.logAdPrice(placementId, status, adType, network, ecpm, ecpmPrecision, 2)
        val shownPlacementId = preloader.placementId
        val shownStatus = preloader.status
        val shownAdType = 1.toString()
        val shownNetwork = KeyCodes.keyName(info?.networkFirmId ?: 0)
        val shownEcpm = (info?.ecpm).toString()
        val shownEcpmPrecision = info?.ecpmPrecision ?: ""
        AdRevenueTracker.logImpression(
            shownPlacementId, shownStatus, shownAdType, shownNetwork, shownEcpm, shownEcpmPrecision, 2, info
        )
        preloader.listener?.onAdShow()
    }

    override fun onInterstitialAdVideoEnd(info: TUAdInfo?) {
    }

    override fun onInterstitialAdVideoError(error: AdError?) {
    }

    override fun onInterstitialAdVideoStart(info: TUAdInfo?) {
    }

    override fun onReward(info: TUAdInfo?) {
        (info?.ecpm ?: 0).toFloat()
        // Logs a reward event built from the preloader's placement and status, ad type "6", the
        // network name, platform "2", and the ecpm and its precision from info.
        val preloader = data as RewardVideoPreloader
        val placementId = preloader.placementId
        val status = preloader.status
        val adType = 6.toString()
        val network = KeyCodes.keyName(info?.networkFirmId ?: 0)
        val ecpm = (info?.ecpm).toString()
        val ecpmPrecision = info?.ecpmPrecision ?: ""
        val pairs = arrayOf(
            StringConstants.KEY_PLACEMENT to placementId,
            StringConstants.KEY_STATUS to status.toString(),
            StringConstants.KEY_AD_TYPE to adType,
            StringConstants.KEY_NETWORK to network,
            StringConstants.KEY_PLATFORM to 2.toString(),
            StringConstants.KEY_ECPM to ecpm,
            StringConstants.KEY_ECPM_PRECISION to ecpmPrecision
        )
        AdRevenueTracker.logEvent(92619, *pairs)
    }

    /**
     * Mirrors the interstitial close handling, but has no listener to forward to.
     */
    override fun onRewardedVideoAdClosed(info: TUAdInfo?) {
        val preloader = data as RewardVideoPreloader
        preloader.isShowing = false
        AdRevenueTracker.logAdClose(
            preloader.placementId, 6.toString(), 2,
            KeyCodes.keyName(info?.networkFirmId ?: 0)
        )
        preloader.rewardVideo = null
        preloader.status = -1
    }

    /**
     * Follows the same one-retry policy as onInterstitialAdLoadFail, using RewardVideoRetryTask
     * and resetting the count directly.
     */
    override fun onRewardedVideoAdFailed(error: AdError?) {
        val preloader = data as RewardVideoPreloader
        preloader.loading = false
        val retries = ++preloader.failureCount
        preloader.rewardVideo = null
        if (retries <= 1) {
            val placementId = preloader.placementId
            val adType = 6.toString()
            val code = error?.code.toString()
            val desc = error?.desc ?: ""
            AdRevenueTracker.logLoadRetry(2, placementId, adType, code, desc)
            // The retry task is launched on the main dispatcher, with the Application and
            // AdLoadListener taken from the slots.
            CoroutineScope(Dispatchers.Main).launch(
                block = RewardVideoRetryTask(preloader, listener as Application, result as AdLoadListener, null)
            )
        } else {
            preloader.failureCount = 0
            val placementId = preloader.placementId
            val adType = 6.toString()
            val code = error?.code.toString()
            val desc = error?.desc ?: ""
            AdRevenueTracker.logLoadFailure(2, placementId, adType, code, desc)
            val callbackList = preloader.callbacks
            for (callback in callbackList) {
                callback.onAdFailed(error?.code.toString(), error?.desc ?: "")
            }
            callbackList.clear()
        }
    }

    /**
     * Resets the failure count and logs the top ad's network and ecpm, then notifies and clears
     * the waiting callbacks.
     */
    override fun onRewardedVideoAdLoaded() {
        val preloader = data as RewardVideoPreloader
        preloader.loading = false
        preloader.failureCount = 0
        val placementId = preloader.placementId
        val adType = 6.toString()
        val networkFirmId = preloader.rewardVideo?.checkAdStatus()?.tuTopAdInfo?.networkFirmId ?: 0
        val network = KeyCodes.keyName(networkFirmId)
        val ecpm = preloader.rewardVideo?.checkAdStatus()?.tuTopAdInfo?.ecpm
        val ecpmText = ecpm.toString()
        val ecpmPrecision = preloader.rewardVideo?.checkAdStatus()?.tuTopAdInfo?.ecpmPrecision ?: ""
        AdRevenueTracker.logAdPlacement(placementId, adType, network, ecpmText, ecpmPrecision, 2)
        val callbackList = preloader.callbacks
        for (callback in callbackList) {
            callback.onAdLoaded()
        }
        callbackList.clear()
    }

    /**
     * Only logs the click; nothing is forwarded.
     */
    override fun onRewardedVideoAdPlayClicked(info: TUAdInfo?) {
        val preloader = data as RewardVideoPreloader
        val placementId = preloader.placementId
        val status = preloader.status
        val adType = 6.toString()
        val network = KeyCodes.keyName(info?.networkFirmId ?: 0)
        AdRevenueTracker.logAdClick(status, 2, placementId, adType, network)
    }

    override fun onRewardedVideoAdPlayEnd(info: TUAdInfo?) {
    }

    override fun onRewardedVideoAdPlayFailed(error: AdError?, info: TUAdInfo?) {
    }

    /**
     * Marks the video as showing, then logs the price and the impression with identical values.
     */
    override fun onRewardedVideoAdPlayStart(info: TUAdInfo?) {
        val preloader = data as RewardVideoPreloader
        preloader.isShowing = true
        val placementId = preloader.placementId
        val status = preloader.status
        val adType = 6.toString()
        val network = KeyCodes.keyName(info?.networkFirmId ?: 0)
        val ecpm = (info?.ecpm).toString()
        val ecpmPrecision = info?.ecpmPrecision ?: ""
        AdRevenueTracker.logAdPrice(placementId, status, adType, network, ecpm, ecpmPrecision, 2)
        val shownPlacementId = preloader.placementId
        val shownStatus = preloader.status
        val shownAdType = 6.toString()
        val shownNetwork = KeyCodes.keyName(info?.networkFirmId ?: 0)
        val shownEcpm = (info?.ecpm).toString()
        val shownEcpmPrecision = info?.ecpmPrecision ?: ""
        AdRevenueTracker.logImpression(
            shownPlacementId, shownStatus, shownAdType, shownNetwork, shownEcpm, shownEcpmPrecision, 2, info
        )
    }

    companion object {
        @JvmStatic
        fun handleBackspaceSpan(content: Editable, keyEvent: KeyEvent, forwardDelete: Boolean): Boolean {
            if (!KeyEvent.metaStateHasNoModifiers(keyEvent.metaState)) {
                return false
            }
            val selStart = Selection.getSelectionStart(content)
            val selEnd = Selection.getSelectionEnd(content)
            // Selection reports -1 when there is no selection, and a non-collapsed selection is
            // left to the default handling.
            if (selStart != -1 && selEnd != -1 && selStart == selEnd) {
                val spans = content.getSpans(selStart, selEnd, EmojiSpan::class.java)
                if (spans != null && spans.size > 0) {
                    for (span in spans) {
                        val spanStart = content.getSpanStart(span)
                        val spanEnd = content.getSpanEnd(span)
                        if (forwardDelete && spanStart == selStart || !forwardDelete && spanEnd == selStart
                            || selStart > spanStart && selStart < spanEnd
                        ) {
                            content.delete(spanStart, spanEnd)
                            return true
                        }
                    }
                }
            }
            return false
        }

        // Walks up to the first public class and returns its public method, if any.
        @JvmStatic
        fun findPublicMethod(
            clazz: Class<*>?,
            methodName: String?,
            parameterTypes: Array<Class<*>>?
        ): Method? {
            // Reaching the top of the class chain without finding a public class yields null.
            if (clazz == null) {
                return null
            }
            val method: Method
            try {
                // A non-public class is skipped in favor of its superclass, so a hidden
                // implementation class resolves to a method on its public ancestor.
                if ((clazz.modifiers and Modifier.PUBLIC) == 0) {
                    return findPublicMethod(clazz.superclass, methodName, parameterTypes)
                }
                // A null parameter-type array is treated as an empty one, so the lookup is for a
                // no-argument method.
                method = clazz.getMethod(methodName, *(parameterTypes ?: emptyArray()))
            } catch (e: NoSuchMethodException) {
                // A public class lacking the method ends the search, without trying further
                // superclasses.
                return null
            }
            if ((method.modifiers and Modifier.PUBLIC) == 0) {
                return null
            }
            return method
        }
    }
}
