// Stand-in for androidx.core's package-private LocaleListInterface, which the recovered
// LocaleListCompat holds its list through; no member of it is called.
package app.platform.compat2;

public interface LocaleListSource {
}
