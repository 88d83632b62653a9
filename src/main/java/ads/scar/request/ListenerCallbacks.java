package ads.scar.request;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * The Google ad listener a SCAR banner is given (kind 0: a {@link ScarBannerListenerHolder}):
 * a load is reported to the holder's load callback, and every event is passed on to the
 * holder's listener.
 */
public final class ListenerCallbacks extends AdListener {
   public final Object holder;
   public final int kind;

   public ListenerCallbacks(Object holder, int kind) {
      this.holder = holder;
      this.kind = kind;
   }

   private AdListener listener() {
      return ((ScarBannerListenerHolder) this.holder).listener;
   }

   @Override
   public void onAdLoaded() {
      ScarBannerListenerHolder h = (ScarBannerListenerHolder) this.holder;
      if (h.callback != null) {
         h.callback.onAdLoaded();
      }
      h.listener.onAdLoaded();
   }

   @Override
   public void onAdFailedToLoad(LoadAdError adError) {
      listener().onAdFailedToLoad(adError);
   }

   @Override
   public void onAdClicked() {
      listener().onAdClicked();
   }

   @Override
   public void onAdClosed() {
      listener().onAdClosed();
   }

   @Override
   public void onAdImpression() {
      listener().onAdImpression();
   }

   @Override
   public void onAdOpened() {
      listener().onAdOpened();
   }
}
