/*
 * A stateless static lookup. A rating of 0 or 4, for example, falls to the default branch.
 */
package state;

/**
 * Maps a review rating to the layout state ReviewSecondFragment shows: 1 bad (0), 2 good (1),
 * 3 excellent (2). Any other rating gives -1, which changes no layout.
 */
public final class ReviewStateMapper {
    public static int map(int rating) {
        switch (rating) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            default:
                return -1;
        }
    }
}
