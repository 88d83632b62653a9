/*
 * Wraps an already built ConstraintLayout as a ViewBinding whose getRoot returns that same layout.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintBinding implements androidx.viewbinding.ViewBinding {

   public final ConstraintLayout root;

   public ConstraintBinding(ConstraintLayout root) {
      this.root = root;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
