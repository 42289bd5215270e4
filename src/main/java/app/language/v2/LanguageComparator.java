/*
 * A generic comparator that casts both arguments to LanguageItem and compares their names after
 * the task's capitalize, using String.compareTo.
 */
package app.language.v2;

import java.util.Comparator;

import model.LanguageItem;

import com.calvoria.phone.by.clap.findphone.lostphone.ui.language.v2.LanguageActivityV2;

/** Orders languages by name, compared with the first letter capitalised by the load task. */
public final class LanguageComparator<T> implements Comparator<T> {
    public final LanguageActivityV2.LanguageLoadTask task;

    public LanguageComparator(LanguageActivityV2.LanguageLoadTask task) {
        this.task = task;
    }

    @Override
    public final int compare(T first, T second) {
        // T is unchecked: sorting a list of anything other than LanguageItem throws
        // ClassCastException.
        String a = LanguageActivityV2.LanguageLoadTask.capitalize(task, ((LanguageItem) first).name);
        String b = LanguageActivityV2.LanguageLoadTask.capitalize(task, ((LanguageItem) second).name);
        // This is a code-unit order, not a locale-aware one. Because of capitalize, "english" and
        // "English" compare as equal.
        return a.compareTo(b);
    }
}
