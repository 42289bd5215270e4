/*
 * Reports whether the device runs API 33 or a preview build leading to it. The static block
 * queries SDK extension versions when the class loads.
 */
package app.platform.compat2;

import android.os.Build;
import android.os.ext.SdkExtensions;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class SdkVersion {
    static {
        int i = Build.VERSION.SDK_INT;
        ExtensionVersions extensionVersions = ExtensionVersions.INSTANCE;
        // SdkExtensions exists only from API 30, so each query is guarded on that level.
        if (i >= 30) {
            extensionVersions.getExtensionVersion(30);
        }
        if (i >= 30) {
            extensionVersions.getExtensionVersion(31);
        }
        if (i >= 30) {
            extensionVersions.getExtensionVersion(33);
        }
        if (i >= 30) {
            extensionVersions.getExtensionVersion(1000000);
        }
    }

    public static final boolean isAtLeastTiramisu() {
        int i = Build.VERSION.SDK_INT;
        boolean z = true;
        if (i < 33) {
            // Example: SDK 32 with codename "Tiramisu" uppercases to "TIRAMISU", compares equal
            // and returns true. Codename "REL" marks a final release and returns false, and SDK 31
            // returns false whatever the codename.
            if (i >= 32) {
                // Preview builds report the upcoming release through the codename
                String str = Build.VERSION.CODENAME;
                boolean isPreview;
                if (!Intrinsics.areEqual("REL", str)) {
                    // The root locale keeps the uppercasing independent of the device language,
                    // for example the Turkish dotted and dotless i.
                    Locale locale = Locale.ROOT;
                    String upperCase = str.toUpperCase(locale);
                    String upperCase2 = "Tiramisu".toUpperCase(locale);
                    isPreview = upperCase.compareTo(upperCase2) >= 0;
                } else {
                    isPreview = false;
                }
                if (isPreview) {
                    return z;
                }
            }
            z = false;
        }
        return z;
    }

    public static final class ExtensionVersions {
        public static final ExtensionVersions INSTANCE = new ExtensionVersions();

        public final int getExtensionVersion(int i) {
            return SdkExtensions.getExtensionVersion(i);
        }
    }
}
