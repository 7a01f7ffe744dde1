/*
 * Shows one questionnaire question that pairs a radio selector with a checkbox list and file
 * attachments, and writes the user's answers back into the question's JSON value. The Question
 * comes from a constructor or from the "QUESTION" argument, and its JSON "value" fills the radio
 * segments and checkbox rows when the view is built. Choosing the first segment shows the checkbox
 * list and attach button, and any other segment hides them. Camera shots, picked photos and chosen
 * files collect in a SendImageAdapter. Pressing next rebuilds the JSON on a worker thread, may
 * upload attachments through Questionnaires.sendAttachments, whose outcome comes back through the
 * SendAttachmentListener callbacks here, and then reports skip rules and the JSON to the
 * QuestionActionListener.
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
import androidx.annotation.NonNull;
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
import app.evrinor.incase.databinding.QuestionRadioAttachmentCheckboxBinding;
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
import java.util.concurrent.TimeUnit;

import org.apmem.tools.layouts.FlowLayout;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;
import segmented_control.widget.custom.android.com.segmentedcontrol.item_row_column.SegmentViewHolder;
import segmented_control.widget.custom.android.com.segmentedcontrol.listeners.OnSegmentSelectRequestListener;

import timber.log.Timber;

/**
 * The three interfaces are callback points: SendAttachmentListener methods reset the progress and
 * next-button state after an upload, onAttachmentClick opens a stored attachment, and
 * onPhotosSelected receives photo picker results.
 */
public class RadioAttachmentCheckboxFragment extends Fragment implements SendAttachmentListener, MessagingRecyclerViewClickListener, PhotoPickerInterface {

    /**
     * Assigned in onCreateView and set to null in onDestroyView; the widget fields below are
     * copied out of it there and are not cleared with it.
     */
    private QuestionRadioAttachmentCheckboxBinding binding;
    ProgressBar progressBar;
    Button questionNextButton;
    RecyclerView questionRadioAttachmentCheckboxDocumentListRecyclerView;
    FlowLayout questionRadioAttachmentCheckboxImageListFlowLayout;
    Button radioAttachmentCheckboxAttachButton;
    ListView questionRadioAttachmentCheckboxSelectList;
    SegmentedControl<String> questionRadioAttachmentCheckboxSegmentedControl;
    RecyclerView sendImageRecycleViewRadioAttach;
    /**
     * Replaced by a fresh parse of the question's stored value on every next press, edited on the
     * worker thread, and then handed to onSendQuestionnaire; if parsing fails it keeps whatever it
     * held before.
     */
    private JSONObject jsonObject = new JSONObject();
    private QuestionActionListener questionActionListener;
    private Question question;

    /**
     * Reset to false at the start of each next press and set to true by onSuccessfulResponse; the
     * worker stops before sending the answer unless it reads true right after sendAttachments
     * returns.
     */
    private boolean radioAttachmentCheckboxIsSent = false;
    private BottomSheetDialog informationBottomSheetDialog;
    private BottomSheetDialog mBottomSheetDialog;
    private SendImageAdapter sendImageAdapter;
    private AttachmentHelper attachmentHelper;
    private PhotoPickerHelper photoPickerHelper;

    /**
     * Both launchers are created as field initializers because AndroidX requires
     * registerForActivityResult before the fragment is created; a denied permission simply does
     * nothing.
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

    /**
     * Used when the system recreates the fragment and by newInstance; in both cases the question
     * must then come from the arguments read in onCreate.
     */
    public RadioAttachmentCheckboxFragment() {
    }

    /**
     * Stores the question only in the field, not in the arguments, so a recreated fragment gets no
     * question from this path.
     */
    public RadioAttachmentCheckboxFragment(Question question) {
        this.question = question;
    }

    /**
     * The listener given here does not last: onAttach replaces it with the host context or throws.
     */
    public RadioAttachmentCheckboxFragment(Question question, QuestionActionListener questionActionListener) {
        this.question = question;
        this.questionActionListener = questionActionListener;
    }

