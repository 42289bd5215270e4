/*
 * Starts from a copy of another Extras' entries, or from Extras.Empty when none is given.
 */
package app.extras;

public final class MutableExtras extends Extras {
    public MutableExtras() {
        this(Extras.Empty.INSTANCE);
    }

    public MutableExtras(Extras initialExtras) {
        super();
        map.putAll(initialExtras.map);
    }
}
