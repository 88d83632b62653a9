/*
 * Combines an array pool and a banner ad listener in one class, with the constructor used deciding
 * which role the shared Any-typed fields play. In the pool role, put stores IntArray or ByteArray
 * instances in a GroupedArrayStore under keys of class and length, counts them per length in a
 * sorted map, and evicts until the byte total fits maxSize. getArray then reuses a stored array of
 * at least the requested length or allocates a new one. In the listener role, banner callbacks log
 * events through AdRevenueTracker, and a failed load is retried once before the failure goes to
 * the NoOpAdListener.
 */
package ads.banner.bridge

import com.bumptech.glide.util.Preconditions
import analytics3.AdRevenueTracker
import android.util.Log
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.ads6.NoOpAdListener
import ads.banner.BannerAdHolder
import ads.banner.DelayedBannerShow
import com.thinkup.banner.api.TUBannerListener
import com.thinkup.core.api.AdError
import com.thinkup.core.api.TUAdInfo
import pool.GroupedArrayStore
import keys.ByteKeys as KeyCodes
import java.util.NavigableMap
import java.util.TreeMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Each field serves one of two roles: array pool state (first constructor)
// or banner listener state (second constructor).
internal class BannerAdHandler : TUBannerListener {
    /**
     * Because these fields are typed Any and cast at each use, pool methods only work on instances
     * from the first constructor and listener callbacks only on instances from the second.
     */
    val holder: Any
    val adCallback: Any
    val activity: Any
    val arrayPools: Any
    val maxSize: Int
    /**
     * Running byte total of the pooled arrays, raised by put and lowered by every removal from the
     * store.
     */
    var currentSize: Int = 0

    constructor(maxSize: Int) {
        holder = GroupedArrayStore(7)
        adCallback = KeyPool(0)
        activity = HashMap<Class<*>, NavigableMap<Int, Int>>()
        arrayPools = HashMap<Class<*>, ArrayAdapterInterface>()
        this.maxSize = maxSize
    }

    constructor(
        holder: BannerAdHolder,
        adCallback: NoOpAdListener,
        activity: FragmentActivity,
        maxSize: Int,
        arrayPools: FrameLayout,
        currentSize: Int
    ) {
        this.holder = holder
        this.adCallback = adCallback
        this.activity = activity
        this.maxSize = maxSize
        this.arrayPools = arrayPools
        this.currentSize = currentSize
    }

    /**
     * Sizes the key and then lets getOrCreateArray either take a stored array or allocate one.
     */
    @Synchronized
    fun getArray(arrayClass: Class<*>, size: Int): Any {
        // ceilingKey gives the smallest pooled length that is at least the request, or null if
        // there is none.
        val possibleSize = getSizes(arrayClass).ceilingKey(size)
        // A larger array is reused if the pool is empty, at most half full, or the candidate is no
        // more than eight times the request. With maxSize 4096 and currentSize 3000, 4096 / 3000
        // is 1, so a request for 10 only takes a stored 100 if 100 ≤ 80, which fails.
        if (possibleSize != null &&
            (currentSize == 0 || maxSize / currentSize >= 2 || possibleSize <= size * 8)
        ) {
            // Key objects are taken from the key pool's queue when one is available, and created
            // only when it is empty.
            val key = (adCallback as KeyPool).poolItems.poll() ?: adCallback.createItem()
            key.size = possibleSize
            key.arrayClass = arrayClass
            return getOrCreateArray(key, arrayClass)
        }
        // Without an acceptable candidate the key uses the exact requested length, which usually
        // misses the store and allocates.
        val key = (adCallback as KeyPool).poolItems.poll() ?: adCallback.createItem()
        key.size = size
        key.arrayClass = arrayClass
        return getOrCreateArray(key, arrayClass)
    }

