/*
 * Wraps a Kotlin Function1 as a java.util.function.Predicate and unboxes its result as the test
 * outcome.
 */
package app.location;

import java.util.function.Predicate;

import app.json.ValueMapper;
import prefs.callbacks.PreferenceCallback;

import kotlin.jvm.functions.Function1;

public final class PredicateAdapter implements Predicate {
   public final Function1 function;
   public final int kind;

   public PredicateAdapter(Function1 function, int kind) {
      this.kind = kind;
      this.function = function;
   }

   @Override
   public final boolean test(Object t) {
      // Kind 0 casts the function to ValueMapper and any other kind to PreferenceCallback. A null
      // result fails when it is unboxed.
      switch (kind) {
         case 0:
            return (Boolean) ((ValueMapper) function).invoke(t);
         default:
            return (Boolean) ((PreferenceCallback) function).invoke(t);
      }
   }
}
