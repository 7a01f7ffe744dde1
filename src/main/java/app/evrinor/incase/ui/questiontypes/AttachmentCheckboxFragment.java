/*
 * Presents a question whose answer is a set of checked rows plus optional attachments, and submits
 * both when Next is pressed. onCreateView wires the layout, restores the checked rows from the
 * question's stored JSON value, and lets the Attach button open a sheet that collects files from
 * the camera, the photo picker or a file chooser into sendImageAdapter. The Next handler runs on a
 * one-off background thread. It writes each row's checked state into the choices array, sends the
 * collected attachments through Questionnaires.sendAttachments unless row 0 is checked, and only
 * then hands the answer to the QuestionActionListener. The send callbacks report back through the
 * shared radioAttachmentCheckboxIsSent flag, and by restoring the progress bar and Next button on
 * the main thread.
 */
package app.evrinor.incase.ui.questiontypes;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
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
import app.evrinor.incase.apimodel.Updates.QuestionValue;
import app.evrinor.incase.databinding.QuestionAttachmentCheckboxBinding;
import app.evrinor.incase.repositories.Questionnaires;
import app.evrinor.incase.roommodel.Question;
import app.evrinor.incase.roommodel.QuestionActionListener;
import app.evrinor.incase.utilities.ListViewUtils;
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
 * Shows a multi-select question whose answer can carry attachments. When the N/A row is checked at
 * the time Next is pressed, no attachments are sent with the answer.
 */