    @Synchronized
    fun put(arrayToPool: Any) {
        val arrayClass = arrayToPool.javaClass
        val arrayPool = getArrayPool(arrayClass)
        val arrayLength = arrayPool.elementSize(arrayToPool)
        val byteSized = arrayPool.typeElementSize() * arrayLength
        // Arrays larger than half the budget are dropped instead of pooled. If typeElementSize
        // returned 4 and maxSize were 1000, a 200-element array would weigh 800 bytes and be
        // dropped.
        if (byteSized <= maxSize / 2) {
            val key = (adCallback as KeyPool).poolItems.poll() ?: adCallback.createItem()
            key.size = arrayLength
            key.arrayClass = arrayClass
            (holder as GroupedArrayStore).store(key, arrayToPool)
            val backingSizes = getSizes(arrayClass)
            val current = backingSizes[key.size]
            // Counts how many arrays of this length are stored, so getArray's ceilingKey only sees
            // lengths that are present.
            backingSizes[key.size] = if (current != null) 1 + current else 1
            currentSize += byteSized
            // Runs after the add so that a put never leaves the pool above maxSize.
            evictToSize(maxSize)
        }
    }

    /**
     * Creates the per-class TreeMap on first use; the sorted map is what lets getArray use
     * ceilingKey.
     */
    fun getSizes(forClass: Class<*>): NavigableMap<Int, Int> {
        val sizeMaps = activity as HashMap<Class<*>, NavigableMap<Int, Int>>
        var sizes = sizeMaps[forClass]
        if (sizes == null) {
            sizes = TreeMap()
            sizeMaps[forClass] = sizes
        }
        return sizes
    }

    /**
     * Only IntArray and ByteArray have adapters; any other class throws. Each adapter is created
     * once and cached.
     */
    fun getArrayPool(arrayClass: Class<*>): ArrayAdapterInterface {
        val adapters = arrayPools as HashMap<Class<*>, ArrayAdapterInterface>
        var result = adapters[arrayClass]
        if (result == null) {
            result = when (arrayClass) {
                IntArray::class.java -> ArrayAdapterInterface(1)
                ByteArray::class.java -> ArrayAdapterInterface(0)
                else -> throw IllegalArgumentException("No array pool found for: " + arrayClass.simpleName)
            }
            adapters[arrayClass] = result
        }
        return result
    }

    fun decrementSize(arrayClass: Class<*>, size: Int) {
        val sizes = getSizes(arrayClass)
        val current = sizes[size]
            ?: throw NullPointerException(
                "Tried to decrement empty size" +
                    ", size: " + size +
                    ", this: " + this
            )
        // The entry is removed at zero instead of being kept, so ceilingKey never returns a length
        // with no stored array.
        if (current == 1) {
            sizes.remove(size)
        } else {
            sizes[size] = current - 1
        }
    }

    /**
     * Removes stored arrays until the total fits, updating the byte total and the length count for
     * each one.
     */
    fun evictToSize(size: Int) {
        while (currentSize > size) {
            val evicted = (holder as GroupedArrayStore).take()
            Preconditions.checkNotNull(evicted)
            val arrayPool = getArrayPool(evicted.javaClass)
            currentSize -= arrayPool.elementSize(evicted) * arrayPool.typeElementSize()
            decrementSize(evicted.javaClass, arrayPool.elementSize(evicted))
            if (Log.isLoggable(arrayPool.tag(), Log.VERBOSE)) {
                arrayPool.elementSize(evicted)
            }
        }
    }

    /**
     * On a hit the array leaves the store, so its bytes and count are taken off the totals.
     */
    fun getOrCreateArray(key: Key, arrayClass: Class<*>): Any {
        val arrayPool = getArrayPool(arrayClass)
        var result = (holder as GroupedArrayStore).retrieve(key)
        if (result != null) {
            currentSize -= arrayPool.elementSize(result) * arrayPool.typeElementSize()
            decrementSize(arrayClass, arrayPool.elementSize(result))
        }
        if (result == null) {
            Log.isLoggable(arrayPool.tag(), Log.VERBOSE)
            // Adapter type 0 marks byte arrays, and every other type gets an IntArray. On a hit
            // from a larger key, the array may be longer than requested.
            result = when (arrayPool.type) {
                0 -> ByteArray(key.size)
                else -> IntArray(key.size)
            }
        }

        return result
    }
    override fun onBannerAutoRefreshFail(error: AdError?) {

    }

