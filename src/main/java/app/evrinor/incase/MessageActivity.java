/*
 * Shows one case update with its sender, date, summary, rating, linked documents, questionnaires
 * and video calls, plus a reply box that posts a new message to the case stored in shared
 * preferences. onCreate binds the views and the reply text watcher, and it can forward an id-check
 * message straight to the questionnaire screen. onResume rebuilds the toolbar, view model
 * observers, list, rating bar and send and attach handlers each time. Attachments come in through
 * the photo picker callback or onActivityResult and wait in SendImageAdapter until a send
 * succeeds. Local database writes run on a one-shot executor that the main thread waits on before
 * it continues.
 */
package app.evrinor.incase;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.evrinor.incase.apimodel.videocall.VideoCallDto;
import app.evrinor.incase.database.AppDatabase;
import app.evrinor.incase.databinding.ActivityMessageBinding;
import app.evrinor.incase.networking.CaseUpdatesApi;
import app.evrinor.incase.networking.IncaseApiClient;
import app.evrinor.incase.networking.MessageApi;
import app.evrinor.incase.repositories.DeskDrawer;
import app.evrinor.incase.repositories.Messaging;
import app.evrinor.incase.roommodel.CaseUpdate;
import app.evrinor.incase.roommodel.Document;
import app.evrinor.incase.roommodel.Questionnaires;
import app.evrinor.incase.roommodel.VideoCall;
import app.evrinor.incase.ui.UpdateItemsAdapter;
import app.evrinor.incase.ui.VideoCallItemsAdapter;
import app.evrinor.incase.ui.questiontypes.AttachmentHelper;
import app.evrinor.incase.ui.questiontypes.QuestionnaireActivityNew;
import app.evrinor.incase.utilities.ApiUtils;
import app.evrinor.incase.utilities.DateUtils;
import app.evrinor.incase.utilities.DialogUtils;
import app.evrinor.incase.utilities.interfaces.PhotoPickerInterface;
import app.evrinor.incase.utilities.media.PhotoPickerHelper;
import app.evrinor.incase.videocall.VideoCallListener;
import app.evrinor.incase.videocall.VideoCallTestActivity;
import app.evrinor.incase.viewmodels.HomeViewModel;
import app.evrinor.incase.viewmodels.MessageViewModel;
import app.evrinor.incase.viewmodels.QuestionnaireViewModel;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the VideoCallListener, so join taps reach onJoinClick, and as the
 * PhotoPickerInterface callback that PhotoPickerHelper reports picked photos to.
 */
public class MessageActivity extends AppCompatActivity implements VideoCallListener, PhotoPickerInterface {
    private static final String TAG = "MessageActivity";

    AHBottomNavigation bottomNavigation;
    Toolbar toolbar;

    TextView messageDateTextView;
    TextView messageSummaryTextView;
    RatingBar ratingBar;
    EditText replyEditText;
    ImageButton actionAttachMediaImageButton;
    RecyclerView documentListRecyclerView;
    RecyclerView questionnairesListRecyclerView;
    RecyclerView sendImageRecycleView;
    TextView senderName;
    TextView toolbarTitleMessageTypeTextView;
    TextView sendButton;

    private Parcelable recyclerViewState;

    MessageViewModel messageViewModel;
    QuestionnaireViewModel questionnaireViewModel;
    private HomeViewModel homeViewModel;

    /**
     * Comes from the MESSAGE_ID intent extra and keys every view model, database query and remote
     * rating update in this screen.
     */
    private long messageId;
    /**
     * Read from SELECTED_CASE_ID with a default of 0; replies are uploaded to this case and its
     * messaging is refreshed after a send.
     */
    private long caseId;
    /**
     * Set by the observer in bindClickHandlers whenever the update emits a non-null value.
     */
    private String messageType;
    /**
     * Kept so the next call to bindClickHandlers can detach observers from the previous source
     * before it observes a new one; otherwise observers would pile up on every resume and every
     * emission.
     */
    private LiveData<CaseUpdate> updateLiveData;
    /**
     * Held for the same reason as updateLiveData: initRecyclerView removes observers from the
     * earlier source on each resume.
     */
    private LiveData<androidx.core.util.Pair<List<Document>, List<Questionnaires>>> combinedLiveData;

    private ActivityMessageBinding binding;

