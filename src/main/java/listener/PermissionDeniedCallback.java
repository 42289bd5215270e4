/*
 * A stateless Function1 shared through INSTANCE. It ignores the array of denied permission names
 * and returns Unit.
 */
package listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Flash settings' camera request: a refusal is accepted; the torch just stays unused. */
public final class PermissionDeniedCallback implements Function1<String[], Unit> {
    public static final PermissionDeniedCallback INSTANCE = new PermissionDeniedCallback();

    @Override
    public Unit invoke(String[] denied) {
        return Unit.INSTANCE;
    }
}
