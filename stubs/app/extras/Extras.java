// Stand-in for androidx.lifecycle's CreationExtras, whose map is internal to that library: the
// key-value map that the recovered app.extras.MutableExtras copies, and the shared empty instance.
package app.extras;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Extras {
    public final Map<Object, Object> map = new LinkedHashMap<>();

    public static final class Empty extends Extras {
        public static final Empty INSTANCE = new Empty();

        private Empty() {
        }
    }
}
