/*
 * Configures an Android ImageDecoder from Glide decode options once the image header is known. The
 * constructor copies the requested size and the decode format, downsample strategy, hardware flag
 * and preferred colour space out of Options. onHeaderDecoded then sets the allocator, memory
 * policy, target size and target colour space from those values together with the header's size
 * and colour space.
 */
package app.image;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.PreferredColorSpace;

public final class ResizingDecodeListener implements ImageDecoder.OnHeaderDecodedListener {
    public final HardwareConfigState policy = HardwareConfigState.getInstance();
    public final int width;
    public final int height;
    public final DecodeFormat preferredConfig;
    public final DownsampleStrategy scaler;
    public final boolean allowHardware;
    public final PreferredColorSpace colorSpace;

    public ResizingDecodeListener(int width, int height, Options options) {
        this.width = width;
        this.height = height;
        preferredConfig = options.get(Downsampler.DECODE_FORMAT);
        scaler = options.get(DownsampleStrategy.OPTION);
        // A missing hardware option counts as false. The null check avoids unboxing a null
        // Boolean.
        allowHardware = options.get(Downsampler.ALLOW_HARDWARE_CONFIG) != null && options.get(Downsampler.ALLOW_HARDWARE_CONFIG);
        colorSpace = options.get(Downsampler.PREFERRED_COLOR_SPACE);
    }

    @Override
    public void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        // The hardware decision uses the requested width and height, not the resized size computed
        // below.
        boolean isHardwareConfig = policy.isHardwareConfigAllowed(width, height, allowHardware, false);
        if (isHardwareConfig) {
            imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
        } else {
            imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
        }
        // Only the RGB_565 preference switches the decoder to its low-RAM memory policy; other
        // formats keep the default.
        if (preferredConfig == DecodeFormat.PREFER_RGB_565) {
            imageDecoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
        }

        imageDecoder.setOnPartialImageListener(new PartialImageListener());
        Size size = imageInfo.getSize();
        // Integer.MIN_VALUE keeps the source dimension.
        int targetWidth =
                width == Integer.MIN_VALUE ? size.getWidth() : width;
        int targetHeight =
                height == Integer.MIN_VALUE ? size.getHeight() : height;
        // For example, a 4000x3000 source with a strategy that returns 0.25 gives a target of
        // 1000x750.
        float scaleFactor =
                scaler.getScaleFactor(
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
        PreferredColorSpace preferredColorSpace = colorSpace;

        // With no preferred colour space, the decoder keeps its own default.
        if (preferredColorSpace != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Display P3 is used only when it is requested and the header reports a wide-gamut
                // colour space. Otherwise sRGB is used.
                boolean wideGamut = preferredColorSpace == PreferredColorSpace.DISPLAY_P3
                        && imageInfo.getColorSpace() != null
                        && imageInfo.getColorSpace().isWideGamut();
                imageDecoder.setTargetColorSpace(
                        ColorSpace.get(
                                wideGamut
                                        ? ColorSpace.Named.DISPLAY_P3
                                        : ColorSpace.Named.SRGB));
            } else {
                imageDecoder.setTargetColorSpace(
                        ColorSpace.get(ColorSpace.Named.SRGB));
            }
        }
    }
}
