/*
 * Stateless no-op singleton; it fits PermissionHelper.onRationale's Function0 type.
 */
package app.home

/** Home1's camera request: no explanation is shown before asking again. */
object PermissionRetryListener : () -> Unit {
    override fun invoke() {}
}
