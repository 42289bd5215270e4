/*
 * Implementers handle two outcomes: a raw-typed list of languages, or a cancellation.
 */
package listener;

import java.util.List;

/** Receives the result of LanguageActivity's language load task. */
public interface LanguageResultListener {
    void onLanguagesLoaded(List languages);

    void onCancelled();
}
