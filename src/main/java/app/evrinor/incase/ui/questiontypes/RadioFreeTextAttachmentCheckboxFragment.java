/*
 * Renders one questionnaire question that combines a segmented radio selector, a free-text box, a
 * multi-select checkbox list and a set of new attachments, all filled from the question's stored
 * JSON value. onCreateView binds the views and restores the saved answers. It shows the text box,
 * attach button and list only while the first radio segment applies. On the next button, a
 * background task rewrites that JSON from the current widgets and may upload attachments through
 * Questionnaires.sendAttachments. The upload reports back through the SendAttachmentListener
 * callbacks, which set a shared flag. The task then passes skip targets and the JSON to the host's
 * QuestionActionListener. Camera, file-picker and photo-picker results all feed the same
 * SendImageAdapter that the upload reads.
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
import android.text.InputFilter;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import app.evrinor.incase.databinding.QuestionRadioFreetextAttachmentCheckboxBinding;
import app.evrinor.incase.repositories.Questionnaires;
import app.evrinor.incase.roommodel.Question;
import app.evrinor.incase.roommodel.QuestionActionListener;
import app.evrinor.incase.utilities.Constants;
import app.evrinor.incase.utilities.ListViewUtils;
import app.evrinor.incase.utilities.QuestionnaireUtils;
import app.evrinor.incase.utilities.interfaces.PhotoPickerInterface;
import app.evrinor.incase.utilities.media.PhotoPickerHelper;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.apmem.tools.layouts.FlowLayout;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

import timber.log.Timber;

/**
 * Acts as its own listener for attachment upload results, clicks on existing attachments and
 * photo-picker results, so those paths call back into this fragment.
 */
public class RadioFreeTextAttachmentCheckboxFragment extends Fragment implements SendAttachmentListener, MessagingRecyclerViewClickListener, PhotoPickerInterface {

