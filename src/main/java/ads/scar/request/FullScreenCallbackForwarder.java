/*
 * Bridges Google Mobile Ads full-screen content events to the listener field of a SCAR ad
 * listener. Every override first runs the superclass handler, then casts target according to kind
 * and calls the matching method on its listener. target must therefore match the kind given at
 * construction, or a ClassCastException follows. Events are renamed on the way: a click stays a
 * click, a dismissal becomes a close, a show failure becomes failed-to-show, an impression stays
 * an impression, and showing becomes opened.
 */
package ads.scar.request;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.unity3d.scar.adapter.v2000.scarads.ScarInterstitialAdListener;
import com.unity3d.scar.adapter.v2000.scarads.ScarRewardedAdListener;

public final class FullScreenCallbackForwarder extends FullScreenContentCallback {
   /**
    * Object whose listener field receives the forwarded events; its real type is fixed by kind.
    */
   public final Object target;
   /**
    * Selects the target type: 0 is the v2100 interstitial listener, 1 the v2100 rewarded listener,
    * 2 the v2000 interstitial listener, and any other value the v2000 rewarded listener.
    */
   public final int kind;

   public FullScreenCallbackForwarder(Object target, int kind) {
      super();
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onAdClicked() {
      // The cases differ only in the cast; with kind 5, for example, the default branch treats
      // target as the v2000 rewarded listener.
      switch (this.kind) {
         case 0:
            super.onAdClicked();
            ((com.unity3d.scar.adapter.v2100.scarads.ScarInterstitialAdListener)this.target).listener.onAdClicked();
            break;
         case 1:
            super.onAdClicked();
            ((com.unity3d.scar.adapter.v2100.scarads.ScarRewardedAdListener)this.target).listener.onAdClicked();
            break;
         case 2:
            super.onAdClicked();
            ((ScarInterstitialAdListener)this.target).listener.onAdClicked();
            break;
         default:
            super.onAdClicked();
            ((ScarRewardedAdListener)this.target).listener.onAdClicked();
      }
   }

   @Override
   public final void onAdDismissedFullScreenContent() {
      // Dismissing the full-screen ad is reported downstream as onAdClosed.
      switch (this.kind) {
         case 0:
            super.onAdDismissedFullScreenContent();
            ((com.unity3d.scar.adapter.v2100.scarads.ScarInterstitialAdListener)this.target).listener.onAdClosed();
            break;
         case 1:
            super.onAdDismissedFullScreenContent();
            ((com.unity3d.scar.adapter.v2100.scarads.ScarRewardedAdListener)this.target).listener.onAdClosed();
            break;
         case 2:
            super.onAdDismissedFullScreenContent();
            ((ScarInterstitialAdListener)this.target).listener.onAdClosed();
            break;
         default:
            super.onAdDismissedFullScreenContent();
            ((ScarRewardedAdListener)this.target).listener.onAdClosed();
      }
   }

   @Override
   public final void onAdFailedToShowFullScreenContent(AdError error) {
      // The AdError is reduced to its numeric code and its toString text, so the receiving
      // listener never gets the AdError object itself.
      switch (this.kind) {
         case 0:
            super.onAdFailedToShowFullScreenContent(error);
            ((com.unity3d.scar.adapter.v2100.scarads.ScarInterstitialAdListener)this.target).listener.onAdFailedToShow(error.getCode(), error.toString());
            break;
         case 1:
            super.onAdFailedToShowFullScreenContent(error);
            ((com.unity3d.scar.adapter.v2100.scarads.ScarRewardedAdListener)this.target).listener.onAdFailedToShow(error.getCode(), error.toString());
            break;
         case 2:
            super.onAdFailedToShowFullScreenContent(error);
            ((ScarInterstitialAdListener)this.target).listener.onAdFailedToShow(error.getCode(), error.toString());
            break;
         default:
            super.onAdFailedToShowFullScreenContent(error);
            ((ScarRewardedAdListener)this.target).listener.onAdFailedToShow(error.getCode(), error.toString());
      }
   }

   @Override
   public final void onAdImpression() {
      // Impressions pass through under the same name, after the superclass hook.
      switch (this.kind) {
         case 0:
            super.onAdImpression();
            ((com.unity3d.scar.adapter.v2100.scarads.ScarInterstitialAdListener)this.target).listener.onAdImpression();
            break;
         case 1:
            super.onAdImpression();
            ((com.unity3d.scar.adapter.v2100.scarads.ScarRewardedAdListener)this.target).listener.onAdImpression();
            break;
         case 2:
            super.onAdImpression();
            ((ScarInterstitialAdListener)this.target).listener.onAdImpression();
            break;
         default:
            super.onAdImpression();
            ((ScarRewardedAdListener)this.target).listener.onAdImpression();
      }
   }

   @Override
   public final void onAdShowedFullScreenContent() {
      // Showing the full-screen content is reported as onAdOpened.
      switch (this.kind) {
         case 0:
            super.onAdShowedFullScreenContent();
            ((com.unity3d.scar.adapter.v2100.scarads.ScarInterstitialAdListener)this.target).listener.onAdOpened();
            break;
         case 1:
            super.onAdShowedFullScreenContent();
            ((com.unity3d.scar.adapter.v2100.scarads.ScarRewardedAdListener)this.target).listener.onAdOpened();
            break;
         case 2:
            super.onAdShowedFullScreenContent();
            ((ScarInterstitialAdListener)this.target).listener.onAdOpened();
            break;
         default:
            super.onAdShowedFullScreenContent();
            ((ScarRewardedAdListener)this.target).listener.onAdOpened();
      }
   }
}
