package tutorial;

/** Handed to TutorialAdapter along with the slides; it holds nothing and changes no page. */
public final class PageTransformer {
}
