/*
 * Shows one questionnaire question with a first segmented radio, a second radio and a list of
 * pending attachments that can come from the camera, the gallery or a file picker. onCreateView
 * reads the question's stored JSON, fills both radios, and shows the second radio and attach
 * button only while the first radio's position 0 is chosen. Tapping next runs a background task
 * that rewrites the "selected" flags in that JSON and may upload the pending attachments through
 * Questionnaires.sendAttachments, with this fragment as listener. It then hands the JSON to the
 * QuestionActionListener. The upload callbacks update the progress bar and next button on the UI
 * thread and set radioAttachmentCheckboxIsSent, which the save task reads.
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
import app.evrinor.incase.apimodel.Updates.QuestionValue;
import app.evrinor.incase.databinding.QuestionRadioAttachmentRadioBinding;
import app.evrinor.incase.repositories.Questionnaires;
import app.evrinor.incase.roommodel.Question;
import app.evrinor.incase.roommodel.QuestionActionListener;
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

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

import timber.log.Timber;

/**
 * Serves as SendAttachmentListener for upload outcomes, MessagingRecyclerViewClickListener for
 * taps on already saved attachments, and PhotoPickerInterface for gallery results.
 */
public class RadioAttachmentRadioFragment extends Fragment implements SendAttachmentListener, MessagingRecyclerViewClickListener, PhotoPickerInterface {
    /**
     * Set in onCreateView and cleared in onDestroyView; the view fields below are copied from it
     * in onCreateView.
     */
    private QuestionRadioAttachmentRadioBinding binding;

    Button questionNextButton;
    ProgressBar progressBar;
    SegmentedControl<String> questionRadioAttachmentRadioSegmentedControl;
    SegmentedControl<String> questionRadioAttachmentRadioSegmentedControl2;
    RecyclerView questionRadioAttachmentRadioDocumentListRecyclerView;
    FlowLayout questionRadioAttachmentRadioImageListFlowLayout;
    RecyclerView radioAttachmentRadioSendImageRecycleView;
    Button radioAttachmentRadioAttachButton;

    private SendImageAdapter sendImageAdapter;

    private BottomSheetDialog mBottomSheetDialog;
    private BottomSheetDialog informationBottomSheetDialog;

    private Question question;
    private QuestionActionListener questionActionListener;
    /**
     * Replaced on every next tap by parsing the question's value, then changed on the save thread
     * and handed to onSendQuestionnaire; starts as an empty object, which is what is sent if the
     * first parse fails.
     */
    private JSONObject jsonObject = new JSONObject();
    private AttachmentHelper attachmentHelper;
    private PhotoPickerHelper photoPickerHelper;
    /**
     * Reset to false at the start of each save and set to true only by onSuccessfulResponse; the
     * save task reads it right after sendAttachments returns to decide whether to go on.
     */
    private boolean radioAttachmentCheckboxIsSent = false;
    
    /**
     * Leaves question unset; newInstance fills it through the arguments bundle that onCreate
     * reads.
     */
    public RadioAttachmentRadioFragment() {}

    /**
     * Keeps the question only in the field, not in the arguments bundle that onCreate reads.
     */
    public RadioAttachmentRadioFragment(Question question) {
        this.question = question;
    }

    /**
     * The listener given here is replaced in onAttach by the host context.
     */
    public RadioAttachmentRadioFragment(Question question, QuestionActionListener questionActionListener) {
        this.question = question;
        this.questionActionListener = questionActionListener;
    }

