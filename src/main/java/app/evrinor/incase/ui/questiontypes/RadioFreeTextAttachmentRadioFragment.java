/*
 * Shows one questionnaire question as a two-level answer: a first segmented selector whose first
 * option reveals a free-text field, a second selector and an attach button. In onCreateView the
 * stored answer JSON, with "radio", "freetext" and "radio2" under "value", is read back into those
 * widgets. A click on the Next button then rewrites those entries on a background thread, sends
 * the picked attachments when the second selector has no choice, and hands the finished JSON to
 * the host's QuestionActionListener. Attachments come from the camera, the photo picker or a file
 * chooser, all opened from one bottom sheet, and collect in sendImageAdapter until they are sent.
 * The host activity must implement QuestionActionListener and be a QuestionnaireActivityNew,
 * because onAttach and onCreateView rely on both.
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
import android.widget.EditText;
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
import app.evrinor.incase.databinding.QuestionRadioFreetextAttachmentRadioBinding;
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
 * Implements three callback sets: SendAttachmentListener reports how an attachment upload ended,
 * MessagingRecyclerViewClickListener opens a saved attachment that was tapped, and
 * PhotoPickerInterface delivers photos picked through PhotoPickerHelper.
 */
public class RadioFreeTextAttachmentRadioFragment extends Fragment implements SendAttachmentListener, MessagingRecyclerViewClickListener, PhotoPickerInterface {

    /**
     * Bundle key under which newInstance stores the question and onCreate reads it back.
     */
    private static final String ARG_QUESTION = "QUESTION";
    /**
     * Passed to startActivityForResult for the camera and matched in onRequestPermissionsResult;
     * onActivityResult hands the code to AttachmentHelper.
     */
    private static final int CAMERA_REQUEST_CODE = 2888;
    private static final int FILE_REQUEST_CODE = 2777;

    /**
     * Set by the two-argument constructor, but onAttach replaces it with the host context.
     */
    private QuestionActionListener questionActionListener;
    /**
     * Must be non-null by the time onCreateView runs, because the view setup reads it straight
     * away.
     */
    private Question question;
    /**
     * Built again from question.getValue() on every Next click. If that parse throws, the object
     * from the previous click, or the initial empty one, is what gets sent.
     */
    private JSONObject jsonObject = new JSONObject();

    /**
     * Shared by the camera, file and photo-picker paths: it creates the image file, builds the
     * chooser intent and turns activity results into AttachmentElements.
     */
    private AttachmentHelper attachmentHelper;
    private PhotoPickerHelper photoPickerHelper;
    /**
     * The first dialog holds the camera, image and file buttons. The second holds an information
     * panel that is only set up here.
     */
    private BottomSheetDialog mBottomSheetDialog, informationBottomSheetDialog;
    /**
     * Reset to false on each Next click and set to true only by onSuccessfulResponse. The
     * background task reads it right after sendAttachments returns to decide whether to go on.
     */
    private boolean radioAttachmentCheckboxIsSent = false;

    /**
     * Cleared in onDestroyView. The widget fields below are copied from it in onCreateView.
     */
    private QuestionRadioFreetextAttachmentRadioBinding binding;
    ProgressBar progressBar;
    Button questionNextButton, radioFreeTextAttachmentRadioAttachButton;
    RecyclerView questionRadioFreeTextAttachmentRadioDocumentListRecyclerView, radioFreeTextAttachmentRadioSendImageRecycleView;
    FlowLayout questionRadioFreeTextAttachmentRadioImageListFlowLayout;
    SegmentedControl<String> questionRadioFreeTextAttachmentRadioSegmentedControl, questionRadioFreeTextAttachmentRadioSegmentedControl2;
    EditText questionRadioFreeTextAttachmentRadioFreeTextEt;
    /**
     * Holds attachments picked from any source until the Next click passes them to
     * Questionnaires.sendAttachments.
     */
    private SendImageAdapter sendImageAdapter;

    public RadioFreeTextAttachmentRadioFragment() {
        // Required empty public constructor
    }

    /**
     * A question set only through this constructor is not kept in the arguments, so it is lost
     * when the system recreates the fragment with the empty constructor. newInstance avoids this.
     */
    public RadioFreeTextAttachmentRadioFragment(Question question) {
        this.question = question;
    }

    public RadioFreeTextAttachmentRadioFragment(Question question, QuestionActionListener questionActionListener) {
        this.question = question;
        this.questionActionListener = questionActionListener;
    }

