/*
 * A mutable holder whose public fields are set through the constructor or directly, with no checks
 * on any value.
 */
package model;

/**
 * One row of the language lists: display name, locale code, flag drawable and whether it is the
 * chosen one (null counts as not chosen).
 */
public final class LanguageItem {
    public String name;
    public String code;
    public int flagRes;
    /**
     * Boxed, so it can hold null, and readers must not unbox it directly.
     */
    public Boolean selected;

    public LanguageItem(String name, String code, int flagRes, Boolean selected) {
        this.name = name;
        this.code = code;
        this.flagRes = flagRes;
        this.selected = selected;
    }
}
