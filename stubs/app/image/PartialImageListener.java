// Stand-in for Glide's internal partial-image listener (an anonymous class in the library), used by
// the recovered app.image.ResizingDecodeListener: an image that is only partly decoded is not
// accepted, so decoding fails instead of showing a half image.
package app.image;

import android.graphics.ImageDecoder;

public final class PartialImageListener implements ImageDecoder.OnPartialImageListener {
    @Override
    public boolean onPartialImage(ImageDecoder.DecodeException e) {
        return false;
    }
}
