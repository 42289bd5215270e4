/*
 * Static helpers that each forward one value to a single platform call on a JobInfo,
 * PlaybackMetrics or ContentInfo builder, or on WindowInsets. None of them check, convert or store
 * anything, so each call behaves exactly like the platform method it wraps.
 */
package app.platform.compat;

import android.app.job.JobInfo;
import android.media.metrics.PlaybackMetrics;
import android.net.Uri;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;

public final class ApiCompat {

    public static void setJobExpedited(final JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    public static RoundedCorner getRoundedCorner(final WindowInsets windowInsets) {
        // Asks only for the top-left corner, and the platform returns null when the window has no
        // rounded corner there.
        return windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
    }

    public static void setDroppedVideoFrames(final PlaybackMetrics.Builder builder, final int frames) {
        builder.setVideoFramesDropped(frames);
    }

    public static void setMediaDuration(final PlaybackMetrics.Builder builder, final long duration) {
        builder.setMediaDurationMillis(duration);
    }

    public static void setLinkUri(final ContentInfo.Builder builder, final Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void setStreamSource(final PlaybackMetrics.Builder builder, final int source) {
        builder.setStreamSource(source);
    }

    public static void setNetworkTransferDuration(final PlaybackMetrics.Builder builder, final long duration) {
        builder.setNetworkTransferDurationMillis(duration);
    }
}
