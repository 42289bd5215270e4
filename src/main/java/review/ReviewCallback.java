/*
 * Declares one no-argument dismiss operation for implementers to supply.
 */
package review;

public interface ReviewCallback {
    void dismiss();
}