    /**
     * Puts the question in the arguments as a Serializable under "QUESTION", the key onCreate
     * reads back.
     */
    public static RadioAttachmentCheckboxFragment newInstance(Question question) {
        RadioAttachmentCheckboxFragment fragment = new RadioAttachmentCheckboxFragment();
        Bundle args = new Bundle();
        args.putSerializable("QUESTION", question);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requires the host to implement QuestionActionListener; any other context makes attaching
     * fail with a RuntimeException.
     */
    @Override
    public void onAttach(@NonNull Context context) {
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

    /**
     * Only delegates, so no fragment state is saved beyond what the arguments already hold.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = QuestionRadioAttachmentCheckboxBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        //Get references to the view
        questionNextButton = binding.questionNextButton;
        progressBar = binding.sendProgressBar;
        questionRadioAttachmentCheckboxSegmentedControl = binding.questionRadioAttachmentCheckboxSelector;
        questionRadioAttachmentCheckboxDocumentListRecyclerView = binding.questionRadioAttachmentCheckboxDocRecyclerView;
        questionRadioAttachmentCheckboxImageListFlowLayout = binding.questionRadioAttachmentCheckboxDocFlowLayout;
        sendImageRecycleViewRadioAttach = binding.questionRadioAttachmentAttachmentsLayout;
        radioAttachmentCheckboxAttachButton = binding.questionRadioAttachmentCheckboxAttachButton;
        questionRadioAttachmentCheckboxSelectList = binding.questionRadioAttachmentCheckboxCb;
        //Initialize AttachmentHelper
        attachmentHelper = new AttachmentHelper(getActivity());
        //Initialize SendImageAdapter
        sendImageAdapter = new SendImageAdapter(getActivity().getApplicationContext(), new ArrayList<>(), sendImageRecycleViewRadioAttach);
        // The adapter starts empty; the camera, file chooser and photo picker results all add to
        // it, and its contents are what sendAttachments uploads.
        sendImageRecycleViewRadioAttach.setAdapter(sendImageAdapter);

        // This fragment is passed as both the host and the PhotoPickerInterface, whose callback is
        // onPhotosSelected.
        photoPickerHelper = new PhotoPickerHelper(this, this, attachmentHelper);

        //Set Title
        QuestionnaireUtils.setQuestionTextView(view.findViewById(R.id.questionnaire_question), question.getQuestion());
        //Set Required
        TextView requiredTv = view.findViewById(R.id.questionnaire_required_text);
        // The label is always shown; only its text switches between the required and optional
        // strings.
        requiredTv.setVisibility(View.VISIBLE);
        if (question.isRequired()) {
            requiredTv.setText(R.string.summary_required_text);
        } else {
            requiredTv.setText(R.string.summary_optional_text);
        }
        // Both dialogs are built before any click can reach them; the attach button below shows
        // mBottomSheetDialog.
        initBottomSheetAttachmentMenu();
        initInformationBottomSheet();

        // Assumes the host activity is a QuestionnaireActivityNew; this flag drives enabling of
        // all child views, the next button, the attachment views and whether segment selection is
        // refused.
        boolean isEnabled = ((QuestionnaireActivityNew) getActivity()).isQuestionnaireEnabled();
        //Enable/Disable all child views
        QuestionnaireUtils.setViewAndChildrenEnabled(view, isEnabled);

        if (isEnabled) {
            questionNextButton.setVisibility(View.VISIBLE);
            // The host decides whether this is the last question, in which case the button reads
            // finish instead of next.
            if (((QuestionnaireActivityNew) getActivity()).isLastQuestion(question)) {
                questionNextButton.setText(R.string.btn_finish);
            } else {
                questionNextButton.setText(R.string.questionnaire_btn_next);
            }
        } else {
            questionNextButton.setVisibility(View.GONE);
        }
        QuestionnaireUtils.setAttachmentsViews(getActivity(), questionRadioAttachmentCheckboxDocumentListRecyclerView, questionRadioAttachmentCheckboxImageListFlowLayout,
                question.getQuestionnairesId(), question.getId(), isEnabled, this);

        // Stays 0 when there is no radio data or parsing fails, which counts as the first segment
        // and leaves the list and attach button visible.
        int checkedRadio = 0;

        // Only the JSON value of this wrapper is read below, to seed the controls.
        QuestionValue questionValue = new QuestionValue(question.getValue(), question.getId(), question.getName(),
                question.getTags(), question.getType(), question.getQuestion(), question.isRequired(),
                question.getInformation(), question.isRule(), question.isEnabled(), question.getSkipTo(),
                question.getSkipToYes(), question.getSkipToNo());

        // Segments are cleared first so the radio data below starts from an empty control.
        questionRadioAttachmentCheckboxSegmentedControl.removeAllSegments();
        radioAttachmentCheckboxAttachButton.setOnClickListener(v -> {
            mBottomSheetDialog.show();
        });
        // A parse error is only logged, leaving the control without segments and checkedRadio at
        // 0.
        try {
            JSONObject jsonQuestion = new JSONObject(questionValue.getJsonValue());
            if (jsonQuestion.has("value")) {
                JSONObject jsonValue = jsonQuestion.getJSONObject("value");
                if (jsonValue.has("radio")) {
                    // The returned index decides, further down, whether the items after the radio
                    // are shown.
                    checkedRadio = QuestionnaireUtils.setRadioValues(jsonValue.getJSONObject("radio"), questionRadioAttachmentCheckboxSegmentedControl);
                }
                // Runs whenever a "value" object exists, even if it has no "radio" part.
                QuestionnaireUtils.setMultiSelectValues(getActivity().getApplicationContext(), jsonValue, questionRadioAttachmentCheckboxSelectList);
            }
        } catch (JSONException e) {
            Timber.e(e);

        }
        // Must come after setMultiSelectValues, since the list height is fitted to the rows it now
        // holds.
        ListViewUtils.justifyListViewHeightBasedOnChildren(questionRadioAttachmentCheckboxSelectList);
        // On load the button is disabled if any row is checked, while clicks below use only row 0;
        // for example, with only row 2 checked on load the button starts disabled and becomes
        // enabled after the first click that leaves row 0 unchecked.
        toggleAttachmentButtonDisabled(questionRadioAttachmentCheckboxSelectList.getCheckedItemCount() > 0);


        sendImageRecycleViewRadioAttach.setVisibility(View.VISIBLE);
        questionRadioAttachmentCheckboxSelectList.setOnItemClickListener((parent, view1, position, id) -> {
            //The attachment button is disabled while the first item of the list is checked.
            toggleAttachmentButtonDisabled(questionRadioAttachmentCheckboxSelectList.isItemChecked(0));
        });
        // Example: checkedRadio 0 shows the attach button and checkbox list, while checkedRadio 2
        // hides both.
        if (checkedRadio == 0) {
            setAllQuestionItemsAfterRadioVisibility(View.VISIBLE);
        } else {
            setAllQuestionItemsAfterRadioVisibility(View.GONE);
        }
        // Applies the same first-segment rule at runtime each time a segment is clicked.
        questionRadioAttachmentCheckboxSegmentedControl.addOnSegmentClickListener(segmentViewHolder -> {
            if (segmentViewHolder.getAbsolutePosition() == 0) {
                setAllQuestionItemsAfterRadioVisibility(View.VISIBLE);
            } else {
                setAllQuestionItemsAfterRadioVisibility(View.GONE);
            }
        });
        // Returning false refuses every selection request, so a read-only questionnaire keeps its
        // saved segment.
        if (!isEnabled) {
            questionRadioAttachmentCheckboxSegmentedControl.setOnSegmentSelectRequestListener(new OnSegmentSelectRequestListener<String>() {
                @Override
                public boolean onSegmentSelectRequest(SegmentViewHolder<String> segmentViewHolder) {
                    return false;
                }
            });
        }

        // The button stays disabled and the progress bar visible until an error callback restores
        // them, or until the listener, which receives both, handles them.
        questionNextButton.setOnClickListener(v -> {
            radioAttachmentCheckboxIsSent = false;
            progressBar.setVisibility(View.VISIBLE);
            questionNextButton.setEnabled(false);
            questionNextButton.setAlpha(0.8f);
            // A new single-thread executor is made per press; shutdown right after execute lets
            // the queued task finish and then ends the thread.
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            executorService.execute(() -> {
                // The stored value is the starting point; radio and checkbox states are then
                // copied in from the widgets, not from this JSON.
                String value = question.getValue();
                boolean isRequired = question.isRequired();

                // radioRule takes the skipTo of the choice selected in the stored JSON, and
                // multiSelectRule the skipTo of the segment selected now; either stays null when
                // that choice has no skipTo.
                String radioRule = null, multiSelectRule = null;
                try {
                    jsonObject = new JSONObject(value);
                    if (jsonObject.has("value")) {
                        JSONObject jsonValue = jsonObject.getJSONObject("value");
                        int radioChecked = 0;
                        int lastChecked = -1;
                        if (jsonValue.has("radio")) {
                            if (jsonValue.getJSONObject("radio").has("choices")) {
                                JSONObject jsonRadio = jsonValue.getJSONObject("radio");
                                JSONArray jsonChoices = jsonRadio.getJSONArray("choices");
                                // Each choice's old selected flag is read before it is
                                // overwritten. Example: stored flags [1, 0] with segment 1 chosen
                                // gives radioRule from choice 0, flags [0, 1], multiSelectRule
                                // from choice 1, radioChecked 1 and lastChecked 1.
                                for (int i = 0; i < jsonChoices.length(); i++) {
                                    // A choice without an integer "selected" throws JSONException,
                                    // which skips the rest of the edits and the rule call but
                                    // still sends jsonObject below.
                                    if (jsonChoices.getJSONObject(i).getInt("selected") == 1) {
                                        if (jsonChoices.getJSONObject(i).has("skipTo")) {
                                            radioRule = jsonChoices.getJSONObject(i).getString("skipTo");
                                        }
                                    }
                                    if (i == questionRadioAttachmentCheckboxSegmentedControl.getLastSelectedAbsolutePosition()) {
                                        jsonRadio.getJSONArray("choices").getJSONObject(i).put("selected", 1);
                                        radioChecked++;
                                        lastChecked = i;
                                        if (jsonChoices.getJSONObject(i).has("skipTo")) {
                                            multiSelectRule = jsonChoices.getJSONObject(i).getString("skipTo");
                                        }
                                    } else {
                                        jsonRadio.getJSONArray("choices").getJSONObject(i).put("selected", 0);
                                    }
                                }
                            }
                        }
                        // Multi-select values and attachments are handled only when a segment
                        // matched and it is the first one; radioChecked above 0 makes lastChecked
                        // at least 0, so this means lastChecked is exactly 0.
                        if (radioChecked > 0) {
                            if (lastChecked <= 0) {
                                //The first radio option is selected, so the multiselect choices are stored.
                                if (questionRadioAttachmentCheckboxSelectList != null) {
                                    // Choice index i is matched to list row i, and rows missing
                                    // from the array read as unchecked.
                                    SparseBooleanArray checkedPositions = questionRadioAttachmentCheckboxSelectList.getCheckedItemPositions();
                                    if (jsonValue.has("multiselect")) {
                                        if (jsonValue.getJSONObject("multiselect").has("choices")) {
                                            JSONObject jsonMultiSelect = jsonValue.getJSONObject("multiselect");
                                            JSONArray jsonChoices = jsonMultiSelect.getJSONArray("choices");
                                            for (int i = 0; i < jsonChoices.length(); i++) {
                                                if (checkedPositions.get(i)) {
                                                    jsonMultiSelect.getJSONArray("choices").getJSONObject(i).put("selected", 1);
                                                } else {
                                                    jsonMultiSelect.getJSONArray("choices").getJSONObject(i).put("selected", 0);
                                                }
                                            }
                                        }
                                    }
                                    //With the N/A row (row 0) not checked, the attachments are sent.
                                    if (!questionRadioAttachmentCheckboxSelectList.isItemChecked(0)) {
                                        // The required flag passed on is true only when the
                                        // question is required and no row is checked; for example,
                                        // a required question with three rows checked passes
                                        // false.
                                        Questionnaires.sendAttachments(getActivity(), sendImageAdapter, question.getId(), question.getQuestionnairesId(), progressBar, isRequired && questionRadioAttachmentCheckboxSelectList.getCheckedItemCount() <= 0, this);
                                        // Returning here skips both the rule report and the send,
                                        // leaving the button disabled unless an error callback
                                        // re-enables it.
                                        if (!radioAttachmentCheckboxIsSent) {
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Added at the top level of the object, next to "value", on every path that
                    // reaches this line.
                    jsonObject.put("required", isRequired);
                    // Rules are reported before the answer is sent, and on the worker thread.
                    if (questionActionListener != null)
                        questionActionListener.onCheckRadioRule(question, radioRule, multiSelectRule);
                } catch (JSONException e) {
                    Timber.e(e);
                }
                // Also reached after a JSONException, so the listener gets whatever jsonObject
                // holds at that point, along with the widgets it may need to reset.
                if (questionActionListener != null)
                    questionActionListener.onSendQuestionnaire(jsonObject,
                            question, progressBar, questionNextButton);
            });
            // This will shutdown the executor service
            executorService.shutdown();
        });
        return view;
    }

    /**
     * Camera results arrive with request code 2888 and file chooser results with 2777;
     * AttachmentHelper turns the result into elements, and null means there is nothing to add.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        List<AttachmentElement> attachmentElementList = attachmentHelper.getAttachmentElement(requestCode, resultCode, data);

        if (attachmentElementList != null) {
            for (AttachmentElement attachmentElement : attachmentElementList) {
                sendImageAdapter.addAttachmentElement(attachmentElement);
            }
        }
    }


    /**
     * Each of the three buttons dismisses the menu before starting its action, so the sheet never
     * stays over a permission prompt or picker.
     */
    private void initBottomSheetAttachmentMenu() {
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_dialog,
                null);

        view.findViewById(R.id.camera_button).setOnClickListener(v -> {
            mBottomSheetDialog.dismiss();
            // Prompt the user for permission.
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
        // Storage permission is asked for only on API 32 and lower; newer versions launch the
        // chooser directly.
        view.findViewById(R.id.file_button).setOnClickListener(v -> {
            mBottomSheetDialog.dismiss();
            // Prompt the user for permission.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                // Request permissions only if is API 32 or less.
                if (ContextCompat.checkSelfPermission(getActivity().getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    fileRequestPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
                } else {
                    startFilePickerIntent();
                }
            } else {
                startFilePickerIntent();
            }
        });

        // Created after the listeners are set; they read mBottomSheetDialog only when clicked, so
        // the order is allowed.
        mBottomSheetDialog = new BottomSheetDialog(getActivity());
        mBottomSheetDialog.setContentView(view);
    }

    /**
     * Request code 2777 is the one onActivityResult and onRequestPermissionsResult pass on for
     * files, and the chooser may return several files at once.
     */
    private void startFilePickerIntent() {
        Intent intent = attachmentHelper.getFileChooserIntent();
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(intent, 2777);
    }

    /**
     * If no app can handle image capture nothing happens; if the image file cannot be created the
     * user sees a toast and the camera is not started.
     */
    private void startCameraIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getActivity().getApplicationContext().getPackageManager()) != null) {
            // Create the File where the photo should go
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
                // The authority is the app's package name plus a fixed suffix, and FileProvider
                // only resolves it if the manifest declares a provider with that same authority.
                Uri photoURI = FileProvider.getUriForFile(getActivity().getApplicationContext(),
                        getActivity().getApplicationContext().getPackageName() + ".app.evrinor.incase",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // EXTRA_OUTPUT asks the camera app to write the full photo into the prepared file,
                // and the result returns with request code 2888.
                startActivityForResult(takePictureIntent, 2888);
            }
        }

    }

