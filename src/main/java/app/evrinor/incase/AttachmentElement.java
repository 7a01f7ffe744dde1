package app.evrinor.incase;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

/**
 * One file picked to be sent (with a message or as a question's attachment): the copy in the
 * cache folder (fileUri) and what the send list shows for it. kind is "BITMAP" for a photo or
 * picture, which then carries its scaled-down bitmap, or "PDF", "DOC" or "DOCX" for a document,
 * which carries its file.
 */
public class AttachmentElement {
    private Bitmap bitmap;
    private File file;
    private final Uri fileUri;
    private final String kind;

    public AttachmentElement(Bitmap bitmap, Uri fileUri, String kind) {
        this.bitmap = bitmap;
        this.fileUri = fileUri;
        this.kind = kind;
    }

    public AttachmentElement(File file, Uri fileUri, String kind) {
        this.file = file;
        this.fileUri = fileUri;
        this.kind = kind;
    }

    public Uri getFileUri() {
        return fileUri;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getKind() {
        return kind;
    }
}
