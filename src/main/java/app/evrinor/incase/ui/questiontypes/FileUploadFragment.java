/*
 * Shows one file-upload question of a questionnaire, lets the user collect photos and files, and
 * uploads them before moving on. Picked items arrive through onActivityResult (camera and file
 * chooser) or onPhotosSelected (photo picker), and each is appended to sendImageAdapter, which
 * holds the pending attachments. Tapping Next opens a progress dialog and, on a single-thread
 * executor, hands that adapter to Questionnaires.sendAttachments with this fragment as the
 * callback. The SendAttachmentListener methods dismiss the dialog and either set
 * radioAttachmentCheckboxIsSent or re-enable Next with a toast. Only when that flag is true by the
 * time sendAttachments returns does the worker build the answer JSON and pass it to the
 * QuestionActionListener.
 */
package app.evrinor.incase.ui.questiontypes;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.evrinor.incase.AttachmentElement;
import app.evrinor.incase.MessagingRecyclerViewClickListener;
import app.evrinor.incase.R;
import app.evrinor.incase.SendImageAdapter;
import app.evrinor.incase.ViewDocumentActivity;
import app.evrinor.incase.databinding.QuestionFileUploadBinding;
import app.evrinor.incase.repositories.Questionnaires;
import app.evrinor.incase.roommodel.Question;
import app.evrinor.incase.roommodel.QuestionActionListener;
import app.evrinor.incase.utilities.DialogUtils;
import app.evrinor.incase.utilities.QuestionnaireUtils;
import app.evrinor.incase.utilities.interfaces.PhotoPickerInterface;
import app.evrinor.incase.utilities.media.PhotoPickerHelper;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apmem.tools.layouts.FlowLayout;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * One instance serves as the upload callback, the click target for already saved attachments, and
 * the receiver of photo-picker results.
 */
