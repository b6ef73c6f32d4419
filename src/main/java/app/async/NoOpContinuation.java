/*
 * A single shared continuation that ignores every result passed to resumeWith and reports the
 * empty coroutine context; the private constructor blocks other instances from outside the class.
 */
package app.async;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

final class NoOpContinuation implements Continuation {
   public static final NoOpContinuation INSTANCE = new NoOpContinuation();
   private static final CoroutineContext EMPTY_CONTEXT = EmptyCoroutineContext.INSTANCE;

   private NoOpContinuation() {
   }

   @Override
   public void resumeWith(Object result) {
   }

   @Override
   public CoroutineContext getContext() {
      return EMPTY_CONTEXT;
   }
}
