package app.evrinor.incase;

/**
 * A file attachment row: its name, its server id, and whether the user may remove it.
 */
public class OtherAttachmentItem {
    private final String filename;
    private final long id;
    private final boolean deletable;

    public OtherAttachmentItem(String filename, long id, boolean deletable) {
        this.filename = filename;
        this.id = id;
        this.deletable = deletable;
    }

    public String getFilename() {
        return filename;
    }

    public long getId() {
        return id;
    }

    public boolean isDeletable() {
        return deletable;
    }
}
