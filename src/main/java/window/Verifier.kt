/*
 * Base for value checks: subclasses supply evaluate and withMessage, and they share one failure
 * text format.
 */
package window

import app.functions.Converter

/** A check on a value: evaluate() gives the value when it holds; a failed check reports as its mode says. */
abstract class Verifier<T : Any?> {
    /** How a failed check is reported. */
    enum class VerificationMode {
        /** Throw a VerificationError. */
        STRICT,
        /** Log the failure through the Logger. */
        LOG,
        /** Say nothing. */
        QUIET
    }

    abstract fun evaluate(): T?

    /** Adds the check that condition holds for the value, with the message to report when it does not. */
    abstract fun withMessage(message: String, condition: Converter): Verifier<T>

    /** The text reported for a failed check of value. */
    protected fun createMessage(value: Any, message: String): String {
        // The message comes first, then the value, so "too long" with 12 gives "too long value:
        // 12".
        return "$message value: $value"
    }
}
