package app.ads2

import com.google.android.gms.ads.VideoController

/**
 * Video events of a native ad's media (NativeAdLoader sets it when the media has video): none
 * needs handling, so every event keeps VideoLifecycleCallbacks' empty default.
 */
class VideoLifecycleListener : VideoController.VideoLifecycleCallbacks()
