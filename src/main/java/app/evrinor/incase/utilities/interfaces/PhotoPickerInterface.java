/*
 * Callback that receives the attachments built from the photos a user picked.
 */
package app.evrinor.incase.utilities.interfaces;

import app.evrinor.incase.AttachmentElement;

import java.util.List;

public interface PhotoPickerInterface {
    void onPhotosSelected(List<AttachmentElement> elements);
}