    /**
     * Disabled state also dims the button to half alpha so it looks inactive.
     */
    private void toggleAttachmentButtonDisabled(Boolean disable) {
        if (disable) {
            radioAttachmentCheckboxAttachButton.setEnabled(false);
            radioAttachmentCheckboxAttachButton.setAlpha(0.5f);
        } else {
            radioAttachmentCheckboxAttachButton.setEnabled(true);
            radioAttachmentCheckboxAttachButton.setAlpha(1f);
        }
    }

    /**
     * The attachment preview list is not touched, so already added attachments stay visible when
     * the other items are hidden.
     */
    private void setAllQuestionItemsAfterRadioVisibility(int visibility) {
        radioAttachmentCheckboxAttachButton.setVisibility(visibility);
        questionRadioAttachmentCheckboxSelectList.setVisibility(visibility);
    }

    private void initInformationBottomSheet() {
        View view = getLayoutInflater().inflate(R.layout.information_bottom_sheet,
                null);
        view.findViewById(R.id.info_close_button).setOnClickListener(v ->
                informationBottomSheetDialog.dismiss()
        );
        // Built with the application context rather than the activity; its close button dismisses
        // it.
        informationBottomSheetDialog = new BottomSheetDialog(getActivity().getApplicationContext());
        informationBottomSheetDialog.setContentView(view);
    }

