/*
 * Turns camera captures, gallery picks and document picks into AttachmentElement objects whose
 * files live in the activity's cache directory. The caller first prepares a capture file with
 * createImageFile or a picker intent with getFileChooserIntent, launches it, and passes the result
 * to getAttachmentElement, which branches on the request code. Picked content is copied through a
 * read-only file descriptor into a cache file named after the source. Images are decoded and
 * passed to BitmapUtils.getCompressedBitmap, and documents are tagged PDF, DOC or DOCX by MIME
 * type. The only shared state is currentPhotoPath, which createImageFile writes and the camera
 * branch reads.
 */
package app.evrinor.incase.ui.questiontypes;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.exifinterface.media.ExifInterface;

import app.evrinor.incase.AttachmentElement;
import app.evrinor.incase.utilities.ApiUtils;
import app.evrinor.incase.utilities.BitmapUtils;

import io.sentry.instrumentation.file.SentryFileInputStream;
import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.io.IOUtils;

import timber.log.Timber;

/**
 * Class to handle attachments from camera, documents and other files. Images are converted into Bitmaps and compressed if conditions are met
 */
public class AttachmentHelper {

    /**
     * Absolute path of the last file made by createImageFile; the camera branch of
     * getAttachmentElement decodes from it, so createImageFile must run before the capture whose
     * result is handled.
     */
    private String currentPhotoPath;
    /**
     * Supplies the cache directory, the content resolver and the permission context for every
     * operation.
     */
    private Activity activity;

    public AttachmentHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Convert image uris to AttachmentElements
     * @param imageUri image uris
     * @return List of attachment elements
     */
    public List<AttachmentElement> getAttachmentElementListFromUriList(List<Uri> imageUri) {
        // Null or empty input yields an empty list, and any URI that cannot be opened or copied is
        // dropped rather than failing the batch, so the result may be shorter than the input.
        List<AttachmentElement> attachmentElementList = new ArrayList<>();
        if (imageUri != null && !imageUri.isEmpty()) {
            for (Uri uri : imageUri) {
                AttachmentElement attachmentElement = getImageAttachmentElementFromUri(uri);
                if (attachmentElement != null) {
                    attachmentElementList.add(attachmentElement);
                }
            }
        }
        return attachmentElementList;
    }

