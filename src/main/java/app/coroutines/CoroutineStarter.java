package app.coroutines;

import gb.k_2;

import ia.m_2;
import ia.n_2;
import ia.s_2;

import la.d_2;

import app.functions.l_2;
import app.functions.p_2;

/**
 * Static helpers that start a coroutine and route any startup failure to a completion instead of
 * losing it.
 */
public abstract class CoroutineStarter  { 
   // Fails the completion with the exception, then rethrows the exception.
   private static final void resumeWithException(d_2 $this$resumeWithException, Throwable exception) {
      try {
         m_2.a_2 resultCompanion = m_2.i;
         $this$resumeWithException.f(m_2.a(n_2.a(exception)));
         // Rethrowing after failing the completion means both the completion and the caller see
         // the same exception.
         throw exception;
      } catch (Throwable thrown) {
         // This also catches the throw just above. sneakyThrow passes it on unchanged even though
         // this method declares no checked exceptions.
         throw sneakyThrow(thrown);
      }
   }

   public static final void startCoroutineCancellable(d_2 $this$startCoroutineCancellable, d_2 fatalCompletion) {
      try {
         d_2 intercepted = ma.b_2.b($this$startCoroutineCancellable);
         m_2.a_2 resultCompanion = m_2.i;
         k_2.c(intercepted, m_2.a(s_2.a), null, 2, null);
      } catch (Throwable e) {
         // Anything thrown while intercepting or starting fails fatalCompletion, not this
         // coroutine, and then propagates to the caller.
         resumeWithException(fatalCompletion, e);
      }
   }

   public static final void startCoroutineWithReceiver(p_2 $this$startCoroutineWithReceiver, Object data, d_2 completion, l_2 onCancellation) {
      try {
         d_2 intercepted = ma.b_2.b(ma.b_2.a($this$startCoroutineWithReceiver, data, completion));
         m_2.a_2 resultCompanion = m_2.i;
         k_2.b(intercepted, m_2.a(s_2.a), onCancellation);
      } catch (Throwable e) {
         resumeWithException(completion, e);
      }
   }

   // Default-argument variant: bit 4 of the mask means no cancellation handler was given.
   public static void startCoroutineWithReceiver$default(p_2 $this$startCoroutineWithReceiver, Object data, d_2 completion, l_2 onCancellation, int mask, Object marker) {
      startCoroutineWithReceiver($this$startCoroutineWithReceiver, data, completion, (mask & 4) != 0 ? null : onCancellation);
   }

   // Throws any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is erased at runtime, so it never fails. The return type only lets callers write
      // throw sneakyThrow(x).
      throw (T) thrown;
   }
}