public class FileUploadFragment extends Fragment implements SendAttachmentListener,
        MessagingRecyclerViewClickListener, PhotoPickerInterface {

    /**
     * Request codes for the camera and file chooser activities; onRequestPermissionsResult
     * compares against the same two values, so they must stay distinct.
     */
    private static final int REQUEST_CAMERA = 2888;
    private static final int REQUEST_FILE = 2777;

    private QuestionFileUploadBinding binding;
    private Question question;
    private QuestionActionListener questionActionListener;

    RecyclerView questionFileUploadDocumentListRecyclerView;
    Button fileUploadAttachButton;
    FlowLayout questionFileUploadImageListFlowLayout;
    RecyclerView questionFileUploadSendImageRecycleView;
    private SendImageAdapter sendImageAdapter;
    /**
     * Answer payload built on the worker thread and passed to onSendQuestionnaire; when parsing
     * the stored value throws, it keeps its previous contents, initially an empty object.
     */
    private JSONObject jsonObject = new JSONObject();
    private AttachmentHelper attachmentHelper;

    Button questionNextButton;
    ProgressBar progressBar;

    private BottomSheetDialog mBottomSheetDialog;

    private PhotoPickerHelper photoPickerHelper;

    /**
     * The framework recreates fragments through this constructor, and newInstance uses it together
     * with arguments to carry the question.
     */
    public FileUploadFragment() {

    }

    /**
     * Sets the question without arguments; onCreate replaces it only when arguments are present.
     */
    public FileUploadFragment(Question question) {
        this.question = question;
    }

    /**
     * The listener given here is replaced in onAttach by the host context, which must itself
     * implement QuestionActionListener.
     */
    public FileUploadFragment(Question question, QuestionActionListener questionActionListener) {
        this.question = question;
        this.questionActionListener = questionActionListener;
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param question we need all the information on the question.
     * @return A new instance of fragment FileUploadFragment.
     */
    public static FileUploadFragment newInstance(Question question) {
        FileUploadFragment fragment = new FileUploadFragment();
        Bundle args = new Bundle();
        // The "QUESTION" key must match the one read in onCreate, and Question must be
        // Serializable to go into the Bundle.
        args.putSerializable("QUESTION",question);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when one of the question constructors was used, so the field keeps
        // the value that constructor set.
        if (getArguments() != null) {
            question = (Question) getArguments().getSerializable("QUESTION");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflates with the fragment's own inflater and no parent; the inflater and container
        // parameters are not used.
        binding = QuestionFileUploadBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        questionNextButton = binding.questionNextButton;
        progressBar = binding.sendProgressBar;
        questionFileUploadDocumentListRecyclerView = binding.questionFileUploadDocRecyclerView;
        questionFileUploadImageListFlowLayout = binding.questionFileUploadDocFlowLayout;
        questionFileUploadSendImageRecycleView = binding.questionFileUploadAttachmentsLayout;
        fileUploadAttachButton = binding.questionFileUploadAttachButton;

        // The adapter starts empty and collects only items picked while this view exists; it is
        // the object later handed to sendAttachments.
        sendImageAdapter = new SendImageAdapter(getActivity().getApplicationContext(), new ArrayList<>(), questionFileUploadSendImageRecycleView);
        questionFileUploadSendImageRecycleView.setAdapter(sendImageAdapter);
        // attachmentHelper must exist before the photo picker helper and the bottom sheet buttons,
        // which both use it.
        attachmentHelper = new AttachmentHelper(getActivity());
        photoPickerHelper = new PhotoPickerHelper(this,this, attachmentHelper);
        // From here on the question must be non-null, whether it came from a constructor or from
        // arguments.
        QuestionnaireUtils.setQuestionTextView((TextView) view.findViewById(R.id.questionnaire_question),question.getQuestion());
        TextView requiredText = view.findViewById(R.id.questionnaire_required_text);
        requiredText.setVisibility(View.VISIBLE);
        if (question.isRequired()) {
            requiredText.setText(R.string.summary_required_text);
        } else {
            requiredText.setText(R.string.summary_optional_text);
        }


        // The sheet must be built before the attach button can be tapped, since that button's
        // listener calls show on it.
        initBottomSheetAttachmentMenu();
        /**
         * ----- Questionnaire Enable / Disable magic begins here -----------
         */
        boolean isEnabled = ((QuestionnaireActivityNew) getActivity()).isQuestionnaireEnabled();
        // The cast above requires the host to be QuestionnaireActivityNew; when the questionnaire
        // is not editable, every widget in the view is disabled and Next is hidden.
        QuestionnaireUtils.setViewAndChildrenEnabled(view, isEnabled); // set all widgets enable state.
        // Handle next button enabled state:
        if (isEnabled) {
            questionNextButton.setVisibility(View.VISIBLE);
            // The final question shows Finish instead of Next; the click handling is the same for
            // both.
            if (((QuestionnaireActivityNew)getActivity()).isLastQuestion(question)) {
                questionNextButton.setText(R.string.btn_finish);
            } else {
                questionNextButton.setText(R.string.questionnaire_btn_next);
            }
        } else {
            questionNextButton.setVisibility(View.GONE);
        }

        // Lists the attachments already stored for this questionnaire and question, with clicks
        // routed back to onAttachmentClick.
        QuestionnaireUtils.setAttachmentsViews(getActivity(),
                questionFileUploadDocumentListRecyclerView,
                questionFileUploadImageListFlowLayout,
                question.getQuestionnairesId(),
                question.getId(),
                isEnabled, this);

        fileUploadAttachButton.setOnClickListener(view1 -> {
            mBottomSheetDialog.show();
        });

        questionNextButton.setOnClickListener(view12 -> {
            // The dialog field is assigned here, and whichever upload callback runs later
            // dismisses it.
            dialog = DialogUtils.setProgressDialog(getContext(),"Uploading...");
            // JSON:
            ExecutorService executorService =
                    Executors.newSingleThreadExecutor();
            // Runs the upload off the main thread; the executor gets exactly this one task.
            executorService.execute(() -> {
                String questionValueJsonString = question.getValue();
                boolean required = question.isRequired();
                try {
                    // Reset before each upload so a success from an earlier tap is not counted
                    // again.
                    radioAttachmentCheckboxIsSent = false;
                    // The flag is read as soon as this call returns, so the answer is sent only if
                    // onSuccessfulResponse ran before sendAttachments returned.
                    Questionnaires.sendAttachments(getActivity(), sendImageAdapter, question.getId(), question.getQuestionnairesId(), progressBar,required,this);
                    if (radioAttachmentCheckboxIsSent) {
                        // Keeps the question's stored JSON but replaces "value" with an empty
                        // array and copies in the required flag.
                        jsonObject = new JSONObject(questionValueJsonString);
                        jsonObject.put("value", new JSONArray());
                        jsonObject.put("required",required);

                    } else {
                        // Without a success, the listener is not called and the user stays on this
                        // question.
                        return;
                    }
                } catch (JSONException e) {
                    // Toasts must be shown from the UI thread
                    getActivity().runOnUiThread(() ->
                            Toast.makeText(getContext(),"There was a problem uploading your file/s, please check the file size and try again",Toast.LENGTH_SHORT).show());
                    Timber.e(e);
                }
                // After a JSON error, execution still reaches here and sends jsonObject as it
                // stood before the failed parse.
                if (questionActionListener != null) {
                    questionActionListener.onNextClick();
                    questionActionListener.onSendQuestionnaire(jsonObject, question, progressBar, questionNextButton);
                }
            });
            // shutdown does not cancel the submitted task; it lets it finish and then ends the
            // executor's thread.
            executorService.shutdown();
        });
        return view;
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement QuestionActionListener fails immediately
        // with a RuntimeException.
        if (context instanceof QuestionActionListener) {
            questionActionListener = (QuestionActionListener) context;
        } else {
            throw new RuntimeException(context +
                    " must implement onQuestionFragmentListener");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Turns the returned camera or chooser result into attachment elements; a null list adds
        // nothing to the adapter.
        List<AttachmentElement> elements = attachmentHelper.getAttachmentElement(requestCode,resultCode,data);
        if (elements != null) {
            for (AttachmentElement el : elements) {
                sendImageAdapter.addAttachmentElement(el);
            }
        }
    }

    private void initBottomSheetAttachmentMenu(){
        // Inflated with no parent because the bottom sheet dialog takes ownership of the view.
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_dialog, null);

        view.findViewById(R.id.camera_button).setOnClickListener(view1 -> {
            // The sheet is closed first so it is not left showing behind a permission prompt or
            // another activity.
            mBottomSheetDialog.dismiss();
            if (ContextCompat.checkSelfPermission(getActivity().getApplicationContext(),
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // The permission launcher starts the camera only when permission is granted; a
                // denial does nothing.
                cameraRequestPermissionLauncher.launch(Manifest.permission.CAMERA);
            } else {
                startCameraIntent();
            }
        });

        view.findViewById(R.id.image_button).setOnClickListener(view1 -> {
            mBottomSheetDialog.dismiss();
            photoPickerHelper.launchMultiplePhotoPicker();
        });

        view.findViewById(R.id.file_button).setOnClickListener(view12 -> {
            mBottomSheetDialog.dismiss();
            // Up to API 32 (S_V2), storage read permission is checked before opening the chooser;
            // newer levels open it directly.
            if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2){
                if (ContextCompat.checkSelfPermission(getActivity().getApplicationContext(),
                        Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    fileRequestPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
                } else {
                    startFilePickerIntent();
                }
            }else{
                startFilePickerIntent();
            }
        });

        // The button listeners read mBottomSheetDialog only when clicked, so assigning it after
        // they are set is enough.
        mBottomSheetDialog = new BottomSheetDialog((getActivity()));
        mBottomSheetDialog.setContentView(view);

    }

    private void startFilePickerIntent(){
        Intent intent = attachmentHelper.getFileChooserIntent();
        // Lets the chooser return several files in one result.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,true);
        startActivityForResult(
                intent,
                REQUEST_FILE
        );
    }

    private void startCameraIntent() {
        // When no app can handle image capture, nothing happens and no message is shown.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(
                getActivity().getApplicationContext()
                        .getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                // If the file cannot be created, a toast is shown and photoFile stays null, so no
                // intent is started.
                photoFile = attachmentHelper.createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                Timber.e(ex);
                Toast.makeText(getActivity().getApplicationContext(),"Could not prepare the camera, please try again.",Toast.LENGTH_SHORT).show();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority string must match a FileProvider declared for the app; with
                // EXTRA_OUTPUT the camera writes the image to this URI rather than returning it in
                // the result intent.
                Uri photoURI = FileProvider.getUriForFile(getActivity().getApplicationContext(),
                        getActivity().getApplicationContext().getPackageName() + ".app.evrinor.incase", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, REQUEST_CAMERA);
            }
        }
    }

    /**
     * Progress dialog created when Next is tapped; each upload callback dismisses it on the UI
     * thread.
     */
    private Dialog dialog;
    /**
     * Set by onSuccessfulResponse and reset to false before each upload.
     */
    private volatile boolean radioAttachmentCheckboxIsSent = false;
    

    @Override
    public void onSuccessfulResponse() {
        // getActivity is null once the fragment is detached; then the UI updates are skipped, but
        // the flag below is still set.
        FragmentActivity activity = getActivity();
        if (activity != null) activity.runOnUiThread(() -> {
            progressBar.setVisibility(View.GONE);
            dialog.dismiss();
        });
        // Set outside the activity check so the waiting worker still sees the success even when
        // the UI cannot be updated.
        radioAttachmentCheckboxIsSent = true;
    }

    @Override
    public void onErrorResponse() {
        // Restores Next to enabled and full opacity so the user can retry after a failed upload.
        FragmentActivity activity = getActivity();
        if (activity != null) activity.runOnUiThread(() -> {
            progressBar.setVisibility(View.GONE);
            dialog.dismiss();
            questionNextButton.setEnabled(true);
            questionNextButton.setAlpha(1f);
            Toast.makeText(getActivity().getApplicationContext(),"There was a problem uploading your file/s, please check the file size and try again.",Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void onException() {
        // Same recovery as onErrorResponse, with the same message.
        FragmentActivity activity = getActivity();
        if (activity != null) activity.runOnUiThread(() -> {
            progressBar.setVisibility(View.GONE);
            dialog.dismiss();
            questionNextButton.setEnabled(true);
            questionNextButton.setAlpha(1f);
            Toast.makeText(getActivity().getApplicationContext(),"There was a problem uploading your file/s, please check the file size and try again.",Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void onAttachmentsError() {
        // Same recovery as the other failures, but the message asks the user to add attachments.
        FragmentActivity activity = getActivity();
        if (activity != null) activity.runOnUiThread(() -> {
            progressBar.setVisibility(View.GONE);
            dialog.dismiss();
            questionNextButton.setEnabled(true);
            questionNextButton.setAlpha(1f);
            Toast.makeText(getActivity().getApplicationContext(),"Please add attachments before saving",Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void onAttachmentClick(View view, long id) {
        // Opens the document viewer for a saved attachment by id; NO_HISTORY keeps that screen off
        // the back stack once the user leaves it.
        Intent intent = new Intent(getActivity().getApplicationContext(), ViewDocumentActivity.class);
        intent.putExtra("DOCUMENT_ID", id);
        intent.putExtra("IS_ATTACHMENT", true);
        intent.putExtra("IS_QUESTIONNAIRE_ATTACHMENT", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);
    }

    /**
     * Registered during field initialization, before the fragment is created, as
     * registerForActivityResult requires.
     */
    private final ActivityResultLauncher<String> cameraRequestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    startCameraIntent();
                }
            });

    private final ActivityResultLauncher<String> fileRequestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    startFilePickerIntent();
                }
            });

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The camera branch needs exactly three results, all granted, and the file branch exactly
        // one granted result; any other combination does nothing.
        if (requestCode == REQUEST_CAMERA &&
                grantResults.length == 3 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                grantResults[1] == PackageManager.PERMISSION_GRANTED &&
                grantResults[2] == PackageManager.PERMISSION_GRANTED
        ){
            startCameraIntent();
        } else if (requestCode == REQUEST_FILE &&
                grantResults.length == 1 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startFilePickerIntent();
        }
    }

    @Override
    public void onPhotosSelected(List<AttachmentElement> attachmentElements) {
        // Photo-picker results take the same append path as camera and chooser results in
        // onActivityResult.
        if(attachmentElements != null){
            for(AttachmentElement el : attachmentElements){
                sendImageAdapter.addAttachmentElement(el);
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding with the view; the widget fields cached in onCreateView still point at
        // the old views.
        binding = null;
    }
}
