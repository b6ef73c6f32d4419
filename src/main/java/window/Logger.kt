/*
 * A single method receives one tag and message per failed check.
 */
package window

/** Where failed checks in LOG mode are written. */
interface Logger {
    fun log(tag: String, message: String)
}
