/*
 * A stateless Function0 shared through INSTANCE. Invoking it only returns Unit.
 */
package listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Flash settings' camera request: no explanation is shown before asking again. */
public final class PermissionRationaleCallback implements Function0<Unit> {
    public static final PermissionRationaleCallback INSTANCE = new PermissionRationaleCallback();

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
