/*
 * A generic comparator for the language list: both arguments are cast to LanguageItem, their names
 * are passed through the task's capitalize, and the results are compared.
 */
package app.language.v2;

import java.util.Comparator;

import model.LanguageItem;

import com.calvoria.phone.by.clap.findphone.lostphone.ui.language.v2.LanguageHomeV2Activity;

/** Orders languages by name, compared with the first letter capitalised by the load task. */
public final class LanguageHomeComparator<T> implements Comparator<T> {
    public final LanguageHomeV2Activity.LanguageLoadTask task;

    public LanguageHomeComparator(LanguageHomeV2Activity.LanguageLoadTask task) {
        this.task = task;
    }

    @Override
    public final int compare(T first, T second) {
        // T is unchecked: elements must be LanguageItem, or the cast throws ClassCastException.
        String a = LanguageHomeV2Activity.LanguageLoadTask.capitalize(task, ((LanguageItem) first).name);
        String b = LanguageHomeV2Activity.LanguageLoadTask.capitalize(task, ((LanguageItem) second).name);
        // String.compareTo compares UTF-16 code units, so letters from scripts with higher code
        // points, such as Greek or Cyrillic, sort after all Latin names.
        return a.compareTo(b);
    }
}