public class AttachmentCheckboxFragment extends Fragment
        implements SendAttachmentListener, MessagingRecyclerViewClickListener, PhotoPickerInterface {

    /**
     * View references copied out of the binding in onCreateView; they are used by the click
     * handlers and by the send callbacks, which may run after the background task has started.
     */
    Button questionNextButton;
    ProgressBar progressBar;
    RecyclerView sendImageRecycleViewAttachCheckbox;
    Button attachmentCheckboxAttachButton;

    RecyclerView questionAttachmentCheckboxDocumentListRecyclerView;
    FlowLayout questionAttachmentCheckboxImageListFlowLayout;

    private BottomSheetDialog mBottomSheetDialog;
    private BottomSheetDialog informationBottomSheetDialog;

    /**
     * Answer being built by the Next handler; it is replaced on every click by a fresh parse of
     * the question's stored value, then handed to onSendQuestionnaire.
     */
    private JSONObject jsonObject = new JSONObject();
    ListView questionAttachmentCheckboxSelectList;

    /**
     * Set to true only by onSuccessfulResponse and read by the Next task right after
     * sendAttachments returns; it decides whether the answer is forwarded.
     */
    private boolean radioAttachmentCheckboxIsSent = false;

    /**
     * Bundle key under which newInstance stores the question and onCreate reads it back.
     */
    private static final String ARG_QUESTIONNAIRE = "QUESTION";

    private Question question;
    private QuestionActionListener questionActionListener;

    /**
     * Holds the attachments picked so far; camera, file chooser and photo picker results all end
     * up here, and sendAttachments reads from it.
     */
    private SendImageAdapter sendImageAdapter;
    private AttachmentHelper attachmentHelper;
    private PhotoPickerHelper photoPickerHelper;
    private QuestionAttachmentCheckboxBinding binding;

    public AttachmentCheckboxFragment() {
        // Required empty public constructor
    }

    /**
     * A question passed this way is kept only in the field, and onCreate does not overwrite it
     * when no arguments bundle exists.
     */
    public AttachmentCheckboxFragment(Question question) {
        this.question = question;
    }

    /**
     * The listener given here is replaced in onAttach, which also throws unless the host context
     * implements QuestionActionListener.
     */
    public AttachmentCheckboxFragment(Question question, QuestionActionListener questionActionListener) {
        this.question = question;
        this.questionActionListener = questionActionListener;
    }

    /**
     * Stores the question in the arguments bundle, so onCreate can read it back when the fragment
     * is created from its arguments.
     */
    public static AttachmentCheckboxFragment newInstance(Question question) {
        AttachmentCheckboxFragment fragment = new AttachmentCheckboxFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_QUESTIONNAIRE, question);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must implement QuestionActionListener; any other context stops the attach with
        // a RuntimeException.
        if (context instanceof QuestionActionListener) {
            questionActionListener = (QuestionActionListener) context;
        } else {
            throw new RuntimeException(context
                    + " must implement onQuestionFragmentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, question keeps whatever a constructor set, and it must be non-null
        // before onCreateView dereferences it.
        if (getArguments() != null) {
            question = (Question) getArguments().getSerializable(ARG_QUESTIONNAIRE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = QuestionAttachmentCheckboxBinding.inflate(getLayoutInflater());

        View v = binding.getRoot();
        questionNextButton = binding.questionNextButton;
        progressBar = binding.sendProgressBar;
        questionAttachmentCheckboxDocumentListRecyclerView = binding.questionAttachmentCheckboxDocRecyclerView;
        questionAttachmentCheckboxImageListFlowLayout = binding.questionAttachmentCheckboxDocFlowLayout;
        sendImageRecycleViewAttachCheckbox = binding.questionAttachmentCheckboxAttachmentsLayout;
        attachmentCheckboxAttachButton = binding.questionAttachmentCheckboxAttachButton;
        questionAttachmentCheckboxSelectList = binding.questionAttachmentCheckboxCb;

        // The adapter starts empty; onActivityResult and onPhotosSelected append to it as picks
        // arrive.
        sendImageAdapter = new SendImageAdapter(getActivity().getApplicationContext(), new ArrayList<>(), sendImageRecycleViewAttachCheckbox);
        sendImageRecycleViewAttachCheckbox.setAdapter(sendImageAdapter);
        attachmentHelper = new AttachmentHelper(getActivity());
        // The fragment acts as both the result receiver and the host of the photo picker, and
        // picked photos come back through onPhotosSelected.
        photoPickerHelper = new PhotoPickerHelper(this, this, attachmentHelper);

        TextView questionView = v.findViewById(R.id.questionnaire_question);
        QuestionnaireUtils.setQuestionTextView(questionView, question.getQuestion());

        TextView requiredTextView = v.findViewById(R.id.questionnaire_required_text);
        requiredTextView.setVisibility(View.VISIBLE);
        if (question.isRequired()) {
            requiredTextView.setText(R.string.summary_required_text);
        } else {
            requiredTextView.setText(R.string.summary_optional_text);
        }


        // Both sheets are built up front, so the Attach click below only has to show
        // mBottomSheetDialog.
        initBottomSheetAttachmentMenu();
        initInformationBottomSheet();

        // The host activity must be a QuestionnaireActivityNew, or this cast fails; its enabled
        // state greys out the whole view tree and decides whether Next is shown.
        boolean isQuestionnaireEnabled = ((QuestionnaireActivityNew) getActivity()).isQuestionnaireEnabled();
        QuestionnaireUtils.setViewAndChildrenEnabled(v, isQuestionnaireEnabled);

        if (isQuestionnaireEnabled) {
            questionNextButton.setVisibility(View.VISIBLE);
            // The button text depends only on whether the host reports this question as the last
            // one: Finish for the last, Next otherwise.
            if (((QuestionnaireActivityNew) getActivity()).isLastQuestion(question)) {
                questionNextButton.setText(R.string.btn_finish);
            } else {
                questionNextButton.setText(R.string.questionnaire_btn_next);
            }
        } else {
            questionNextButton.setVisibility(View.GONE);
        }

        // Lists the documents already stored for this question, with this fragment receiving their
        // clicks in onAttachmentClick.
        QuestionnaireUtils.setAttachmentsViews(getActivity(),
                questionAttachmentCheckboxDocumentListRecyclerView,
                questionAttachmentCheckboxImageListFlowLayout,
                question.getQuestionnairesId(),
                question.getId(),
                isQuestionnaireEnabled,
                this);

        // Only getJsonValue is read from this object; the other fields are copied from the
        // question but not used in this method.
        QuestionValue questionValue = new QuestionValue(
                question.getValue(),
                question.getId(),
                question.getName(),
                question.getTags(),
                question.getType(),
                question.getQuestion(),
                question.isRequired(),
                question.getInformation(),
                question.isRule(),
                question.isEnabled(),
                question.getSkipTo(),
                question.getSkipToYes(),
                question.getSkipToNo()
        );



        attachmentCheckboxAttachButton.setOnClickListener((view) -> {
            mBottomSheetDialog.show();
        });

        // If the stored JSON has a value key, its multiselect data checks the matching rows. A
        // parse failure is only logged and leaves every row unchecked.
        try {
            JSONObject json = new JSONObject(questionValue.getJsonValue());
            if (json.has("value")) {
                JSONObject jsonValue = json.getJSONObject("value");
                QuestionnaireUtils.setMultiSelectValues(getActivity().getApplicationContext(), jsonValue, questionAttachmentCheckboxSelectList);
            }
        } catch (JSONException e) {
            Timber.e(e);
        }

        // Runs after the rows are filled, so the list height matches the restored items.
        ListViewUtils.justifyListViewHeightBasedOnChildren(questionAttachmentCheckboxSelectList);

        // Check if we need to hide "Attach" button and list view with images to be sent
        if (questionAttachmentCheckboxSelectList.getCheckedItemCount() > 0) {
            attachmentCheckboxAttachButton.setEnabled(false);
            attachmentCheckboxAttachButton.setAlpha(0.5f);
            sendImageRecycleViewAttachCheckbox.setVisibility(View.GONE);
        } else {
            attachmentCheckboxAttachButton.setEnabled(true);
            attachmentCheckboxAttachButton.setAlpha(1f);
            sendImageRecycleViewAttachCheckbox.setVisibility(View.VISIBLE);
        }

        // Use onItemClickListener instead of onCheckListener
        questionAttachmentCheckboxSelectList.setOnItemClickListener((adapterView, view, i, l) -> {
            // Row 0 acts as the N/A option. Attachments stay off while it is checked, whichever
            // row was clicked. The initial state above disables them when any row is checked.
            if (questionAttachmentCheckboxSelectList.isItemChecked(0)) {
                // We have a checked N/A option here, so block the attachment button
                attachmentCheckboxAttachButton.setEnabled(false);
                attachmentCheckboxAttachButton.setAlpha(0.5f);
                sendImageRecycleViewAttachCheckbox.setVisibility(View.GONE);
            } else {
                // Enable attachments
                attachmentCheckboxAttachButton.setEnabled(true);
                attachmentCheckboxAttachButton.setAlpha(1f);
                sendImageRecycleViewAttachCheckbox.setVisibility(View.VISIBLE);
            }
        });


        // Each click shows the progress bar and locks Next. Only the error callbacks unlock it
        // again, so a successful send leaves it disabled.
        questionNextButton.setOnClickListener((view) -> {
            radioAttachmentCheckboxIsSent = false;
            progressBar.setVisibility(View.VISIBLE);
            questionNextButton.setEnabled(false);
            questionNextButton.setAlpha(0.8f);

            // A new single-thread executor per click keeps the JSON work and the send off the main
            // thread; the listener calls at the end also run on this thread.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(() -> {
                String questionString = question.getValue();
                boolean required = question.isRequired();
                try {
                    // If parsing throws, this assignment never happens, so jsonObject keeps its
                    // previous value and the listener calls below still run with it.
                    jsonObject = new JSONObject(questionString);
                    if(jsonObject.has("value")) {
                        JSONObject jsonValue = jsonObject.getJSONObject("value");

                        // Both multiselect and its choices key must be present, or the selected
                        // flags are left exactly as stored.
                        if(jsonValue.has("multiselect")) {
                            if (jsonValue.getJSONObject("multiselect").has("choices")) {
                                JSONObject choices = jsonValue.getJSONObject("multiselect");
                                JSONArray jsonArray = choices.getJSONArray("choices");
                                SparseBooleanArray checkedItems = null;
                                // Writes selected 1 or 0 into choice i from the row at the same
                                // position, so rows and choices must share their order.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    if (questionAttachmentCheckboxSelectList != null) {
                                        checkedItems = questionAttachmentCheckboxSelectList.getCheckedItemPositions();
                                    }
                                    // SparseBooleanArray.get gives false for rows never touched.
                                    // For example, with three choices and rows 1 and 2 checked,
                                    // choices 0, 1 and 2 get selected 0, 1 and 1.
                                    if (questionAttachmentCheckboxSelectList != null && checkedItems.get(i)) {
                                        jsonObject.getJSONObject("value").getJSONObject("multiselect").getJSONArray("choices").getJSONObject(i).put("selected", 1);
                                    } else {
                                        jsonObject.getJSONObject("value").getJSONObject("multiselect").getJSONArray("choices").getJSONObject(i).put("selected", 0);
                                    }
                                }
                            }
                        }

                        // Block sending of attachments if N/A had been selected as it is not needed
                        if (!questionAttachmentCheckboxSelectList.isItemChecked(0)) {
                            // Attachments are sent only when the N/A row (row 0) is not checked.
                            // With it checked, this step and the flag check are skipped and the
                            // answer is sent without attachments.
                            Questionnaires.sendAttachments(getActivity(), sendImageAdapter,
                                    question.getId(),
                                    question.getQuestionnairesId(),
                                    progressBar,
                                    required && questionAttachmentCheckboxSelectList.getCheckedItemCount() <= 0,
                                    this);
                            // The flag is read right after sendAttachments returns. Only a success
                            // callback that has already run by then lets the answer go on;
                            // otherwise the task ends here and neither listener call is made.
                            // Each click sets the flag back to false first.
                            if (!radioAttachmentCheckboxIsSent) {
                                return;
                            }
                        }
                    }
                    // Added after the choices loop; it is reached only when the answer is not cut
                    // off by the attachment check above.
                    jsonObject.put("required", required);
                } catch (JSONException e) {
                    Timber.e(e);
                }
                // Both calls are skipped when no listener is set, leaving the progress bar showing
                // and Next disabled.
                if (questionActionListener != null) {
                    questionActionListener.onNextClick();
                    questionActionListener.onSendQuestionnaire(
                            jsonObject,
                            question,
                            progressBar,
                            questionNextButton);
                }

            });
            // shutdown lets the queued task finish and then stops the thread, so no executor stays
            // alive between clicks.
            executor.shutdown();
        });

        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The helper turns the camera or chooser result into attachment elements; a null result
        // means there is nothing to add.
        List<AttachmentElement> attachments = attachmentHelper.getAttachmentElement(requestCode, resultCode, data);
        if (attachments != null) {
            for (AttachmentElement attachmentElement : attachments) {
                sendImageAdapter.addAttachmentElement(attachmentElement);
            }
        }
    }

    /**
     * Initialize the BottomSheet which shows options for taking a picture or selecting a picture/file for attachment
     * and calls the relevant intent when selection made
     */
    private void initBottomSheetAttachmentMenu() {
        // Each of the three buttons dismisses the sheet first and then starts its own source. The
        // lambdas read mBottomSheetDialog only when clicked, which is after it is assigned below.
        View bottomSheetView = getLayoutInflater().inflate(R.layout.bottom_sheet_dialog, null);
        bottomSheetView.findViewById(R.id.camera_button).setOnClickListener(view -> {
            // Hide bottom menu and start intent
            mBottomSheetDialog.dismiss();
            // Without camera permission, the launcher asks for it, and its callback starts the
            // camera only if the user grants it.
            if (ContextCompat.checkSelfPermission(getActivity().getApplicationContext(),
                    Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                cameraRequestPermissionLauncher.launch(Manifest.permission.CAMERA);
            } else {
                startCameraIntent();
            }
        });
        bottomSheetView.findViewById(R.id.image_button).setOnClickListener(view -> {
            // Hide bottom menu and start intent
            mBottomSheetDialog.dismiss();
            photoPickerHelper.launchMultiplePhotoPicker();
        });
        bottomSheetView.findViewById(R.id.file_button).setOnClickListener(view -> {
            // Hide bottom menu and start intent
            mBottomSheetDialog.dismiss();
            if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                // On API level 32 and lower check if we have permission to access files
                if (ContextCompat.checkSelfPermission(getActivity().getApplicationContext(),
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    fileRequestPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
                } else {
                    startFilePickerIntent();
                }
            } else {
                // Above API level 32 no permission checking is done before picking files
                startFilePickerIntent();
            }

        });
        mBottomSheetDialog = new BottomSheetDialog(getActivity());
        mBottomSheetDialog.setContentView(bottomSheetView);
    }

    /**
     * Function to set and start the activity result for picking a file
     */
    private void startFilePickerIntent() {
        // Multiple selection is allowed, so one chooser result can add several attachments through
        // onActivityResult.
        Intent intent = attachmentHelper.getFileChooserIntent();
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        // The result returns to onActivityResult with this request code, which
        // getAttachmentElement receives.
        startActivityForResult(intent, 2777);
    }

    /**
     * Initialize the Information BottomSheet
     */
    private void initInformationBottomSheet() {
        // The close button only dismisses the sheet; nothing in this class shows it.
        View bottomSheetView = getLayoutInflater().inflate(R.layout.information_bottom_sheet, null);
        bottomSheetView.findViewById(R.id.info_close_button).setOnClickListener(view -> {
            // Hide information menu
            informationBottomSheetDialog.dismiss();
        });
        informationBottomSheetDialog = new BottomSheetDialog(getActivity().getApplicationContext());
        informationBottomSheetDialog.setContentView(bottomSheetView);
    }

    /**
     * Both launchers are registered as field initialisers, which satisfies the AndroidX rule that
     * registerForActivityResult is called before the fragment is started. A denied permission
     * leaves nothing started.
     */
    private final ActivityResultLauncher<String> cameraRequestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                // Activated whenever we request permission by asking the system
                if (isGranted) {
                    startCameraIntent();
                }
            });

    private final ActivityResultLauncher<String> fileRequestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                // Activated whenever we request permission by asking the system
                if (isGranted) {
                    startFilePickerIntent();
                }
            });

    /**
     * Opens a camera app that writes the photo into a file from attachmentHelper. The result comes
     * back to onActivityResult under request code 2888.
     */
    private void startCameraIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no activity can handle ACTION_IMAGE_CAPTURE, the method returns without any message
        // to the user.
        if (takePictureIntent.resolveActivity(getActivity().getApplicationContext().getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = attachmentHelper.createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                Timber.e(ex);
                Toast.makeText(getActivity().getApplicationContext(),"Could not prepare the camera, please try again.",Toast.LENGTH_SHORT).show();
            }
            // photoFile stays null after a failed createImageFile, so the toast above is the only
            // outcome and no camera is launched.
            if (photoFile != null) {
                // The authority is the app package name with a fixed suffix and must match the
                // FileProvider declared for the app. EXTRA_OUTPUT makes the camera write the full
                // image to that URI.
                Uri photoURI = FileProvider.getUriForFile(getActivity().getApplicationContext(),
                        getActivity().getApplicationContext().getPackageName() + ".app.evrinor.incase",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, 2888);
            }
        }
    }

    /**
     * May be called from the background send. The progress bar change is posted to the main thread
     * and skipped when the fragment has no activity, but the flag is set either way.
     */
    @Override
    public void onSuccessfulResponse() {
        FragmentActivity activity = getActivity();
        if (activity != null) activity.runOnUiThread(() -> progressBar.setVisibility(View.GONE));
        // Only this write lets the Next task forward the answer, and only if it lands before the
        // task reads the flag.
        radioAttachmentCheckboxIsSent = true;
    }

    /**
     * Hides the progress bar and unlocks Next so the user can try again. The same steps run in
     * onException, and in onAttachmentsError with a different message.
     */
    @Override
    public void onErrorResponse() {
        FragmentActivity activity = getActivity();
        if (activity != null) activity.runOnUiThread(() -> {
            progressBar.setVisibility(View.GONE);
            questionNextButton.setEnabled(true);
            questionNextButton.setAlpha(1f);
            Toast.makeText(getActivity().getApplicationContext(), "There was a problem with saving question. Please try again later", Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void onException() {
        FragmentActivity activity = getActivity();
        if (activity != null) activity.runOnUiThread(() -> {
            progressBar.setVisibility(View.GONE);
            questionNextButton.setEnabled(true);
            questionNextButton.setAlpha(1f);
            Toast.makeText(getActivity().getApplicationContext(), "There was a problem with saving question. Please try again later", Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * The toast asks the user to add attachments; the flow that leads here lies in
     * sendAttachments.
     */
    @Override
    public void onAttachmentsError() {
        FragmentActivity activity = getActivity();
        if (activity != null) activity.runOnUiThread(() -> {
            progressBar.setVisibility(View.GONE);
            questionNextButton.setEnabled(true);
            questionNextButton.setAlpha(1f);
            Toast.makeText(getActivity().getApplicationContext(), "Please add attachments before saving", Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Opens the document with the given id in ViewDocumentActivity. The two flags below mark it as
     * an attachment that belongs to a questionnaire.
     */
    @Override
    public void onAttachmentClick(View view, long id) {
        Intent viewDocumentIntent = new Intent(getActivity().getApplicationContext(), ViewDocumentActivity.class);
        viewDocumentIntent.putExtra("DOCUMENT_ID", id);
        viewDocumentIntent.putExtra("IS_ATTACHMENT", true); // Escalation or attachment
        viewDocumentIntent.putExtra("IS_QUESTIONNAIRE_ATTACHMENT", true); // Attachment or Question Attachment
        // FLAG_ACTIVITY_NO_HISTORY keeps the viewer off the back stack once the user leaves it.
        viewDocumentIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(viewDocumentIntent);
    }

    /**
     * For request code 2888, the camera starts only if exactly three results came back and all
     * were granted. For 2777, the file chooser starts only on a single granted result.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2888 && grantResults.length == 3
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED
                && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
            startCameraIntent();

        } else if (requestCode == 2777 && grantResults.length == 1
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startFilePickerIntent();
        }
    }

    /**
     * Photo picker results are appended to the same adapter as camera and file results, so
     * sendAttachments sends them together.
     */
    @Override
    public void onPhotosSelected(List<AttachmentElement> attachments) {
        if (attachments != null) {
            for (AttachmentElement attachmentElement : attachments) {
                sendImageAdapter.addAttachmentElement(attachmentElement);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding lets the inflated view tree go once the view is destroyed, while
        // the fragment instance itself may live on.
        binding = null;
    }

}