    private PhotoPickerHelper photoPickerHelper;
    private AttachmentHelper attachmentHelper;
    private BottomSheetDialog mBottomSheetDialog;
    private SendImageAdapter sendImageAdapter;

    /**
     * Starts as an empty object and is replaced by the database read in initRatingBar, which may
     * set it to null when no row matches messageId.
     */
    CaseUpdate caseUpdate = new CaseUpdate();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMessageBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        bottomNavigation = binding.messageActivityBottomNav;
        toolbar = binding.messageToolbar;
        messageDateTextView = binding.tvMessageDate;
        messageSummaryTextView = binding.tvMessageSummary;
        ratingBar = binding.rbRateMessage;
        replyEditText = binding.etReply;
        actionAttachMediaImageButton = binding.ibActionAttachMedia;
        documentListRecyclerView = binding.rvDocumentList;
        questionnairesListRecyclerView = binding.rvQuestionnairesList;
        sendImageRecycleView = binding.attachmentLayout;
        senderName = binding.tvSenderName;
        toolbarTitleMessageTypeTextView = binding.tvToolbarTitleMessageType;
        sendButton = binding.sendButton;

        // The list starts empty and is handed to the adapter, which adds to it and clears it from
        // then on.
        ArrayList<AttachmentElement> attachmentList = new ArrayList<>();
        sendImageAdapter = new SendImageAdapter(this,attachmentList, sendImageRecycleView);
        sendImageRecycleView.setAdapter(sendImageAdapter);

