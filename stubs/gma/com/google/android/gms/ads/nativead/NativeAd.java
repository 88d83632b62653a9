// Stand-in for com.google.android.gms.ads.nativead.NativeAd of Google Mobile Ads (not served): a
// plain native ad whose assets are all empty (no headline, body, icon or media).
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.VideoController;

public class NativeAd {
    private final ResponseInfo responseInfo = ResponseInfo.served();
    private final VideoController videoController = new VideoController();
    private final MediaContent mediaContent = new MediaContent() {
        @Override public VideoController getVideoController() { return videoController; }
        @Override public boolean hasVideoContent() { return false; }
        @Override public float getAspectRatio() { return 0f; }
        @Override public Drawable getMainImage() { return null; }
    };
    private OnPaidEventListener onPaidEventListener;
    private boolean destroyed;

    public NativeAd() {}

    /**
     * Every asset getter gives null, and the media has no image, video or aspect ratio; the SDK's
     * ad carries the served assets.
     */
    public String getHeadline() { return null; }
    public String getBody() { return null; }
    public String getCallToAction() { return null; }
    public Image getIcon() { return null; }
    public String getPrice() { return null; }
    public String getStore() { return null; }
    public Double getStarRating() { return null; }
    public String getAdvertiser() { return null; }
    public MediaContent getMediaContent() { return mediaContent; }
    public ResponseInfo getResponseInfo() { return responseInfo; }
    public void setOnPaidEventListener(OnPaidEventListener listener) { this.onPaidEventListener = listener; }
    public boolean isDestroyed() { return destroyed; }
    public void destroy() { destroyed = true; onPaidEventListener = null; }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
        public abstract Uri getUri();
        public abstract double getScale();
    }
}