    /**
     * Only hides the progress bar and sets the sent flag; the next button is left disabled for the
     * send that follows.
     */
    @Override
    public void onSuccessfulResponse() {
        FragmentActivity activity = getActivity();
        // UI work is posted to the main thread, and skipped when the fragment is detached and
        // getActivity returns null.
        if (activity != null) activity.runOnUiThread(() -> progressBar.setVisibility(View.GONE));
        radioAttachmentCheckboxIsSent = true;

    }

    /**
     * Restores the next button and hides the progress bar so the user can try again.
     */
    @Override
    public void onErrorResponse() {
        FragmentActivity activity = getActivity();
        if (activity != null) activity.runOnUiThread(() -> {
            progressBar.setVisibility(View.GONE);
            questionNextButton.setEnabled(true);
            questionNextButton.setAlpha(1.0f);
            Toast.makeText(getActivity().getApplicationContext(), "There was a problem with saving question. Please try again later", Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Same recovery as onErrorResponse, with the same message.
     */
    @Override
    public void onException() {
        FragmentActivity activity = getActivity();
        if (activity != null) activity.runOnUiThread(() -> {
            progressBar.setVisibility(View.GONE);
            questionNextButton.setEnabled(true);
            questionNextButton.setAlpha(1.0f);
            Toast.makeText(getActivity().getApplicationContext(), "There was a problem with saving question. Please try again later", Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Same recovery, with a message asking for attachments before saving.
     */
    @Override
    public void onAttachmentsError() {
        FragmentActivity activity = getActivity();
        if (activity != null) activity.runOnUiThread(() -> {
            progressBar.setVisibility(View.GONE);
            questionNextButton.setEnabled(true);
            questionNextButton.setAlpha(1.0f);
            Toast.makeText(getActivity().getApplicationContext(), "Please add attachments before saving", Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Opens the document viewer for the given id as a questionnaire attachment; NO_HISTORY keeps
     * the viewer off the back stack once the user leaves it.
     */
    @Override
    public void onAttachmentClick(View v, long id) {
        Intent showAttachmentIntent = new Intent(getActivity().getApplicationContext(), ViewDocumentActivity.class);
        showAttachmentIntent.putExtra("DOCUMENT_ID", id);
        showAttachmentIntent.putExtra("IS_ATTACHMENT", true);
        showAttachmentIntent.putExtra("IS_QUESTIONNAIRE_ATTACHMENT", true);
        showAttachmentIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(showAttachmentIntent);
    }

    /**
     * Camera requests go ahead only with exactly three granted results, and file requests with
     * exactly one.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2888
                && grantResults.length == 3
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED
                && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
            startCameraIntent();
        } else if (requestCode == 2777
                && grantResults.length == 1
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startFilePickerIntent();
        }
    }

    /**
     * Photos from the picker join the same adapter as camera and file attachments; null adds
     * nothing.
     */
    @Override
    public void onPhotosSelected(List<AttachmentElement> attachmentElements) {
        if (attachmentElements != null) {
            for (AttachmentElement attachmentElement : attachmentElements) {
                sendImageAdapter.addAttachmentElement(attachmentElement);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding with the view.
        binding = null;
    }
}
