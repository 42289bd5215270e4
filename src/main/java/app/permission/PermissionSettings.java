/*
 * A shared, stateless no-argument function whose invoke only returns Unit, so this step adds no
 * behaviour.
 */
package app.permission;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** MainActivity's permission request: no explanation is shown before asking again. */
public final class PermissionSettings implements Function0<Unit> {
    public static final PermissionSettings INSTANCE = new PermissionSettings();

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
