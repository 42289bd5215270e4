/*
 * A stateless function shared through INSTANCE; invoke ignores the denied permission array and
 * only returns Unit, so nothing follows a refusal.
 */
package app.permission;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** MainActivity's permission request: the refused permissions are accepted as they are. */
public final class PermissionRationale implements Function1<String[], Unit> {
    public static final PermissionRationale INSTANCE = new PermissionRationale();

    @Override
    public Unit invoke(String[] denied) {
        return Unit.INSTANCE;
    }
}
