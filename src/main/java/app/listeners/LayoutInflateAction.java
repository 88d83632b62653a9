/*
 * Supplies two zero-argument actions on a FinmanitActivity, chosen by kind when invoked. Kind 0
 * inflates a layout and gathers its child views into a ListLayoutBinding. Any other kind logs an
 * event and asks AdManager to load and show an ad, with a FinmanitCallback to receive the outcome.
 * Binding either returns a complete binding object or throws, so callers never get a partly filled
 * one.
 */
package app.listeners;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ScreenLauncher;
import androidx.recyclerview.widget.RecyclerView;

import ad.display.AdManager;

import app.analytics.EventLogger;
import app.binding.ListLayoutBinding;
import app.ui6.LayoutBinding;

import lormevo.auggruit.flashorit.aversen.rentevai.quantetai.FinmanitActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LayoutInflateAction implements Function0 {
   public final int kind;
   public final FinmanitActivity activity;

   public LayoutInflateAction(FinmanitActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   /**
    * Looks up each required child in a fixed order and sets viewId before every lookup. When one
    * is missing, viewId names exactly that view, and the single throw at the end reports it.
    */
   private Object inflateBinding() {
      ScreenLauncher requestCode = FinmanitActivity.LAUNCHER;
      // Inflating with a null parent and attachToRoot false gives a detached tree, and its root
      // becomes the binding's root.
      View root = this.activity.getLayoutInflater().inflate(com.hjmobigps.location.R.layout.visclte, null, false);
      int viewId = com.hjmobigps.location.R.id.appcompattextview_premium;
      // The premium text view is only checked for presence; it is not kept in the binding.
      if ((AppCompatTextView)app.views.ViewFinder.findChildViewById(com.hjmobigps.location.R.id.appcompattextview_premium, root) != null) {
         viewId = com.hjmobigps.location.R.id.apprerin;
         AppCompatTextView textView = (AppCompatTextView)app.views.ViewFinder.findChildViewById(com.hjmobigps.location.R.id.apprerin, root);
         if (textView != null) {
            viewId = com.hjmobigps.location.R.id.carrynde;
            LinearLayout linearLayout = (LinearLayout)app.views.ViewFinder.findChildViewById(com.hjmobigps.location.R.id.carrynde, root);
            if (linearLayout != null) {
               viewId = com.hjmobigps.location.R.id.ingeranea;
               AppCompatTextView secondTextView = (AppCompatTextView)app.views.ViewFinder.findChildViewById(com.hjmobigps.location.R.id.ingeranea, root);
               if (secondTextView != null) {
                  viewId = com.hjmobigps.location.R.id.manega;
                  RecyclerView recyclerView = (RecyclerView)app.views.ViewFinder.findChildViewById(com.hjmobigps.location.R.id.manega, root);
                  if (recyclerView != null) {
                     viewId = com.hjmobigps.location.R.id.minimques;
                     FrameLayout frameLayout = (FrameLayout)app.views.ViewFinder.findChildViewById(com.hjmobigps.location.R.id.minimques, root);
                     if (frameLayout != null) {
                        viewId = com.hjmobigps.location.R.id.percteu;
                        View includedView = app.views.ViewFinder.findChildViewById(com.hjmobigps.location.R.id.percteu, root);
                        if (includedView != null) {
                           // The included layout is bound through its own LayoutBinding and nested
                           // inside the outer binding.
                           LayoutBinding includedBinding = LayoutBinding.bind(includedView);
                           viewId = com.hjmobigps.location.R.id.undliz;
                           AppCompatTextView lastTextView = (AppCompatTextView)app.views.ViewFinder.findChildViewById(com.hjmobigps.location.R.id.undliz, root);
                           if (lastTextView != null) {
                              // The root is cast to LinearLayoutCompat, so the layout's top-level
                              // element must be one, or this line throws ClassCastException.
                              return new ListLayoutBinding((LinearLayoutCompat)root, textView, linearLayout, secondTextView, recyclerView, frameLayout, includedBinding, lastTextView);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // For example, if the RecyclerView lookup fails, viewId is still R.id.manega, and
      // getResourceName gives a name like package:id/manega, which ends the exception message.
      String resourceName = root.getResources().getResourceName(viewId);
      throw new NullPointerException(
         strings.StringDecoder.decode(new byte[0], keys.ByteKeys.KEY).concat(resourceName)
      );
   }

   private Object showAd() {
      ScreenLauncher requestCode = FinmanitActivity.LAUNCHER;
      EventLogger.logEvent(strings.StringDecoder.decode(new byte[0], keys.ByteKeys.KEY));
      AdManager.INSTANCE
         .loadAndShow(
            this.activity,
            strings.StringDecoder.decode(new byte[0], keys.ByteKeys.KEY),
            new FinmanitCallback(this.activity, 1)
         );
      // Returns Unit to satisfy Function0, since the real work is the side effect of the ad
      // request.
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      return kind != 0 ? this.showAd() : this.inflateBinding();
   }
}
