/*
 * Initializes the Fresco image pipeline from a Context with downsampling, ARGB_8888 bitmaps and a
 * no-op memory-trim registry.
 */
package com.mellenia.mirbox.ui.common.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.NoOpMemoryTrimmableRegistry;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

public class FrescoUtil {
    public static void initFresco(Context context) {
        // Registers a MemoryTrimmable whose trim is empty, so trim events from this registry free
        // nothing.
        NoOpMemoryTrimmableRegistry.getInstance().registerMemoryTrimmable(
                new MemoryTrimmable() {

                    @Override
                    public void trim(MemoryTrimType trimType) {

                    }
                });

        ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(context);
        // Downsampling, along with resize and rotate for network images, lets decoded bitmaps be
        // scaled to the target size.
        builder.setDownsampleEnabled(true);
        builder.setMemoryTrimmableRegistry(NoOpMemoryTrimmableRegistry.getInstance());
        // ARGB_8888 stores 4 bytes per pixel, so a 1000x1000 image takes about 4 MB.
        builder.setBitmapsConfig(Bitmap.Config.ARGB_8888);
        builder.setResizeAndRotateEnabledForNetwork(true);
        Fresco.initialize(context, builder.build());
    }
}
