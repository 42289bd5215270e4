/*
 * Two outcomes of a load: the loaded list, or a failure with no detail.
 */
package callback;

import java.util.List;

/** Receives the result of LanguageHomeActivity's language load task. */
public interface TaskCallback {
    void onLanguagesLoaded(List languages);

    void onLoadFailed();
}
