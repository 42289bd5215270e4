// Stand-in for androidx.core's package-private LocaleListPlatformWrapper: wraps a platform
// LocaleList, and compares, hashes and prints as it.
package app.platform.compat2;

import android.os.LocaleList;

public final class PlatformLocaleList implements LocaleListSource {
    public final LocaleList localeList;

    public PlatformLocaleList(LocaleList localeList) {
        this.localeList = localeList;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof PlatformLocaleList && localeList.equals(((PlatformLocaleList) obj).localeList);
    }

    @Override
    public int hashCode() {
        return localeList.hashCode();
    }

    @Override
    public String toString() {
        return localeList.toString();
    }
}
