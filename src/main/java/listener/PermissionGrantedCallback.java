/*
 * A stateless Function1 shared through INSTANCE. It returns Unit whatever the granted flag holds,
 * null included.
 */
package listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Flash settings' camera request: nothing more to do once granted. */
public final class PermissionGrantedCallback implements Function1<Boolean, Unit> {
    public static final PermissionGrantedCallback INSTANCE = new PermissionGrantedCallback();

    @Override
    public Unit invoke(Boolean granted) {
        return Unit.INSTANCE;
    }
}
