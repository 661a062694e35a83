/*
 * Decodes encoded images into bitmaps taken from a shared BitmapPool. getDecodeOptionsForStream
 * runs a bounds-only pass to learn the dimensions. decodeStaticImageFromStream then fetches a
 * pooled bitmap of matching size and decodes into it, using a 16 KB scratch buffer from
 * mDecodeBuffers. Both public entry points wrap that path with a one-time retry in ARGB_8888 when
 * another config was asked for. The JPEG entry point can also cut the stream to a byte length and
 * append an end-of-image marker.
 */
package com.facebook.imagepipeline.platform;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.util.Pools;

import com.facebook.common.internal.Preconditions;
import com.facebook.common.internal.VisibleForTesting;
import com.facebook.common.references.CloseableReference;
import com.facebook.common.streams.LimitedInputStream;
import com.facebook.common.streams.TailAppendingInputStream;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.memory.BitmapPool;
import com.facebook.imageutils.BitmapUtil;

import java.io.InputStream;
import java.nio.ByteBuffer;

import javax.annotation.concurrent.ThreadSafe;

/**
 * Image decoder for API 21+ that decodes into bitmaps taken from the passed-in bitmap pool.
 */
@TargetApi(21)
@ThreadSafe
public class ArtDecoder implements PlatformDecoder {

  public final BitmapPool mBitmapPool;

  @VisibleForTesting
  public final Pools.SynchronizedPool<ByteBuffer> mDecodeBuffers;

  public ArtDecoder(
      BitmapPool bitmapPool,
      int maxNumThreads,
      Pools.SynchronizedPool decodeBuffers) {
    mBitmapPool = bitmapPool;
    mDecodeBuffers = decodeBuffers;
    // Seeds maxNumThreads buffers of 16 KB so that the first decodes find one in the pool instead
    // of allocating.
    for (int i = 0; i < maxNumThreads; ++i) {
      mDecodeBuffers.release(ByteBuffer.allocate(16384));
    }
  }

  public static BitmapFactory.Options getDecodeOptionsForStream(
          final EncodedImage encodedImage,
          final Bitmap.Config bitmapConfig) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inSampleSize = encodedImage.getSampleSize();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeStream(encodedImage.getInputStream(), null, options);
    // A value of -1 in either dimension means the header could not be parsed, so no size can be
    // derived for the pooled bitmap.
    if (options.outWidth == -1 || options.outHeight == -1) {
      throw new IllegalArgumentException();
    }
    options.inJustDecodeBounds = false;
    options.inDither = true;
    options.inPreferredConfig = bitmapConfig;
    // Reuse through inBitmap needs a mutable target, and these same options then drive the full
    // decode.
    options.inMutable = true;
    return options;
  }

  public CloseableReference<Bitmap> decodeStaticImageFromStream(
      InputStream inputStream,
      BitmapFactory.Options options) {
    Preconditions.checkNotNull(inputStream);
    // Relies on options from getDecodeOptionsForStream, whose bounds pass filled outWidth,
    // outHeight and inPreferredConfig; the pooled bitmap must hold at least this many bytes to
    // serve as inBitmap.
    final int sizeInBytes = BitmapUtil.getSizeInByteForBitmap(options.outWidth, options.outHeight, options.inPreferredConfig);
    final Bitmap bitmapToReuse = mBitmapPool.get(sizeInBytes);
    if (bitmapToReuse == null) {
      throw new NullPointerException("BitmapPool.get returned null");
    }

    options.inBitmap = bitmapToReuse;

    Bitmap decodedBitmap = null;

    // An empty pool means every seeded buffer is in use, so a fresh one is allocated; the finally
    // block gives whichever buffer was used back to the pool.
    ByteBuffer decodeBuffer = mDecodeBuffers.acquire();
    if (decodeBuffer == null) {
      decodeBuffer = ByteBuffer.allocate(16384);
    }
    try {
      options.inTempStorage = decodeBuffer.array();
      decodedBitmap = BitmapFactory.decodeStream(inputStream, null, options);
    } catch (RuntimeException re) {
      // Hands the bitmap back before rethrowing, so the failed decode does not keep it out of the
      // pool.
      mBitmapPool.release(bitmapToReuse);
      throw re;
    } finally {
      mDecodeBuffers.release(decodeBuffer);
    }
    // If the decoder did not decode into the reused bitmap, the result is recycled. Only pooled
    // bitmaps leave here, and the reference releases them back to mBitmapPool on close.
    if (bitmapToReuse != decodedBitmap) {
      mBitmapPool.release(bitmapToReuse);
      decodedBitmap.recycle();
      throw new IllegalStateException();
    }

    return CloseableReference.of(decodedBitmap, mBitmapPool);
  }

  @Override
  public CloseableReference<Bitmap> decodeFromEncodedImage(
          final EncodedImage encodedImage,
          final Bitmap.Config bitmapConfig) {
    final BitmapFactory.Options options = getDecodeOptionsForStream(encodedImage, bitmapConfig);
    // Example: RGB_565 makes retryOnFail true, so a failure retries once in ARGB_8888; that call's
    // own flag is false, so a second failure is rethrown instead of recursing again.
    final boolean retryOnFail = options.inPreferredConfig != Bitmap.Config.ARGB_8888;
    try {
      return decodeStaticImageFromStream(encodedImage.getInputStream(), options);
    } catch (RuntimeException re) {
      if (retryOnFail) {
        return decodeFromEncodedImage(encodedImage, Bitmap.Config.ARGB_8888);
      }
      throw re;
    }
  }

  // JPEG end-of-image marker, appended to incomplete images
  public static final byte[] EOI_TAIL = new byte[] {(byte) 0xff, (byte) 0xd9};

  /**
   * Decodes a bitmap from at most the given number of bytes of the encoded image. If the image
   * is incomplete, an end-of-image marker is appended before decoding.
   */
  @Override
  public CloseableReference<Bitmap> decodeJPEGFromEncodedImage(
          EncodedImage sourceEncodedImage,
          Bitmap.Config bitmapConfig,
          int length) {
    final boolean isJpegComplete = sourceEncodedImage.isCompleteAt(length);
    final BitmapFactory.Options options =
            getDecodeOptionsForStream(sourceEncodedImage, bitmapConfig);
    InputStream is = sourceEncodedImage.getInputStream();
    Preconditions.checkNotNull(is);
    // Example: a 1000-byte image with length 600 is read as its first 600 bytes; if those are not
    // a complete JPEG, the two marker bytes follow, so the decoder sees 602 bytes.
    if (sourceEncodedImage.getSize() > length) {
      is = new LimitedInputStream(is, length);
    }
    if (!isJpegComplete) {
      is = new TailAppendingInputStream(is, EOI_TAIL);
    }

    final boolean retryOnFail = options.inPreferredConfig != Bitmap.Config.ARGB_8888;
    try {
      return decodeStaticImageFromStream(is, options);
    } catch (RuntimeException re) {
      if (retryOnFail) {
        // The fallback goes through decodeFromEncodedImage, so it decodes the whole encoded
        // stream, without the length limit or the appended marker.
        return decodeFromEncodedImage(sourceEncodedImage, Bitmap.Config.ARGB_8888);
      }
      throw re;
    }
  }
}
