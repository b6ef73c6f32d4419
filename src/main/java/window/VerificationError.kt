package window

/** Thrown by a failed check in STRICT mode. */
class VerificationError(message: String) : Exception(message)
