package app.image;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import f4.k_2;
import f4.l_2;
import f4.q_2;

import app.glide.option.h_2;
import app.glide.option.i_2;

/**
 * Once the header is read, chooses the allocation mode, optionally RGB_565, a scaled target size
 * and a target color space.
 */
public final class ResizingDecodeListener implements ImageDecoder.OnHeaderDecodedListener {
    public final q_2 policy = q_2.a();
    public final int width;
    public final int height;
    public final w3.b_2 preferredConfig;
    public final k_2 scaler;
    public final boolean allowHardware;
    public final i_2 colorSpace;

    public ResizingDecodeListener(int width, int height, h_2 options) {
        this.width = width;
        this.height = height;
        preferredConfig = options.c(l_2.f);
        scaler = options.c(k_2.f);
        // A missing option counts as false, which avoids unboxing null.
        allowHardware = options.c(l_2.i) != null && options.c(l_2.i);
        colorSpace = options.c(l_2.g_3);
    }

    @Override
    public void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        boolean isHardwareConfig = policy.c(width, height, allowHardware, false);
        if (isHardwareConfig) {
            androidx.appcompat.widget.a_2.q(imageDecoder);
        } else {
            com.google.android.gms.ads.internal.util.a_2.q(imageDecoder);
        }
        if (preferredConfig == w3.b_2.PREFER_RGB_565) {
            androidx.appcompat.widget.a_2.B(imageDecoder);
        }

        imageDecoder.setOnPartialImageListener(new PartialImageListener());
        Size size = imageInfo.getSize();
        // Integer.MIN_VALUE keeps the source dimension.
        int targetWidth =
                width == Integer.MIN_VALUE ? size.getWidth() : width;
        int targetHeight =
                height == Integer.MIN_VALUE ? size.getHeight() : height;
        // One factor is applied to both sides, so the aspect ratio is kept. For example, 4000x3000
        // at 0.25 becomes 1000x750.
        float scaleFactor =
                scaler.b(
                        size.getWidth(),
                        size.getHeight(),
                        targetWidth,
                        targetHeight);
        int resizedWidth = Math.round(size.getWidth() * scaleFactor);
        int resizedHeight = Math.round(size.getHeight() * scaleFactor);
        if (Log.isLoggable("ImageDecoder", Log.VERBOSE)) {
            size.getWidth();
            size.getHeight();
        }
        imageDecoder.setTargetSize(resizedWidth, resizedHeight);
        i_2 preferredColorSpace = colorSpace;

        // When no color space option is set, the decoder's default is left as is.
        if (preferredColorSpace != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Display P3 is used only when it is requested and the source reports a wide-gamut
                // color space. Otherwise the target is sRGB.
                boolean wideGamut = preferredColorSpace == i_2.DISPLAY_P3
                        && imageInfo.getColorSpace() != null
                        && imageInfo.getColorSpace().isWideGamut();
                imageDecoder.setTargetColorSpace(
                        ColorSpace.get(
                                wideGamut
                                        ? ColorSpace.Named.DISPLAY_P3
                                        : ColorSpace.Named.SRGB));
            } else {
                // Before P the target is sRGB, whatever the preference.
                imageDecoder.setTargetColorSpace(
                        ColorSpace.get(ColorSpace.Named.SRGB));
            }
        }
    }
}
