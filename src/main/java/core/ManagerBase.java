/*
 * Base class that gives each ad manager a kind value and its own fresh AdLoadState.
 */
package core;

import app.ads2.AdLoadState;

/**
 * Base of the ad managers: it holds the load state of the managed slot.
 */
public class ManagerBase {
    public final int kind;
    public final Object state = new AdLoadState();

    public ManagerBase(int kind) {
        this.kind = kind;
    }
}
