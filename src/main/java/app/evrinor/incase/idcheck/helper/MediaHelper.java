/*
 * Builds a timestamped JPEG path in a "Spike" folder under the shared Pictures directory, and
 * separately writes a byte array to a given file. A caller typically gets the path first and then
 * passes it with the image bytes to saveToFile.
 */
package app.evrinor.incase.idcheck.helper;

import android.os.Environment;

import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public class MediaHelper {

    //get output media file from device
    public static File getOutputMediaFile() {
        File mediaStorageDir = new File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            ),
            "Spike"
        );

        //create the storage directory if it doesn't exist
        if (!mediaStorageDir.exists()) {
            // Returns null only when the folder is missing and cannot be created, so callers must
            // check for null before saving.
            if (!mediaStorageDir.mkdirs()) {
                Timber.d("failed to create directory");
                return null;
            }
        }

        //create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // Names resolve to the second, so two calls within one second give the same path, and a
        // later save overwrites the earlier file.
        File mediaFile = new File(
            mediaStorageDir.getPath() + File.separator +
            "IMG_" + timeStamp + ".jpg"
        );

        return mediaFile;
    }

    //save byte[] to a file
    public static boolean saveToFile(byte[] data, File file) {
        boolean isSuccess = false;

        // Sentry's factory wraps the stream so the write is instrumented; any exception from
        // opening, writing or closing is logged and yields false.
        try(FileOutputStream fos = SentryFileOutputStream.Factory.create(new FileOutputStream(file), file)) {
            fos.write(data);
            isSuccess = true;
        } catch (Exception e) {
            Timber.e(String.valueOf(e));
        }

        return isSuccess;
    }
}
