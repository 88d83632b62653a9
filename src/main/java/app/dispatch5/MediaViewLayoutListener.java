/*
 * Runs a layout-pass callback on a target chosen by kind. Kind 0 passes it to
 * AccessibilityListDelegate and any other kind to CustomizableMediaView, and the cast fails on the
 * first global layout if the target has a different type.
 */
package app.dispatch5;

import android.view.ViewTreeObserver;

import com.monetization.ads.nativeads.CustomizableMediaView;
import com.yandex.div.core.view2.AccessibilityListDelegate;

public final class MediaViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   public final int kind;
   public final Object target;

   public MediaViewLayoutListener(Object target, int kind) {
      super();
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onGlobalLayout() {
      if (this.kind != 0) {
         CustomizableMediaView.d88B8((CustomizableMediaView)this.target);
      } else {
         AccessibilityListDelegate.d88B8((AccessibilityListDelegate)this.target);
      }
   }
}
