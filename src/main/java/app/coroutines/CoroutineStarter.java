/*
 * Starts coroutines through their context's dispatcher in a cancellable way. If starting throws,
 * the throwable is reported to a completion and then thrown again. startCoroutineCancellable
 * resumes a coroutine that already exists. startCoroutineWithReceiver first builds one from a
 * two-argument block, its data argument and a completion, and can take an optional cancellation
 * callback. Both failure paths share resumeWithException, which fails the completion and then
 * rethrows without a checked-exception declaration.
 */
package app.coroutines;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class CoroutineStarter  { 
   // Fails the completion with the exception, then rethrows the exception.
   private static final void resumeWithException(Continuation completion, Throwable exception) {
      try {
         completion.resumeWith(ResultKt.createFailure(exception));
         // Throwing inside the try sends both this exception and any throwable from resumeWith to
         // the same catch, so a failure in resumeWith replaces the original exception.
         throw exception;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static final void startCoroutineCancellable(Continuation coroutine, Continuation fatalCompletion) {
      try {
         Continuation intercepted = IntrinsicsKt.intercepted(coroutine);
         // Resuming with Unit starts the coroutine body, and no cancellation callback is passed
         // here.
         DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, null);
      } catch (Throwable e) {
         resumeWithException(fatalCompletion, e);
      }
   }

   public static final void startCoroutineWithReceiver(Function2 block, Object data, Continuation completion, Function1 onCancellation) {
      try {
         Continuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, data, completion));
         DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, onCancellation);
      } catch (Throwable e) {
         resumeWithException(completion, e);
      }
   }

   // Default-argument variant: bit 4 of the mask means no cancellation handler was given.
   public static void startCoroutineWithReceiver$default(Function2 block, Object data, Continuation completion, Function1 onCancellation, int mask, Object marker) {
      // For example, a mask of 5 still has that bit set, so a non-null onCancellation is replaced
      // with null; the marker argument is never read.
      startCoroutineWithReceiver(block, data, completion, (mask & 4) != 0 ? null : onCancellation);
   }

   // Throws any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is erased, so the throwable is thrown unchanged; the RuntimeException return type
      // only lets callers write throw sneakyThrow(...).
      throw (T) thrown;
   }
}
