/*
 * Adapts a Kotlin Function1 to a lifecycle Observer by passing each changed value straight to the
 * handler. Equality and hash code both depend only on the handler, so two wrappers around an equal
 * function count as the same observer.
 */
package app.chat.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.Observer;

public final class ForwardingObserver implements Observer {
   // Index of the lambda variant; every variant forwards to the handler.
   public final int type;
   public final Function1 handler;

   public ForwardingObserver(int type, Function1 handler) {
      this.type = type;
      this.handler = handler;
   }

   public final Function1 getHandler() {
      return this.handler;
   }

   @Override
   public final void onChanged(Object value) {
      this.handler.invoke(value);
   }

   @Override
   public final boolean equals(Object other) {
      // The type field is not compared, so wrappers with different types but equal handlers are
      // equal.
      return other instanceof Observer && other instanceof ForwardingObserver ? Intrinsics.areEqual(this.handler, ((ForwardingObserver)other).getHandler()) : false;
   }

   @Override
   public final int hashCode() {
      return this.handler.hashCode();
   }
}
