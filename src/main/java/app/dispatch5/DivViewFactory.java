/*
 * Lets a view pool build views on demand. Each instance pairs a target object with an integer
 * kind, and createView uses the kind to pick which static creator method receives the target.
 * Kinds 0 through 17 treat the target as a DivViewCreator, and any other kind treats it as a
 * DivTabsBinder. One class thus serves as many distinct factories, so the target must match the
 * type its kind expects.
 */
package app.dispatch5;

import android.view.View;

import com.yandex.div.core.view2.DivViewCreator;
import com.yandex.div.core.view2.divs.tabs.DivTabsBinder;
import com.yandex.div.internal.viewpool.ViewFactory;

public final class DivViewFactory implements ViewFactory {
   public final int kind;
   public final Object target;

   public DivViewFactory(Object target, int kind) {
      super();
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final View createView() {
      // The cast runs on every call, so a target of the wrong type for its kind fails with
      // ClassCastException only when a view is requested, not at construction.
      switch (this.kind) {
         case 0:
            return DivViewCreator.BBBd6((DivViewCreator)this.target);
         case 1:
            return DivViewCreator.BBd((DivViewCreator)this.target);
         case 2:
            return DivViewCreator.BdB8((DivViewCreator)this.target);
         case 3:
            return DivViewCreator.BBBdB((DivViewCreator)this.target);
         case 4:
            return DivViewCreator.d6B8((DivViewCreator)this.target);
         case 5:
            return DivViewCreator.BBBd8((DivViewCreator)this.target);
         case 6:
            return DivViewCreator.B8dBB((DivViewCreator)this.target);
         case 7:
            return DivViewCreator.dBB86((DivViewCreator)this.target);
         case 8:
            return DivViewCreator.BdB6((DivViewCreator)this.target);
         case 9:
            return DivViewCreator.B8dB8((DivViewCreator)this.target);
         case 10:
            return DivViewCreator.BBB((DivViewCreator)this.target);
         case 11:
            return DivViewCreator.dBB8B((DivViewCreator)this.target);
         case 12:
            return DivViewCreator.d66Bd((DivViewCreator)this.target);
         case 13:
            return DivViewCreator.dBB88((DivViewCreator)this.target);
         case 14:
            return DivViewCreator.d6Bd((DivViewCreator)this.target);
         case 15:
            return DivViewCreator.d88B6((DivViewCreator)this.target);
         case 16:
            return DivViewCreator.B8dB6((DivViewCreator)this.target);
         case 17:
            return DivViewCreator.d88B8((DivViewCreator)this.target);
         // Every kind outside 0 to 17 lands here; for example, kinds 18 and -1 both route to the
         // tabs binder.
         default:
            return DivTabsBinder.d88B6((DivTabsBinder)this.target);
      }
   }
}
