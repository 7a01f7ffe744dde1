/*
 * Shows the message thread for the case whose id is stored in shared preferences, and lets the
 * user send a reply with optional photo, camera or document attachments. A MessagingViewModel
 * scoped to the host activity supplies the messages as LiveData, and its observer refills
 * MessageAdapter, restores the scroll state and then jumps to the newest message. Attachments
 * reach SendImageAdapter from the photo picker callback or, for camera and documents, from
 * onActivityResult through AttachmentHelper. The send button uploads the text and every attachment
 * as one multipart request, marks the new message read, and asks the Messaging repository to
 * refresh. onCreateView builds the view and reads caseId, and onActivityCreated then adds the list
 * adapter, the observer and the attachment bottom sheet, so all of them exist before the user can
 * interact.
 */
package app.evrinor.incase;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.evrinor.incase.databinding.FragmentHomeMessageBinding;
import app.evrinor.incase.networking.IncaseApiClient;
import app.evrinor.incase.networking.MessageApi;
import app.evrinor.incase.repositories.Messaging;
import app.evrinor.incase.ui.questiontypes.AttachmentHelper;
import app.evrinor.incase.utilities.ApiUtils;
import app.evrinor.incase.utilities.DateUtils;
import app.evrinor.incase.utilities.DialogUtils;
import app.evrinor.incase.utilities.interfaces.PhotoPickerInterface;
import app.evrinor.incase.utilities.media.PhotoPickerHelper;
import app.evrinor.incase.viewmodels.MessagingViewModel;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link HomeMessageFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HomeMessageFragment extends Fragment implements MessagingRecyclerViewClickListener, SwipyRefreshLayout.OnRefreshListener, PhotoPickerInterface {

    public static String TAG = "HomeMessageFragment";

    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Set in onAttach, which throws if the host does not implement the interface, and cleared in
     * onDetach; only onButtonPressed calls through it.
     */
    private OnHomeMessageFragmentInteractionListener homeMessageFragmentInteractionListener;
    private FragmentHomeMessageBinding binding;
    /**
     * Built in onActivityCreated with camera, image and file handlers; both the attach button and
     * showAttachDocumentMenu show it.
     */
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * Registered in onCreate because registerForActivityResult must be called before the fragment
     * starts; nulled in onDestroy, and the click handler checks for null before launching.
     */
    private ActivityResultLauncher<String> cameraRequestPermissionLauncher;
    private ActivityResultLauncher<String> fileRequestPermissionLauncher;
    private MessagingViewModel messagingViewModel;
    private MessageAdapter messageAdapter;
    private SendImageAdapter sendImageAdapter;
    private View view;
    /**
     * Read from shared preferences in initViewModel, defaulting to 0 when no case is stored; used
     * as the upload target and in the post-update refresh.
     */
    private long caseId;
    /**
     * Holds the host only when it is an Activity; it is never cleared, so network callbacks can
     * still show toasts after binding has been nulled.
     */
    private Context context;
    private PhotoPickerHelper photoPickerHelper;
    private AttachmentHelper attachmentHelper;
    /**
     * Makes the first bottom-of-list hit, from either the scroll listener or onRefresh, only clear
     * the flag and not reload; onDetach sets it back so a reattached fragment skips its first hit
     * again.
     */
    private boolean isFirstTime = true;
    /**
     * Layout manager state saved just before the list contents are replaced and restored just
     * after, so notifyDataSetChanged does not by itself reset the layout.
     */
    private Parcelable recyclerViewState;

    /**
     * Starts a delayed refresh when a downward scroll reaches the true bottom of the message list.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // Acts only when the last adapter item is fully visible; for example, with 10 messages
            // position 9 must be completely on screen. The cast relies on the LinearLayoutManager
            // set in onCreateView.
            if (((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition() ==
                    recyclerView.getAdapter().getItemCount()-1) {
                //bottom of list!
                View lastChildView = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
                if (lastChildView == null) return;
                // How far the last child's bottom edge lies below the list's bottom; a child
                // bottom of 1200 in a list 1200 high gives 0, which counts as the end, while a
                // positive value means it is still partly hidden.
                int diffFromBottom = lastChildView.getBottom() - recyclerView.getHeight();
                if (diffFromBottom <= 0) {

                    // dy > 0 limits the reload to downward scrolling, so reaching the end by
                    // layout or by an upward move does not load; the first hit only clears
                    // isFirstTime.
                    if (!isFirstTime && dy > 0) {
                        binding.swipeToRefreshMessages.setRefreshing(true);
                        // The spinner shows at once and the refresh runs one second later on this
                        // thread; since isFirstTime is already false by then, onRefresh goes on to
                        // loadRecyclerViewData.
                        new Handler().postDelayed(new Runnable() {
                            @Override public void run() {
                                onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
                            }
                        }, 1000);
                    }

                    isFirstTime = false;
                }
            }
        }
    };

    private String mParam1;
    private String mParam2;

    public HomeMessageFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HomeMessageFragment.
     */
    public static HomeMessageFragment newInstance(String param1, String param2) {
        // Stores the two strings as fragment arguments so they survive when the system recreates
        // the fragment through the empty constructor.
        HomeMessageFragment fragment = new HomeMessageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        // On grant the camera opens straight away; on denial only a short toast is shown.
        cameraRequestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            if (isGranted) {
                startCameraIntent();
            } else {
                // Explain to the user that the feature is unavailable because the
                // features requires a permission that the user has denied. At the
                // same time, respect the user's decision. Don't link to system
                // settings in an effort to convince the user to change their
                // decision.
                Toast.makeText(getContext(),
                        "Permissions not granted for this action",
                        Toast.LENGTH_SHORT)
                        .show();
            }
        });

        // Register the Launcher
        // READ EXTERNAL STORAGE
        fileRequestPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                isGranted -> {
                    // A denial here gives no feedback, unlike the camera launcher.
                    if (isGranted) {
                        startFilePickerIntent();
                    }
                });
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentHomeMessageBinding.inflate(getLayoutInflater());
        // The root is kept in the view field, which loadRecyclerViewData later uses to reach
        // resources.
        view = binding.getRoot();

        // Starts empty; attachments are appended by the picker and onActivityResult, and the list
        // is cleared only after a successful send.
        sendImageAdapter = new SendImageAdapter(
                getActivity().getApplicationContext(),
                new ArrayList<>(),
                binding.attachmentLayout);

        binding.attachmentLayout.setAdapter(sendImageAdapter);
        attachmentHelper = new AttachmentHelper(getActivity());
        // The fragment is passed twice: once as the host that launches the picker and once as the
        // PhotoPickerInterface that receives onPhotosSelected.
        photoPickerHelper = new PhotoPickerHelper(this, this, attachmentHelper);

        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        // stackFromEnd pins short threads to the bottom of the list, as in a chat, with the newest
        // message nearest the input box.
        llm.setStackFromEnd(true);
        binding.homeMessageFragmentRecycleView.setLayoutManager(llm);
        binding.homeMessageFragmentRecycleView.addOnScrollListener(scrollListener);

        // Must run here, before onActivityCreated observes messagingViewModel, and it also sets
        // the caseId that the send button uses.
        initViewModel();


        binding.etReply.setSelected(false);
        binding.etReply.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                String text = s.toString();

                // Trimmed so that a whitespace-only reply keeps sending disabled; until the first
                // edit the button keeps whatever state the layout gives it.
                if (text.trim().isEmpty()) {
                    binding.sendButton.setEnabled(false);
                    binding.sendButton.setAlpha(0.9f);
                } else {
                    binding.sendButton.setEnabled(true);
                    binding.sendButton.setAlpha(1.0f);
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }
        });

        binding.ibActionAttachMedia.setOnClickListener(v -> {
            // mBottomSheetDialog is created in onActivityCreated, which runs after onCreateView,
            // so it exists by the time the user can tap.
            mBottomSheetDialog.show();
        });

        binding.sendButton.setOnClickListener(v -> {

            String loadingMessage = getResources().getString(R.string.sending_message);
            // Progress dialog shown during the upload and dismissed in both the response and
            // failure callbacks.
            final Dialog dialog = DialogUtils.setProgressDialog(getContext(), loadingMessage);

            // Attachments are sent as multipart file parts
            final List<MultipartBody.Part> parts = new ArrayList<>();
            MultipartBody.Part filePart;
            Uri fileUri;
            RequestBody descriptionPart;

            // Each attachment Uri becomes one multipart file part; with no attachments the list
            // stays empty and only the text parts are sent.
            if (sendImageAdapter.getItemCount() > 0){
                for (AttachmentElement attachmentElement : sendImageAdapter.getAttachmentsList()){
                    fileUri = attachmentElement.getFileUri();
                    filePart = ApiUtils.prepareFilePart(getActivity().getApplicationContext(), fileUri);
                    parts.add(filePart);
                }
            }

            // The description part is always an empty string, and the message text is trimmed the
            // same way as in the send-button check.
            descriptionPart = ApiUtils.createPartFromString("");
            RequestBody message = ApiUtils.createPartFromString(binding.etReply.getText().toString().trim());
            SharedPreferences sp = getActivity().getApplicationContext().getSharedPreferences(getActivity().getApplicationContext().getString(R.string.preference_file_key), Context.MODE_PRIVATE);
            // The token is read on every send, so a login saved after this view was built is still
            // used.
            String token = sp.getString("LOGIN_TOKEN", "DEFAULTVALUE!!!");

            MessageApi messageApi = (IncaseApiClient.getAuthorizedInstance(token, false)).getMessagingApi();
            // The client's current time is sent in ISO 8601 UTC as the created_at part.
            RequestBody createdAt = ApiUtils.createPartFromString(DateUtils.toISO8601UTC(new Date()));

            // clone() enqueues a fresh copy of the request; Retrofit on Android delivers these
            // callbacks on the main thread, so views and toasts can be used directly.
            messageApi.uploadMessage(parts, descriptionPart, message, caseId, createdAt).clone().enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        Toast.makeText(context.getApplicationContext(), "Message has been sent!", Toast.LENGTH_SHORT).show();
                        JsonObject jsonObject = response.body();
                        // The body must contain id and created_at; the server's created_at is
                        // reused as read_at so the sender's own new message is marked read at its
                        // creation time.
                        long messageId = jsonObject.get("id").getAsLong();
                        String createdAtFromServer = jsonObject.get("created_at").getAsString();
                        updateMessage(messageId, createdAtFromServer, messageApi);
                        // binding is nulled in onDestroy, so this check stops a late response from
                        // touching a destroyed view; the input and attachments are cleared only on
                        // success, so a failed send leaves them for another try.
                        if (binding != null) {
                            binding.etReply.setText("");
                            sendImageAdapter.clearAttachmentList();
                        }
                    } else {
                        Toast.makeText(context.getApplicationContext(), "There was a problem with sending message. Please try again later", Toast.LENGTH_SHORT).show();
                    }
                    // Dismissed on both success and error responses so the progress dialog never
                    // stays up.
                    dialog.dismiss();
                }
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Toast.makeText(context.getApplicationContext(), "There was a problem with sending message. Please try again later", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            });
        });


        Toolbar toolbar = view.findViewById(R.id.tb_toolbar);
        // The toolbar becomes the activity's action bar, and setHasOptionsMenu makes
        // onCreateOptionsMenu add the dark top navigation menu to it.
        toolbar.setOverflowIcon(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.ic_burger_menu_dark));
        toolbar.setTitle("");
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        setHasOptionsMenu(true);


        // The fragment is its own refresh listener; see onRefresh for the first-call skip.
        binding.swipeToRefreshMessages.setOnRefreshListener(this);
        binding.swipeToRefreshMessages.setColorSchemeResources(R.color.general_accent,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.standard_top_nav_dark, menu);
    }


    private void launchMultiplePhotoPicker() {
        photoPickerHelper.launchMultiplePhotoPicker();
    }

    /**
     * Called by PhotoPickerHelper; null means nothing was chosen, otherwise each element is
     * appended to the pending attachments.
     */
    @Override
    public void onPhotosSelected(List<AttachmentElement> attachmentElements) {
        if (attachmentElements != null){
            for (AttachmentElement element : attachmentElements) {
                sendImageAdapter.addAttachmentElement(element);
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Any menu item toggles the activity's bottom sheet between hidden and expanded; the cast
        // requires the host to be HomeActivity, and returning true consumes the selection.
        HomeActivity hm = (HomeActivity) getActivity();
        BottomSheetBehavior bottomSheetBehavior = hm.getBottomSheetBehavior();
        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        return true;
    }

    /**
     * Reuses the sheet built in onActivityCreated when it exists; otherwise it inflates the same
     * layout into a new dialog.
     */
    public void showAttachDocumentMenu() {
        if (mBottomSheetDialog == null)
        {
            View bottomSheetView = getLayoutInflater().inflate(R.layout.bottom_sheet_dialog, null);
            mBottomSheetDialog = new BottomSheetDialog(getContext());
            mBottomSheetDialog.setContentView(bottomSheetView);
        }
        mBottomSheetDialog.show();
    }

    /**
     * Sets read_at on the just-sent message; on success the Messaging singleton reloads messages
     * for caseId with a null second argument, whereas loadRecyclerViewData passes its progress
     * dialog there.
     */
    private void updateMessage(long messageId, String createdAt, MessageApi messageApi) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("read_at", createdAt);
        messageApi.updateMessage(messageId, jsonObject).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {

                if (response.isSuccessful()) {
                    Messaging messages = Messaging.getInstance(context.getApplicationContext());

                    messages.refreshMessagingForCase(caseId, null);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Handles results for code 200, which covers camera and write-storage; it acts only while
        // that pair is not fully granted, requests it again, and then opens the camera or shows a
        // toast depending on the first result.
        if (requestCode == 200){
            String [] PERMISSIONS = {
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            if (!ApiUtils.hasPermissions(getActivity().getApplicationContext(), PERMISSIONS)) {
                ActivityCompat.requestPermissions(getActivity(), PERMISSIONS, 200 );
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        startCameraIntent();
                    } else {
                        Toast.makeText(getActivity().getApplicationContext(), "Camera permission denied",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }

        // Code 2777 is also the request code the file chooser uses for its result; here a granted
        // first result opens the chooser with multiple selection.
        if (requestCode == 2777){
            String [] PERMISSION = {
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
            if (!ApiUtils.hasPermissions(getActivity().getApplicationContext(), PERMISSION)) {
                ActivityCompat.requestPermissions(getActivity(), PERMISSION, 2777 );
                if (grantResults.length > 0){
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Intent intent = getFileChooserIntent();
                        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                        intent.setType("application/pdf|application/doc|application/docx");
                        startActivityForResult(intent, 2777);
                    } else {
                        Toast.makeText(getActivity().getApplicationContext(), "External storage access permission denied",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // AttachmentHelper turns the request code and result into attachment elements (2888 for
        // camera, 2777 for documents); null means nothing usable came back.
        List<AttachmentElement> attachmentElements = attachmentHelper.getAttachmentElement(requestCode, resultCode, data);

        if (attachmentElements != null){
            for (AttachmentElement element : attachmentElements) {
                sendImageAdapter.addAttachmentElement(element);
            }
        }

    }

    /**
     * The view model is scoped to the activity, so it is shared and outlives this fragment; init
     * runs only while it is uninitialized, so a later change of the stored case id does not
     * re-init it here.
     */
    private void initViewModel() {
        messagingViewModel = new ViewModelProvider(getActivity()).get(MessagingViewModel.class);
        SharedPreferences sharedPref = getActivity().getApplicationContext().getApplicationContext().getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        caseId = sharedPref.getLong("SELECTED_CASE_ID", 0);

        if (!messagingViewModel.isInitialized()) {
            messagingViewModel.init(caseId);
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);



        // The fragment is the click listener, so taps on attachments inside messages arrive at
        // onAttachmentClick.
        messageAdapter = new MessageAdapter(this, new ArrayList<>(), getActivity().getApplicationContext(), this);
        binding.homeMessageFragmentRecycleView.setAdapter(messageAdapter);



        // Bound to the view lifecycle owner, so updates stop when the view is destroyed and resume
        // with a new view.
        messagingViewModel.getMessageList().observe(getViewLifecycleOwner(), messageEntities -> {


            if (binding.homeMessageFragmentRecycleView.getLayoutManager() != null) {
                recyclerViewState = binding.homeMessageFragmentRecycleView.getLayoutManager().onSaveInstanceState();
            }
            // Clears the current child views without requesting a new layout before the adapter
            // gets its new list.
            binding.homeMessageFragmentRecycleView.removeAllViewsInLayout();


            messageAdapter.setMessageList(messageEntities);
            messageAdapter.notifyDataSetChanged();
            if (binding.homeMessageFragmentRecycleView.getLayoutManager() != null) {
                binding.homeMessageFragmentRecycleView.getLayoutManager().onRestoreInstanceState(recyclerViewState);
            }



            // An empty list shows the placeholder text in place of messages.
            if (messageAdapter.getItemCount() < 1) {
                binding.emptyViewText.setVisibility(View.VISIBLE);
            } else {
                binding.emptyViewText.setVisibility(View.GONE);
            }


            //scroll down to the last message
            if (binding.homeMessageFragmentRecycleView != null && messageAdapter != null) {
                // Runs after the state restore, so each update ends scrolled to the newest
                // message.
                binding.homeMessageFragmentRecycleView.scrollToPosition(messageAdapter.getItemCount() - 1);
            }

        });


        // Prepairing bottom sheet drawer
        View bottomSheetView = getLayoutInflater().inflate(R.layout.bottom_sheet_dialog, null);

        // The camera option is offered only when the device reports a camera feature; otherwise
        // its button is hidden.
        if (getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {

            bottomSheetView.findViewById(R.id.camera_button).setOnClickListener(v -> {
                mBottomSheetDialog.dismiss();

                // Without permission the launcher asks for it, and its callback opens the camera
                // on grant; with permission the camera opens directly.
                if (ContextCompat.checkSelfPermission(getActivity().getApplicationContext(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    if (cameraRequestPermissionLauncher != null){
                        cameraRequestPermissionLauncher.launch(
                                Manifest.permission.CAMERA);
                    }
                } else {
                    startCameraIntent();
                }
            });
        }
        else {
            bottomSheetView.findViewById(R.id.camera_button).setVisibility(View.GONE);
        }

        bottomSheetView.findViewById(R.id.image_button).setOnClickListener(v -> {
            mBottomSheetDialog.dismiss();
            launchMultiplePhotoPicker();
        });

        bottomSheetView.findViewById(R.id.file_button).setOnClickListener(v -> {
            mBottomSheetDialog.dismiss();

            // READ_EXTERNAL_STORAGE is checked only up to Android 12L (S_V2); on newer versions
            // the chooser starts without it.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                if (ContextCompat.checkSelfPermission(getActivity().getApplicationContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    if (fileRequestPermissionLauncher != null){
                        fileRequestPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
                    }

                } else {
                    startFilePickerIntent();
                }
            } else {
                startFilePickerIntent();
            }
        });

        // Created after all handlers are attached, and it replaces any sheet that
        // showAttachDocumentMenu created earlier.
        mBottomSheetDialog = new BottomSheetDialog(getContext());
        mBottomSheetDialog.setContentView(bottomSheetView);

    }

    private void startFilePickerIntent() {
        Intent intent = getFileChooserIntent();
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        // The chosen documents come back through onActivityResult under code 2777.
        startActivityForResult(intent, 2777);
    }


    private void startCameraIntent(){
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        File photoFile = null;
        try {
            // AttachmentHelper creates the target file; an IOException is logged and reported with
            // a toast, and photoFile stays null so no capture is started.
            photoFile = attachmentHelper.createImageFile();
        } catch (IOException ex) {
            // Error occurred while creating the File
            Timber.e(ex);
            Toast.makeText(context.getApplicationContext(),"Could not prepare the camera, please try again.",Toast.LENGTH_SHORT).show();
        }
        // Continue only if the File was successfully created
        if (photoFile != null) {
            // The authority is the package name plus a fixed suffix, and it has to match a
            // FileProvider declared for the app or getUriForFile throws; the camera writes the
            // photo to this URI and the result returns under code 2888.
            Uri photoURI = FileProvider.getUriForFile(getActivity().getApplicationContext(),
                    getActivity().getPackageName() +
                            ".app.evrinor.incase",
                    photoFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            startActivityForResult(takePictureIntent, 2888);
        }
    }


    private Intent getFileChooserIntent() {
        String[] mimeTypes = {"application/pdf", "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"}; //pdf, doc, docx
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        return intent;
    }


    /**
     * The uri argument is ignored; only the no-argument interaction callback is forwarded.
     */
    public void onButtonPressed(Uri uri) {
        if (homeMessageFragmentInteractionListener != null) {
            homeMessageFragmentInteractionListener.onHomeMessageFragmentInteraction();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Only an Activity is stored, and the stored reference is used for toasts, dialogs and
        // repository access.
        if (context instanceof Activity){
            this.context = (Activity) context;
        }


        if (context instanceof OnHomeMessageFragmentInteractionListener) {
            homeMessageFragmentInteractionListener = (OnHomeMessageFragmentInteractionListener) context;
        } else {
            // Fails fast when the fragment is attached to a host that does not implement the
            // listener.
            throw new RuntimeException(context.toString()
                    + " must implement OnHomeMessageFragmentInteractionListener");
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Resets the first-hit guard for the next attachment.
        isFirstTime = true;
        homeMessageFragmentInteractionListener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Launchers and binding are released in onDestroy, not onDestroyView, so the null checks
        // in callbacks guard against late work.
        cameraRequestPermissionLauncher = null;
        fileRequestPermissionLauncher = null;
        binding = null;
    }

    @Override
    public void onAttachmentClick(View view, long fileId) {
        // Opens the attachment by id; NO_HISTORY keeps the viewer off the back stack once the user
        // leaves it.
        Intent intent = new Intent(getActivity().getApplicationContext(), ViewDocumentActivity.class);
        intent.putExtra("DOCUMENT_ID", fileId);
        intent.putExtra("IS_ATTACHMENT", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);
    }

    /**
     * getViewLifecycleOwner throws when no view exists, so observers are removed only while a view
     * is present before the view model's logout runs.
     */
    public void logMeOut(){
        if (getView() != null) {
            messagingViewModel.getMessageList().removeObservers(getViewLifecycleOwner());
        }
        messagingViewModel.logMeOut();
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // The first call after attach only clears the flag; later calls reload the messages.
        if (!isFirstTime) {
            loadRecyclerViewData();
        }
        isFirstTime = false;
    }

    /**
     * Reloads messages for the case id currently saved in preferences, not the cached caseId
     * field.
     */
    private void loadRecyclerViewData() {
        String loadingMessage = view.getContext().getResources().getString(R.string.loading_data);

        final Dialog dialog = DialogUtils.setProgressDialog(context, loadingMessage);

        ExecutorService cthread = Executors.newSingleThreadExecutor();
        SharedPreferences sharedPref = getActivity().getApplicationContext().getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        long caseId = sharedPref.getLong("SELECTED_CASE_ID", 0);
        // The refresh runs on a one-off single-thread executor, and shutdown lets the queued task
        // finish before the thread ends; the progress dialog is handed to the view model along
        // with the case id.
        cthread.execute(() -> {
            messagingViewModel.refreshMessagingForCase(caseId, dialog);
        });
        cthread.shutdown();

        // The swipe spinner stops right away, while the refresh itself still runs in the
        // background.
        binding.swipeToRefreshMessages.setRefreshing(false);
    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnHomeMessageFragmentInteractionListener {
        /**
         * The one callback the host activity receives through onButtonPressed.
         */
        void onHomeMessageFragmentInteraction();
    }
}
