// Stand-in for the settings of Facebook Shimmer's com.facebook.shimmer.Shimmer, whose fields are
// package-private in the library: the ones the recovered shimmer.ShimmerDrawable reads, with the
// library's defaults.
package shimmer;

public final class Shimmer {
    /** Gradient stop positions. */
    public final float[] positions = new float[4];
    /** Gradient colours. */
    public final int[] colors = new int[4];
    /** Direction: 0 left to right, 1 top to bottom, 2 right to left, 3 bottom to top. */
    public int direction = 0;
    /** Shape: 0 linear, 1 radial. */
    public int shape = 0;
    /** Fixed width and height of the band in pixels; 0 uses the ratios. */
    public int fixedWidth = 0;
    public int fixedHeight = 0;
    /** Width and height of the band as fractions of the bounds. */
    public float widthRatio = 1f;
    public float heightRatio = 1f;
    /** Tilt of the band, in degrees. */
    public float tilt = 20f;
    public boolean clipToChildren = true;
    /** Starts animating as soon as it is shown. */
    public boolean autoStart = true;
    public boolean alphaShimmer = true;
}
