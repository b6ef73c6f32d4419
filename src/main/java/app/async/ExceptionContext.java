/*
 * Pairs a Throwable with an existing coroutine context. The failure can be read only from its
 * public field, while every lookup and combination is answered by the wrapped context alone.
 */
package app.async;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine context that carries a failure and delegates
 * every context operation to the wrapped context.
 */
public final class ExceptionContext implements CoroutineContext {
   public final Throwable failure;
   private final CoroutineContext continuationContext;

   public ExceptionContext(Throwable cause, CoroutineContext continuationContext) {
      this.failure = cause;
      this.continuationContext = continuationContext;
   }

   @Override
   public Object fold(Object initial, Function2 operation) {
      return continuationContext.fold(initial, operation);
   }

   @Override
   public CoroutineContext.Element get(CoroutineContext.Key key) {
      return continuationContext.get(key);
   }

   /**
    * The returned context comes from the wrapped one, not from a new ExceptionContext, so the
    * failure field does not travel with it.
    */
   @Override
   public CoroutineContext minusKey(CoroutineContext.Key key) {
      return continuationContext.minusKey(key);
   }

   @Override
   public CoroutineContext plus(CoroutineContext context) {
      return continuationContext.plus(context);
   }
}
