package ads.scar.request;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ads.scar.fullscreen.BannerAdEventForwarder;
import ads.scar.fullscreen.InterstitialAdEventForwarder;

public final class FullScreenCallbackForwarder extends FullScreenContentCallback {
   public final Object target;
   public final int kind;

   public FullScreenCallbackForwarder(Object target, int kind) {
      super();
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onAdClicked() {
      switch (this.kind) {
         case 0:
            super.onAdClicked();
            ((AdUtils)this.target).listener.onAdClicked();
            break;
         case 1:
            super.onAdClicked();
            ((BannerFailCoroutine)this.target).listener.onAdClicked();
            break;
         case 2:
            super.onAdClicked();
            ((BannerAdEventForwarder)this.target).listener.onAdClicked();
            break;
         default:
            super.onAdClicked();
            ((InterstitialAdEventForwarder)this.target).listener.onAdClicked();
      }
   }

   @Override
   public final void onAdDismissedFullScreenContent() {
      switch (this.kind) {
         case 0:
            super.onAdDismissedFullScreenContent();
            ((AdUtils)this.target).listener.onAdClosed();
            break;
         case 1:
            super.onAdDismissedFullScreenContent();
            ((BannerFailCoroutine)this.target).listener.onAdClosed();
            break;
         case 2:
            super.onAdDismissedFullScreenContent();
            ((BannerAdEventForwarder)this.target).listener.onAdClosed();
            break;
         default:
            super.onAdDismissedFullScreenContent();
            ((InterstitialAdEventForwarder)this.target).listener.onAdClosed();
      }
   }

   @Override
   public final void onAdFailedToShowFullScreenContent(AdError error) {
      switch (this.kind) {
         case 0:
            super.onAdFailedToShowFullScreenContent(error);
            ((AdUtils)this.target).listener.onAdFailedToShow(error.getCode(), error.toString());
            break;
         case 1:
            super.onAdFailedToShowFullScreenContent(error);
            ((BannerFailCoroutine)this.target).listener.onAdFailedToShow(error.getCode(), error.toString());
            break;
         case 2:
            super.onAdFailedToShowFullScreenContent(error);
            ((BannerAdEventForwarder)this.target).listener.onAdFailedToShow(error.getCode(), error.toString());
            break;
         default:
            super.onAdFailedToShowFullScreenContent(error);
            ((InterstitialAdEventForwarder)this.target).listener.onAdFailedToShow(error.getCode(), error.toString());
      }
   }

   @Override
   public final void onAdImpression() {
      switch (this.kind) {
         case 0:
            super.onAdImpression();
            ((AdUtils)this.target).listener.onAdImpression();
            break;
         case 1:
            super.onAdImpression();
            ((BannerFailCoroutine)this.target).listener.onAdImpression();
            break;
         case 2:
            super.onAdImpression();
            ((BannerAdEventForwarder)this.target).listener.onAdImpression();
            break;
         default:
            super.onAdImpression();
            ((InterstitialAdEventForwarder)this.target).listener.onAdImpression();
      }
   }

   @Override
   public final void onAdShowedFullScreenContent() {
      switch (this.kind) {
         case 0:
            super.onAdShowedFullScreenContent();
            ((AdUtils)this.target).listener.onAdOpened();
            break;
         case 1:
            super.onAdShowedFullScreenContent();
            ((BannerFailCoroutine)this.target).listener.onAdOpened();
            break;
         case 2:
            super.onAdShowedFullScreenContent();
            ((BannerAdEventForwarder)this.target).listener.onAdOpened();
            break;
         default:
            super.onAdShowedFullScreenContent();
            ((InterstitialAdEventForwarder)this.target).listener.onAdOpened();
      }
   }
}
