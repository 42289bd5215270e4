/*
 * Three load events, of which only onLanguagesLoaded carries data: a raw List of the loaded items.
 */
package callback;

import java.util.List;

/** Receives the start and result of the V2 language load tasks. */
public interface LanguageResultListener {
    void onLanguagesLoaded(List languages);

    void onLoadCancelled();

    void onLoadStarted();
}
