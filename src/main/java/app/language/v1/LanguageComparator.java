/*
 * Sorts language items by calling the task's capitalizeFirst on both names and comparing the
 * results with String.compareTo.
 */
package app.language.v1;

import java.util.Comparator;

import model.LanguageItem;

import com.calvoria.phone.by.clap.findphone.lostphone.ui.language.LanguageHomeActivity;

/** Orders languages by name, compared with the first letter capitalised by the load task. */
public final class LanguageComparator implements Comparator<LanguageItem> {
    public final LanguageHomeActivity.LanguageListTask task;

    public LanguageComparator(LanguageHomeActivity.LanguageListTask task) {
        this.task = task;
    }

    @Override
    public final int compare(LanguageItem first, LanguageItem second) {
        // The name is capitalised again on every comparison; nothing is cached between calls.
        String a = LanguageHomeActivity.LanguageListTask.capitalizeFirst(task, first.name);
        String b = LanguageHomeActivity.LanguageListTask.capitalizeFirst(task, second.name);
        // compareTo orders by UTF-16 code units, not locale rules: "Zulu" sorts before "Ελληνικά",
        // and any uppercase letter sorts before any lowercase one.
        return a.compareTo(b);
    }
}
