/*
 * Holds a RelativeLayout root together with a text view, an edit text and a frame container found
 * inside it, exposed as final fields. getRoot returns the layout passed first to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

public final class RelativeLayoutBinding implements androidx.viewbinding.ViewBinding {
   public final RelativeLayout root;
   public final AppCompatTextView textView;
   public final AppCompatEditText editText;
   public final FrameLayout container;

   public RelativeLayoutBinding(RelativeLayout root, AppCompatTextView textView, AppCompatEditText editText, FrameLayout container) {
      this.root = root;
      this.textView = textView;
      this.editText = editText;
      this.container = container;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
