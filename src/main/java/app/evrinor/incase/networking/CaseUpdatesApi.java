/*
 * Declares Retrofit calls to fetch a case's updates and to patch a single update, and nests a
 * background task that copies a downloaded PDF stream into a fixed file in the shared Documents
 * directory. The task takes the stream as its first execute argument and writes it in 1 KB chunks.
 * On success it both posts the absolute path to its LiveData and returns it; on failure it returns
 * null and posts nothing.
 */
package app.evrinor.incase.networking;

import android.os.AsyncTask;
import android.os.Environment;

import androidx.lifecycle.MutableLiveData;

import app.evrinor.incase.apimodel.Updates.UpdateCaseDto;

import com.google.gson.JsonObject;

import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.Path;

import timber.log.Timber;

public interface CaseUpdatesApi {

    /**
     * The path has no leading slash, so it is resolved against the base URL's own path.
     */
    @GET("api/v1/cases/{caseId}/updates")
    Call<UpdateCaseDto> getCase(@Path("caseId") long caseId);

    /**
     * The raw ResponseBody is returned unparsed, leaving status and content handling to the
     * caller.
     */
    @Headers({ "Accept: application/json", "Content-Type: application/json" })
    @PATCH("api/v1/updates/update/{updateId}")
    Call<ResponseBody> updateCaseUpdate(
        @Path("updateId") long updateId,
        @Body JsonObject update
    );

    class DownloadPdfAsyncTask extends AsyncTask<InputStream, Void, String> {
        private static final String TAG = "DownloadPdfAsyncTask";

        final String appDirectoryName = "incasetemporaryfilestorage";
        /**
         * The folder is not created here; if it does not exist, opening the file throws
         * FileNotFoundException and the task returns null.
         */
        final File fileRoot = new File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOCUMENTS
            ), appDirectoryName
        );
        /**
         * Every download uses this same name, so each run overwrites the previous PDF.
         */
        final String filename = "incasepdf.pdf";
        /**
         * Observers get the path through postValue because doInBackground runs off the main
         * thread.
         */
        public MutableLiveData<String> downloadedFilePath;

        public DownloadPdfAsyncTask() {
            downloadedFilePath = new MutableLiveData<>();
        }

        @Override
        protected String doInBackground(InputStream... params) {
            InputStream inputStream = null;
            OutputStream output = null;

            // Only the first stream passed to execute is read.
            inputStream = params[0];
            File file = new File(fileRoot, filename);
            try {
                output = SentryFileOutputStream.Factory.create(new FileOutputStream(file), file);
                byte[] data = new byte[1024];
                int count = 0;
                Timber.d("Attempting to write to: %s/%s", fileRoot, filename);
                // read returns -1 at end of stream, and count may be below 1024 on the last chunk,
                // so only that many bytes are written.
                while ((count = inputStream.read(data)) != -1) {
                    output.write(data, 0, count);
                }
                output.flush();
            } catch (FileNotFoundException e) {
                Timber.e(e, "file not found exception thrown %s %s", fileRoot.getAbsolutePath(), filename);
                return null;
            } catch (IOException e) {
                Timber.e(e, "IOException thrown");
                return null;
            } finally {
                try {
                    if (output != null) {
                        output.close();
                    } else {
                        Timber.d("Output stream is null");
                    }
                } catch (IOException e) {
                    Timber.e(e, "Couldn't close output stream");
                    // Null is returned when opening, writing or closing the output fails.
                    return null;
                }
            }
            downloadedFilePath.postValue(file.getAbsolutePath());
            return file.getAbsolutePath();
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            Timber.d("onPostExecute: %s", response);
        }
    }
}
