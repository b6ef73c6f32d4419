package app.coroutines;

import gb.l0_2;

import ia.m_2;
import ia.n_2;

import la.d_2;
import la.g_2;

import na.h_2;

import app.functions.p_2;

import ua.t_2;

public abstract class UndispatchedRunner {
    // Runs the block in the caller's thread, with the completion's thread context applied.
    public static final void runUndispatched(p_2 $this$runUndispatched, Object receiver, d_2 completion) {
        d_2 actualCompletion = h_2.a(completion);
        Object result;
        try {
            g_2 context = completion.getContext();
            // The previous value is kept so that the finally below restores it even when the block
            // throws.
            Object oldValue = l0_2.c(context, null);
            try {
                result = ((p_2) t_2.a($this$runUndispatched, 2)).h(receiver, actualCompletion);
            } finally {
                l0_2.a(context, oldValue);
            }
        } catch (Throwable e) {
            m_2.a_2 resultCompanion = m_2.i;
            result = n_2.a(e);
            actualCompletion.f(m_2.a(result));
            return;
        }
        // The block suspended; it resumes the completion itself later.
        if (result == ma.b_2.c()) {
            return;
        }
        // A plain value means the block finished without suspending.
        actualCompletion.f(m_2.a(result));
    }
}
