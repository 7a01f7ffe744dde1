/*
 * Wraps the system photo picker so a screen can let the user choose up to five images and get them
 * back as AttachmentElement objects. The constructor registers the picker for a result.
 * launchMultiplePhotoPicker opens it. The chosen URIs then pass through handlePhotosResult, which
 * converts them with AttachmentHelper before calling the listener.
 */
package app.evrinor.incase.utilities.media;

import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.evrinor.incase.AttachmentElement;
import app.evrinor.incase.ui.questiontypes.AttachmentHelper;
import app.evrinor.incase.utilities.interfaces.PhotoPickerInterface;

import java.util.List;

public class PhotoPickerHelper {

    private final PhotoPickerInterface photoPickerInterface;
    private final ActivityResultLauncher<PickVisualMediaRequest> pickMultiplePhotos;
    private final AttachmentHelper attachmentHelper;

    public PhotoPickerHelper(FragmentActivity activity, PhotoPickerInterface mediaPickerInterface, AttachmentHelper attachmentHelper) {
        this.photoPickerInterface = mediaPickerInterface;
        this.attachmentHelper = attachmentHelper;

        // registerForActivityResult must run before the activity or fragment is started, so this
        // helper has to be built during setup; the argument 5 caps how many items can be selected.
        this.pickMultiplePhotos = activity.registerForActivityResult(
                new ActivityResultContracts.PickMultipleVisualMedia(5),
                this::handlePhotosResult
        );
    }

    public PhotoPickerHelper(Fragment fragment, PhotoPickerInterface mediaPickerInterface, AttachmentHelper attachmentHelper) {
        this.photoPickerInterface = mediaPickerInterface;
        this.attachmentHelper = attachmentHelper;

        this.pickMultiplePhotos = fragment.registerForActivityResult(
                new ActivityResultContracts.PickMultipleVisualMedia(5),
                this::handlePhotosResult
        );
    }

    /**
     * Restricts the picker to images, so videos cannot be chosen.
     */
    public void launchMultiplePhotoPicker() {
        pickMultiplePhotos.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build());
    }

    private void handlePhotosResult(List<Uri> uris) {
        // A cancelled picker yields no URIs, and in that case the listener is not called at all.
        if (uris != null && !uris.isEmpty()) {
            List<AttachmentElement> attachmentElementList = attachmentHelper.getAttachmentElementListFromUriList(uris);

            photoPickerInterface.onPhotosSelected(attachmentElementList);
        }
    }
}
