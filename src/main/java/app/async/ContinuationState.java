/*
 * Defines three shared Symbol markers labelled NULL, UNINITIALIZED and DONE for continuation
 * states.
 */
package app.async;

import kotlinx.coroutines.internal.Symbol;

public abstract class ContinuationState {
   public static final Symbol NULL_STATE = new Symbol("NULL");
   public static final Symbol UNINITIALIZED_STATE = new Symbol("UNINITIALIZED");
   public static final Symbol DONE_STATE = new Symbol("DONE");
}
