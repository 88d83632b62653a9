package display

import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * A request to show a loaded full-screen [ad]. app.animation.TaskRunnable's kind 8 runs it on the
 * main thread: it shows [ad] over the Activity it is given.
 */
class AdShowRequest(@JvmField val ad: InterstitialAd)