    /**
     * Convert the result of Camera/Gallery/Document Picker to AttachmentElements
     * @param requestCode request code
     * @param resultCode result code
     * @param imageUri result intent
     * @return List of attachment elements, or null if the result is not OK
     */
    public List<AttachmentElement> getAttachmentElement(int requestCode, int resultCode, @Nullable Intent imageUri) {

        // Stays null for a cancelled or failed result, so callers can tell a cancellation (null)
        // from a successful pick that produced nothing usable (empty list).
        List<AttachmentElement> attachmentElementList = null;

        if (resultCode == Activity.RESULT_OK) {
            attachmentElementList = new ArrayList<>();
            // 2666: gallery image request, 2777: file attachment request, anything else: camera
            if (requestCode != 2666 && requestCode != 2777) {
                // The camera wrote its JPEG to the file from createImageFile; decodeFile returns
                // null if that file is missing or cannot be decoded, and then no element is added.
                Bitmap bitmap = BitmapFactory.decodeFile(currentPhotoPath);

                ExifInterface ei;
                try {
                    ei = new ExifInterface(currentPhotoPath);
                    // Missing orientation data gives ORIENTATION_UNDEFINED, which matches no case
                    // and leaves the bitmap as decoded; only the three plain rotations are
                    // corrected, so mirrored orientations stay as they are.
                    int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

                    switch(orientation) {

                        case ExifInterface.ORIENTATION_ROTATE_90:
                            bitmap = BitmapUtils.rotateImage(bitmap, 90);
                            break;

                        case ExifInterface.ORIENTATION_ROTATE_180:
                            bitmap = BitmapUtils.rotateImage(bitmap, 180);
                            break;

                        case ExifInterface.ORIENTATION_ROTATE_270:
                            bitmap = BitmapUtils.rotateImage(bitmap, 270);
                            break;

                    }
                } catch (Exception e) {
                    // A failure while reading EXIF is only logged, and the bitmap from decodeFile
                    // is still used below without rotation.
                    Timber.e(e);
                }

                if (bitmap != null) {

                    // Re-encodes the possibly rotated bitmap into a timestamped cache file, so the
                    // returned URI points at this copy and not at the original capture file.
                    File bitmapFile = new File(activity.getCacheDir(), BitmapUtils.getTimeStamp() + "_captured.jpg");
                    BitmapUtils.convertBitmapToFile(bitmap, bitmapFile);

                    Uri uri = Uri.parse(bitmapFile.toURI().toString());

                    // check bitmap size
                    Bitmap bitamapScaled = BitmapUtils.getCompressedBitmap(bitmap, 3 * 1024 * 1024, 2000);
                    // The compressed bitmap is kept in memory while the URI refers to the full
                    // cache copy; the size argument 3 * 1024 * 1024 evaluates to 3,145,728.
                    attachmentElementList.add(new AttachmentElement(bitamapScaled, uri,  "BITMAP"));
                }
            } else {
                // The picker branches need the returned intent; without it they return an empty
                // list, not null.
                if (imageUri == null) {
                    return attachmentElementList;
                }

                if (requestCode == 2777) {
                    // A multiple selection arrives as ClipData with one item per file, while a
                    // single pick may set only getData, which the else branch reads.
                    ClipData clipData = imageUri.getClipData();
                    if (clipData != null) {
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            AttachmentElement attachmentElement = getDocumentAttachmentElementFromUri(clipData.getItemAt(i).getUri());
                            if (attachmentElement != null) {
                                    attachmentElementList.add(attachmentElement);
                            }
                        }
                    } else {
                        // single file selected
                        AttachmentElement attachmentElement = getDocumentAttachmentElementFromUri(imageUri.getData());
                        if (attachmentElement != null) {
                            attachmentElementList.add(attachmentElement);
                        }
                    }
                } else {
                    // Gallery picks use the same ClipData-or-getData split, but each item is
                    // decoded as an image.
                    ClipData clipData = imageUri.getClipData();
                    if (clipData != null) {
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            AttachmentElement attachmentElement = getImageAttachmentElementFromUri(clipData.getItemAt(i).getUri());
                            if (attachmentElement != null) {
                                attachmentElementList.add(attachmentElement);
                            }
                        }
                    } else {
                        // single file selected
                        AttachmentElement attachmentElement = getImageAttachmentElementFromUri(imageUri.getData());
                        if (attachmentElement != null) {
                            attachmentElementList.add(attachmentElement);
                        }
                    }
                }
            }
        }
        return attachmentElementList;
    }

    /**
     * Copies the content at the URI into a cache file, decodes that copy and wraps the compressed
     * bitmap. It returns null when the descriptor is null or when opening, the name check or the
     * copy throws IOException, which is only logged.
     */
    private AttachmentElement getImageAttachmentElementFromUri(Uri uri) {
        AttachmentElement attachmentElement = null;
        ContentResolver c = activity.getApplicationContext().getContentResolver();
        try (ParcelFileDescriptor pfd = c.openFileDescriptor(uri, "r", null)) {
            if (pfd != null) {
                FileDescriptor fileDescriptor = pfd.getFileDescriptor();
                // The Sentry factories wrap the plain streams so these reads and writes show up in
                // Sentry's file I/O instrumentation.
                try (FileInputStream in = SentryFileInputStream.Factory.create(new FileInputStream(fileDescriptor), fileDescriptor)) {
                    // Picking two sources with the same name overwrites the earlier cache copy,
                    // because the name comes from the source and not from a timestamp.
                    File outputDir = getCacheFileForUri(uri);
                    try (FileOutputStream out = SentryFileOutputStream.Factory.create(new FileOutputStream(outputDir), outputDir)) {
                    IOUtils.copy(in, out);
                    Uri outputPathUri = Uri.parse(outputDir.toURI().toString());
                    // decodeFile returns null for content that is not an image, and that null is
                    // passed straight on to getCompressedBitmap.
                    Bitmap bitmap = BitmapFactory.decodeFile(outputDir.getPath());

                    // check bitmap size
                    Bitmap bitamapScaled = BitmapUtils.getCompressedBitmap(bitmap, 3 * 1024 * 1024, 2000);
                    attachmentElement = new AttachmentElement(bitamapScaled, outputPathUri, "BITMAP");
                    out.close();
                    }
                }
            }
        } catch (IOException e) {
            Timber.e(e);
        }
        return attachmentElement;
    }

    /**
     * Copies a picked document into the cache and tags it by MIME type: application/pdf gives PDF,
     * application/msword gives DOC, and any other non-null type gives DOCX. When the resolver
     * reports no type, the file is still copied but null is returned, so the caller drops it.
     */
    private AttachmentElement getDocumentAttachmentElementFromUri(Uri uri) {
        AttachmentElement attachmentElement = null;
        ContentResolver c = activity.getContentResolver();
        try (ParcelFileDescriptor pfd = c.openFileDescriptor(uri, "r", null)) {
            String mimeType = c.getType(uri);

            if (pfd != null) {
                FileDescriptor fileDescriptor = pfd.getFileDescriptor();
                try (FileInputStream in = SentryFileInputStream.Factory.create(new FileInputStream(fileDescriptor), fileDescriptor)) {
                    File outputDir = getCacheFileForUri(uri);
                    try (FileOutputStream out = SentryFileOutputStream.Factory.create(new FileOutputStream(outputDir), outputDir)) {
                    IOUtils.copy(in, out);
                    Uri outputPathUri = Uri.parse(outputDir.toURI().toString());

                    if (mimeType != null) {
                        if (mimeType.equals("application/pdf")) {
                            attachmentElement = new AttachmentElement(outputDir, outputPathUri, "PDF");
                        } else if (mimeType.equals("application/msword")) {
                            attachmentElement = new AttachmentElement(outputDir, outputPathUri, "DOC");
                        } else {
                            attachmentElement = new AttachmentElement(outputDir, outputPathUri, "DOCX");
                        }
                    }
                    out.close();
                    }
                }
            }
        } catch (IOException e) {
            Timber.e(e);
        }
        return attachmentElement;
    }


    /**
     * Builds the cache destination from the name that ApiUtils.getFileName reports. new
     * File(name).getName() keeps only the last path segment, so "sub/report.pdf" becomes
     * "report.pdf". The canonical-path check then rejects a name such as "..", whose path resolves
     * to the parent of the cache directory instead of a child of it.
     */
    private File getCacheFileForUri(Uri uri) throws IOException {
        File cacheDir = activity.getCacheDir();
        File file = new File(cacheDir, new File(ApiUtils.getFileName(activity, uri)).getName());
        if (!file.getCanonicalPath().startsWith(cacheDir.getCanonicalPath() + File.separator)) {
            throw new IOException("Invalid file name");
        }
        return file;
    }

    /**
     * Saves the bitmap to the shared MediaStore image collection and returns the URI string it
     * reports. Without WRITE_EXTERNAL_STORAGE it only starts the permission request under code
     * 2888 and returns Uri.EMPTY, so the caller has to call again after the grant.
     */
    public static Uri getImageUri(Activity activity, Bitmap inImage) {
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

        //request storage permission
        if (!ApiUtils.hasPermissions(activity, permissions)) {
            ActivityCompat.requestPermissions(activity, permissions, 2888);
        } else {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            String path = MediaStore.Images.Media.insertImage(activity.getContentResolver(), inImage, "image", null);
            return Uri.parse(path);
        }

        return Uri.EMPTY;
    }

    // create a file using timestamp
    public File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // createTempFile inserts a unique run of characters between this prefix and ".jpg", so two
        // captures in the same second still get different files.
        String imageFileName = "JPEG_" + timeStamp + "_";
        // The app-specific external pictures directory needs no storage permission; if it is
        // unavailable, getExternalFilesDir returns null and createTempFile falls back to the
        // default temporary directory.
        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Remember the path so the captured photo can be decoded later
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Get file chooser intent for PDF, Word files
     * @return intent
     */
    public Intent getFileChooserIntent() {
        String[] mimetypes = {"application/pdf","application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document"};
        Intent chooseFile = new Intent(Intent.ACTION_GET_CONTENT);
        chooseFile.addCategory(Intent.CATEGORY_OPENABLE);
        chooseFile.setType("*/*");
        chooseFile.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);

        return chooseFile;
    }

    /**
     * Returns null until createImageFile has run at least once.
     */
    public String getCurrentPhotoPath() {
        return currentPhotoPath;
    }
}
