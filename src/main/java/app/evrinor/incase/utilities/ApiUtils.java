package app.evrinor.incase.utilities;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import androidx.core.content.ContextCompat;

import app.evrinor.incase.R;
import app.evrinor.incase.networking.NetworkConfiguration;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.io.IOUtils;

import timber.log.Timber;

public class ApiUtils {

    /** Name of the multipart field that carries each attached file. */
    private static final String FILE_PART_NAME = "files[]";

    /**
     * True when every one of the permissions is granted (and when none is asked for).
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The file name the uri stands for: the display name a content provider reports, else the
     * last segment of the path (file: uris of the copies in the cache folder). Null when there is
     * neither.
     */
    public static String getFileName(Context context, Uri uri) {
        String result = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (index >= 0) {
                        result = cursor.getString(index);
                    }
                }
            } catch (Exception e) {
                Timber.e(e);
            }
        }
        if (result == null) {
            result = uri.getLastPathSegment();
        }
        return result;
    }

    /**
     * A multipart file part holding the content of the uri, named after the file, typed by what
     * the content resolver reports or else by the file's extension. Content that can't be read is
     * logged and sent empty.
     */
    public static MultipartBody.Part prepareFilePart(Context context, Uri fileUri) {
        String fileName = getFileName(context, fileUri);
        MediaType mediaType = MediaType.parse(getMimeType(context, fileUri, fileName));
        RequestBody requestFile;
        if (ContentResolver.SCHEME_FILE.equals(fileUri.getScheme()) && fileUri.getPath() != null) {
            requestFile = RequestBody.create(new File(fileUri.getPath()), mediaType);
        } else {
            byte[] bytes = new byte[0];
            try (InputStream in = context.getContentResolver().openInputStream(fileUri)) {
                if (in != null) {
                    bytes = IOUtils.toByteArray(in);
                }
            } catch (IOException | SecurityException e) {
                Timber.e(e);
            }
            requestFile = RequestBody.create(bytes, mediaType);
        }
        return MultipartBody.Part.createFormData(FILE_PART_NAME, fileName, requestFile);
    }

    private static String getMimeType(Context context, Uri uri, String fileName) {
        String type = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            type = context.getContentResolver().getType(uri);
        }
        if (type == null && fileName != null && fileName.lastIndexOf('.') >= 0) {
            String extension = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase();
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type != null ? type : "application/octet-stream";
    }

    /**
     * A plain text multipart field. Null is sent as an empty text.
     */
    public static RequestBody createPartFromString(String descriptionString) {
        return RequestBody.create(descriptionString == null ? "" : descriptionString, MediaType.parse("text/plain"));
    }

    /**
     * Points the API at the server saved under the ENVIRONMENT preference (its base URL), so that
     * a process started by a push message talks to the same server as the app did. With nothing
     * saved the configured server stays.
     */
    public static void setEnvironmentSwitcherValues(Context context) {
        String environment = context.getSharedPreferences(context.getString(R.string.preference_file_key),
                Context.MODE_PRIVATE).getString(Constants.ENVIRONMENT, null);
        if (environment != null && !environment.trim().isEmpty()) {
            String baseUrl = environment.trim();
            NetworkConfiguration.INCASE_API_BASEURL = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        }
    }
}
