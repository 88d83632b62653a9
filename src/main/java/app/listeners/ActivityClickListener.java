package app.listeners;

import android.view.View;

import androidx.lifecycle.BBBB_2;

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
            BBBB_2 requestCode = FinmanitActivity.REQUEST_CODE;
            this.activity.getOnBackPressedDispatcher().onBackPressed();
         } else {
            BBBB_2 requestCode = FinmanitActivity.REQUEST_CODE;
            this.activity.showDatePicker(false);
         }
      } else {
         BBBB_2 requestCode = FinmanitActivity.REQUEST_CODE;
         this.activity.showDatePicker(true);
      }
   }
}
