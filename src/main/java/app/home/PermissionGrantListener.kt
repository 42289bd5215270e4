/*
 * Stateless no-op singleton; it fits PermissionHelper.onGranted's Function1 type.
 */
package app.home

/** Home1's camera request: nothing more to do once granted. */
object PermissionGrantListener : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {}
}
