/*
 * An immutable value, set once in the constructor. TutorialAdapter reads all three fields when it
 * binds a page.
 */
package model;

/** One tutorial page: title, text and the URL of its image in assets. */
public final class TutorialSlide {
    public final String title;
    public final String content;
    public final String imageAssetUrl;

    public TutorialSlide(String title, String content, String imageAssetUrl) {
        this.title = title;
        this.content = content;
        this.imageAssetUrl = imageAssetUrl;
    }
}
