package app.listeners;

import kotlin.jvm.functions.Function1;

public final class FunctionHolder {
   public final int id;
   public final Function1 callback;

   public FunctionHolder(Function1 callback, int id) {
      super();
      this.id = id;
      this.callback = callback;
   }
}