    override fun onBannerAutoRefreshed(adInfo: TUAdInfo?) {

    }

    override fun onBannerClicked(adInfo: TUAdInfo?) {
        // A null adInfo falls back to network firm id 0, as in the other callbacks.
        AdRevenueTracker.logAdClick(maxSize, 2, (holder as BannerAdHolder).placementId, 0.toString(), KeyCodes.keyName(adInfo?.getNetworkFirmId() ?: 0))
    }

    override fun onBannerClose(adInfo: TUAdInfo?) {
        AdRevenueTracker.logAdPlacement((holder as BannerAdHolder).placementId, 0.toString(), 2, KeyCodes.keyName(adInfo?.getNetworkFirmId() ?: 0))
    }

    override fun onBannerFailed(error: AdError?) {
        (holder as BannerAdHolder).showing = false
        // adSource counts failures. At 0 the first failure gives 1 and schedules a retry, and a
        // second failure gives 2 and ends in the else branch.
        holder.adSource++
        val currentIndex = holder.adSource
        holder.bannerView = null
        if (currentIndex<= 1) {
            AdRevenueTracker.logAdImpression(2, holder.placementId, 0.toString(), error?.getCode().toString(), error?.getDesc() ?: "")
            // The retry runs DelayedBannerShow on the main thread with the same holder, activity,
            // container, sizes and listener.
            CoroutineScope(Dispatchers.Main).launch(
                block = DelayedBannerShow(
                    holder,
                    activity as FragmentActivity,
                    maxSize,
                    arrayPools as FrameLayout,
                    currentSize,
                    adCallback as NoOpAdListener
                )
            )
        } else {
            // After a final failure the counter is reset through resetSource, and the outcome is
            // reported to the caller's listener.
            BannerAdHolder.resetSource(holder)
            AdRevenueTracker.logAdCompletion(2, holder.placementId, 0.toString(), error?.getCode().toString(), error?.getDesc() ?: "")
            (adCallback as NoOpAdListener).onAdShowFail(error?.getCode().toString(), error?.getDesc() ?: "")
        }
    }

    /**
     * A successful load also resets the failure counter, so the next failure gets a fresh retry.
     * The logged network and eCPM come from the banner view's current top ad.
     */
    override fun onBannerLoaded() {
        (holder as BannerAdHolder).showing = false
        BannerAdHolder.resetSource(holder)
        AdRevenueTracker.logAdEvent(
            holder.placementId,
            0.toString(),
            KeyCodes.keyName(holder.bannerView?.checkAdStatus()?.getTUTopAdInfo()?.getNetworkFirmId() ?: 0),
            holder.bannerView?.checkAdStatus()?.getTUTopAdInfo()?.getEcpm().toString(),
            holder.bannerView?.checkAdStatus()?.getTUTopAdInfo()?.getEcpmPrecision() ?: "",
            2
        )
    }

    /**
     * Logs the price first and then reports revenue, both with the shown ad's network and eCPM.
     */
    override fun onBannerShow(adInfo: TUAdInfo?) {
        AdRevenueTracker.logAdPrice(
            (holder as BannerAdHolder).placementId,
            maxSize,
            0.toString(),
            KeyCodes.keyName(adInfo?.getNetworkFirmId() ?: 0),
            adInfo?.getEcpm().toString(),
            adInfo?.getEcpmPrecision() ?: "",
            2
        )
        AdRevenueTracker.reportAdRevenue(
            holder.placementId,
            maxSize,
            0.toString(),
            KeyCodes.keyName(adInfo?.getNetworkFirmId() ?: 0),
            adInfo?.getEcpm().toString(),
            adInfo?.getEcpmPrecision() ?: "",
            2,
            adInfo
        )
        // Clears the stored banner view after the show has been reported.
        holder.bannerView = null
    }

}
