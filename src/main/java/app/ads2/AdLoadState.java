/*
 * Plain mutable flags, all false at start; nothing here keeps them consistent.
 */
package app.ads2;

/**
 * Load flags of one ad slot: a request is in flight, an ad is held, or the held ad was shown.
 */
public final class AdLoadState {
    public boolean isLoading = false;
    public boolean isLoaded = false;
    public boolean isShown = false;
}