    /**
     * Menu offering camera, gallery and file sources; built in initBottomSheetAttachmentMenu and
     * shown by the attach button.
     */
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * Holds the attachments picked in this session; filled by onActivityResult and
     * onPhotosSelected and handed to Questionnaires.sendAttachments.
     */
    private SendImageAdapter sendImageAdapter;
    /**
     * Registered in a field initializer because the Activity Result API needs launchers registered
     * before the fragment is created; a denied permission leaves the camera unopened with no
     * message.
     */
    private final ActivityResultLauncher<String> cameraRequestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
            isGranted -> {
                if (isGranted) {
                    startCameraIntent();
                }
            }
    );

    /**
     * Same pattern as the camera launcher, used for storage access on older platform levels before
     * the file chooser opens.
     */
    private final ActivityResultLauncher<String> fileRequestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
            isGranted -> {
                if (isGranted) {
                    startFilePickerIntent();
                }
            }
    );

    private AttachmentHelper attachmentHelper;
    private PhotoPickerHelper photoPickerHelper;

    private BottomSheetDialog informationBottomSheetDialog;
    RecyclerView sendImageRecycleView;

    Button questionNextButton;
    ProgressBar progressBar;
    SegmentedControl<String> questionRadioFreeTextAttachmentCheckboxSegmentedControl;
    RecyclerView questionRadioFreeTextAttachmentCheckboxDocumentListRecyclerView;
    FlowLayout questionRadioFreeTextAttachmentCheckboxImageListFlowLayout;
    Button radioFreeTextAttachmentCheckboxAttachButton;
    ListView questionRadioFreeTextAttachmentCheckboxSelectList;
    EditText questionRadioFreeTextAttachmentCheckboxFreeTextEt;
    TextView limitText;

    /**
     * Kept as a nullable Boolean read from arguments; checkForValidation compares it with
     * Boolean.TRUE so a missing value counts as false.
     */
    private Boolean isNewTAFormValidation;

    /**
     * Rebuilt by the background task on each next click and then handed to onSendQuestionnaire, so
     * it carries the last submitted answer.
     */
    private JSONObject jsonObject = new JSONObject();
    /**
     * Reset to false on every next click and set to true only by onSuccessfulResponse; the
     * background task reads it right after requesting the upload.
     */
    private boolean radioAttachmentCheckboxIsSent = false;

    private Question question;
    private QuestionActionListener questionActionListener;
    private QuestionRadioFreetextAttachmentCheckboxBinding binding;

    /**
     * Needed by the framework to recreate the fragment; question and flags then come from the
     * arguments read in onCreate.
     */
    public RadioFreeTextAttachmentCheckboxFragment() {
    }


    /**
     * Fields set here are not put into the arguments, and onCreate restores only from arguments,
     * so a recreated instance built this way has no question.
     */
    public RadioFreeTextAttachmentCheckboxFragment(Question question, QuestionActionListener questionActionListener) {
        this.question = question;
        this.questionActionListener = questionActionListener;
    }

    public RadioFreeTextAttachmentCheckboxFragment(Question question) {
        this.question = question;
    }

    /**
     * The two keys written here are the ones onCreate reads back, so both must change together.
     */
    public static RadioFreeTextAttachmentCheckboxFragment newInstance(Question question, Boolean isNewTAFormValidation) {
        RadioFreeTextAttachmentCheckboxFragment radioCheckFragment = new RadioFreeTextAttachmentCheckboxFragment();
        Bundle args = new Bundle();
        args.putSerializable("ISNEWTAFORMVALIDATION", isNewTAFormValidation);
        args.putSerializable("QUESTION", question);
        radioCheckFragment.setArguments(args);
        return radioCheckFragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Any listener given to a constructor is replaced here by the host, and a host that does
        // not implement QuestionActionListener stops the fragment with a RuntimeException.
        if (context instanceof QuestionActionListener) {
            questionActionListener = (QuestionActionListener) context;
        } else {
            throw new RuntimeException(context + " must implement onQuestionFragmentListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Arguments win over constructor values whenever they are present.
            question = (Question) getArguments().getSerializable("QUESTION");
            isNewTAFormValidation = (Boolean) getArguments().getSerializable("ISNEWTAFORMVALIDATION");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        binding = QuestionRadioFreetextAttachmentCheckboxBinding.inflate(getLayoutInflater());

        View root = binding.getRoot();

        //initialisation of the next button
        questionNextButton = binding.questionNextButton;

        //initialisation of the progress bar
        progressBar = binding.sendProgressBar;

        questionRadioFreeTextAttachmentCheckboxSegmentedControl = binding.questionRadioFreeTextAttachmentCheckboxSelector;
        questionRadioFreeTextAttachmentCheckboxDocumentListRecyclerView = binding.questionRadioFreeTextAttachmentCheckboxDocRecyclerView;
        questionRadioFreeTextAttachmentCheckboxImageListFlowLayout = binding.questionRadioFreeTextAttachmentCheckboxDocFlowLayout;
        sendImageRecycleView = binding.questionRadioFreeTextAttachmentAttachmentsLayout;
        radioFreeTextAttachmentCheckboxAttachButton = binding.questionRadioFreeTextAttachmentCheckboxAttachButton;
        questionRadioFreeTextAttachmentCheckboxSelectList = binding.questionRadioFreeTextAttachmentCheckboxCb;
        questionRadioFreeTextAttachmentCheckboxFreeTextEt = binding.questionRadioFreeTextAttachmentCheckboxEt;
        limitText = binding.questionniareTextLimitText;

        //init sendImageRecyclerView
        sendImageAdapter = new SendImageAdapter(getActivity().getApplicationContext(), new ArrayList<>(), sendImageRecycleView);
        sendImageRecycleView.setAdapter(sendImageAdapter);

        attachmentHelper = new AttachmentHelper(getActivity());
        // The fragment implements PhotoPickerInterface, and its onPhotosSelected adds picked items
        // to the same adapter the camera and file paths use.
        photoPickerHelper = new PhotoPickerHelper(this, this, attachmentHelper);

        TextView questionTextTv = root.findViewById(R.id.questionnaire_question);
        QuestionnaireUtils.setQuestionTextView(questionTextTv, question.getQuestion());

        TextView requiredText = root.findViewById(R.id.questionnaire_required_text);

        // The label is always shown; only its text switches between required and optional.
        requiredText.setVisibility(View.VISIBLE);
        if (question.isRequired()) {
            requiredText.setText(R.string.summary_required_text);
        } else {
            requiredText.setText(R.string.summary_optional_text);
        }

        //init the bottom sheet for when the user wants to attach an item
        initBottomSheetAttachmentMenu();
        initInformationBottomSheet();

        // The host must be a QuestionnaireActivityNew, otherwise this cast throws; when the
        // questionnaire is disabled every child view is disabled and the next button is hidden.
        final boolean isQuestionnaireEnabled = ((QuestionnaireActivityNew) getActivity()).isQuestionnaireEnabled();
        QuestionnaireUtils.setViewAndChildrenEnabled(root, isQuestionnaireEnabled);
        if (!isQuestionnaireEnabled) {
            questionNextButton.setVisibility(View.GONE);
        } else {
            questionNextButton.setVisibility(View.VISIBLE);

            // The last question labels the button as finish, and every other question labels it as
            // next.
            if (((QuestionnaireActivityNew) getActivity()).isLastQuestion(question)) {
                questionNextButton.setText(R.string.btn_finish);
            } else {
                questionNextButton.setText(R.string.questionnaire_btn_next);
            }
        }

        // Lists attachments already stored for this questionnaire and question, passing this
        // fragment, whose onAttachmentClick opens ViewDocumentActivity.
        QuestionnaireUtils.setAttachmentsViews(
                getActivity(),
                questionRadioFreeTextAttachmentCheckboxDocumentListRecyclerView,
                questionRadioFreeTextAttachmentCheckboxImageListFlowLayout,
                question.getQuestionnairesId(),
                question.getId(),
                isQuestionnaireEnabled,
                this);


        // Only getJsonValue is used below, so this object serves to reach the stored value as a
        // JSON string.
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

        // View binding names the selector field from this same id, so both references point at one
        // widget.
        SegmentedControl<String> segmentedControl = root.findViewById(R.id.question_radio_free_text_attachment_checkbox_selector);

        // Starts from an empty control before setRadioValues is given the stored radio object.
        segmentedControl.removeAllSegments();

        // The dialog is created earlier in initBottomSheetAttachmentMenu, so it exists by the time
        // this button can be tapped.
        radioFreeTextAttachmentCheckboxAttachButton.setOnClickListener(view1 -> mBottomSheetDialog.show());
        JSONObject parsedJson = null;
        // Stays 0 when the value has no radio object or parsing fails, and that 0 makes the later
        // widgets visible.
        int radioStatus = 0;
        try {
            parsedJson = new JSONObject(questionValue.getJsonValue());

            if (parsedJson.has("value")) {
                JSONObject valueObject = parsedJson.getJSONObject("value");

                if (valueObject.has("radio")) {
                    radioStatus = QuestionnaireUtils.setRadioValues(valueObject.getJSONObject("radio"), segmentedControl);
                }
                if (valueObject.has("freetext")) {
                    QuestionnaireUtils.setFreeTextValue(valueObject.getJSONObject("freetext"), questionRadioFreeTextAttachmentCheckboxFreeTextEt);
                }
                // Called whenever a value object exists, with the whole value object rather than a
                // multiselect sub-object.
                QuestionnaireUtils.setMultiSelectValues(getActivity().getApplicationContext(), valueObject, questionRadioFreeTextAttachmentCheckboxSelectList);


            }
        } catch (JSONException e) {
            Timber.e(e);
        }

        // Runs after the rows are filled so the list height is measured from its actual children.
        ListViewUtils.justifyListViewHeightBasedOnChildren(questionRadioFreeTextAttachmentCheckboxSelectList);
        sendImageRecycleView.setVisibility(View.VISIBLE);

        // On first display the button is disabled when any row is checked, while later clicks look
        // only at row 0.
        toggleAttachmentButtonDisabled(questionRadioFreeTextAttachmentCheckboxSelectList.getCheckedItemCount() > 0);

        // The attach button is disabled while row 0 (N/A) is checked, whichever row was clicked.
        questionRadioFreeTextAttachmentCheckboxSelectList.setOnItemClickListener((adapterView, view1, i, l) -> toggleAttachmentButtonDisabled(questionRadioFreeTextAttachmentCheckboxSelectList.isItemChecked(0)));


        try {
            // The widgets show when radioStatus is 0 or the first tag in the stored JSON is
            // alterations_2_b; a JSONException from the tags lookup is swallowed, leaving the
            // layout's default visibility.
            if (radioStatus == 0 || (parsedJson != null && parsedJson.has("tags") && parsedJson.getJSONArray("tags").length() > 0 && parsedJson.getJSONArray("tags").get(0).equals("alterations_2_b"))) {
                setAllQuestionItemsAfterRadioVisibility(View.VISIBLE);
                checkForValidation();
            } else {
                setAllQuestionItemsAfterRadioVisibility(View.GONE);
                limitText.setVisibility(View.GONE);
            }
        } catch (JSONException ignored) {
        }

        // Segment 0 reveals the text box, attach button and list and reapplies length limits; any
        // other segment hides them together with the limit label.
        segmentedControl.addOnSegmentClickListener(holder -> {
            if (holder.getAbsolutePosition() == 0) {
                setAllQuestionItemsAfterRadioVisibility(View.VISIBLE);
                checkForValidation();
            } else {
                setAllQuestionItemsAfterRadioVisibility(View.GONE);
                limitText.setVisibility(View.GONE);
            }
        });

        if (!isQuestionnaireEnabled) {
            // Rejecting every selection request keeps the stored choice fixed while the
            // questionnaire is disabled.
            segmentedControl.setOnSegmentSelectRequestListener(holder -> false);
        }

        questionNextButton.setOnClickListener(view1 -> {
            // Progress is shown and the button disabled before the work starts, so a second tap
            // cannot submit twice; only the error callbacks re-enable it here.
            radioAttachmentCheckboxIsSent = false;
            progressBar.setVisibility(View.VISIBLE);
            questionNextButton.setEnabled(false);
            questionNextButton.setAlpha(0.8f);

            // A new single-thread executor per click runs the JSON rewrite and upload off the main
            // thread.
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            executorService.execute(() -> {

                // Reads the stored value again instead of reusing parsedJson, so the submitted
                // JSON starts from the question's current saved state.
                final String jsonValue = question.getValue();
                final boolean required = question.isRequired();

                String skipTo = null;
                String skipToYes = null;

                try {
                    jsonObject = new JSONObject(jsonValue);
                    if (jsonObject.has("value")) {
                        JSONObject valObj = jsonObject.getJSONObject("value");


                        // selected counts choices matching the current segment and
                        // selectedPosition keeps the last match; both decide whether free text,
                        // list and attachments are saved.
                        int selected = 0;
                        int selectedPosition = 0;
                        if (valObj.has("radio") && valObj.getJSONObject("radio").has("choices")) {
                            JSONObject radioObject = valObj.getJSONObject("radio");
                            JSONArray choiceArray = radioObject.getJSONArray("choices");
                            for (int i = 0; i < choiceArray.length(); i++) {
                                // hacky way to get another skipTo value but if there are two or more yes answers that have a skipTo they'll be overwritten
                                if (choiceArray.getJSONObject(i).getInt("selected") == 1) {
                                    if( choiceArray.getJSONObject(i).has("skipTo"))
                                    {
                                        skipTo = choiceArray.getJSONObject(i).getString("skipTo");
                                    }
                                }

                                if(i == questionRadioFreeTextAttachmentCheckboxSegmentedControl.getLastSelectedAbsolutePosition())
                                {

                                    // choiceArray and this lookup return the same array, so the
                                    // rewritten flags also appear in jsonObject.
                                    radioObject.getJSONArray("choices").getJSONObject(i).put("selected", 1);
                                    selected++;
                                    selectedPosition = i;
                                    if( choiceArray.getJSONObject(i).has("skipTo"))
                                    {
                                        skipToYes = choiceArray.getJSONObject(i).getString("skipTo");
                                    }
                                }
                                else
                                {
                                    radioObject.getJSONArray("choices").getJSONObject(i).put("selected", 0);
                                }
                            }
                        }

                        // True only when the current segment is position 0; for any other segment
                        // the stored free text and multi-select values are submitted unchanged.
                        if(selected > 0 && selectedPosition <= 0)
                        {
                            if (questionRadioFreeTextAttachmentCheckboxFreeTextEt != null)
                            {
                                if (valObj.has("freetext")) {
                                    if (!questionRadioFreeTextAttachmentCheckboxFreeTextEt.getText().toString().isEmpty()) {
                                        valObj.getJSONObject("freetext").put("text", questionRadioFreeTextAttachmentCheckboxFreeTextEt.getText().toString());
                                    } else {
                                        // An empty box is stored as JSON null, not as an empty
                                        // string.
                                        valObj.getJSONObject("freetext").put("text", JSONObject.NULL);
                                    }
                                } else {
                                    // Creates the freetext object when the stored value lacks one,
                                    // so a first answer still gets a text field.
                                    JSONObject freeObject = new JSONObject();
                                    if (!questionRadioFreeTextAttachmentCheckboxFreeTextEt.getText().toString().isEmpty()) {
                                        freeObject.put("text", questionRadioFreeTextAttachmentCheckboxFreeTextEt.getText().toString());
                                    } else {
                                        freeObject.put("text", JSONObject.NULL);
                                    }

                                    valObj.put("freetext", freeObject);
                                }

                                if (questionRadioFreeTextAttachmentCheckboxSelectList != null) {

                                    // SparseBooleanArray.get returns false for positions it never
                                    // recorded, so unticked rows become 0.
                                    SparseBooleanArray checked = questionRadioFreeTextAttachmentCheckboxSelectList.getCheckedItemPositions();
                                    if (valObj.has("multiselect") && valObj.getJSONObject("multiselect").has("choices")) {
                                        JSONObject multiSelectObject = valObj.getJSONObject("multiselect");
                                        JSONArray choiceArray = multiSelectObject.getJSONArray("choices");
                                        for (int i = 0; i < choiceArray.length(); i++) {
                                            if (checked.get(i)) {
                                                multiSelectObject.getJSONArray("choices").getJSONObject(i).put("selected", 1);
                                            } else {
                                                multiSelectObject.getJSONArray("choices").getJSONObject(i).put("selected", 0);
                                            }
                                        }
                                    }

                                    //send the attachments from the background thread unless the N/A row (row 0) is checked
                                    if (!questionRadioFreeTextAttachmentCheckboxSelectList.isItemChecked(0)) {
                                        // The last argument is true only when the question is
                                        // required and no row is checked; ticking row 0 skips the
                                        // upload entirely.
                                        Questionnaires.sendAttachments(getActivity(), sendImageAdapter, question.getId(), question.getQuestionnairesId(), progressBar, required && questionRadioFreeTextAttachmentCheckboxSelectList.getCheckedItemCount() <= 0, this);
                                        // If onSuccessfulResponse has not set the flag by this
                                        // point, the task ends here: no rule check and no
                                        // questionnaire send. The error callbacks restore the
                                        // button.
                                        if (!radioAttachmentCheckboxIsSent) {
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    //insert new required value to the json object
                    jsonObject.put("required", required);


                    if (questionActionListener != null) {
                        // skipTo comes from the previously stored selection and skipToYes from the
                        // current segment, as traced in the loop above.
                        questionActionListener.onCheckRadioRule(question, skipTo, skipToYes);
                    }
                } catch (JSONException e) {
                    Timber.e(e);
                }

                if (questionActionListener != null) {
                    // Runs even after a JSONException; jsonObject then keeps whatever it last
                    // held, an empty object on the first click.
                    questionActionListener.onSendQuestionnaire(jsonObject, question, progressBar, questionNextButton);
                }
            });

            // shutdown lets the submitted task finish and then ends the executor's thread; it does
            // not wait or cancel.
            executorService.shutdown();


        });

        return root;
    }

    /**
     * Disabled also dims the button to half opacity; enabling restores full opacity.
     */
    private void toggleAttachmentButtonDisabled(Boolean disabled) {
        if (disabled) {
            radioFreeTextAttachmentCheckboxAttachButton.setEnabled(false);
            radioFreeTextAttachmentCheckboxAttachButton.setAlpha(0.5f);
        } else {
            radioFreeTextAttachmentCheckboxAttachButton.setEnabled(true);
            radioFreeTextAttachmentCheckboxAttachButton.setAlpha(1f);
        }
    }

    /**
     * Groups the three widgets that depend on the radio choice so show and hide stay in step.
     */
    private void setAllQuestionItemsAfterRadioVisibility(int visibility) {
        questionRadioFreeTextAttachmentCheckboxFreeTextEt.setVisibility(visibility);
        radioFreeTextAttachmentCheckboxAttachButton.setVisibility(visibility);
        questionRadioFreeTextAttachmentCheckboxSelectList.setVisibility(visibility);
    }

    /**
     * Walks every tag, so with a year tag followed by a validation tag the 30-character limit is
     * the one left; with no tags, filters and label stay unchanged.
     */
    private void checkForValidation() {
        // Length limits on the answer text box apply only when the form is not the new TA form
        List<String> tags = question.getTags();
        for (int i = 0; i < tags.size(); i++) {
            String id = tags.get(i);
            List<String> yearTags = Arrays.asList(Constants.VALIDATION_YEARS_TAGS_ARRAY);
            List<String> validationTags = Arrays.asList(Constants.VALIDATION_TAGS_ARRAY);

            if (Boolean.TRUE.equals(isNewTAFormValidation)) {
                limitText.setVisibility(View.GONE);
            } else if (yearTags.contains(id)) {
                limitText.setText("4 characters max");
                // setFilters replaces any filters already on the box instead of adding to them.
                questionRadioFreeTextAttachmentCheckboxFreeTextEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                limitText.setVisibility(View.VISIBLE);
            } else if (validationTags.contains(id)) {
                limitText.setText("30 characters max");
                questionRadioFreeTextAttachmentCheckboxFreeTextEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
                limitText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 2777 (file chooser) and 2888 (camera) both arrive here; a null list means
        // nothing usable came back and nothing is added.
        final List<AttachmentElement> attachmentElements = attachmentHelper.getAttachmentElement(requestCode, resultCode, data);

        if (attachmentElements != null) {
            for (AttachmentElement a : attachmentElements) {
                sendImageAdapter.addAttachmentElement(a);
            }
        }
    }

    private void initBottomSheetAttachmentMenu() {
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_dialog, null);

        view.findViewById(R.id.camera_button).setOnClickListener(v -> {
            mBottomSheetDialog.dismiss();
            // When the permission is missing, the launcher callback opens the camera after a
            // grant, so both branches end in startCameraIntent.
            if (ContextCompat.checkSelfPermission(getActivity().getApplicationContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                cameraRequestPermissionLauncher.launch(Manifest.permission.CAMERA);
            } else {
                startCameraIntent();
            }
        });

        view.findViewById(R.id.image_button).setOnClickListener(v -> {
            mBottomSheetDialog.dismiss();
            // Goes through the photo picker with no permission check; results come back through
            // onPhotosSelected.
            photoPickerHelper.launchMultiplePhotoPicker();
        });

        view.findViewById(R.id.file_button).setOnClickListener(v -> {
            mBottomSheetDialog.dismiss();
            // Platform level 32 and below need READ_EXTERNAL_STORAGE, while 33 and above replace
            // that permission with media-specific ones, so the chooser opens directly.
            if (Build.VERSION.SDK_INT <= 32) {
                if (ContextCompat.checkSelfPermission(getActivity().getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    fileRequestPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
                } else {
                    startFilePickerIntent();
                }
            } else {
                startFilePickerIntent();
            }
        });

        // Built after the button listeners because they only read this field when tapped.
        mBottomSheetDialog = new BottomSheetDialog(getActivity());
        mBottomSheetDialog.setContentView(view);
    }

    private void startFilePickerIntent() {
        Intent intent = attachmentHelper.getFileChooserIntent();
        // Lets the user return several files, which onActivityResult adds one by one.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(intent, 2777);
    }

    private void startCameraIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can handle image capture, nothing happens and the user gets no message.
        if (takePictureIntent.resolveActivity(getActivity().getApplicationContext().getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = attachmentHelper.createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                Timber.e(ex);
                Toast.makeText(getActivity().getApplicationContext(),"Could not prepare the camera, please try again.",Toast.LENGTH_SHORT).show();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority must match a FileProvider declared for this package, or
                // getUriForFile throws; EXTRA_OUTPUT makes the camera write the full image into
                // the prepared file.
                Uri photoURI = FileProvider.getUriForFile(getActivity().getApplicationContext(), getActivity().getApplicationContext().getPackageName() + ".app.evrinor.incase", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, 2888);
            }
        }

    }

    private void initInformationBottomSheet() {
        View view = getLayoutInflater().inflate(R.layout.information_bottom_sheet, null);

        // The close button is the only way this class dismisses the information sheet.
        view.findViewById(R.id.info_close_button).setOnClickListener(v -> informationBottomSheetDialog.dismiss());

        informationBottomSheetDialog = new BottomSheetDialog(getActivity().getApplicationContext());
        informationBottomSheetDialog.setContentView(view);
    }

    @Override
    public void onSuccessfulResponse() {
        FragmentActivity activity = getActivity();
        // Upload callbacks may come off the main thread, so view changes are posted to it; the
        // next button stays disabled on success.
        if (activity != null) activity.runOnUiThread(() -> {
            //hide progress bar on main thread
            progressBar.setVisibility(View.GONE);

        });
        // The flag is set from the calling thread right after posting, and the background task
        // reads it after sendAttachments returns.
        radioAttachmentCheckboxIsSent = true;
    }

    @Override
    public void onErrorResponse() {
        FragmentActivity activity = getActivity();
        // Re-enables the next button at full opacity so the user can retry after a failed save.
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
        // Same recovery as onErrorResponse, so an exception and an error response look identical
        // to the user.
        if (activity != null) activity.runOnUiThread(() -> {
            progressBar.setVisibility(View.GONE);
            questionNextButton.setEnabled(true);
            questionNextButton.setAlpha(1f);
            Toast.makeText(getActivity().getApplicationContext(), "There was a problem with saving question. Please try again later", Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void onAttachmentsError() {
        FragmentActivity activity = getActivity();
        // Same recovery as the other failures, with a message asking for attachments before
        // saving.
        if (activity != null) activity.runOnUiThread(() -> {
            progressBar.setVisibility(View.GONE);
            questionNextButton.setEnabled(true);
            questionNextButton.setAlpha(1f);
            Toast.makeText(getActivity().getApplicationContext(), "Please add attachments before saving", Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void onAttachmentClick(View view, long attachmentId) {
        Intent intent = new Intent(getActivity().getApplicationContext(), ViewDocumentActivity.class);
        intent.putExtra("DOCUMENT_ID", attachmentId);
        intent.putExtra("IS_ATTACHMENT", true);
        intent.putExtra("IS_QUESTIONNAIRE_ATTACHMENT", true);
        // FLAG_ACTIVITY_NO_HISTORY keeps the viewer off the back stack once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // if request is cancelled, the result arrays are empty.
        if ((requestCode == 2888 && grantResults.length == 3 && (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED))) {
            startCameraIntent();
        } else if (requestCode == 2777 && grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startFilePickerIntent();
        }
    }

    @Override
    public void onPhotosSelected(List<AttachmentElement> attachmentElements) {
        // Mirrors onActivityResult, so gallery picks join camera and file picks in one adapter.
        if (attachmentElements != null) {
            for (AttachmentElement a : attachmentElements) {
                sendImageAdapter.addAttachmentElement(a);
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Drops the binding so it does not keep the destroyed view tree alive.
        binding = null;
    }

}
