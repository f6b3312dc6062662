package app.chat.ui;

import androidx.lifecycle.Observer;

/**
 * Adapts a one-argument handler to a LiveData Observer. Each value is passed straight through.
 */
public final class ForwardingObserver implements Observer {
   // Index of the lambda variant; every variant forwards to the handler.
   public final int type;
   public final Z8.l_2 handler;

   public ForwardingObserver(int type, Z8.l_2 handler) {
      this.type = type;
      this.handler = handler;
   }

   public final Z8.l_2 getHandler() {
      return this.handler;
   }

   @Override
   public final void onChanged(Object value) {
      this.handler.b(value);
   }

   /**
    * Only the handler takes part and type is ignored, matching hashCode. Two wrappers around one
    * handler count as the same observer.
    */
   @Override
   public final boolean equals(Object other) {
      return other instanceof Observer && other instanceof ForwardingObserver ? a9.i_2.a(this.handler, ((ForwardingObserver)other).getHandler()) : false;
   }

   @Override
   public final int hashCode() {
      return this.handler.hashCode();
   }
}
