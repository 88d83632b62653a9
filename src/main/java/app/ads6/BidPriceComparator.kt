package app.ads6

import app.ads5.ScaledKey

/** Orders ad units by their bid price, the highest first (AdManager.prepareAndShow). */
class BidPriceComparator : Comparator<ScaledKey> {
    override fun compare(a: ScaledKey, b: ScaledKey): Int = b.scale.compareTo(a.scale)
}