    /**
     * Puts the question in the arguments Bundle, so onCreate can restore it after the fragment is
     * recreated.
     */
    public static RadioFreeTextAttachmentRadioFragment newInstance(Question question) {
        RadioFreeTextAttachmentRadioFragment fragment = new RadioFreeTextAttachmentRadioFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_QUESTION, question);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Any listener passed to the constructor is overwritten here. A host that does not
        // implement QuestionActionListener fails at once with a RuntimeException.
        if (context instanceof QuestionActionListener) {
            questionActionListener = (QuestionActionListener) context;
        } else {
            throw new RuntimeException(context + " must implement onQuestionFragmentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the question given to a constructor is kept as it is.
        if (getArguments() != null) {
            question = (Question) getArguments().getSerializable(ARG_QUESTION);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = QuestionRadioFreetextAttachmentRadioBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();

        questionNextButton = binding.questionNextButton;
        progressBar = binding.sendProgressBar;
        questionRadioFreeTextAttachmentRadioSegmentedControl = binding.questionRadioFreeTextAttachmentRadioSelector;
        questionRadioFreeTextAttachmentRadioDocumentListRecyclerView = binding.questionRadioFreeTextAttachmentRadioDocRecyclerView;
        questionRadioFreeTextAttachmentRadioImageListFlowLayout = binding.questionRadioFreeTextAttachmentRadioDocFlowLayout;
        radioFreeTextAttachmentRadioSendImageRecycleView = binding.questionRadioFreeTextAttachmentRadioAttachmentsLayout;
        questionRadioFreeTextAttachmentRadioSegmentedControl2 = binding.questionRadioFreeTextAttachmentRadioSelector2;
        questionRadioFreeTextAttachmentRadioFreeTextEt = binding.questionRadioFreeTextAttachmentRadioEt;
        radioFreeTextAttachmentRadioAttachButton = binding.questionRadioFreeTextAttachmentRadioAttachButton;

        attachmentHelper = new AttachmentHelper(getActivity());
        //list of the attachments picked before they are sent
        sendImageAdapter = new SendImageAdapter(getActivity().getApplicationContext(), new ArrayList<>(), radioFreeTextAttachmentRadioSendImageRecycleView);
        radioFreeTextAttachmentRadioSendImageRecycleView.setAdapter(sendImageAdapter);

        //this class deals with picking photos, an interface
        photoPickerHelper = new PhotoPickerHelper(RadioFreeTextAttachmentRadioFragment.this, this, attachmentHelper);
        // Dereferences question, so it will throw if neither a constructor nor the arguments
        // supplied one.
        QuestionnaireUtils.setQuestionTextView(view.findViewById(R.id.questionnaire_question), question.getQuestion());

        TextView requiredText = view.findViewById(R.id.questionnaire_required_text);
        requiredText.setVisibility(View.VISIBLE);
        if (question.isRequired()){
            requiredText.setText(R.string.summary_required_text);
        } else {
            requiredText.setText(R.string.summary_optional_text);
        }
        initBottomSheetAttachmentMenu();
        initInformationBottomSheet();

        // Casts the host to QuestionnaireActivityNew. A read-only questionnaire disables every
        // child view and hides the Next button. Otherwise the button reads Finish on the last
        // question and Next elsewhere.
        boolean isQuestionnaireEnabled = ((QuestionnaireActivityNew) getActivity()).isQuestionnaireEnabled();
        QuestionnaireUtils.setViewAndChildrenEnabled(view, isQuestionnaireEnabled);
        if (isQuestionnaireEnabled){
            questionNextButton.setVisibility(View.VISIBLE);
            if (((QuestionnaireActivityNew) getActivity()).isLastQuestion(question)){
                questionNextButton.setText(R.string.btn_finish);
            }  else {
                questionNextButton.setText(R.string.questionnaire_btn_next);
            }
        } else {
            questionNextButton.setVisibility(View.GONE);
        }

        // Lists attachments already saved for this questionnaire and question. It passes this
        // fragment as the click listener, so a tap reaches onAttachmentClick.
        QuestionnaireUtils.setAttachmentsViews(getActivity(), questionRadioFreeTextAttachmentRadioDocumentListRecyclerView,
                questionRadioFreeTextAttachmentRadioImageListFlowLayout, question.getQuestionnairesId(), question.getId(),
                isQuestionnaireEnabled, this);


        // Wraps the question's fields, but this method only reads getJsonValue from it to restore
        // the selectors and text.
        QuestionValue questionValue = new QuestionValue(question.getValue(), question.getId(), question.getName(),
                question.getTags(), question.getType(), question.getQuestion(), question.isRequired(), question.getInformation(),
                question.isRule(), question.isEnabled(),question.getSkipTo(),question.getSkipToYes(),question.getSkipToNo());

        // Both selectors are emptied before the stored choices are read back into them below.
        questionRadioFreeTextAttachmentRadioSegmentedControl.removeAllSegments();
        questionRadioFreeTextAttachmentRadioSegmentedControl2.removeAllSegments();

        radioFreeTextAttachmentRadioAttachButton.setOnClickListener(v -> {
            // Clears any choice in the second selector before the attachment menu opens.
            questionRadioFreeTextAttachmentRadioSegmentedControl2.clearSelection();
            mBottomSheetDialog.show();
        });

        // Defaults to 0, so with no stored "radio" entry the follow-up widgets start visible.
        // radio2Selected defaults to -1, meaning nothing is chosen.
        int radioSelected = 0;
        int radio2Selected = -1;
        try {
            // A parse failure is only logged. The selectors then keep the defaults above, so the
            // follow-ups show and the attachment list stays visible.
            JSONObject json = new JSONObject(questionValue.getJsonValue());
            if (json.has("value")) {
                JSONObject valueObj = json.getJSONObject("value");

                if (valueObj.has("radio")) {
                    JSONObject radioObj = valueObj.getJSONObject("radio");
                    radioSelected = QuestionnaireUtils.setRadioValues(radioObj, questionRadioFreeTextAttachmentRadioSegmentedControl);
                }

                if (valueObj.has("freetext")) {
                    JSONObject freetextObj = valueObj.getJSONObject("freetext");
                    QuestionnaireUtils.setFreeTextValue(freetextObj, questionRadioFreeTextAttachmentRadioFreeTextEt);
                }

                if (valueObj.has("radio2")) {
                    JSONObject radioObj = valueObj.getJSONObject("radio2");
                    radio2Selected = QuestionnaireUtils.setRadioValues(radioObj, questionRadioFreeTextAttachmentRadioSegmentedControl2);
                }

            }
        } catch (JSONException e) {
            Timber.e(e);
        }

        // The list of picked attachments is hidden when a second-selector option was stored, and
        // shown otherwise.
        if (radio2Selected > -1){
            radioFreeTextAttachmentRadioSendImageRecycleView.setVisibility(View.GONE);
        } else {
            radioFreeTextAttachmentRadioSendImageRecycleView.setVisibility(View.VISIBLE);
        }

        // The same rule as the click listener below: only position 0 of the first selector shows
        // the text field, the attach button and the second selector.
        if (radioSelected == 0) {
            questionRadioFreeTextAttachmentRadioFreeTextEt.setVisibility(View.VISIBLE);
            radioFreeTextAttachmentRadioAttachButton.setVisibility(View.VISIBLE);
            questionRadioFreeTextAttachmentRadioSegmentedControl2.setVisibility(View.VISIBLE);
        } else {
            questionRadioFreeTextAttachmentRadioFreeTextEt.setVisibility(View.GONE);
            radioFreeTextAttachmentRadioAttachButton.setVisibility(View.GONE);
            questionRadioFreeTextAttachmentRadioSegmentedControl2.setVisibility(View.GONE);
        }

        //if "no" radiogroup is selected hide free text and attachments, if yes then show
        questionRadioFreeTextAttachmentRadioSegmentedControl.addOnSegmentClickListener(holder -> {
            // Any position other than 0 hides all three follow-up widgets. Their contents are
            // kept.
            if(holder.getAbsolutePosition() == 0){
                questionRadioFreeTextAttachmentRadioFreeTextEt.setVisibility(View.VISIBLE);
                radioFreeTextAttachmentRadioAttachButton.setVisibility(View.VISIBLE);
                questionRadioFreeTextAttachmentRadioSegmentedControl2.setVisibility(View.VISIBLE);
            } else {
                questionRadioFreeTextAttachmentRadioFreeTextEt.setVisibility(View.GONE);
                radioFreeTextAttachmentRadioAttachButton.setVisibility(View.GONE);
                questionRadioFreeTextAttachmentRadioSegmentedControl2.setVisibility(View.GONE);
            }
        });

        // In a read-only questionnaire both listeners return false, which refuses every request to
        // change a selection.
        if (!isQuestionnaireEnabled) {
            questionRadioFreeTextAttachmentRadioSegmentedControl.setOnSegmentSelectRequestListener(new OnSegmentSelectRequestListener<String>() {
                @Override
                public boolean onSegmentSelectRequest(SegmentViewHolder<String> segmentViewHolder) {
                    return false;
                }
            });

            questionRadioFreeTextAttachmentRadioSegmentedControl2.setOnSegmentSelectRequestListener(segmentViewHolder -> false);
        }

        // Shows the progress bar and dims and disables the button so the click cannot repeat. The
        // error callbacks undo this; after a successful send the button and progress bar go to
        // onSendQuestionnaire.
        questionNextButton.setOnClickListener(v -> {
            radioAttachmentCheckboxIsSent = false;
            progressBar.setVisibility(View.VISIBLE);
            questionNextButton.setEnabled(false);
            questionNextButton.setAlpha((float) 0.8);

            // The task runs on a single background thread, so the click handler returns at once.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(() -> {
                String jsonString = question.getValue();
                boolean isRequired = question.isRequired();

                try {
                    String radioSkipTo = null, radio2SkipTo = null;
                    // The stored JSON is parsed again here rather than reusing the one from
                    // onCreateView, and it is edited in place. If it has no "value", only
                    // "required" is added before it is sent.
                    jsonObject = new JSONObject(jsonString);
                    if (jsonObject.has("value")) {
                        JSONObject valueObj = jsonObject.getJSONObject("value");
                        int count = 0;
                        int lastAbsolutePosition = 0;
                        if (valueObj.has("radio")) {
                            if (valueObj.getJSONObject("radio").has("choices")) {
                                JSONObject valueRadio = valueObj.getJSONObject("radio");
                                JSONArray jsonArray = valueRadio.getJSONArray("choices");
                                // A worked case: stored choices are [A selected 1 skipTo "q5", B
                                // selected 0 skipTo "q7"] and the user now has B (position 1).
                                // radioSkipTo becomes "q5" from the old choice and radio2SkipTo
                                // becomes "q7" from the new one. A becomes 0, B becomes 1, count
                                // is 1 and lastAbsolutePosition is 1.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    if (jsonArray.getJSONObject(i).getInt("selected") == 1) {
                                        if (jsonArray.getJSONObject(i).has("skipTo")) radioSkipTo = jsonArray.getJSONObject(i).getString("skipTo");
                                    }

                                    // Only the control's last selected position is marked 1 and
                                    // every other choice is set to 0. If that position matches no
                                    // index, count stays 0.
                                    if(i == questionRadioFreeTextAttachmentRadioSegmentedControl.getLastSelectedAbsolutePosition()) {
                                        valueRadio.getJSONArray("choices").getJSONObject(i).put("selected", 1);
                                        count++;
                                        lastAbsolutePosition = i;
                                        if (jsonArray.getJSONObject(i).has("skipTo")) radio2SkipTo = jsonArray.getJSONObject(i).getString("skipTo");
                                    } else {
                                        valueRadio.getJSONArray("choices").getJSONObject(i).put("selected", 0);
                                    }
                                }
                            }
                        }
                        // Runs only when a choice matched and it is position 0. In the worked case
                        // above (position 1) the free text and the second selector are left as
                        // stored.
                        if (count > 0 && lastAbsolutePosition <= 0 && questionRadioFreeTextAttachmentRadioFreeTextEt != null){
                            if (valueObj.has("freetext")) {
                                // Blank or whitespace-only text is stored as JSON null. Other text
                                // is stored as typed, without trimming.
                                if (!questionRadioFreeTextAttachmentRadioFreeTextEt.getText().toString().trim().equals(""))
                                    valueObj.getJSONObject("freetext").put("text", questionRadioFreeTextAttachmentRadioFreeTextEt.getText().toString());
                                else
                                    valueObj.getJSONObject("freetext").put("text", JSONObject.NULL);
                            } else {
                                // With no stored "freetext", a new "freetext" entry is added to
                                // the existing "value".
                                JSONObject json = new JSONObject();
                                if (!questionRadioFreeTextAttachmentRadioFreeTextEt.getText().toString().trim().equals(""))
                                    json.put("text", questionRadioFreeTextAttachmentRadioFreeTextEt.getText().toString());
                                else
                                    json.put("text", JSONObject.NULL);

                                valueObj.put("freetext", json);
                            }
                            // The second selector's choices are rewritten the same way as the
                            // first. count2 stays 0 when "radio2" or its "choices" are missing, or
                            // when no option is chosen.
                            if (questionRadioFreeTextAttachmentRadioSegmentedControl2 != null){
                                int count2 = 0;
                                if (valueObj.has("radio2")) {
                                    if (valueObj.getJSONObject("radio2").has("choices")) {
                                        JSONObject valueRadio = valueObj.getJSONObject("radio2");
                                        JSONArray jsonArray = valueRadio.getJSONArray("choices");
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            if(i == questionRadioFreeTextAttachmentRadioSegmentedControl2.getLastSelectedAbsolutePosition()) {
                                                valueRadio.getJSONArray("choices").getJSONObject(i).put("selected", 1);
                                                count2++;
                                            } else {
                                                valueRadio.getJSONArray("choices").getJSONObject(i).put("selected", 0);
                                            }
                                        }
                                    }
                                }

                                // Attachments are sent only when the second selector has no
                                // choice. The task goes on only if onSuccessfulResponse set the
                                // flag before sendAttachments returned; otherwise it ends here,
                                // with the button still disabled unless an error callback
                                // re-enables it.
                                if (count2 <= 0){
                                    Questionnaires.sendAttachments(getActivity(), sendImageAdapter, question.getId(),
                                            question.getQuestionnairesId(), progressBar, isRequired, this);
                                    if (!radioAttachmentCheckboxIsSent){
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    // "required" goes at the top level of the object, next to "value", not inside
                    // it.
                    jsonObject.put("required", isRequired);
                    // Passes the previously selected choice's skipTo and the newly selected
                    // choice's skipTo so the host can apply its skip rules before the answer is
                    // sent.
                    if (questionActionListener != null) questionActionListener.onCheckRadioRule(question,  radioSkipTo, radio2SkipTo);
                } catch (JSONException e) {
                    Timber.e(e);
                }
                // Still called after a JSONException. The progress bar and button go along so the
                // listener can finish the UI state.
                if (questionActionListener != null) {
                    questionActionListener.onSendQuestionnaire(jsonObject, question, progressBar, questionNextButton);
                }
            });
            // shutdown does not cancel the submitted task. It lets the task finish and then ends
            // the executor's thread.
            executor.shutdown();
        });

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // AttachmentHelper decides from the request and result codes which elements the result
        // yields. A null list adds nothing.
        List<AttachmentElement> attachmentElements = attachmentHelper.getAttachmentElement(requestCode, resultCode, data);
        if (attachmentElements != null) {
            for (AttachmentElement attachmentElement : attachmentElements) {
                sendImageAdapter.addAttachmentElement(attachmentElement);
            }
        }
    }

    private void initBottomSheetAttachmentMenu() {
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_dialog, null);

        view.findViewById(R.id.camera_button).setOnClickListener(v -> {
            mBottomSheetDialog.dismiss();
            // Without the camera permission, the launcher asks for it and starts the camera only
            // if it is granted.
            if (ContextCompat.checkSelfPermission(getActivity().getApplicationContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                cameraRequestPermissionLauncher.launch(Manifest.permission.CAMERA);
            } else {
                startCameraIntent();
            }
        });

        view.findViewById(R.id.image_button).setOnClickListener(v -> {
            mBottomSheetDialog.dismiss();
            // Picked photos come back through onPhotosSelected, not onActivityResult.
            photoPickerHelper.launchMultiplePhotoPicker();
        });

        view.findViewById(R.id.file_button).setOnClickListener(v -> {
            mBottomSheetDialog.dismiss();
            // The storage permission is checked only up to API 32 (S_V2). On newer releases the
            // chooser opens directly.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2
                    && ContextCompat.checkSelfPermission(getActivity().getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                fileRequestPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
            } else {
                startFilePickerIntent();
            }
        });

        mBottomSheetDialog = new BottomSheetDialog(getActivity());
        mBottomSheetDialog.setContentView(view);
    }

    private void startFilePickerIntent() {
        Intent fileIntent = attachmentHelper.getFileChooserIntent();
        // Lets the user pick several files in one go. Each one comes back through
        // onActivityResult.
        fileIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(fileIntent, FILE_REQUEST_CODE);
    }

    private void initInformationBottomSheet() {
        View view = getLayoutInflater().inflate(R.layout.information_bottom_sheet, null);

        // Only the close button is wired here. Nothing in this class shows the dialog.
        view.findViewById(R.id.info_close_button).setOnClickListener(v -> informationBottomSheetDialog.dismiss());

        informationBottomSheetDialog = new BottomSheetDialog(getActivity().getApplicationContext());
        informationBottomSheetDialog.setContentView(view);
    }

    private void startCameraIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // ensure there's a camera activity to handle the intent
        if (intent.resolveActivity(getActivity().getApplicationContext().getPackageManager()) != null) {
            // create the file that the photo should go in
            File file = null;
            try {
                // On IOException the user sees a toast and file stays null, so the camera is not
                // started.
                file = attachmentHelper.createImageFile();
            } catch (IOException e) {
                Timber.e(e);
                Toast.makeText(getActivity().getApplicationContext(),"Could not prepare the camera, please try again.",Toast.LENGTH_SHORT).show();
            }
            // continue only if the file was successfully created
            if (file != null) {
                // The authority is the package name plus a fixed suffix.
                // FileProvider.getUriForFile needs it to match a provider declared in the
                // manifest, and the camera app writes the photo to the returned URI.
                Uri fileProvider = FileProvider.getUriForFile(getActivity().getApplicationContext(),
                        getActivity().getApplicationContext().getPackageName() + ".app.evrinor.incase", file);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileProvider);
                startActivityForResult(intent, CAMERA_REQUEST_CODE);
            }
        }
    }

