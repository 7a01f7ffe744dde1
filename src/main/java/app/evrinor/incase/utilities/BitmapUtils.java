/*
 * Loads, resizes, rotates and JPEG-encodes Android bitmaps, and offers a timestamp and a
 * random-colour helper. In the main path, getCompressedBitmapData first scales the image so
 * neither side exceeds a limit. It then re-encodes at falling JPEG quality until the bytes fit a
 * size limit, and getCompressedBitmap decodes that result back into a Bitmap. File reads and
 * writes go through Sentry-instrumented streams and log failures with Timber instead of throwing.
 */
package app.evrinor.incase.utilities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;

import io.sentry.instrumentation.file.SentryFileInputStream;
import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

import timber.log.Timber;

public class BitmapUtils {

    /**
     * Returns null both when an exception is caught and logged and when the decoder cannot read
     * the file.
     */
    public static Bitmap getBitmap(String path) {
        try {
            File f = new File(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            try (FileInputStream fis = SentryFileInputStream.Factory.create(new FileInputStream(f), f)) {
                return BitmapFactory.decodeStream(fis, null, options);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        return null;
    }

    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // For a 90-degree angle the bounds swap, so a 400x300 source gives a 300x400 bitmap.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }

    public static Bitmap getCompressedBitmap(Bitmap bitmap, int maxFileSizeInBytes, int maxDimensionInPx) {
        byte[] byteArray = getCompressedBitmapData(bitmap, maxFileSizeInBytes, maxDimensionInPx);
        if (byteArray != null && byteArray.length > 0) {
            return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
        }
        return null;
    }

    public static byte[] getCompressedBitmapData(Bitmap bitmap, int maxFileSizeInBytes, int maxDimensionInPx) {
        // Scales only when a side is over the limit, because getResizedBitmap would also enlarge a
        // smaller image.
        if (bitmap.getWidth() > maxDimensionInPx || bitmap.getHeight() > maxDimensionInPx) {
            bitmap = getResizedBitmap(bitmap, maxDimensionInPx);
        }
        byte[] byteArray = getByteArray(bitmap);

        // The first pass already used 80, so the loop tries 70, 60 and so on down to 0. If quality
        // 0 is still too big, the oversized bytes are returned.
        int quality = 80;
        while (byteArray.length > maxFileSizeInBytes && quality > 0) {
            quality -= 10;
            byteArray = getByteArray(bitmap, quality);
        }

        return byteArray;
    }

    public static Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        // Fits the longer side to maxSize and keeps the ratio. For 4000x3000 the ratio is 1.33,
        // giving 2000x1500. A 3000x4000 image or a square takes the else branch, so 3000x4000
        // becomes 1500x2000.
        float bitmapRatio = (float)width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    public static byte[] getByteArray(Bitmap bitmap) {
        byte[] byteArray;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // JPEG has no alpha channel, so any transparency is lost.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        byteArray = stream.toByteArray();
        return byteArray;
    }

    private static byte[] getByteArray(Bitmap bitmap, int quality) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        return stream.toByteArray();
    }

    public static String getTimeStamp() {
        // Gives whole seconds since the Unix epoch as a decimal string.
        return Long.toString(System.currentTimeMillis() / 1000);
    }

    public static void convertBitmapToFile(Bitmap bitmap, File destinationFile) {
        byte[] byteArray = getByteArray(bitmap);

        try {
            // An existing file is truncated, and IO errors are only logged, so the caller gets no
            // failure signal.
            try (FileOutputStream fos = SentryFileOutputStream.Factory.create(new FileOutputStream(destinationFile),
                    destinationFile)) {
                fos.write(byteArray);
                fos.flush();
            }
        } catch (IOException e) {
            Timber.e(e);
        }
    }

    public static int generateRandomColor(double golden_ratio_conjugate) {
        // Hue is the sum of 0..349 and 0..9, so it lies in 0..358 degrees, while saturation and
        // value stay fixed at 0.99.
        Float h = (float) new Random().nextInt(350) + new Random().nextInt(10);
        Float s = 0.99f;
        Float v = 0.99f;
        float[] hsv = {h, s, v};
        return Color.HSVToColor(hsv);
    }
}
