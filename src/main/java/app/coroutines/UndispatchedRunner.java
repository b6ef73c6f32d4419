/*
 * Runs a coroutine block on the calling thread without dispatching it, then delivers its outcome
 * to the completion. The block's result picks the path. A thrown exception becomes a failure
 * result. The suspension marker leaves resumption to the block. Any other value resumes the
 * completion at once.
 */
package app.coroutines;

import kotlinx.coroutines.internal.ThreadContextKt;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.DebugProbesKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.TypeIntrinsics;

public abstract class UndispatchedRunner {
    // Runs the block in the caller's thread, with the completion's thread context applied.
    public static final void runUndispatched(Function2 block, Object receiver, Continuation completion) {
        // The continuation returned by the debug probe is both handed to the block and resumed
        // here, so both sides resume the same object.
        Continuation actualCompletion = DebugProbesKt.probeCoroutineCreated(completion);
        Object result;
        try {
            CoroutineContext context = completion.getContext();
            Object oldValue = ThreadContextKt.updateThreadContext(context, null);
            try {
                result = ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2)).invoke(receiver, actualCompletion);
            } finally {
                // Restoring in finally puts the thread context back even when the block throws,
                // before the failure is reported.
                ThreadContextKt.restoreThreadContext(context, oldValue);
            }
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
            actualCompletion.resumeWith(result);
            // Returning here stops the completion from being resumed a second time below.
            return;
        }
        // The block suspended; it resumes the completion itself later.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return;
        }
        actualCompletion.resumeWith(result);
    }
}