        attachmentHelper = new AttachmentHelper(this);
        // The activity is passed in as the callback target, so photos chosen in the multiple
        // picker come back through onPhotosSelected.
        photoPickerHelper = new PhotoPickerHelper(this, this, attachmentHelper);

        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences(
                getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        caseId = sharedPref.getLong("SELECTED_CASE_ID", 0);

        // Only the selected state is cleared here; the send button's enabled state changes once
        // the watcher below sees an edit.
        replyEditText.setSelected(false);

        replyEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable currentText) {
                // Trimming means text made only of spaces or newlines, such as "   ", counts as
                // empty and keeps the send button disabled and dimmed to 0.9 alpha.
                if(currentText.toString().trim().equals("")) {
                    sendButton.setEnabled(false);
                    sendButton.setAlpha(0.9f);
                } else {
                    sendButton.setEnabled(true);
                    sendButton.setAlpha(1.0f);
                }
            }
        });

        Intent messageActivityIntent = getIntent();
        // getLong returns 0 when the key is missing, and the questionnaire id read next behaves
        // the same way, which the positive-id check below relies on.
        messageId = messageActivityIntent.getExtras().getLong("MESSAGE_ID");
        long questionnaireId = messageActivityIntent.getExtras().getLong("QUESTIONNAIRE_ID");
        String messageTitle = messageActivityIntent.getExtras().getString("MESSAGE_TITLE");

        // Runs only on first creation, so a recreated activity with saved state does not reopen
        // the questionnaire. It also needs a positive questionnaire id and a MESSAGE_TYPE of
        // exactly "id-check".
        if (savedInstanceState == null && messageActivityIntent.getExtras() != null && questionnaireId > 0 && messageActivityIntent.getExtras().getString("MESSAGE_TYPE") != null
                && messageActivityIntent.getExtras().getString("MESSAGE_TYPE").equals("id-check")) {
            Intent i = new Intent(this, QuestionnaireActivityNew.class);
            i.putExtra("MESSAGE_ID", questionnaireId);
            i.putExtra("MESSAGE_TITLE", messageTitle);
            // The questionnaire screen is opened on top of this one with the retry flag set, and
            // this activity stays beneath it in the back stack.
            i.putExtra("IS_ID_CHECK_RETRY", true);
            startActivity(i);
        }
    }

    @Override
    public void onPhotosSelected(List<AttachmentElement> attachmentElementList) {
        if (attachmentElementList != null) {
            for (AttachmentElement attachmentElement : attachmentElementList) {
                sendImageAdapter.addAttachmentElement(attachmentElement);
            }
        }
    }

    private void initHomeViewModel() {
        // ViewModelProvider hands back the same instance while the activity scope lives, so init
        // runs only once for that instance; onJoinClick needs this view model to exist.
        homeViewModel = new ViewModelProvider(MessageActivity.this).get(HomeViewModel.class);
        if (!homeViewModel.isInitialized()) {
            homeViewModel.init(messageId);
        }
    }

    private void bindClickHandlers() {
        // Despite its name, this only observes the update so its type appears in the toolbar
        // title. It is called from onResume and again on every selectedMessage emission.
        LiveData<CaseUpdate> liveData = DeskDrawer.getInstance(this).getUpdate(messageId);
        if (updateLiveData != null) {
            // Dropping the old source's observers first keeps a single type observer active
            // however often this runs.
            updateLiveData.removeObservers(this);
        }
        updateLiveData = liveData;

        Observer<CaseUpdate> observer = new Observer<CaseUpdate>() {
            @Override
            public void onChanged(@Nullable CaseUpdate update) {
                // A null emission leaves the title showing the previous type.
                if (update != null) {
                    messageType = update.getType();
                    toolbarTitleMessageTypeTextView.setText(messageType);
                }
            }
        };

        liveData.observe(this, observer);
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.navbar_heading),
                PorterDuff.Mode.SRC_ATOP);
        // The up arrow goes through onBackPressed, so it behaves like the system back action.
        toolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
        });

    }
    private void initViewModel(long messageId) {
        // Both this view model and QuestionnaireViewModel push into bindMessage, so the screen
        // shows whichever selectedMessage emitted last.
        messageViewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        if (!messageViewModel.isInitialized()) {
            messageViewModel.init(messageId);
        }

        Observer<CaseUpdate> observer = new Observer<CaseUpdate>() {
            @Override
            public void onChanged(@Nullable CaseUpdate update) {
                bindMessage(update);
                bindClickHandlers();
            }
        };
        // Removing first keeps one observer per resume. The id is set after observing so its
        // result reaches the new observer.
        messageViewModel.selectedMessage.removeObservers(this);
        messageViewModel.selectedMessage.observe(this, observer);

        messageViewModel.setMessageId(messageId);
    }

    private void initQuestionnaireViewModel(long messageId) {
        // Follows the same pattern as initViewModel; it runs after it in onResume, so
        // messageViewModel exists when bindMessage calls tidyDate.
        questionnaireViewModel = new ViewModelProvider(this).get(QuestionnaireViewModel.class);
        if (!questionnaireViewModel.isInitialized()) {
            questionnaireViewModel.init(messageId);
        }

        Observer<CaseUpdate> observer = new Observer<CaseUpdate>() {
            @Override
            public void onChanged(@Nullable CaseUpdate update) {
                bindMessage(update);
                bindClickHandlers();
            }
        };
        questionnaireViewModel.selectedMessage.removeObservers(this);
        questionnaireViewModel.selectedMessage.observe(this, observer);

        questionnaireViewModel.setMessageId(messageId);
    }

    /**
     * Fills the header from an update and ignores null. The sender name is replaced only when it
     * is non-empty, and the summary must be non-null. The date is formatted by
     * messageViewModel.tidyDate, so that view model has to be set up first.
     */
    private void bindMessage(CaseUpdate update) {

        if (update != null) {

            if (update.getSenderName() != null && !update.getSenderName().isEmpty()) {
                senderName.setText(update.getSenderName());
            }

            messageDateTextView.setText(messageViewModel.tidyDate(update.getCreatedAt()));
            String summary = update.getSummary();
            // Html.fromHtml drops plain line breaks, so each newline becomes a br tag; "Hi\nSee
            // below" renders on two lines. LinkMovementMethod makes links in the summary tappable.
            messageSummaryTextView.setText(Html.fromHtml(summary.replace("\n", "<br />")));
            messageSummaryTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private int getIconForUpdateType(String type) {
        // Maps "message", "questionnaire" and "document" to their icon strings, and any other type
        // to the file icon; type must not be null because equals is called on it.
        if (type.equals("message")) {
            return R.string.fa_icon_envelope;
        } else if (type.equals("questionnaire")) {
            return R.string.fa_icon_question_circle;
        } else if (type.equals("document")) {
            return R.string.fa_icon_pencil_alt;
        } else {
            return R.string.fa_icon_file_alt;
        }
    }

    /**
     * Order matters here. initRecyclerView reads messageViewModel, so the view models must exist
     * before it runs. initActionBar creates the bottom sheet that the attach button opens. Every
     * resume re-registers these listeners and replaces the earlier observers.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initToolbar();
        bindClickHandlers();
        initViewModel(messageId);
        initHomeViewModel();
        initQuestionnaireViewModel(messageId);
        initRecyclerView();
        initRatingBar();
        initActionBar();

        // Records a screen view under the name "message" on every resume, so returning to this
        // screen counts again.
        MyApplication.getInstance().trackScreenView("message");
    }

    private void initActionBar() {
        // mBottomSheetDialog is assigned at the end of initActionBar, and this listener reads the
        // field only when tapped, after that assignment.
        actionAttachMediaImageButton.setOnClickListener(view -> {
            // show bottomsheet in app
            mBottomSheetDialog.show();
        });

        // Controls stay disabled until the callback re-enables them, so a second tap cannot start
        // a parallel upload.
        sendButton.setOnClickListener(view -> {
            // Disable messaging until sending message completed
            setMessagingEnabled(false);
            //Prepare progress dialog
            Dialog progressDialog = DialogUtils.setProgressDialog(this, getResources().getString(R.string.sending_message));
            // Stays empty when nothing is attached, and the message is then sent with the text
            // part only.
            List<MultipartBody.Part> imageAttachmentList = new ArrayList<>();

            if (sendImageAdapter.getItemCount() > 0) {
                for (AttachmentElement attachmentElement : sendImageAdapter.getAttachmentsList()) {
                    // Each attachment's content URI becomes one multipart file part, in the
                    // adapter's order.
                    MultipartBody.Part imagePart = ApiUtils.prepareFilePart(getApplication().getApplicationContext(), attachmentElement.getFileUri());
                    imageAttachmentList.add(imagePart);
                }
            }

            RequestBody createdAtPart = ApiUtils.createPartFromString("");
            // The reply is trimmed before sending, so "  hello  " goes out as "hello".
            RequestBody summaryPart = ApiUtils.createPartFromString(replyEditText.getText().toString().trim());
            replyEditText.getText().toString().trim();

            SharedPreferences sharedPref = getSharedPreferences(
                    getString(R.string.preference_file_key), Context.MODE_PRIVATE);
            String loginToken = sharedPref.getString("LOGIN_TOKEN", "DEFAULTVALUE!!!");

            // create the incase api client for Message and update Messages
            boolean logNetworkCalls = false;
            // A fresh authorized client is built per send from the stored token, with network
            // logging turned off.
            IncaseApiClient incaseApiClient = IncaseApiClient.getAuthorizedInstance(loginToken, logNetworkCalls);
            MessageApi mApi = incaseApiClient.getMessagingApi();

            // The send time is formatted as ISO 8601 in UTC by DateUtils and sent as its own part
            // next to the case id.
            RequestBody newMessageCreatedAt = ApiUtils.createPartFromString(DateUtils.toISO8601UTC(new Date()));

            Call<JsonObject> call = mApi.uploadMessage(imageAttachmentList, createdAtPart, summaryPart, caseId, newMessageCreatedAt);
            Call<JsonObject> clonedCall = call.clone();
            clonedCall.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Reenable messaging after sending completed
                    setMessagingEnabled(true);
                    // Close the progress dialog
                    progressDialog.dismiss();
                    // On success the text box and attachments are cleared; on an error status or a
                    // failure they stay, so the user can retry without re-entering anything.
                    if (response.isSuccessful()) {
                        Context context = getApplication().getApplicationContext();
                        Toast toast = Toast.makeText(context, "Message has been sent!\nYou can see it in the messaging tab.", Toast.LENGTH_SHORT);
                        toast.show();
                        JsonObject jsonObject = response.body();
                        // This local shadows the messageId field and holds the id of the reply
                        // just created, not the update shown on screen.
                        long messageId = jsonObject.get("id").getAsLong();
                        String messageCreatedAt = jsonObject.get("created_at").getAsString();
                        // Marks the new reply read, using its server creation time, before the
                        // composer is reset.
                        updateMessage(messageId, messageCreatedAt, mApi);
                        // Setting empty text fires the watcher, which disables the send button
                        // again.
                        replyEditText.setText("");
                        sendImageAdapter.clearAttachmentList();
                    } else {
                        Context context = getApplication().getApplicationContext();
                        Toast toast = Toast.makeText(context, "There was a problem with sending message. Please try again later", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }

                // Covers transport errors with no response; it restores the controls and closes
                // the dialog just like onResponse.
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // Reenable messaging after sending completed
                    setMessagingEnabled(true);
                    // Close the progress dialog
                    progressDialog.dismiss();
                    Context context = getApplication().getApplicationContext();
                    Toast toast = Toast.makeText(context, "There was a problem with sending message. Please try again later", Toast.LENGTH_SHORT);
                    toast.show();
                }
            });
        });

        // The sheet layout is inflated without a parent because it becomes the dialog's content
        // view below.
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_dialog, null);

        view.findViewById(R.id.camera_button).setOnClickListener(view1 -> {
            mBottomSheetDialog.dismiss();

            // Without camera permission, the launcher asks for it, and its callback opens the
            // camera only when the permission is granted.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                cameraRequestPermissionLauncher.launch(Manifest.permission.CAMERA);
            } else {
                startCameraIntent();
            }
        });

        view.findViewById(R.id.image_button).setOnClickListener(view1 -> {
            mBottomSheetDialog.dismiss();
            photoPickerHelper.launchMultiplePhotoPicker();
        });

        view.findViewById(R.id.file_button).setOnClickListener(v -> {
            mBottomSheetDialog.dismiss();
            // READ_EXTERNAL_STORAGE is checked only on API 32 and below; on newer versions the
            // picker opens straight away.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2
                    && (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                fileRequestPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
            } else {
                startFilePickerIntent();
            }
        });

        // The dialog is created after its buttons are wired; every click handler reads
        // mBottomSheetDialog at click time, so this order works.
        mBottomSheetDialog = new BottomSheetDialog(this);
        mBottomSheetDialog.setContentView(view);
    }

    /**
     * Also reached from the permission callback. Dismissing again is harmless when the sheet is
     * already closed.
     */
    private void startFilePickerIntent() {
        mBottomSheetDialog.dismiss();
        Intent fileChooserIntent = getFileChooserIntent();
        fileChooserIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        // Multiple selection is allowed. Results come back through onActivityResult with this
        // request code, and attachmentHelper turns them into attachment elements.
        startActivityForResult(fileChooserIntent, 2777);
    }

    /**
     * If the image file cannot be created, a toast is shown and photoFile stays null, so the
     * camera is never launched without an output file.
     */
    private void startCameraIntent() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = null;
        try {
            photoFile = attachmentHelper.createImageFile();
        } catch (IOException ignored) {
            Toast.makeText(getApplicationContext(),"Could not prepare the camera, please try again.",Toast.LENGTH_SHORT).show();
        }


        if (photoFile != null) {
            // The authority string must match a FileProvider registered for the app, or
            // getUriForFile throws.
            Uri photoURI = FileProvider.getUriForFile(this,
                    getPackageName() + ".app.evrinor.incase",
                    photoFile);
            // EXTRA_OUTPUT makes the camera write the full image to the prepared file instead of
            // returning only a thumbnail.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            startActivityForResult(cameraIntent, 2888);
        }
    }

    /**
     * Patches the given message so read_at equals the creation time the server returned. Only a
     * successful response refreshes the case's messaging; failures are dropped without notice.
     */
    private void updateMessage(long messageId, String messageCreatedAt, MessageApi mApi) {
        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("read_at", messageCreatedAt);
        Call<ResponseBody> call = mApi.updateMessage(messageId, jsonObject);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    Messaging.getInstance(MessageActivity.this)
                            .refreshMessagingForCase(caseId, null);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable th) {
            }
        });
    }

    /**
     * Launchers are created as field initializers so they are registered before the activity
     * starts, as registerForActivityResult requires.
     */
    private final ActivityResultLauncher<String> cameraRequestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    startCameraIntent();
                } else {
                    Toast.makeText(this, "Please allow camera permission to use this feature", Toast.LENGTH_SHORT).show();
                }
            });

    /**
     * Mirrors the camera launcher: a grant opens the file picker, a denial only shows a toast.
     */
    private final ActivityResultLauncher<String> fileRequestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    startFilePickerIntent();
                } else {
                    // Explain to the user that the feature is unavailable because the features requires a permission that the user has denied.
                    Toast.makeText(this, "Please allow file permission to use this feature", Toast.LENGTH_SHORT).show();
                }
            });

    /**
     * Handles permission results for request codes 200 and 2777 only; super still dispatches any
     * other code, including requests made through the launchers.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // If request is cancelled, result arrays are empty.
        if (requestCode == 200) {
            // This branch acts only while the camera and write-storage permissions are not both
            // held. It asks for both again with code 200, then decides from the first entry of the
            // current results.
            String[] cameraPermissions = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
            if (!ApiUtils.hasPermissions(getApplicationContext(), cameraPermissions)) {
                ActivityCompat.requestPermissions(this, cameraPermissions, 200);
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // open device camera
                        startCameraIntent();
                    } else {
                        // permission denied
                        Toast.makeText(getApplicationContext(), "Camera permission denied", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }

        // If request is cancelled, result arrays are empty.
        if (requestCode == 2777) {
            // Acts only when the storage permissions are not both held and results are present,
            // with the first result deciding between opening the picker and showing a toast.
            String[] storagePermissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
            if (!ApiUtils.hasPermissions(getApplicationContext(), storagePermissions) && grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // open file picker
                    Intent fileChooserIntent = getFileChooserIntent();
                    fileChooserIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    fileChooserIntent.setType("application/pdf|application/doc|application/docx");
                    startActivityForResult(fileChooserIntent, 2777);
                } else {
                    // permission denied
                    Toast.makeText(this, "External storage access permission denied", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private Intent getFileChooserIntent() {
        String[] mimetypes = {"application/pdf", "application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document"};
        Intent fileChooserIntent = new Intent(Intent.ACTION_GET_CONTENT);
        fileChooserIntent.addCategory(Intent.CATEGORY_OPENABLE);
        fileChooserIntent.setType("*/*");
        fileChooserIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
        return fileChooserIntent;
    }

    /**
     * Loads the stored rating before it attaches the change listener. The read runs on a worker
     * thread, and the main thread blocks until it finishes, so caseUpdate is set by the time it is
     * checked.
     */
    private void initRatingBar() {
        AppDatabase db = AppDatabase.getDatabase(this);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> caseUpdate = db.updateDao().getSyncUpdate(messageId));

        executor.shutdown();
        try {
            // Long.MAX_VALUE nanoseconds makes the wait unbounded in practice. If interrupted, the
            // wait ends early and caseUpdate may still hold its earlier value.
            executor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
        } catch (InterruptedException ignored) {
        }
        // A missing row leaves the bar at its current rating.
        if (caseUpdate != null) {
            ratingBar.setRating(caseUpdate.getRating());
        }
        // On the first resume the listener is attached only after setRating, so loading the stored
        // value does not trigger a save.
        setOnRatingBarChangeListener();
    }

    private void setOnRatingBarChangeListener() {
        // fromUser is not checked, so every rating change saves locally and sends the new value to
        // the server.
        ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            SharedPreferences sharedPref = getSharedPreferences(
                    getString(R.string.preference_file_key), Context.MODE_PRIVATE);
            String loginToken = sharedPref.getString("LOGIN_TOKEN", "DEFAULTVALUE!!!");
            AppDatabase db = AppDatabase.getDatabase(this);
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(() -> {
                // One timestamp serves both writes, so the local update time and the remote
                // updated_at carry the same instant.
                Date rightNow = new Date();
                JsonObject jsonObject = new JsonObject();
                // update local rating
                db.updateDao().updateRating(rating, rightNow.getTime(), messageId);

                // The local write finishes before the remote request is built, so the database
                // holds the new rating even if the request fails.
                CaseUpdatesApi api = IncaseApiClient.getAuthorizedInstance(loginToken, false)
                        .getCaseUpdatesApi();

                // update the remote rating
                jsonObject.addProperty("rating", rating);
                // The remote body carries the rating and its change time in ISO 8601 UTC; the
                // response is ignored in both callbacks.
                jsonObject.addProperty("updated_at", DateUtils.toISO8601UTC(rightNow));
                api.updateCaseUpdate(messageId, jsonObject).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {}
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {}
                });
            });
            // The main thread waits until the local write is done and the request is enqueued,
            // then shows the confirmation, whatever the server replies.
            executor.shutdown();
            try {
                executor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
            } catch (InterruptedException ignored) {
            }
            Toast.makeText(this, getString(R.string.rating_submitted),
                    Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Builds a new adapter on each resume and sends two sources into one RecyclerView: documents
     * with questionnaires, and video calls.
     */
    private void initRecyclerView() {
        // Set the layout manager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        documentListRecyclerView.setLayoutManager(linearLayoutManager);

        // Set the adapter
        UpdateItemsAdapter updateItemsAdapter = new UpdateItemsAdapter(null, messageId, this);
        // Clears views left from the previous resume before the new adapter is attached.
        documentListRecyclerView.removeAllViewsInLayout();
        documentListRecyclerView.setAdapter(updateItemsAdapter);

        documentListRecyclerView.setNestedScrollingEnabled(false);

        // Each resume builds a new BaseItemModel, and the old combined source is detached below
        // before the new one is observed.
        BaseItemModel baseItemViewModel = new BaseItemModel(this, messageId);

        // make it observe the data
        if (combinedLiveData != null) {
            combinedLiveData.removeObservers(this);
        }
        combinedLiveData = baseItemViewModel.getCombinedLiveData();
        combinedLiveData.observe(this, new Observer<androidx.core.util.Pair<List<Document>, List<Questionnaires>>>() {
            @Override
            public void onChanged(androidx.core.util.Pair<List<Document>, List<Questionnaires>> combinedData) {
                // Every emission also stamps the update as read in the database, blocking until
                // that write completes.
                setUpdateReadAt();
                documentListRecyclerView.removeAllViews();

                updateItemsAdapter.setUpdateItemList(combinedData);
                updateItemsAdapter.notifyDataSetChanged();

                if (documentListRecyclerView.getLayoutManager() != null) {
                    documentListRecyclerView.getLayoutManager().onRestoreInstanceState(recyclerViewState);
                }
            }
        });

        // The activity is set as the listener, so the join buttons in this list call onJoinClick.
        VideoCallItemsAdapter updateVideoCallAdapter = new VideoCallItemsAdapter(null, messageId, this);
        updateVideoCallAdapter.setVideoCallListener(this);

        // Removing first keeps one video call observer per resume, because the same view model
        // LiveData outlives each call.
        messageViewModel.getVideoCallListLiveData().removeObservers(this);
        messageViewModel.getVideoCallListLiveData().observe(this, new Observer<List<VideoCall>>() {
            @Override
            public void onChanged(List<VideoCall> videoCalls) {
                setUpdateReadAt();
                // The update is marked read even when there are no calls; an empty or null list
                // leaves the documents adapter in place.
                if(videoCalls == null || videoCalls.isEmpty())
                    return;

                // A non-empty call list swaps the RecyclerView's adapter from documents to video
                // calls.
                documentListRecyclerView.setAdapter(updateVideoCallAdapter);
                documentListRecyclerView.removeAllViews();

                updateVideoCallAdapter.setUpdateVideoCallList(videoCalls);
                updateVideoCallAdapter.notifyDataSetChanged();

                if (documentListRecyclerView.getLayoutManager() != null) {
                    documentListRecyclerView.getLayoutManager().onRestoreInstanceState(recyclerViewState);
                }
            }
        });
    }

    /**
     * Stores the current time as the update's last read time on a worker thread and blocks until
     * that write finishes.
     */
    private void setUpdateReadAt() {
        Date rightNow = new Date();
        AppDatabase db = AppDatabase.getDatabase(this);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            // update local last_read_at
            db.updateDao().updateReadAt(rightNow.getTime(), messageId);
        });

        executor.shutdown();
        try {
            executor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
        } catch (InterruptedException ignored) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // attachmentHelper reads the request code, result code and data; a null result means there
        // is nothing to add.
        List<AttachmentElement> attachmentElementList = attachmentHelper.getAttachmentElement(requestCode, resultCode, data);
        if (attachmentElementList != null) {
            for (AttachmentElement attachmentElement : attachmentElementList) {
                sendImageAdapter.addAttachmentElement(attachmentElement);
            }
        }
    }

    /**
     * Enables or disables the reply box, send button, attach button and attachment list together,
     * dimming them while a send is in progress.
     */
    private void setMessagingEnabled(boolean isEnabled) {
        sendButton.setEnabled(isEnabled);
        replyEditText.setEnabled(isEnabled);
        actionAttachMediaImageButton.setEnabled(isEnabled);
        sendImageRecycleView.setEnabled(isEnabled);

        if (isEnabled) {
            sendButton.setAlpha(1.0f);
            replyEditText.setAlpha(1.0f);
            sendImageRecycleView.setAlpha(1.0f);
            actionAttachMediaImageButton.setImageAlpha(255);
        } else {
            sendButton.setAlpha(0.5f);
            replyEditText.setAlpha(0.5f);
            sendImageRecycleView.setAlpha(0.5f);
            // 127 of 255 image alpha is about half, matching the 0.5 view alpha used for the other
            // controls.
            actionAttachMediaImageButton.setImageAlpha(127); // 50% opacity
        }
    }

    /**
     * Returns the stored login token, or a fixed fallback string when none is saved.
     */
    private String getAuthToken() {
        SharedPreferences sp = getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        String loginToken = sp.getString("LOGIN_TOKEN", "DEFAULT!!!");
        return loginToken;
    }

    /**
     * Asks the home view model to join the call and observes the LiveData returned for this tap. A
     * failure shows an alert; a success opens the call screen.
     */
    @Override
    public void onJoinClick(long videoCallId) {
        String authToken = getAuthToken();

        homeViewModel.joinVideoCall(authToken, videoCallId)
                .observe(this, new Observer<Response<VideoCallDto>>() {
                    @Override
                    public void onChanged(Response<VideoCallDto> videoCallDtoResponse) {
                        // A null or unsuccessful response starts with a default message, replaced
                        // by the server's text when the error body can be read.
                        if(videoCallDtoResponse == null || !videoCallDtoResponse.isSuccessful()) {
                            String message = "The session is not active yet, please try again in a moment";
                            if(videoCallDtoResponse != null &&
                                    videoCallDtoResponse.errorBody() != null) {
                                try {
                                    // Reading errorBody().string() consumes the body; it is parsed
                                    // once, and any parse or IO error keeps the default message.
                                    JsonObject errorObject = JsonParser.parseString(
                                            videoCallDtoResponse.errorBody().string()
                                    ).getAsJsonObject();

                                    if(errorObject.has("error")) {
                                        String errorElement = errorObject.get("error").toString();
                                        // The "error" element is written back to JSON text and
                                        // tokenized to tell an object from an array. Any other
                                        // shape leaves the default message.
                                        Object errorJson = new JSONTokener(errorElement).nextValue();
                                        if (errorJson instanceof JSONObject) {
                                            JsonObject nestedError = errorObject.get("error").getAsJsonObject();
                                            message = nestedError.get("message").getAsString();
                                        } else if(errorJson instanceof JSONArray) {
                                            JsonArray array = errorObject.get("error").getAsJsonArray();
                                            // For an array the first entry is used: {"error":["Too
                                            // early"]} shows "Too early", and
                                            // {"error":{"message":"Ended"}} takes the object
                                            // branch and shows "Ended".
                                            message = array.get(0).getAsString();
                                        }
                                    }
                                } catch (IOException | JSONException | RuntimeException e) {
                                    e.printStackTrace();
                                }
                            }

                            showAlert(message);
                            return;
                        }

                        // A successful response with an empty body opens nothing.
                        VideoCallDto videoCallDto = videoCallDtoResponse.body();
                        if(videoCallDto != null) {
                            Intent intent = new Intent(MessageActivity.this, VideoCallTestActivity.class);
                            intent.putExtra("VONAGE_API_KEY", videoCallDto.getApi_key());
                            intent.putExtra("VONAGE_SESSION_ID", videoCallDto.getSession_id());
                            intent.putExtra("VONAGE_TOKEN", videoCallDto.getToken());
                            intent.putExtra("MESSAGE_ID", messageId);
                            // The call screen gets the session credentials and the update id, and
                            // is kept out of the recent apps list.
                            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * The alert cannot be cancelled, so it stays until the user taps the OK button.
     */
    private void showAlert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.button_OK),
                        (dialog, id) -> dialog.dismiss());
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * The join outcome callbacks from VideoCallListener take no action in this activity.
     */
    @Override
    public void onJoinSuccess() {

    }

    @Override
    public void onJoinError() {

    }
}
