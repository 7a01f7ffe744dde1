/*
 * Hosts one questionnaire as a swipe-locked pager: page 0 is a summary, and each later page is the
 * fragment for one enabled question. Data arrives from the view model in three observed streams:
 * the questionnaire, its signatures and its questions. The question stream rebuilds every page and
 * then decides where the pager lands. Question fragments call back through the listener interfaces
 * to move between pages, to send answers through the repository, and to apply skip rules that
 * enable or disable later questions in the database. The shared fields currentPage,
 * isLastValueUpdated and isSendQuestionnaireCalled carry the page to return to into the next
 * rebuild, and listOfLastSelectedQuestions is the history stack that back navigation pops.
 */
package app.evrinor.incase.ui.questiontypes;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.evrinor.incase.MyApplication;
import app.evrinor.incase.QuestionnairePartySelectionActivity;
import app.evrinor.incase.R;
import app.evrinor.incase.SignatureCaptureActivity;
import app.evrinor.incase.SummaryFragmentListener;
import app.evrinor.incase.database.AppDatabase;
import app.evrinor.incase.databinding.ActivityQuestionnaireNewBinding;
import app.evrinor.incase.helpers.FeatureFlagHelper;
import app.evrinor.incase.helpers.IdCheckHelpers;
import app.evrinor.incase.helpers.QuestionnaireHelpers;
import app.evrinor.incase.repositories.Questionnaires;
import app.evrinor.incase.roommodel.Question;
import app.evrinor.incase.roommodel.QuestionActionListener;
import app.evrinor.incase.roommodel.QuestionnaireSignature;
import app.evrinor.incase.ui.LockableViewPager;
import app.evrinor.incase.utilities.ApiUtils;
import app.evrinor.incase.utilities.QuestionnaireUtils;
import app.evrinor.incase.viewmodels.QuestionnaireViewModel;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class QuestionnaireActivityNew extends AppCompatActivity implements SummaryFragmentListener, QuestionActionListener {

    /**
     * Filled by the signature observer; when there is a single organisation name, its first entry
     * supplies the signatory id that the sign button hands to the capture screen.
     */
    private List<QuestionnaireSignature> questionnaireSignatureList;
    /**
     * The full question list from the view model, disabled questions included, in model order; the
     * rule methods walk it by index to find the questions lying between a rule question and its
     * skip target.
     */
    private List<Question> syncQuestionList = new ArrayList<>();
    /**
     * One fragment for each question whose type has a case in the switch, plus the summary at
     * index 0; it is rebuilt on every question-list emission, while only the enabled subset
     * becomes pager pages.
     */
    private List<Fragment> questionFragmentsList = new ArrayList<>();
    /**
     * JSON values of questions whose enabled state a rule pass changed; the repository sends them
     * along with the next boolean, nfc-check or id-check answer, and sendQuestionnaire clears the
     * list afterwards.
     */
    private List<String> questionsToSendList = new ArrayList<>();
    public static String TAG = "QuestionnaireActivityNew";
    private ScreenSlidePagerAdapter pagerAdapter;
    /**
     * Cursor into syncQuestionList that the rule loops share; qTemp is the question at that
     * cursor, and updateDbQuestionValueAndIsEnabled reads it, so the field must be set before each
     * call.
     */
    private int ruleTempCounter;
    private Question qTemp;
    private QuestionnaireHelpers questionnaireHelpers;
    /**
     * isQuestionnaireEnabled comes from the helper on each questionnaire emission and is passed to
     * the adapter; isQuestionnaireCompleted only ever becomes true here, once completed_at is
     * non-null, and hides the sign button from then on.
     */
    private boolean isQuestionnaireEnabled = true, isQuestionnaireCompleted = false;
    private BottomSheetDialog informationBottomSheetDialog;
    private BottomSheetDialog mBottomSheetDialog;
    private QuestionnaireViewModel questionnaireViewModel;
    private View informationBottomSheetLayout;
    /**
     * Enabled questions in model order; pager position n (n >= 1) shows filteredQuestionList.get(n
     * - 1), because position 0 is the summary.
     */
    private List<Question> filteredQuestionList = new ArrayList<>();
    /**
     * Navigation history of pager positions; its last entry is the page just moved to, so
     * goToPreviousQuestions returns to the entry before it.
     */
    private List<Integer> listOfLastSelectedQuestions = new ArrayList<>();
    private ActivityQuestionnaireNewBinding binding;
    /**
     * numberOfRequiredSignatures and numberOfSignaturesLeft come from the questionnaire model, and
     * numberOfQuestionnaireSignatureNames is the size of the signature list; together they choose
     * the sign button's label and the screen it opens.
     */
    private int currentPage = 0, numberOfRequiredSignatures = 0, numberOfSignaturesLeft = 0,
            numberOfQuestionnaireSignatureNames = 0;
    private long questionnaireId;
    private String questionnaireName;
    private AppDatabase db;
    private boolean isIdCheckQuestionnaire = false, isIdCheckV2Questionnaire = false;
    private JSONObject obj = null;
    /**
     * Set when a rule pass or a next click means the next question-list emission should advance
     * from currentPage; the observer clears it after advancing so that a later emission does not
     * advance again.
     */
    private boolean isLastValueUpdated = false;
    /**
     * Set by sendQuestionnaire so that the next question-list emission puts the pager back on
     * currentPage after the adapter is set again.
     */
    private boolean isSendQuestionnaireCalled = false;
    /**
     * True while the summary shows all questions; when false, onNextClick jumps to the next
     * incomplete question instead of the current one.
     */
    private boolean showAllQuestionsLastState = true, isIdCheck = false;
    Button questionnaireSummarySignButton, questionInfoButton, nfcVideoButton;
    ImageView questionnaireBackButton, questionnaireCloseButton;

    ConstraintLayout buttonsLayouts;
    TextView toolbarTitle;
    LockableViewPager questionnaireViewPager;
    private Questionnaires questionnairesRepo;
    private String currentPhotoPath;
    private Uri photoURI;

    /**
     * Callback pair for an asynchronous result: onSuccess receives the value and onFailure
     * receives the exception that stopped it.
     */
    public interface ResultHandler<T> {
        void onSuccess(T result);

        void onFailure(Exception exception);
    }

    /**
     * Keeps the toolbar title and the info, nfc and sign buttons in step with the selected page;
     * it is registered alongside the page listener added in initViewModel.
     */
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(final int position) {
            if (position == 0) {
                toolbarTitle.setText(getString(R.string.questionnaire_summary_screen));
                questionInfoButton.setVisibility(View.GONE);
                nfcVideoButton.setVisibility(View.GONE);
                // On the summary, the sign button shows only while the questionnaire is incomplete
                // and is not an id check v2 questionnaire, since that flow hides the button layout
                // entirely.
                if (!isQuestionnaireCompleted && !isIdCheckV2Questionnaire) {
                    questionnaireSummarySignButton.setVisibility(View.VISIBLE);
                }else {
                    questionnaireSummarySignButton.setVisibility(View.GONE);
                }
            } else {
                questionnaireSummarySignButton.setVisibility(View.GONE);
                // Page 0 is the summary, so with an adapter count of 6 the pages are numbered 1 to
                // 5, and position 3 reads "Question 3 of 5".
                toolbarTitle.setText("Question " + position + " of " + (pagerAdapter.getCount() - 1));
                // Precondition: the pages after the summary line up one to one with
                // filteredQuestionList, which holds while every enabled question has a type the
                // switch knows.
                Question question = filteredQuestionList.get(position - 1);
                if (question.getType().equals("nfc-check")) {
                    nfcVideoButton.setVisibility(View.VISIBLE);
                } else {
                    nfcVideoButton.setVisibility(View.GONE);
                }
                // The info button appears only when the information text is non-null, is not the
                // literal string "null" and is not empty; the bottom sheet text is then replaced
                // with it.
                if (position - 1 >= 0 && filteredQuestionList.get(position - 1).getInformation() != null &&
                        !filteredQuestionList.get(position - 1).getInformation().equals("null") &&
                        !filteredQuestionList.get(position - 1).getInformation().equals("")) {
                    questionInfoButton.setVisibility(View.VISIBLE);
                    setInformationText(question.getInformation());
                } else {
                    questionInfoButton.setVisibility(View.GONE);
                }
            }
        }
        @Override
        public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(final int state) {

        }
    };


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View binding supplies every view used below, so the fields must be assigned here before
        // initViewModel registers the listeners that read them.
        binding = ActivityQuestionnaireNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        questionnaireViewPager = binding.questionnaireViewPager;
        questionnaireSummarySignButton = binding.questionnaireSummarySignButton;
        questionnaireBackButton = binding.questionnaireBackButton;
        questionnaireCloseButton = binding.questionnaireCloseImage;
        toolbarTitle = binding.toolbarTitle;
        questionInfoButton = binding.questionInfoButton;
        nfcVideoButton = binding.nfcVideoButton;
        buttonsLayouts = binding.buttonsLayout;
        db = AppDatabase.getDatabase(this);
        getWindow()
                .setSoftInputMode(512);

        // With swiping locked, pages change only through setCurrentItem calls from this activity
        // and its fragments; fragments can toggle the lock through onSwipeViewPagerLockedChange.
        questionnaireViewPager.setSwipeLocked(true);

        // Only one page on each side of the current one is kept alive by the pager.
        questionnaireViewPager.setOffscreenPageLimit(1);

        // A missing extra gives -1, and that id is still passed to the view model and the
        // repository.
        questionnaireId = getIntent().getLongExtra("MESSAGE_ID", -1);
        questionnaireName = getIntent().getStringExtra("MESSAGE_TITLE");
        questionnairesRepo = Questionnaires.getInstance(this);
        questionnaireHelpers = new QuestionnaireHelpers(getApplicationContext());

        // Must run after questionnaireId is read above, because initViewModel passes it to the
        // view model on first creation.
        initViewModel();
        initInformationBottomSheet();
        questionInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                informationBottomSheetDialog.show();
            }
        });

        // The toolbar back arrow goes through the same path as the hardware back key, so the
        // history stack and the sign button visibility are handled in one place.
        questionnaireBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onKeyDown(KeyEvent.KEYCODE_BACK, null);
            }
        });

        questionnaireCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing drops the navigation history; on the summary of an identity check
                // questionnaire that the helper reports as ready to sign, an alert is shown and
                // the screen stays open.
                listOfLastSelectedQuestions.clear();
                if(QuestionnaireHelpers.isIdCheckQuestionnaireReadyToSign(questionnaireName, questionnaireSummarySignButton.isEnabled(), isQuestionnaireEnabled)
                        && QuestionnaireHelpers.isCurrentScreenSummaryScreen(questionnaireViewPager.getCurrentItem())){
                    showAlert(getString(R.string.check_incomplete_message));
                }else{
                    questionnaireSummarySignButton.setVisibility(View.GONE);
                    QuestionnaireActivityNew.this.finish();
                }
            }
        });

        // The pager starts on page 0, the summary, where the back arrow has no page to return to.
        if(QuestionnaireHelpers.isCurrentScreenSummaryScreen(questionnaireViewPager.getCurrentItem())) {
            hideBackButton();
        }
    }

    /**
     * The dialog cannot be cancelled by tapping outside it; only its OK button dismisses it.
     */
    private void showAlert(String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.button_OK),
                        (dialog, id) -> dialog.dismiss());
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    public boolean isQuestionnaireEnabled() {
        return isQuestionnaireEnabled;
    }

    private void initViewModel() {
        // The provider returns the same view model across configuration changes, so the
        // isInitialized check below keeps the questionnaire from being loaded a second time.
        questionnaireViewModel = new ViewModelProvider(this).get(QuestionnaireViewModel.class);

        if (!questionnaireViewModel.isInitialized()) {
            questionnaireViewModel.init(questionnaireId);
        }

        // A second page listener that records currentPage while scrolling and on selection, and
        // switches the back arrow and the analytics screen name between the summary and the
        // question pages.
        questionnaireViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset,
                    final int positionOffsetPixels) {
                currentPage = position;
            }

            @Override
            public void onPageSelected(final int position) {
                if (position == 0) {
                    // Summary screen
                    if (pagerAdapter != null) {
                        // Setting the same adapter again makes the pager drop and re-create its
                        // pages, so the summary is rebuilt from the adapter's current fragment
                        // list.
                        questionnaireViewPager.setAdapter(pagerAdapter);
                    }
                    MyApplication.getInstance().trackScreenView("questionnaire_summary");
                    hideBackButton();
                    toolbarTitle.setText(getString(R.string.questionnaire_summary_screen));
                } else {
                    // Question screens
                    MyApplication.getInstance().trackScreenView("questionnaire_flow");
                    showBackButton();
                }
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(final int state) {
                // Once a page change settles, the soft keyboard from the previous page's input is
                // hidden.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(questionnaireViewPager.getWindowToken(), 0);
                }
            }
        });

        // The sign button finishes the questionnaire when no signatures are required, and
        // otherwise opens either signature capture or party selection; this screen closes in both
        // cases.
        questionnaireSummarySignButton.setOnClickListener(view -> {

            final SharedPreferences.Editor editor = getSharedPreferences(
                    getString(R.string.preference_file_key), MODE_PRIVATE).edit();
            // Resets the stored signatory to -1 first, so the next screen does not read a
            // signatory left from an earlier questionnaire; the single-organisation branch below
            // overwrites it.
            editor.putLong("QUESTIONNAIRE_SIGNATORY_ID", -1);
            editor.apply();

            if (numberOfRequiredSignatures == 0) {
                // The completion update runs off the main thread, and nothing waits for it before
                // finish() is called.
                Executors.newSingleThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                       questionnairesRepo.updateQuestionnaireWithCompletedAt(questionnaireId, null, null);
                    }
                });
            } else {
                final int hasOrgQuestionnaireNames = getSharedPreferences(
                        getString(R.string.preference_file_key), MODE_PRIVATE)
                        .getInt("HAS_ORG_QUESTIONNAIRE_NAMES", 0);

                final Intent intent;
                // && binds tighter than ||, so capture opens when one signature is required, when
                // there are no organisation names, or when there is one with fewer than two names
                // and fewer than two required signatures. Example: required 2, organisation flag
                // 1, one name gives false, so party selection opens; required 3 with flag 0 opens
                // capture.
                if (numberOfRequiredSignatures == 1 || hasOrgQuestionnaireNames == 0
                        || hasOrgQuestionnaireNames == 1 && numberOfQuestionnaireSignatureNames < 2
                        && numberOfRequiredSignatures < 2) {
                    intent = new Intent(QuestionnaireActivityNew.this,
                            SignatureCaptureActivity.class);
                    // With a single org name, the capture screen is given that signatory directly,
                    // through the preference it reads.
                    if (hasOrgQuestionnaireNames == 1 && numberOfQuestionnaireSignatureNames < 2) {
                        if (questionnaireSignatureList != null && !questionnaireSignatureList.isEmpty()) {
                            // The editor was already applied once above; applying it again writes
                            // this id in place of the -1.
                            editor.putLong("QUESTIONNAIRE_SIGNATORY_ID",
                                    questionnaireSignatureList.get(0).getId()).apply();
                        }
                    }
                } else {
                    intent = new Intent(QuestionnaireActivityNew.this,
                            QuestionnairePartySelectionActivity.class);
                    // Party selection gets both counts, which lets it tell which of the required
                    // signatures is being collected.
                    intent.putExtra("NUMBER_OF_SIGNATURES_LEFT", numberOfSignaturesLeft);
                    intent.putExtra("NUMBER_OF_REQUIRED_SIGNATURES", numberOfRequiredSignatures);

                }
                // Both screens receive the questionnaire id twice, as DOCUMENT_ID and as
                // MESSAGE_ID, along with its title and a signature type of QUESTIONNAIRE.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.putExtra("DOCUMENT_ID", questionnaireId);
                intent.putExtra("SIGNATURE_TYPE", "QUESTIONNAIRE");
                intent.putExtra("MESSAGE_ID", questionnaireId);
                intent.putExtra("MESSAGE_TITLE", questionnaireName);
                startActivity(intent);
            }
            finish();
        });

        // Behavior 1: only the current fragment is resumed
        pagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager(), 1);
        // The adapter is attached before any data arrives; the question observer later fills it
        // and sets it on the pager again.
        questionnaireViewPager.setAdapter(pagerAdapter);
        questionnaireViewPager.addOnPageChangeListener(viewPagerPageChangeListener);

        questionnaireViewModel.getQuestionnaireSignaturesLiveData()
                .observe(QuestionnaireActivityNew.this, new Observer<List<QuestionnaireSignature>>() {
                    @Override
                    public void onChanged(List<QuestionnaireSignature> questionnaireSignatures) {
                        // A null emission keeps the previous list and count.
                        if (questionnaireSignatures != null) {
                            questionnaireSignatureList = questionnaireSignatures;
                            numberOfQuestionnaireSignatureNames = questionnaireSignatures.size();
                        }
                    }
                });

        questionnaireViewModel.getQuestionnaireLiveData().observe(this, questionnaireModel -> {
            if (questionnaireModel != null) {
                try {
                    // required_signatures is the total needed, and signatures is read as the
                    // number still left to collect, as the label arithmetic below shows.
                    numberOfRequiredSignatures = questionnaireModel.getRequired_signatures();
                    numberOfSignaturesLeft = questionnaireModel.getSignatures();

                    if (questionnaireHelpers.isQuestionnaireEnabled(questionnaireModel)) {
                        isQuestionnaireEnabled = true;
                    } else {
                        isQuestionnaireEnabled = false;
                    }

                    if (questionnaireViewPager != null) {
                        if (questionnaireViewPager.getCurrentItem() > 0) {
                            questionnaireSummarySignButton.setVisibility(View.GONE);

                            // On a question page the sign button stays hidden, but completion is
                            // still recorded so the summary will not show the button later.
                            if (questionnaireModel.getCompleted_at() != null) {
                                isQuestionnaireCompleted = true;
                            }
                        } else {
                            questionnaireSummarySignButton.setVisibility(View.VISIBLE);

                            // The button is hidden when signatures are required and none are left,
                            // or when none are required and the questionnaire already has
                            // completed_at. Example: required 2 and left 0 hides it; required 0
                            // and completed_at null keeps it visible with the finish label.
                            if ((numberOfRequiredSignatures != 0) && (numberOfSignaturesLeft == 0)
                                    || (numberOfRequiredSignatures == 0) && (
                                    questionnaireModel.getCompleted_at() != null)) {
                                questionnaireSummarySignButton.setVisibility(View.GONE);
                                if (questionnaireModel.getCompleted_at() != null) {
                                    isQuestionnaireCompleted = true;
                                }
                            }
                        }
                    } else {
                        questionnaireSummarySignButton.setVisibility(View.VISIBLE);
                        if ((numberOfRequiredSignatures != 0) && (numberOfSignaturesLeft == 0)
                                || (numberOfRequiredSignatures == 0) && (
                                questionnaireModel.getCompleted_at() != null)) {
                            questionnaireSummarySignButton.setVisibility(View.GONE);
                            if (questionnaireModel.getCompleted_at() != null) {
                                isQuestionnaireCompleted = true;
                            }
                        }
                    }

                    // The enabled flag is pushed to the adapter on every emission, so the pages
                    // follow changes to the questionnaire's state.
                    pagerAdapter.setQuestionnaireEnabled(isQuestionnaireEnabled);
                    if (numberOfRequiredSignatures == 0) {
                        questionnaireSummarySignButton.setText(getString(R.string.finish_text));
                    } else if (numberOfRequiredSignatures > 1) {
                        // The label shows which signature comes next: with 3 required and 2 left
                        // the format arguments are 2 and 3.
                        questionnaireSummarySignButton.setText(getString(R.string.tap_to_sign_no_required_text,
                                numberOfRequiredSignatures - numberOfSignaturesLeft + 1,
                                numberOfRequiredSignatures));
                    } else {
                        questionnaireSummarySignButton.setText(getString(R.string.tap_to_sign_text));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        questionnaireViewModel.getQuestionList().observe(this,questionModels -> {
            // The id check lookup runs on its own thread with a five second limit, and the
            // observer blocks until that thread ends, so isIdCheckQuestionnaire is settled before
            // it is read below; on timeout or error it keeps its previous value, false at first.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        isIdCheckQuestionnaire = questionnaireHelpers.isIdCheckQuestionnaire(questionnaireId).get(5, TimeUnit.SECONDS);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            executor.shutdown();
            try {
                executor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            if(isIdCheckQuestionnaire) {
                // Whether the questionnaire is id check v2 is decided from its id-check question,
                // and only once the questionnaire is known to be an id check.
                isIdCheckV2Questionnaire = IdCheckHelpers.isIdCheckV2(IdCheckHelpers.getIdCheckQuestionFromList(questionModels));
            }
            // Holds the pages the pager actually shows: the summary, then one fragment for each
            // enabled question, in model order.
            List<Fragment> staticFragmentsList = new ArrayList<>();
            syncQuestionList = questionModels;
            // Both lists are rebuilt from scratch on every emission, so rule changes written to
            // the database show up as added or removed pages.
            questionFragmentsList.clear();
            filteredQuestionList.clear();

            for (Question q : syncQuestionList) {
                if (q.isEnabled()) {
                    filteredQuestionList.add(q);
                }
            }
            // The summary receives only the enabled questions, matching the pages that follow it.
            questionFragmentsList.add(
                    SummaryFragment.newInstance(filteredQuestionList));
            staticFragmentsList.add(questionFragmentsList.get(0));
            // Every question, disabled or not, gets a fragment when its type matches a case; a
            // type with no case adds nothing.
            for (Question q : questionModels) {
                switch (q.getType()) {
                    case "addressuk-split":
                        questionFragmentsList.add(AddressUkSplitFragment.newInstance(q));
                        break;
                    case "addressuk":
                        questionFragmentsList.add(AddressUkFragment.newInstance(q));
                        break;
                    case "attachment-checkbox":
                        questionFragmentsList.add(AttachmentCheckboxFragment.newInstance(q));
                        break;
                    case "bankdetails":
                        questionFragmentsList.add(BankFragment.newInstance(q));
                        break;
                    case "boolean":
                        questionFragmentsList.add(BooleanFragment.newInstance(q));
                        break;
                    case "date":
                        questionFragmentsList.add(DateFragment.newInstance(q));
                        break;
                    case "email":
                        questionFragmentsList.add(EmailFragment.newInstance(q));
                        break;
                    case "fileupload":
                        questionFragmentsList.add(FileUploadFragment.newInstance(q));
                        break;
                    case "freetext-radio-radio-money-freetext":
                        questionFragmentsList.add(
                                FreeTextRadioRadioMoneyFreeTextFragment.newInstance(q));
                        break;
                    case "freetext-radio-money-freetext":
                        questionFragmentsList.add(
                                FreeTextRadioMoneyFreeTextFragment.newInstance(q));
                        break;
                    case "id-check":
                        // The id check fragment is the only one that also receives the
                        // questionnaire id.
                        questionFragmentsList.add(IdCheckFragment.newInstance(questionnaireId, q));
                        break;
                    case "information":
                        questionFragmentsList.add(InformationFragment.newInstance(q));
                        break;
                    case "money":
                        questionFragmentsList.add(MoneyFragment.newInstance(q));
                        break;
                    case "multiselect":
                        questionFragmentsList.add(MultiSelectFragment.newInstance(q));
                        break;
                    case "multiselect-freetext":
                        questionFragmentsList.add(MultiSelectFreeTextFragment.newInstance(q));
                        break;
                    case "name":
                        questionFragmentsList.add(NameFragment.newInstance(q));
                        break;
                    case "nfc-check":
                        questionFragmentsList.add(NfcCheckFragment.newInstance(q));
                        break;
                    case "nin":
                        questionFragmentsList.add(NINFragment.newInstance(q));
                        break;
                    case "phone-number":
                        questionFragmentsList.add(PhoneNumberFragment.newInstance(q));
                        break;
                    case "radio":
                        questionFragmentsList.add(RadioFragment.newInstance(q));
                        break;
                    case "radio-attachment-checkbox":
                        questionFragmentsList.add(RadioAttachmentCheckboxFragment.newInstance(q));
                        break;
                    case "radio-attachment-radio":
                        questionFragmentsList.add(RadioAttachmentRadioFragment.newInstance(q));
                        break;
                    case "radio-date":
                        questionFragmentsList.add(RadioDateFragment.newInstance(q));
                        break;
                    case "radio-freetext-attachment-checkbox":
                        questionFragmentsList.add(
                                RadioFreeTextAttachmentCheckboxFragment.newInstance(q, isNewTAFormValidation(questionModels)));
                        break;
                    case "radio-freetext-attachment-radio":
                        questionFragmentsList.add(
                                RadioFreeTextAttachmentRadioFragment.newInstance(q));
                        break;
                    case "radio-freetext":
                        questionFragmentsList.add(RadioFreeTextFragment.newInstance(q));
                        break;
                    case "radio-money-freetext":
                        questionFragmentsList.add(RadioMoneyFreeTextFragment.newInstance(q));
                        break;
                    case "radio-radio-money-freetext":
                        questionFragmentsList.add(RadioRadioMoneyFreeTextFragment.newInstance(q));
                        break;
                    case "sof-check":
                        questionFragmentsList.add(SourceOfFundsFragment.newInstance(q));
                        break;
                    case "freetext":
                        questionFragmentsList.add(FreeTextFragment.newInstance(q));
                        break;
                }

                if (q.isEnabled()) {
                    // Adds the most recently appended fragment, which is this question's own
                    // fragment whenever its type matched a case above.
                    staticFragmentsList.add(questionFragmentsList.get(questionFragmentsList.size() - 1));
                }
            }

            pagerAdapter.setQuestionFragmentsList(staticFragmentsList);
            // Setting the adapter again re-creates the pages and puts the pager back on page 0;
            // the steps below then move it to the page it should show.
            questionnaireViewPager.setAdapter(pagerAdapter);

            if(isIdCheckV2Questionnaire ) {
                if(FeatureFlagHelper.isFlagEnabled("id_check_v2")) {
                    // For id check v2 with the feature flag on, the helper decides from the
                    // questions and currentPage whether to step past the summary at once; the sign
                    // button is hidden for v2 either way.
                    if(questionnaireHelpers.shouldSkipSummaryScreen(questionModels, currentPage)) {
                        Timber.d("Feature Flag: %s is enabled, so skipping the summary screen", "id_check_v2");
                        setNextPage();
                    }
                }
                questionnaireSummarySignButton.setVisibility(View.GONE);
            }

            // After a rule pass or a next click, the pager advances from the stored page rather
            // than from the pager's own position, which setting the adapter just reset to 0.
            if (currentPage > 0 && isLastValueUpdated) {
                try {
                    setNextPage(currentPage);
                } catch (InterruptedException e) {
                    // setNextPage(int) declares InterruptedException, which is rethrown here as an
                    // unchecked exception.
                    throw new RuntimeException(e);
                }
                isLastValueUpdated = false;
            }

            // After a send, the pager returns to the stored page. Otherwise it is moved only when
            // it sits on the summary, so a page already chosen by the advance above is kept.
            if (isSendQuestionnaireCalled) {
                isSendQuestionnaireCalled = false;
                questionnaireViewPager.setCurrentItem(currentPage);
            }else {
                if (questionnaireViewPager.getCurrentItem() == 0) {
                    questionnaireViewPager.setCurrentItem(currentPage);
                }
            }

            // On a retry of the id check, the pager jumps to the id check page, and the fragment's
            // SDK opening method runs once that page is visible.
            if(getIntent().getExtras() != null && getIntent().getExtras().getBoolean("IS_ID_CHECK_RETRY")) {
                for(int i=0; i<staticFragmentsList.size(); i++) {
                    nfcVideoButton.setVisibility(View.GONE);
                    if (staticFragmentsList.get(i) instanceof IdCheckFragment) {
                        questionnaireViewPager.setCurrentItem(i);
                        int finalI = i;
                        ExecutorService retryExecutor = Executors.newSingleThreadExecutor();
                        retryExecutor.execute(() -> {
                            // Wait until the id check page is actually shown; a closed screen
                            // never shows it.
                            while (!(getVisibleFragment() instanceof IdCheckFragment)) {
                                if (isDestroyed()) {
                                    return;
                                }
                            }
                            this.runOnUiThread(() -> {
                                ((IdCheckFragment) staticFragmentsList.get(finalI)).openSumSubSDK();
                            });
                            // Removing the extra keeps later question-list emissions from starting
                            // the retry again.
                            getIntent().removeExtra("IS_ID_CHECK_RETRY");
                        });
                        retryExecutor.shutdown();
                        break;
                    }else if(staticFragmentsList.get(i) instanceof NfcCheckFragment){
                        // Pages before the id check page toggle the nfc video button, and the id
                        // check page itself sets it to gone before the loop breaks.
                        nfcVideoButton.setVisibility(View.VISIBLE);
                    }
                }

            }
        });

        // For id check v2, every layout pass hides the buttons layout and the sign button, undoing
        // any visibility change made elsewhere by the next pass.
        buttonsLayouts.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                    int oldRight, int oldBottom) {
                if(isIdCheckV2Questionnaire) {
                    view.setVisibility(View.GONE);
                    questionnaireSummarySignButton.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Returns the first fragment in the manager's list that reports itself visible, or null when
     * none does.
     */
    private Fragment getVisibleFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment.isVisible())
                    return fragment;
            }
        }
        return null;
    }

    /**
     * Sends a submitted answer: boolean answers go together with the questions the rule pass
     * queued, and nfc-check and id-check answers are sent with an empty queue, and only when the
     * question's value parses as a JSON object. Every other type goes through sendQuestionnaire
     * without the queue. The queue is cleared in every case.
     */
    public void sendQuestionnaire(final JSONObject ans, final Question question,
            final ProgressBar progressBar, final Button button) {
        // The send changes the stored questions, and the flag tells the next emission to restore
        // currentPage.
        isSendQuestionnaireCalled = true;

        if (question.getType().equals("boolean")) {
            questionnairesRepo.sendQuestions(questionsToSendList, ans, question, questionnaireId,
                    progressBar, button);
        } else if (question.getType().equals("nfc-check") || question.getType().equals("id-check")) {
            final String qValue = question.getValue();


            try {
                obj = new JSONObject(qValue);
                questionsToSendList.clear();
                questionnairesRepo.sendQuestions(questionsToSendList, ans, question,
                        questionnaireId, progressBar, button);
            } catch (JSONException e) {
                // Value is not a JSON object, so nothing is sent
            }
        } else {
            questionnairesRepo.sendQuestionnaire(ans, question, questionnaireId, progressBar,
                    button);
        }
        questionsToSendList.clear();
    }

    /**
     * Advances one page and records the new position in the history; from the last page (count -
     * 1) it returns to the summary and clears the history. Example: with an adapter count of 6,
     * page 5 goes to 0 and page 3 goes to 4.
     */
    public void setNextPage() {
        if (questionnaireViewPager.getCurrentItem()
                == questionnaireViewPager.getAdapter().getCount() - 1) {
            // Last question is being submitted, take user back to summary
            questionnaireViewPager.setCurrentItem(0);
            hideBackButton();
            toolbarTitle.setText(getString(R.string.questionnaire_summary_screen));
            listOfLastSelectedQuestions.clear();
        } else {
            // Question submitted, show next question
            listOfLastSelectedQuestions.add(questionnaireViewPager.getCurrentItem() + 1);
            questionnaireViewPager.setCurrentItem(questionnaireViewPager.getCurrentItem() + 1);
            showBackButton();
        }

        // The summary shows the sign button only while the questionnaire is incomplete; question
        // pages keep it hidden.
        if(!isQuestionnaireCompleted && QuestionnaireHelpers.isCurrentScreenSummaryScreen(questionnaireViewPager.getCurrentItem())){
            questionnaireSummarySignButton.setVisibility(View.VISIBLE);
            hideBackButton();
        }else {
            questionnaireSummarySignButton.setVisibility(View.GONE);
            // Question pages keep the back button that the move to them showed.
            if (QuestionnaireHelpers.isCurrentScreenSummaryScreen(questionnaireViewPager.getCurrentItem())) {
                hideBackButton();
            }
        }
    }


    /**
     * Advances from the given index rather than from the pager's position, because setting the
     * adapter again resets the pager before this runs. From the last index it returns to the
     * summary and resets the stored currentPage to 0.
     */
    public void setNextPage(int currentPage) throws InterruptedException {
        if (currentPage==  questionnaireViewPager.getAdapter().getCount() - 1) {
            listOfLastSelectedQuestions.clear();
            questionnaireViewPager.setCurrentItem(0);
            this.currentPage = 0;
            hideBackButton();
            toolbarTitle.setText(getString(R.string.questionnaire_summary_screen));
            // The sign button is hidden only when signatures are required, none are left and the
            // questionnaire is completed. Example: required 2, left 0 and completed hides it; left
            // 1 shows it.
            if(!(numberOfRequiredSignatures > 0) || numberOfSignaturesLeft != 0 || !isQuestionnaireCompleted) {
                questionnaireSummarySignButton.setVisibility(View.VISIBLE);
            }else {
                questionnaireSummarySignButton.setVisibility(View.GONE);
            }
        }else {
            // Question submitted, show next question
            questionnaireViewPager.setCurrentItem(currentPage+1);
        }
    }

    /**
     * Applies a yes/no skip rule for the question on the current page: questions between it and
     * the selected answer's target are disabled, and a switch of answer re-enables the range the
     * other answer had skipped. isLastValueUpdated ends true when the walk reaches the target,
     * when neither answer has a target, or when the question has no rule.
     */
    private void checkBooleanRuleAndSetIsEnabled(boolean isYesSelected,
            boolean isNoSelected) {

        int currentItem = questionnaireViewPager.getCurrentItem();
        // A fresh queue is started for each answer, so only the questions changed by this rule
        // pass are sent with it.
        questionsToSendList = new ArrayList<>();
        if (currentItem > 0) {
            final Question question = filteredQuestionList.get(currentItem - 1);
            if (question.isRule()) {
                // The database updates run on a worker thread while this thread waits for them to
                // finish, so the flag and the queue are complete when the method returns.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < syncQuestionList.size(); i++) {
                            if (syncQuestionList.get(i).getId().equals(question.getId())) {
                                String previousSkipToId;
                                String skipToId1;
                                String skipToId;

                                // previousSkipToId is the target of the selected answer and
                                // skipToId1 the target of the other; with neither selected both
                                // are null, and the method only sets isLastValueUpdated.
                                if (isYesSelected) {
                                    previousSkipToId = syncQuestionList.get(i).getSkipToYes();
                                    skipToId1 = syncQuestionList.get(i).getSkipToNo();
                                } else if (isNoSelected) {
                                    previousSkipToId = syncQuestionList.get(i).getSkipToNo();
                                    skipToId1 = syncQuestionList.get(i).getSkipToYes();
                                } else {
                                    previousSkipToId = null;
                                    skipToId1 = null;
                                }

                                ruleTempCounter = i + 1;

                                // Empty strings and the literal "null" count as no target
                                // throughout the rule code.
                                if (skipToId1 != null && !skipToId1.equals("null")
                                        && !skipToId1.equals("")) {
                                    if (previousSkipToId != null && !previousSkipToId.equals("null")
                                            && !previousSkipToId.equals("")) {
                                        skipToId = previousSkipToId;
                                    } else {
                                        skipToId = skipToId1;
                                    }

                                    if (previousSkipToId != null && !previousSkipToId.equals("null")
                                            && !previousSkipToId.equals("")) {
                                        // When the selected answer has its own target, every
                                        // question from the next index up to the other answer's
                                        // target is re-enabled, undoing a skip the other answer
                                        // had made.
                                        for (int j = i; j < syncQuestionList.size(); j++) {
                                            while (ruleTempCounter < syncQuestionList.size() && !syncQuestionList
                                                    .get(ruleTempCounter)
                                                    .getId()
                                                    .equals(skipToId1)) {
                                                qTemp = syncQuestionList.get(ruleTempCounter);
                                                db.questionsDao()
                                                        .updateIsEnabled(true, qTemp.getId());
                                                ruleTempCounter = ruleTempCounter + 1;
                                            }
                                        }
                                    }
                                } else {
                                    skipToId = previousSkipToId;
                                }

                                // Example: questions A, B, C, D, with A's yes going to D and no
                                // having no target. Yes disables B and C and stops at D. No walks
                                // the same range with no target of its own, so B and C are enabled
                                // again.
                                if (skipToId != null) {
                                    ruleTempCounter = i + 1;
                                    if (ruleTempCounter < syncQuestionList.size() && syncQuestionList
                                            .get(ruleTempCounter)
                                            .getId()
                                            .equals(skipToId)) {
                                        // A target that directly follows the rule question skips
                                        // nothing.
                                        isLastValueUpdated = true;
                                    } else {
                                        while (ruleTempCounter < syncQuestionList.size()
                                                && !syncQuestionList.get(ruleTempCounter).getId()
                                                .equals(skipToId)) {
                                            qTemp = syncQuestionList.get(ruleTempCounter);
                                            // The question is disabled when the selected answer
                                            // has a target and enabled when it has none; each
                                            // changed value is also queued to be sent.
                                            updateDbQuestionValueAndIsEnabled(previousSkipToId);
                                            ruleTempCounter = ruleTempCounter + 1;
                                            if (ruleTempCounter < syncQuestionList.size()
                                                    && syncQuestionList
                                                    .get(ruleTempCounter).getId()
                                                    .equals(skipToId)) {
                                                // The flag is set only once the walk reaches the
                                                // target, so a target id that is not in the list
                                                // leaves it false.
                                                isLastValueUpdated = true;
                                            }
                                        }
                                    }
                                } else {
                                    isLastValueUpdated = true;
                                }
                            }
                        }
                    }
                });
                executor.shutdown();
                try {
                    executor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
                } catch (InterruptedException e) {
                }
            } else {
                isLastValueUpdated = true;
            }
        }
    }

    /**
     * Applies a radio skip rule. previousSkipToId is the target the old answer had and
     * currentSkipToId the target of the new one. The new target wins when both exist, and the old
     * target is used when only it exists; otherwise the new value is used as given. Unlike the
     * boolean rule, this runs on the calling thread.
     */
    private void checkRadioRuleAndSetIsEnabled(Question question, String previousSkipToId,
            String currentSkipToId) {
        if (question != null) {
            if (question.isRule()) {
                String skipToId = null;
                if (previousSkipToId != null && !previousSkipToId.equals("null")
                        && !previousSkipToId.equals("")) {
                    if (currentSkipToId != null && !currentSkipToId.equals("null")
                            && !currentSkipToId.equals("")) {
                        skipToId = currentSkipToId;
                    } else {
                        skipToId = previousSkipToId;
                    }
                } else {
                    skipToId = currentSkipToId;
                }

                // When both targets exist, everything after the rule question up to the old target
                // is re-enabled before the new skip is applied.
                if (previousSkipToId != null && !previousSkipToId.equals("null")
                        && !previousSkipToId.equals("")) {
                    if (currentSkipToId != null && !currentSkipToId.equals("null")
                            && !currentSkipToId.equals("")) {
                        for (int i = 0; i < syncQuestionList.size(); i++) {
                            if (syncQuestionList.get(i).getId().equals(question.getId())) {
                                ruleTempCounter = i + 1;
                                while (ruleTempCounter < syncQuestionList.size() && !syncQuestionList
                                        .get(ruleTempCounter)
                                        .getId()
                                        .equals(previousSkipToId)) {
                                    qTemp = syncQuestionList.get(ruleTempCounter);
                                    db.questionsDao().updateIsEnabled(true, qTemp.getId());
                                    ruleTempCounter = ruleTempCounter + 1;
                                }
                            }
                        }
                    }
                }


                if (skipToId != null) {
                    for(int i=0; i<syncQuestionList.size(); i++) {
                        if (syncQuestionList.get(i).getId().equals(question.getId())) {
                            boolean isTA6SecondQuestionIsYes = false;
                            ruleTempCounter = i + 1;
                            String tagName = null;
                            List<String> tags = question.getTags();
                            // Only the first tag is checked; the tags services_4_a and
                            // services_4_b mark a question paired with a neighbour whose answer
                            // changes how far the skip reaches.
                            if (tags != null && !tags.isEmpty()) {
                                tagName = question.getTags().get(0);
                                if (tagName.equals("services_4_a") || tagName.equals("services_4_b")) {
                                    isTA6SecondQuestionIsYes = checkIfTA6SecondQuestionIsYes(question, i);
                                }
                            }
                            // When the paired question is not Yes, the walk ignores skipToId and
                            // runs up to the first question whose first tag is services_5_a,
                            // disabling or enabling each one according to currentSkipToId.
                            if (tagName != null && (tagName.equals("services_4_a") || tagName.equals("services_4_b")) && !isTA6SecondQuestionIsYes) {
                                if (!isTA6SecondQuestionIsYes) {
                                    if (tagName.equals("services_4_a")) {
                                        // For services_4_a the next question is its pair, so the
                                        // walk starts one index later and leaves the pair
                                        // untouched.
                                        ruleTempCounter++;
                                    }

                                    while (ruleTempCounter < syncQuestionList.size()
                                            && (syncQuestionList.get(ruleTempCounter).getTags() == null || syncQuestionList.get(ruleTempCounter).getTags().size() == 0 || (syncQuestionList.get(ruleTempCounter).getTags() != null && syncQuestionList.get(ruleTempCounter).getTags().size() > 0 && !syncQuestionList.get(ruleTempCounter).getTags().get(0).equals("services_5_a")))) {
                                        qTemp = syncQuestionList.get(ruleTempCounter);
                                        updateDbQuestionValueAndIsEnabled(currentSkipToId);
                                        ruleTempCounter = ruleTempCounter + 1;
                                        if (ruleTempCounter < syncQuestionList.size() && syncQuestionList.get(ruleTempCounter).getTags() != null && syncQuestionList.get(ruleTempCounter).getTags().size() > 0 && syncQuestionList.get(ruleTempCounter).getTags().get(0).equals("services_5_a")) {
                                            isLastValueUpdated = true;
                                        }
                                    }
                                }
                            } else {
                                if (tagName != null && tagName.equals("services_4_a")) {
                                    ruleTempCounter++;
                                }

                                // The plain case walks from the question after the rule, or after
                                // its pair for services_4_a, up to skipToId, updating each
                                // question on the way.
                                while (ruleTempCounter < syncQuestionList.size()
                                        && !syncQuestionList.get(ruleTempCounter).getId()
                                        .equals(skipToId)) {
                                    qTemp = syncQuestionList.get(ruleTempCounter);
                                    updateDbQuestionValueAndIsEnabled(currentSkipToId);
                                    ruleTempCounter = ruleTempCounter + 1;
                                    if (ruleTempCounter < syncQuestionList.size()
                                            && syncQuestionList.get(ruleTempCounter).getId()
                                            .equals(skipToId)) {
                                        isLastValueUpdated = true;
                                    }
                                }
                            }
                        }
                    }
                    // Once a target exists the flag is set unconditionally, even when the walk did
                    // not reach it.
                    isLastValueUpdated = true;
                } else {
                    isLastValueUpdated = true;
                }
            } else {
                isLastValueUpdated = true;
            }
        }
    }

    /**
     * Method that checks relevant TA6 ques value
     */
    private boolean checkIfTA6SecondQuestionIsYes(Question q, int currentIndex) {
        boolean isExtraQuestionIsYes = false;
        if (q != null && q.isRule() && q.getTags() != null && !q.getTags().isEmpty()) {
            final String tagVal = q.getTags().get(0);

            Question secondQuestion = null;
            if (tagVal.equals("services_4_a")) {
                secondQuestion = syncQuestionList.get(currentIndex + 1);
            } else if (tagVal.equals("services_4_b")) {
                secondQuestion = syncQuestionList.get(currentIndex - 1);
            }

            if (secondQuestion != null) {
                String secondQuestionValue = secondQuestion.getValue();

                try {
                    JSONObject obj = new JSONObject(secondQuestionValue);

                    if (obj.has("value")) {
                        if (obj.getJSONObject("value").has("choices")) {
                            JSONArray choicesArray = obj.getJSONObject("value")
                                    .getJSONArray("choices");

                            for (int j = 0; j < choicesArray.length(); j++) {
                                if (j == 0 && choicesArray.getJSONObject(j).getInt("selected") == 1
                                        && choicesArray.getJSONObject(j).getString("name")
                                        .equals("Yes")) {
                                    isExtraQuestionIsYes = true;
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A value that is not the expected JSON is logged and counts as not Yes.
                    Timber.e(e);
                }
            }
        }

        return isExtraQuestionIsYes;
    }

    /**
     * Updates qTemp, the question at the rule cursor: an empty target ("", "null" or null) enables
     * it, and any other value disables it. The flag is written both into the question's JSON value
     * and into the enabled column. The new JSON is queued for sending, and a value that does not
     * parse as JSON leaves both the row and the queue unchanged.
     */
    private void updateDbQuestionValueAndIsEnabled(String previousSkipToId) {
        final String value = qTemp.getValue();
        obj = null;
        AppDatabase db = AppDatabase.getDatabase(this);
        try {
            obj = new JSONObject(value);
            if (previousSkipToId == null || previousSkipToId.equals("") || previousSkipToId.equals(
                    "null")) {
                obj.put("isEnabled", true);
                db.questionsDao()
                        .updateValueAndEnabled(obj.toString(), true, qTemp.getId());
            } else {
                obj.put("isEnabled", false);
                db.questionsDao()
                        .updateValueAndEnabled(obj.toString(), false, qTemp.getId());
            }
            questionsToSendList.add(obj.toString());
        } catch (JSONException e) {
        }

    }

    /**
     * Writes into the shared bottom sheet layout, so initInformationBottomSheet must already have
     * run.
     */
    public void setInformationText(String info) {
        TextView informationTextView = informationBottomSheetLayout.findViewById(R.id.info_text);
        informationTextView.setText(info);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    /**
     * Saves the bitmap to the media store and returns its uri, or Uri.EMPTY
     * while the storage permission is missing.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        // When the storage permission is missing, the request is started with code 2888 and
        // Uri.EMPTY is returned at once, so the caller must try again after the permission is
        // granted.
        String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };

        if (!ApiUtils.hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 2888);

        } else {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            // The bitmap is inserted into the media store under the title "image", and the
            // returned path string is parsed into the uri.
            String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(),
                    inImage, "image", null);
            return Uri.parse(path);
        }
        return Uri.EMPTY;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This local shadows the field: it holds the page the back action started from, which the
        // visibility checks below use after the move.
        int currentPage = questionnaireViewPager.getCurrentItem();

        // Back on a question page is always consumed here and never closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && (currentPage > 0)) {
            goToPreviousQuestions();

            // Example: leaving page 1 lands on the summary, so the sign button comes back unless
            // the questionnaire is completed; leaving a deeper page with history left keeps it
            // hidden.
            if (currentPage != 1 && !(listOfLastSelectedQuestions.isEmpty())) {
                questionnaireSummarySignButton.setVisibility(View.GONE);
            } else {
                if (isQuestionnaireCompleted) {
                    questionnaireSummarySignButton.setVisibility(View.GONE);
                } else {
                    if (currentPage == 1) {
                        questionnaireSummarySignButton.setVisibility(View.VISIBLE);
                    }
                }

            }
            return true;
        } else {
            // On the summary of a questionnaire titled "Identity Check" with the sign button and
            // the questionnaire both enabled, back is consumed and an alert is shown instead of
            // leaving.
            if (questionnaireName != null && questionnaireName.equals("Identity Check") &&
                    questionnaireSummarySignButton.isEnabled() && isQuestionnaireEnabled) {
                showAlert(getString(R.string.check_incomplete_message));
                return true;
            }
        }
        // Other keys, and back on the summary when the identity check case does not apply, fall
        // through to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @SuppressLint("InflateParams")
    private void initInformationBottomSheet() {
        // The layout is inflated once with no parent and reused by the one dialog, so
        // setInformationText can change its text for each page.
        informationBottomSheetLayout = getLayoutInflater().inflate(R.layout.information_bottom_sheet,
                null);

        View infoCloseButton = informationBottomSheetLayout.findViewById(R.id.info_close_button);
        infoCloseButton.setOnClickListener(view -> informationBottomSheetDialog.dismiss());
        informationBottomSheetDialog = new BottomSheetDialog(this);
        informationBottomSheetDialog.setContentView(informationBottomSheetLayout);
    }

    /**
     * Moves to the page and records it in the history, so back returns from it.
     */
    public void setViewPagerItem(final int position) {
        questionnaireViewPager.setCurrentItem(position);
        listOfLastSelectedQuestions.add(position);
    }

    public void setSwipeViewPagerLocked(boolean isLocked) {
        if (questionnaireViewPager != null) {
            questionnaireViewPager.setSwipeLocked(isLocked);
        }
    }

    public void setSignButtonEnabled(boolean isEnabled) {
        // A disabled sign button is drawn at half opacity.
        if (isEnabled) {
            questionnaireSummarySignButton.setEnabled(true);
            questionnaireSummarySignButton.setAlpha(1f);
        } else {
            questionnaireSummarySignButton.setEnabled(false);
            questionnaireSummarySignButton.setAlpha(.5f);
        }
    }

    /**
     * Called when a summary entry is tapped: pageNumber indexes the enabled questions, so the page
     * is pageNumber + 1. The history is cleared when the filter mode passed in differs from the
     * stored one, and the adapter keeps the list's state for the return to the summary.
     */
    @Override
    public void onItemClick(final View view, final int pageNumber,
            final RecyclerView recyclerView, boolean isShowAllQuestions) {
        if (showAllQuestionsLastState != isShowAllQuestions) {
            listOfLastSelectedQuestions.clear();
        }
        listOfLastSelectedQuestions.add(pageNumber + 1);
        pagerAdapter.setRecycleViewState(recyclerView);
        questionnaireViewPager.setCurrentItem(pageNumber + 1);
    }

    @Override
    public void onSignButtonEnabledChange(final boolean isEnable) {
        setSignButtonEnabled(isEnable);
    }

    @Override
    public void onSwipeViewPagerLockedChange(final boolean isLocked) {
        setSwipeViewPagerLocked(isLocked);
    }

    @Override
    public void onViewPagerItemChange(final int position) {
        setViewPagerItem(position);
    }

    /**
     * Does not move the pager: it only stores the page to advance from and sets the flag, and the
     * next question-list emission calls setNextPage(int), which moves one past the stored index.
     */
    @Override
    public void onNextClick() {
        if (!showAllQuestionsLastState) {
            // With the summary not showing all questions, the stored page comes from the helper's
            // search for the next incomplete question after the current one.
            currentPage = QuestionnaireUtils.getNextIncompleteQuestionIndex(this,
                    filteredQuestionList, questionnaireName, currentPage);
        } else {
            currentPage = questionnaireViewPager.getCurrentItem();
        }
        isLastValueUpdated = true;

    }

    @Override
    public void onNextPageClick() {
        setNextPage();
    }

    @Override
    public void onPreviousClick() {
        goToPreviousQuestions();
    }

    @Override
    public void onSetPage(final int pageNo) {
        // A direct jump discards the history, so back from the new page steps back one page at a
        // time.
        listOfLastSelectedQuestions.clear();
        questionnaireViewPager.setCurrentItem(pageNo);
    }

    @Override
    public void onCheckBooleanRule(final boolean isYesSelected, final boolean isNoSelected) {
        // The page is recorded and the flag cleared before the rule pass, so that only the rule
        // pass decides whether the next emission advances.
        currentPage = questionnaireViewPager.getCurrentItem();
        isLastValueUpdated = false;
        checkBooleanRuleAndSetIsEnabled(isYesSelected, isNoSelected);
    }

    @Override
    public void onCheckRadioRule(final Question question, final String previousSkipToId,
            final String currentSkipToId) {
        currentPage = questionnaireViewPager.getCurrentItem();
        isLastValueUpdated = false;
        checkRadioRuleAndSetIsEnabled(question, previousSkipToId, currentSkipToId);
    }

    @Override
    public void onSendQuestionnaire(final JSONObject ans, final Question question,
            final ProgressBar progressBar, final Button button) {
        // The page after the current one is pushed onto the history before sending, because the
        // send normally leads to that page.
        listOfLastSelectedQuestions.add(currentPage + 1);
        sendQuestionnaire(ans, question, progressBar, button);
    }

    /**
     * Compares ids with the last enabled question; an empty list gives false.
     */
    public boolean isLastQuestion(final Question q) {
        if (filteredQuestionList != null && !filteredQuestionList.isEmpty()) {
            if (filteredQuestionList.get(filteredQuestionList.size() - 1).getId().equals(q.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * With history [2, 3, 5] back goes to page 3 and leaves [2, 3]. A single entry clears the
     * history and returns to the summary with the sign button shown, and an empty history steps
     * back one page.
     */
    private void goToPreviousQuestions() {
        if (!listOfLastSelectedQuestions.isEmpty()) {
            if (listOfLastSelectedQuestions.size() > 1) {
                int lastIndex = listOfLastSelectedQuestions.size() - 1;
                int previousQuestionPosition = listOfLastSelectedQuestions.get(
                        listOfLastSelectedQuestions.size() - 2);
                questionnaireViewPager.setCurrentItem(previousQuestionPosition);
                listOfLastSelectedQuestions.remove(lastIndex);
            } else {
                listOfLastSelectedQuestions.clear();
                questionnaireViewPager.setCurrentItem(0);
                questionnaireSummarySignButton.setVisibility(View.VISIBLE);
            }

        } else {
            questionnaireViewPager.setCurrentItem(questionnaireViewPager.getCurrentItem() - 1);
        }

    }

    public boolean getShowAllQuestionsLastState() {
        return showAllQuestionsLastState;
    }

    /**
     * Changing the filter mode drops the history, so positions recorded in the other mode are not
     * reused.
     */
    public void setShowAllQuestionsLastState(final boolean showAllQuestionsLastState) {
        listOfLastSelectedQuestions.clear();
        this.showAllQuestionsLastState = showAllQuestionsLastState;
    }

    /**
     * Returns the adapter's item for the current position, or null while the pager or its adapter
     * is missing.
     */
    public Fragment getCurrentFragment() {
        if (questionnaireViewPager != null) {
            int currentPosition = questionnaireViewPager.getCurrentItem();
            if (questionnaireViewPager.getAdapter() != null) {
                return ((ScreenSlidePagerAdapter) questionnaireViewPager.getAdapter()).getItem(
                        currentPosition);
            }
        }
        return null;
    }

    /**
     * Looks only at the first question's tags, so the list must be non-empty and that question's
     * tag list non-null.
     */
    public boolean isNewTAFormValidation(List<Question> syncQuestionList) {
        if (syncQuestionList.get(0).getTags().contains("_incase.FormNameOverride.TA7_V4")) {
            return true;
        }else {
            return false;
        }
    }

    public void hideBackButton(){
        questionnaireBackButton.setVisibility(View.GONE);
    }

    public void showBackButton(){
        questionnaireBackButton.setVisibility(View.VISIBLE);
    }

    private void openNextIncompleteQuestion() {

    }
}
