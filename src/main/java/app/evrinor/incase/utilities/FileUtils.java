package app.evrinor.incase.utilities;

import android.content.Context;

import java.io.File;

import timber.log.Timber;

public class FileUtils {

    /**
     * Empties the app's cache folder: attachments copied there for sending, photos taken and
     * files downloaded for viewing. Called on log-out so nothing of the last user stays behind.
     */
    public static void deleteCache(Context context) {
        try {
            File[] children = context.getCacheDir().listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteDir(child);
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private static boolean deleteDir(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        return file.delete();
    }
}
