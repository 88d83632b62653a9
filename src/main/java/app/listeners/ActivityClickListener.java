/*
 * Routes clicks from the activity's views to one of three actions picked by kind. Kind 0 opens the
 * date picker with true, kind 1 with false, and any other kind acts like a back press.
 */
package app.listeners;

import android.view.View;

import androidx.lifecycle.ScreenLauncher;

import lormevo.auggruit.flashorit.aversen.rentevai.quantetai.FinmanitActivity;

public final class ActivityClickListener implements android.view.View.OnClickListener {
   public final int kind;
   public final FinmanitActivity activity;

   public ActivityClickListener(FinmanitActivity activity, int kind) {
      super();
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      if (kind != 0) {
         if (kind != 1) {
            ScreenLauncher requestCode = FinmanitActivity.LAUNCHER;
            // Going through the back-pressed dispatcher lets any registered back callbacks take
            // the press before the activity's default handling.
            this.activity.getOnBackPressedDispatcher().onBackPressed();
         } else {
            ScreenLauncher requestCode = FinmanitActivity.LAUNCHER;
            this.activity.showDatePicker(false);
         }
      } else {
         ScreenLauncher requestCode = FinmanitActivity.LAUNCHER;
         this.activity.showDatePicker(true);
      }
   }
}
