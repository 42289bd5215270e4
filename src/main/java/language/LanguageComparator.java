/*
 * Compares two LanguageItem names after passing each through the task's capitalize, on every call.
 */
package language;

import java.util.Comparator;

import model.LanguageItem;

import com.calvoria.phone.by.clap.findphone.lostphone.ui.language.LanguageActivity;

/** Orders languages by name, compared with the first letter capitalised by the load task. */
public final class LanguageComparator<T> implements Comparator<T> {
    public final LanguageActivity.LanguageLoadTask task;

    public LanguageComparator(LanguageActivity.LanguageLoadTask task) {
        this.task = task;
    }

    @Override
    public final int compare(T first, T second) {
        String a = LanguageActivity.LanguageLoadTask.capitalize(task, ((LanguageItem) first).name);
        String b = LanguageActivity.LanguageLoadTask.capitalize(task, ((LanguageItem) second).name);
        // String.compareTo orders by character code, so upper case sorts before lower case and
        // accented letters after plain ones. Items that are not LanguageItem throw
        // ClassCastException.
        return a.compareTo(b);
    }
}
