/*
 * Stateless no-op singleton; it fits PermissionHelper.onDenied's Function1 type.
 */
package app.home

/** Home1's camera request: a refusal is accepted; the flash just stays unused. */
object PermissionDenyListener : (Array<String>) -> Unit {
    override fun invoke(denied: Array<String>) {}
}