    /**
     * Stores the question under "QUESTION" so onCreate can read it back from the arguments.
     */
    public static RadioAttachmentRadioFragment newInstance(Question question) {
        RadioAttachmentRadioFragment fragment = new RadioAttachmentRadioFragment();
        Bundle args = new Bundle();
        args.putSerializable("QUESTION", question);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
        if (getArguments() != null) {
            question = (Question) getArguments().getSerializable("QUESTION");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater and no parent, so container is not used.
        binding = QuestionRadioAttachmentRadioBinding.inflate(getLayoutInflater());
        View root = binding.getRoot();

        questionNextButton = binding.questionNextButton;
        progressBar = binding.sendProgressBar;
        questionRadioAttachmentRadioSegmentedControl = binding.questionRadioAttachmentRadioSelector;
        questionRadioAttachmentRadioDocumentListRecyclerView = binding.questionRadioAttachmentRadioDocRecyclerView;
        questionRadioAttachmentRadioImageListFlowLayout = binding.questionRadioAttachmentRadioDocFlowLayout;
        radioAttachmentRadioSendImageRecycleView = binding.questionRadioAttachmentRadioAttachmentsLayout;
        questionRadioAttachmentRadioSegmentedControl2 = binding.questionRadioAttachmentRadioSelector2;
        radioAttachmentRadioAttachButton = binding.questionRadioAttachmentRadioAttachButton;
        // attachmentHelper must exist before photoPickerHelper and the bottom sheet actions, which
        // all use it.
        attachmentHelper = new AttachmentHelper(getActivity());

        // Starts empty; onActivityResult and onPhotosSelected add to it, and the save task passes
        // it to sendAttachments.
        sendImageAdapter = new SendImageAdapter(getActivity().getApplicationContext(), new ArrayList<>(), radioAttachmentRadioSendImageRecycleView);
        radioAttachmentRadioSendImageRecycleView.setAdapter(sendImageAdapter);
        photoPickerHelper = new PhotoPickerHelper(this, this, attachmentHelper);

        TextView questionText = root.findViewById(R.id.questionnaire_question);
        QuestionnaireUtils.setQuestionTextView(questionText, question.getQuestion());

        // Required/optional text
        TextView requiredText = root.findViewById(R.id.questionnaire_required_text);
        requiredText.setVisibility(View.VISIBLE);
        if (question.isRequired()) {
            requiredText.setText(R.string.summary_required_text);
        } else {
            requiredText.setText(R.string.summary_optional_text);
        }

        initBottomSheetAttachmentMenu();
        initInformationBottomSheet();

        // Assumes the host is QuestionnaireActivityNew; when the questionnaire is not enabled the
        // whole view tree is disabled and the next button hidden.
        boolean visible = ((QuestionnaireActivityNew) getActivity()).isQuestionnaireEnabled();
        QuestionnaireUtils.setViewAndChildrenEnabled(root, visible);

        if (visible) {
            questionNextButton.setVisibility(View.VISIBLE);
            // Last question's next button = Finish button
            if (((QuestionnaireActivityNew) getActivity()).isLastQuestion(question))
                questionNextButton.setText(R.string.btn_finish);
            else
                questionNextButton.setText(R.string.questionnaire_btn_next);
        } else {
            questionNextButton.setVisibility(View.GONE);
        }

        // Lists attachments already stored for this question; this fragment is passed as click
        // handler, so taps reach onAttachmentClick.
        QuestionnaireUtils.setAttachmentsViews(getActivity(), questionRadioAttachmentRadioDocumentListRecyclerView, questionRadioAttachmentRadioImageListFlowLayout,
                question.getQuestionnairesId(), question.getId(), visible, this);

        // Only getJsonValue of this object is used below, to fill the radios.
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

        // Both controls are emptied before setRadioValues adds segments from the JSON.
        questionRadioAttachmentRadioSegmentedControl.removeAllSegments();
        questionRadioAttachmentRadioSegmentedControl2.removeAllSegments();

        // Display bottom sheet to open the camera and display photos
        radioAttachmentRadioAttachButton.setOnClickListener(v -> {
            questionRadioAttachmentRadioSegmentedControl2.clearSelection();
            mBottomSheetDialog.show();
        });

        // Defaults when the JSON lacks "radio" or "radio2": position 0 shows the attach area, and
        // -1 counts as no second-radio choice.
        int radio1Position = 0;
        int radio2Position = -1;
        try {
            JSONObject json = new JSONObject(questionValue.getJsonValue());
            if (json.has("value")) {
                JSONObject jsonObject = json.getJSONObject("value");
                if (jsonObject.has("radio")) {
                    JSONObject radio1 = jsonObject.getJSONObject("radio");
                    radio1Position = QuestionnaireUtils.setRadioValues(radio1, questionRadioAttachmentRadioSegmentedControl);
                }
                if (jsonObject.has("radio2")) {
                    JSONObject radio2 = jsonObject.getJSONObject("radio2");
                    radio2Position = QuestionnaireUtils.setRadioValues(radio2, questionRadioAttachmentRadioSegmentedControl2);
                }
            }
        } catch (JSONException e) {
            Timber.e(e);
        }

        // A chosen second-radio entry hides the pending list, e.g. radio2Position 1 hides it while
        // -1 shows it.
        if (radio2Position > -1) {
            radioAttachmentRadioSendImageRecycleView.setVisibility(View.GONE);
        } else {
            radioAttachmentRadioSendImageRecycleView.setVisibility(View.VISIBLE);
        }

        // Position 0 of the first radio reveals the attach button and second radio; e.g. a stored
        // position of 1 hides both.
        if (radio1Position == 0) {
            radioAttachmentRadioAttachButton.setVisibility(View.VISIBLE);
            questionRadioAttachmentRadioSegmentedControl2.setVisibility(View.VISIBLE);
        } else {
            radioAttachmentRadioAttachButton.setVisibility(View.GONE);
            questionRadioAttachmentRadioSegmentedControl2.setVisibility(View.GONE);
        }

        // Applies the same position-0 rule whenever the user taps a segment of the first radio.
        questionRadioAttachmentRadioSegmentedControl.addOnSegmentClickListener(segmentViewHolder -> {
            if (segmentViewHolder.getAbsolutePosition() == 0) {
                radioAttachmentRadioAttachButton.setVisibility(View.VISIBLE);
                questionRadioAttachmentRadioSegmentedControl2.setVisibility(View.VISIBLE);
            } else {
                radioAttachmentRadioAttachButton.setVisibility(View.GONE);
                questionRadioAttachmentRadioSegmentedControl2.setVisibility(View.GONE);
            }
        });

        // Display not editable radio button
        if (!visible)
            questionRadioAttachmentRadioSegmentedControl.setOnSegmentSelectRequestListener(segmentViewHolder -> false);

        // Disable NEXT button and display progress bar indicating that the answer is saving
        questionNextButton.setOnClickListener(view -> {
            // Cleared so an earlier successful upload does not let this save skip the attachment
            // check.
            radioAttachmentCheckboxIsSent = false;
            progressBar.setVisibility(View.VISIBLE);
            questionNextButton.setEnabled(false);
            questionNextButton.setAlpha(0.8f);

            // A new single-thread executor is made for each tap. This handler does not wait for
            // the save task.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            // The task reads the segmented controls' last selected positions from this worker
            // thread.
            executor.execute(() -> {
                // Parses the question's current value again rather than reusing the JSON read in
                // onCreateView.
                String valueJson = question.getValue();
                boolean required = question.isRequired();

                // skipToDefault takes the skipTo of a choice already marked selected in the stored
                // JSON (the last one wins), skipTo that of the newly chosen segment; e.g. stored
                // choice 1 and new choice 0 give choice 1's and choice 0's targets.
                String skipTo = null;
                String skipToDefault = null;
                try {
                    jsonObject = new JSONObject(valueJson);
                    if (jsonObject.has("value")) {
                        JSONObject value = jsonObject.getJSONObject("value");
                        int countPressed1 = 0;
                        int radio1Pos = 0;
                        if (value.has("radio")) {
                            if (value.getJSONObject("radio").has("choices")) {
                                JSONObject radio1 = value.getJSONObject("radio");
                                JSONArray choices = radio1.getJSONArray("choices");
                                for (int i = 0; i < choices.length(); i++) {
                                    // getInt throws if a choice has no "selected" key, which jumps
                                    // to the catch and skips the rule check, though the JSON is
                                    // still sent.
                                    if (choices.getJSONObject(i).getInt("selected") == 1 && choices.getJSONObject(i).has("skipTo")) {
                                        skipToDefault = choices.getJSONObject(i).getString("skipTo");
                                    }

                                    // Only the index equal to the last selected position gets 1
                                    // and every other gets 0; if none matches, countPressed1 stays
                                    // 0.
                                    if (i == questionRadioAttachmentRadioSegmentedControl.getLastSelectedAbsolutePosition()) {
                                        radio1.getJSONArray("choices").getJSONObject(i).put("selected", 1);
                                        countPressed1++;
                                        radio1Pos = i;
                                        if (choices.getJSONObject(i).has("skipTo")) {
                                            skipTo = choices.getJSONObject(i).getString("skipTo");
                                        }
                                    } else {
                                        radio1.getJSONArray("choices").getJSONObject(i).put("selected", 0);
                                    }
                                }
                            }
                        }

                        // True only when the first radio has a choice and it is index 0, the case
                        // in which the second radio and attachments are shown.
                        if (countPressed1 > 0 && radio1Pos <= 0) {
                            if (questionRadioAttachmentRadioSegmentedControl2 != null) {
                                int countPressed2 = 0;
                                if (value.has("radio2")) {
                                    if (value.getJSONObject("radio2").has("choices")) {
                                        JSONObject radio2 = value.getJSONObject("radio2");
                                        JSONArray choices = radio2.getJSONArray("choices");
                                        for (int i = 0; i < choices.length(); i++) {

                                            // The second radio's flags are rewritten the same way,
                                            // counting whether any entry is chosen.
                                            if (i == questionRadioAttachmentRadioSegmentedControl2.getLastSelectedAbsolutePosition()) {
                                                radio2.getJSONArray("choices").getJSONObject(i).put("selected", 1);
                                                countPressed2++;
                                            } else {
                                                radio2.getJSONArray("choices").getJSONObject(i).put("selected", 0);
                                            }
                                        }
                                    }
                                }

                                // No second-radio choice means the answer relies on attachments,
                                // so the pending ones are uploaded with this fragment as listener.
                                if (countPressed2 <= 0) {
                                    Questionnaires.sendAttachments(getActivity(), sendImageAdapter, question.getId(), question.getQuestionnairesId(),
                                            progressBar, required, this);

                                    // Return if attachment images were not saved
                                    if (!radioAttachmentCheckboxIsSent) {
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    // "required" is written at the top level of the JSON, beside "value", not
                    // inside it.
                    jsonObject.put("required", required);

                    if (questionActionListener != null) {
                        // The rule check with both skip targets runs before the answer is sent.
                        questionActionListener.onCheckRadioRule(question, skipToDefault, skipTo);
                    }
                } catch (JSONException e) {
                    Timber.e(e);
                }

                // Runs even after a JSONException, sending whatever jsonObject holds at that
                // point.
                if (questionActionListener != null) {
                    questionActionListener.onSendQuestionnaire(jsonObject, question, progressBar, questionNextButton);
                }
            });
            // shutdown does not wait; the queued task still runs and the thread ends after it.
            executor.shutdown();
        });
        return root;
    }

    // region BottomSheet Attachments

    // Bottom sheet attachment dialog
    private void initBottomSheetAttachmentMenu() {
        // Each of the three sheet buttons dismisses the sheet before starting its action.
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_dialog, null);

        view.findViewById(R.id.camera_button).setOnClickListener(v -> {
            mBottomSheetDialog.dismiss();

            // Without camera permission the launcher asks for it and opens the camera only on
            // grant.
            if (ContextCompat.checkSelfPermission(getActivity().getApplicationContext(), Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                cameraRequestPermissionLauncher.launch(Manifest.permission.CAMERA);
            } else {
                startCameraIntent();
            }
        });

        view.findViewById(R.id.image_button).setOnClickListener(v -> {
            mBottomSheetDialog.dismiss();
            photoPickerHelper.launchMultiplePhotoPicker();
        });

        view.findViewById(R.id.file_button).setOnClickListener(v -> {
            mBottomSheetDialog.dismiss();
            // Above API level S_V2 the picker is opened with no READ_EXTERNAL_STORAGE check; at
            // that level or below the permission is requested first when missing.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                startFilePickerIntent();
            } else if (ContextCompat.checkSelfPermission(getActivity().getApplicationContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                fileRequestPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
            } else {
                startFilePickerIntent();
            }
        });
        // The dialog is created after the listeners are set; they read mBottomSheetDialog only
        // when clicked, by which time it exists.
        mBottomSheetDialog = new BottomSheetDialog(getActivity());
        mBottomSheetDialog.setContentView(view);
    }

    private void startFilePickerIntent() {
        Intent intent = attachmentHelper.getFileChooserIntent();
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,true);
        // Request code 2777 lets attachmentHelper tell file-picker results apart in
        // onActivityResult; multiple files may be chosen.
        startActivityForResult(intent, 2777);
    }

    private void initInformationBottomSheet() {
        View view = getLayoutInflater().inflate(R.layout.information_bottom_sheet, null);
        view.findViewById(R.id.info_close_button).setOnClickListener(v -> {
            informationBottomSheetDialog.dismiss();
        });
        // Built with the application context rather than the activity, unlike the attachment
        // sheet.
        informationBottomSheetDialog = new BottomSheetDialog(getActivity().getApplicationContext());
        informationBottomSheetDialog.setContentView(view);
    }

    private void startCameraIntent() {
        // The photo is written to a file from attachmentHelper, exposed through FileProvider, and
        // result code 2888 marks it on return.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Ensure that there is a camera activity to handle the intent
        if (cameraIntent.resolveActivity(getActivity().getApplicationContext().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = attachmentHelper.createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                Timber.e(ex);
                // On failure photoFile stays null, so the camera is not launched.
                Toast.makeText(getActivity().getApplicationContext(),"Could not prepare the camera, please try again.",Toast.LENGTH_SHORT).show();
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority is the package name plus a fixed suffix and must match a declared
                // FileProvider, or getUriForFile throws.
                Uri photoURI = FileProvider.getUriForFile(getActivity().getApplicationContext(),
                        getActivity().getApplicationContext().getPackageName() + ".app.evrinor.incase",
                        photoFile);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(cameraIntent, 2888);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The helper turns the request code, result and intent into elements; null means nothing
        // to add, otherwise each is appended to the pending list.
        List<AttachmentElement> elements = attachmentHelper.getAttachmentElement(requestCode, resultCode, intent);
        if (elements != null)
            for (AttachmentElement element : elements)
                sendImageAdapter.addAttachmentElement(element);
    }

    @Override
    public void onSuccessfulResponse() {
        // Hides the progress bar on the UI thread; the flag is set at once on the calling thread,
        // which is what the save task checks.
        FragmentActivity activity = getActivity();
        if (activity != null) activity.runOnUiThread(() -> {
            progressBar.setVisibility(View.GONE);
        });
        radioAttachmentCheckboxIsSent = true;
    }

    @Override
    public void onErrorResponse() {
        // Restores the next button to enabled and full opacity so the user can retry, and reports
        // a save failure.
        FragmentActivity activity = getActivity();
        if (activity != null) activity.runOnUiThread(() -> {
            progressBar.setVisibility(View.GONE);
            questionNextButton.setEnabled(true);
            questionNextButton.setAlpha(1);
            Toast.makeText(getActivity().getApplicationContext(), "There was a problem with saving question. Please try again later", Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void onException() {
        // Same recovery as onErrorResponse, with the same message.
        FragmentActivity activity = getActivity();
        if (activity != null) activity.runOnUiThread(() -> {
            progressBar.setVisibility(View.GONE);
            questionNextButton.setEnabled(true);
            questionNextButton.setAlpha(1);
            Toast.makeText(getActivity().getApplicationContext(), "There was a problem with saving question. Please try again later", Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void onAttachmentsError() {
        // Same recovery as the other error callbacks, but the message asks the user to add
        // attachments.
        FragmentActivity activity = getActivity();
        if (activity != null) activity.runOnUiThread(() -> {
            progressBar.setVisibility(View.GONE);
            questionNextButton.setEnabled(true);
            questionNextButton.setAlpha(1);
            Toast.makeText(getActivity().getApplicationContext(), "Please add attachments before saving", Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void onAttachmentClick(View view, long id) {
        // Opens the stored attachment by id; FLAG_ACTIVITY_NO_HISTORY keeps the viewer off the
        // back stack once left.
        Intent intent = new Intent(getActivity().getApplicationContext(), ViewDocumentActivity.class);
        intent.putExtra("DOCUMENT_ID", id);
        intent.putExtra("IS_ATTACHMENT", true);
        intent.putExtra("IS_QUESTIONNAIRE_ATTACHMENT", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);
    }

    /**
     * Registered as a field initializer so it exists before the fragment is created; on grant it
     * opens the camera, on denial nothing happens.
     */
    private final ActivityResultLauncher<String> cameraRequestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    startCameraIntent();
                }
            });

    /**
     * Same pattern for storage access, opening the file picker on grant.
     */
    private final ActivityResultLauncher<String> fileRequestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    startFilePickerIntent();
                }
            });

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Handles permission results that use the request codes 2888 and 2777; the launchers above
        // report to their own callbacks instead.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2888) {
            // The camera path here starts only when exactly three permissions are all granted.
            if (grantResults.length == 3 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                startCameraIntent();
            }
        } else if (requestCode == 2777) {
            // The file path starts only when exactly one permission is granted.
            if ((grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                startFilePickerIntent();
            }
        }
    }

    // endregion

    // region PhotoPickerInterface
    @Override
    public void onPhotosSelected(List<AttachmentElement> elements) {
        // Gallery picks from PhotoPickerHelper join the same pending list as camera and file
        // results.
        if (elements != null)
            for (AttachmentElement element : elements)
                sendImageAdapter.addAttachmentElement(element);
    }
    // endregion

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy
        // through it.
        binding = null;
    }
}
