/*
 * Represents a failed check. It builds its error once, at construction. evaluate throws that error
 * in STRICT mode, logs the message in LOG mode and does nothing in QUIET mode, and returns null
 * whenever it does not throw. withMessage returns the same object, so the first message stays.
 */
package window

import app.functions.Converter

internal class FailedVerification(
    private val value: Any,
    private val tag: String,
    private val message: String,
    private val logger: Logger,
    private val verificationMode: Verifier.VerificationMode
) : Verifier<Any?>() {
    private val exception: VerificationError
    init {
        val error = VerificationError(createMessage(value, message))
        val stackTrace = error.stackTrace
        // Leave the two innermost frames out of the reported trace.
        error.stackTrace = stackTrace.drop(2).toTypedArray()
        exception = error
    }

    override fun evaluate(): Any? {
        when (verificationMode) {
            Verifier.VerificationMode.STRICT -> throw exception
            Verifier.VerificationMode.LOG -> {
                logger.log(tag, createMessage(value, message))
            }
            Verifier.VerificationMode.QUIET -> {
            }
        }
        return null
    }

    override fun withMessage(message: String, condition: Converter): Verifier<Any?> {
        return this
    }
}