    /**
     * The attachment callbacks below move their UI changes to the main thread with runOnUiThread,
     * because the send is started from the background executor. Each skips the UI work if the
     * fragment has no activity.
     */
    @Override
    public void onSuccessfulResponse() {
        FragmentActivity activity = getActivity();
        if (activity != null) activity.runOnUiThread(() -> progressBar.setVisibility(View.GONE));
        // Set outside the posted runnable, so the waiting background task can see it as soon as
        // this returns.
        radioAttachmentCheckboxIsSent = true;
    }

    @Override
    public void onErrorResponse() {
        FragmentActivity activity = getActivity();
        if (activity != null) activity.runOnUiThread(() -> {
            progressBar.setVisibility(View.GONE);
            // Re-enables and undims the Next button so the user can try again, after the progress
            // bar is hidden.
            questionNextButton.setEnabled(true);
            questionNextButton.setAlpha((float) 1.0);
            Toast.makeText(getActivity().getApplicationContext(), "There was a problem with saving question. Please try again later", Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void onException() {
        FragmentActivity activity = getActivity();
        if (activity != null) activity.runOnUiThread(() -> {
            progressBar.setVisibility(View.GONE);
            questionNextButton.setEnabled(true);
            questionNextButton.setAlpha((float) 1.0);
            Toast.makeText(getActivity().getApplicationContext(), "There was a problem with saving question. Please try again later", Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void onAttachmentsError() {
        FragmentActivity activity = getActivity();
        if (activity != null) activity.runOnUiThread(() -> {
            progressBar.setVisibility(View.GONE);
            questionNextButton.setEnabled(true);
            questionNextButton.setAlpha((float) 1.0);
            // Sent by the attachment upload when it finds nothing to send, prompting the user to
            // add files first.
            Toast.makeText(getActivity().getApplicationContext(), "Please add attachments before saving", Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void onAttachmentClick(View view, long attachmentId) {
        // Opens the saved attachment by its id. NO_HISTORY keeps the viewer off the back stack
        // once the user leaves it.
        Intent intent = new Intent(getActivity().getApplicationContext(), ViewDocumentActivity.class);
        intent.putExtra("DOCUMENT_ID", attachmentId);
        intent.putExtra("IS_ATTACHMENT", true);
        intent.putExtra("IS_QUESTIONNAIRE_ATTACHMENT", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The camera branch starts the camera only when exactly three results arrive and all are
        // granted. The file branch needs one granted result.
        if (requestCode == CAMERA_REQUEST_CODE) {
            if (grantResults.length == 3
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED
                    && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                startCameraIntent();
            }
        } else if (requestCode == FILE_REQUEST_CODE) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startFilePickerIntent();
            }
        }
    }

    @Override
    public void onPhotosSelected(List<AttachmentElement> attachmentElements) {
        if (attachmentElements != null) {
            for (AttachmentElement attachmentElement : attachmentElements) {
                sendImageAdapter.addAttachmentElement(attachmentElement);
            }
        }
    }

    /**
     * Registered in field initializers, so registration happens when the fragment is built, before
     * it is created, as registerForActivityResult requires.
     */
    private final ActivityResultLauncher<String> cameraRequestPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            isGranted -> {
                if (isGranted) startCameraIntent();
            });

    private final ActivityResultLauncher<String> fileRequestPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            isGranted -> {
                if (isGranted) startFilePickerIntent();
            });

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is not kept alive through it.
        binding = null;
    }
}
