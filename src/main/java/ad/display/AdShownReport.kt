package ad.display

import adcallback.AdCallback

/**
 * An ad slot's "done" report (ad.display.SwitchAction): told whether the ad was shown, it runs
 * [callback]. It is [BooleanCallback] with its arguments the other way round; [kind] is the same
 * case number (1 for a native ad, 0 for a banner).
 */
class AdShownReport(callback: AdCallback, kind: Int) : (Any?) -> Unit by BooleanCallback(kind, callback)
