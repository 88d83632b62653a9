/*
 * Pairs a banner ad handler and a Google AdListener with the callback slot inherited from
 * AdListenerHolder.
 */
package ads.scar.request;

import com.google.android.gms.ads.AdListener;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

public final class ScarBannerListenerHolder extends AdListenerHolder {
   public final ScarBannerAdHandler bannerHandler;
   public final AdListener listener;
   /**
    * Created before the constructor body runs, so bannerHandler and listener are still null when
    * ListenerCallbacks receives this.
    */
   public final ListenerCallbacks callbacks = new ListenerCallbacks(this, 0);

   public ScarBannerListenerHolder(ScarBannerAdHandler bannerHandler, AdListener listener) {
      this.bannerHandler = bannerHandler;
      this.listener = listener;
   }
}
