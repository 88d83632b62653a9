/*
 * Adapts a Kotlin one-argument function to the Material date picker's positive-button listener, so
 * a picker can hand its confirmed selection to code written as a lambda.
 */
package app.listeners;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import kotlin.jvm.functions.Function1;

public final class FunctionHolder implements MaterialPickerOnPositiveButtonClickListener {
   public final int id;
   public final Function1 callback;

   public FunctionHolder(Function1 callback, int id) {
      super();
      this.id = id;
      this.callback = callback;
   }

   /** A date picker's confirmed selection goes to [callback] (GenelysClickListener's day picker). */
   @Override
   public void onPositiveButtonClick(Object selection) {
      callback.invoke(selection);
   }
}
