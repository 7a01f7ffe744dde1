/*
 * Shows a questionnaire's questions as a summary list with an all/incomplete selector and a
 * counter, and judges from each question's stored JSON answer whether signing is allowed.
 * onCreateView takes the question list, loads the questionnaire record on a worker thread and
 * waits for it, fills a RecyclerView adapter, then makes two passes over the list.
 * getNumberOfCompletedQuestions feeds the counter text, while
 * checkIfAllRequiredQuestionsAreCompleted applies the same per-type tests plus the required flag
 * and drives the sign button, counter colour and pager lock. The host must implement
 * SummaryFragmentListener and be a QuestionnaireActivityNew, which keeps the chosen segment
 * between view creations.
 */
package app.evrinor.incase.ui.questiontypes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.evrinor.incase.QuestionnaireSummaryAdapter;
import app.evrinor.incase.R;
import app.evrinor.incase.SummaryFragmentListener;
import app.evrinor.incase.database.AppDatabase;
import app.evrinor.incase.databinding.FragmentQuestionnaireSummaryBinding;
import app.evrinor.incase.helpers.EmailValidation;
import app.evrinor.incase.helpers.QuestionnaireHelpers;
import app.evrinor.incase.roommodel.Question;
import app.evrinor.incase.roommodel.Questionnaires;
import app.evrinor.incase.utilities.QuestionnaireUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;
import segmented_control.widget.custom.android.com.segmentedcontrol.item_row_column.SegmentViewHolder;
import segmented_control.widget.custom.android.com.segmentedcontrol.listeners.OnSegmentSelectedListener;

/**
 * Summary page fragment. Almost all state is filled in onCreateView. The two counting methods read
 * only their arguments, questionnaireHelpers and the context, so they can be run on any question
 * list once onCreate has built the helper.
 */
public class SummaryFragment extends Fragment {
    /**
     * View binding inflated in onCreateView; its root is also kept in the view field.
     */
    private FragmentQuestionnaireSummaryBinding binding;
    private static final String SHOW_ALL_QUESTIONS = "SHOW_ALL_QUESTIONS";

    /**
     * Questionnaire row read from AppDatabase during onCreateView. It can still be null when the
     * counting and styling steps run, so each later use of it checks for null first.
     */
    private Questionnaires questionnaire;
    /**
     * Taken from the first question's getQuestionnairesId, so the whole list is treated as
     * belonging to that one questionnaire.
     */
    private long questionnaireId;
    private long numberOfQuestionAttachment;

    private final String KEY_RECYCLER_STATE = "recycler_state";
    /**
     * Static, so one bundle is shared by every instance of this fragment class and outlives any
     * single instance; onCreateView hands its saved list state to the layout manager whenever it
     * is non-null.
     */
    private static Bundle mBundleRecyclerViewState;
    /**
     * Layout-manager state that onCreateView passes back to the RecyclerView after the adapter and
     * segment are set.
     */
    private Parcelable recyclerViewState;
    /**
     * Two-segment selector bound in onCreateView. Position 0 is the all-questions segment and
     * position 1 the incomplete one, matching the order in which the choices are added.
     */
    SegmentedControl<String> summarySelector;

    /**
     * Host callbacks for enabling the sign button, locking the pager and jumping to a page. The
     * two-argument constructor sets it, and onAttach then replaces it with the host context.
     */
    private SummaryFragmentListener summaryFragmentListener;
    private View view;

    /**
     * Built in onCreate and used by the addressuk-split case of both counting passes, so those
     * passes depend on onCreate having run first.
     */
    private QuestionnaireHelpers questionnaireHelpers;

    /**
     * Questions being summarised. Each element's getValue() must be a JSON string whose top level
     * is an object, because both counting passes parse it that way and call getAsJsonObject on the
     * result.
     */
    private List<Question> syncQuestionList;

    /**
     * Keeps the list and listener only in fields. When the framework later recreates the fragment
     * it uses the no-argument constructor, so these values are not carried over; newInstance
     * instead stores the list in the arguments bundle, which is restored. The listener given here
     * is overwritten in onAttach in any case.
     */
    public SummaryFragment(List<Question> syncQuestionList, SummaryFragmentListener summaryFragmentListener) {
        this.syncQuestionList = syncQuestionList;
        this.summaryFragmentListener = summaryFragmentListener;
    }

    /**
     * Used by newInstance and by the framework on recreation; the question list then arrives
     * through the arguments bundle that onCreate reads.
     */
    public SummaryFragment() {
        // Required empty public constructor
    }

    /**
     * Copies the list into an ArrayList because putSerializable needs a Serializable value. For
     * the bundle to be saved, the Question elements must be serializable too. The copy also means
     * later changes to the caller's list do not reach the fragment.
     */
    public static SummaryFragment newInstance(List<Question> questionsList) {
        ArrayList<Question> arrayQuestionList = new ArrayList<>(questionsList);
        SummaryFragment fragment = new SummaryFragment();
        Bundle args = new Bundle();
        // The key "QUESTION_LIST" must match the one onCreate reads back.
        args.putSerializable("QUESTION_LIST", arrayQuestionList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments, when present, replace any list set by the two-argument constructor, since
        // this runs after construction.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Unchecked cast back to ArrayList, mirroring the type newInstance stored under the
            // same key.
            syncQuestionList = (ArrayList<Question>) getArguments().getSerializable("QUESTION_LIST");
        }

        // The context is available here because onAttach runs before onCreate in the fragment
        // lifecycle.
        questionnaireHelpers = new QuestionnaireHelpers(getContext());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Fails fast on attach when the host does not implement SummaryFragmentListener, so every
        // later listener call can assume a non-null host callback.
        if (context instanceof SummaryFragmentListener) {
            summaryFragmentListener = (SummaryFragmentListener) context;
        } else {
            throw new RuntimeException(context + " must implement onQuestionFragmentListener");
        }
    }

    /**
     * Which segment to show first; the value read from the activity in onCreateView replaces this
     * default of true.
     */
    private boolean showAllQuestions = true;

    /**
     * Builds the summary screen. The order matters: the questionnaire must be loaded before its
     * name goes to the counting passes, and both counts must exist before the selector listener,
     * the colour logic and the first segment selection use them.
     */
    @SuppressLint("SetTextI18n")
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated through the fragment's own layout inflater with no parent, so the inflater and
        // container parameters are not used.
        binding = FragmentQuestionnaireSummaryBinding.inflate(getLayoutInflater());
        view = binding.getRoot();

        summarySelector = binding.summarySelector;

        // With no questions there is no questionnaire id to read, since get(0) would fail, and
        // nothing to count. The view is returned with no segments added, no counter text and no
        // title.
        if (syncQuestionList == null || syncQuestionList.isEmpty()) {
            return view;
        }

        // Segment labels: index 0 is all questions and index 1 is incomplete questions. The
        // listener and the initial selection below rely on this order.
        List<String> choices = new ArrayList<>();

        choices.add(getString(R.string.all_questions_text));
        choices.add(getString(R.string.incomplete_questions_text));
        summarySelector.addSegments(choices);

        // Requires the host activity to be a QuestionnaireActivityNew; any other host makes this
        // cast throw.
        QuestionnaireActivityNew questionnaireActivity = (QuestionnaireActivityNew) getActivity();
        // Brings back the segment that was active the last time a summary view was built, so
        // switching pages does not reset the filter.
        showAllQuestions = questionnaireActivity.getShowAllQuestionsLastState();
        // The questionnaire id comes from the first question only.
        questionnaireId = syncQuestionList.get(0).getQuestionnairesId();
        AppDatabase db = AppDatabase.getDatabase(getActivity().getApplicationContext());
        // A single-thread executor runs the DAO query away from the calling thread. shutdown lets
        // the queued task finish, and awaitTermination with Long.MAX_VALUE nanoseconds then blocks
        // here until it does, so questionnaire has been filled in before its name is read below.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            questionnaire = db.questionnairesDao().getSyncQuestionnaire(questionnaireId);
        });
        executor.shutdown();
        // If the wait is interrupted, execution continues and questionnaire may still be null; the
        // name falls back to an empty string and the title and completion checks skip it.
        try {
            executor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
        } catch (InterruptedException e) {
            // nothing to do just move on
        }

        // The RecyclerView is looked up by id and may be null, so the layout manager and adapter
        // are attached only when it was found.
        RecyclerView mRecyclerView = view.findViewById(R.id.questionnaire_summary_rv);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        if (mRecyclerView != null) {
            mRecyclerView.setLayoutManager(mLayoutManager);
        }

        // The adapter starts with an empty list and is then filled by addItems. Its last argument
        // tells it whether the selector's last selected position is 0, the all-questions segment.
        QuestionnaireSummaryAdapter questionnaireSummaryAdapter = new QuestionnaireSummaryAdapter(new ArrayList<>(), summaryFragmentListener, getActivity(), mRecyclerView, summarySelector.getLastSelectedAbsolutePosition() == 0);
        if (mRecyclerView != null) {
            mRecyclerView.setAdapter(questionnaireSummaryAdapter);
        }
        // addItems loads the full question list, and notifyDataSetChanged makes the list redraw
        // with it.
        questionnaireSummaryAdapter.addItems(syncQuestionList);
        questionnaireSummaryAdapter.notifyDataSetChanged();
        // Counter badge: it shows completed over total in the all view and the remaining count in
        // the incomplete view.
        TextView questionCounterTv = view.findViewById(R.id.numbers_tv);

        // An empty name is used when the questionnaire did not load. The TA6 name test in both
        // counting passes then never matches.
        String questionnaireName = questionnaire != null ? questionnaire.getName() : "";
        // Both results are computed once here and captured by the listener below. The counter
        // therefore keeps these values until the view is built again, even if answers change.
        int numberOfCompletedQuestions = getNumberOfCompletedQuestions(syncQuestionList, questionnaireName);
        boolean checkIfAllRequiredQuestionsAreCompleted = checkIfAllRequiredQuestionsAreCompleted(syncQuestionList, questionnaireName);

        // Runs on each segment selection or reselection. It swaps in a new adapter, rewrites the
        // counter and stores the chosen filter in the activity.
        summarySelector.addOnSegmentSelectListener(new OnSegmentSelectedListener<String>() {
            @Override
            public void onSegmentSelected(@NonNull SegmentViewHolder<String> segmentViewHolder, boolean isSelected, boolean isReselected) {
                // A fresh adapter is built with the full list each time. Whether it shows all or
                // only incomplete questions depends on the boolean from the selector position, not
                // on the list passed in.
                List<Question> showAllQuestionList = syncQuestionList;
                QuestionnaireSummaryAdapter questionnaireSummaryAdapter = new QuestionnaireSummaryAdapter(showAllQuestionList, summaryFragmentListener, getActivity(), mRecyclerView, summarySelector.getLastSelectedAbsolutePosition() == 0);

                if (mRecyclerView != null) {
                    mRecyclerView.setAdapter(questionnaireSummaryAdapter);
                }
                String counterText;
                // Segment 0 gives "completed/total". For 5 questions with 3 completed, the text is
                // "3/5" and the activity remembers the all view.
                if (segmentViewHolder.getAbsolutePosition() == 0) {
                    counterText = numberOfCompletedQuestions + "/" + syncQuestionList.size();
                    ((QuestionnaireActivityNew) getActivity()).setShowAllQuestionsLastState(true);
                } else {
                    // Segment 1 gives the number still open. With 5 questions and 3 completed the
                    // text is "2", counting optional questions as well, since the completed count
                    // ignores the required flag.
                    counterText = String.valueOf((syncQuestionList.size() - numberOfCompletedQuestions));
                    ((QuestionnaireActivityNew) getActivity()).setShowAllQuestionsLastState(false);
                }
                questionCounterTv.setText(counterText);
            }
        });

        // When any required question is unanswered, signing is disabled and the counter turns
        // yellow. The pager lock is left untouched on this path.
        if (!checkIfAllRequiredQuestionsAreCompleted) {
            summaryFragmentListener.onSignButtonEnabledChange(false);
            questionCounterTv.setBackgroundResource(R.drawable.circle_yellow);
            LinearLayout linearLayout = view.findViewById(R.id.questionnaire_title_layout);
            if (syncQuestionList.size() > 0) {
                // Tapping the title area asks the host to move the pager to position 1.
                linearLayout.setOnClickListener(v -> summaryFragmentListener.onViewPagerItemChange(1));
            }
        } else {
            // The hint TextView is shown or hidden below depending on whether the questionnaire
            // has been completed.
            TextView hintTV = view.findViewById(R.id.questionnaire_hint);
            // All required answers are in and the questionnaire has a completed_at time. The
            // counter turns green and the pager is locked, but the sign button is not touched on
            // this path, and the hint is hidden.
            if (questionnaire != null && questionnaire.getCompleted_at() != null) {
                // called when the questionnaire is completed
                questionCounterTv.setBackgroundResource(R.drawable.circle_green);
                summaryFragmentListener.onSwipeViewPagerLockedChange(true);
                hintTV.setVisibility(View.GONE);
            } else {
                // All required answers are in but the questionnaire is not marked completed:
                // signing is enabled, the counter turns green, the pager is locked and the hint is
                // shown.
                summaryFragmentListener.onSignButtonEnabledChange(true);
                questionCounterTv.setBackgroundResource(R.drawable.circle_green);
                summaryFragmentListener.onSwipeViewPagerLockedChange(true);
                hintTV.setVisibility(View.VISIBLE);
            }
        }

        // Sets the default "completed/total" text before a segment is selected; the incomplete
        // branch below then overwrites it.
        questionCounterTv.setText(numberOfCompletedQuestions + "/" + syncQuestionList.size());
        // Selects the remembered segment. The incomplete branch also sets the counter and the
        // activity state directly, so both are correct whether or not the selection fires the
        // listener.
        if (showAllQuestions) {
            summarySelector.setSelectedSegment(0);
        } else {
            summarySelector.setSelectedSegment(1);
            // Remaining count, for example 5 − 3 = 2 for five questions with three completed.
            String counterText = String.valueOf(syncQuestionList.size() - numberOfCompletedQuestions);

            ((QuestionnaireActivityNew) getActivity()).setShowAllQuestionsLastState(false);

            questionCounterTv.setText(counterText);
        }

        // The title is left as laid out when the questionnaire did not load.
        if (questionnaire != null) {
            TextView titleTextView = view.findViewById(R.id.questionnaire_title);
            titleTextView.setText(questionnaire.getName());
        }

        // Hands the saved layout-manager state back so the list scroll position is restored once
        // the adapter holds its items.
        if (mRecyclerView != null) {
            if (mRecyclerView.getLayoutManager() != null) {
                mRecyclerView.getLayoutManager().onRestoreInstanceState(recyclerViewState);
            }
        }
        // The static bundle, when set, is applied after the field state, so its saved list state
        // is the one that takes effect.
        if (mBundleRecyclerViewState != null) {
            Parcelable listState = mBundleRecyclerViewState.getParcelable(KEY_RECYCLER_STATE);
            mRecyclerView.getLayoutManager().onRestoreInstanceState(listState);
        }

        return view;
    }

    /**
     * Counts the questions whose stored answer passes the test for their type, ignoring the
     * required flag except in the information, id-check and sof-check cases. Each question adds at
     * most one, so the result runs from 0 to questions.size(); a null list gives 0. A value that
     * is not a JSON object is counted only for fileupload, through its attachments. Types missing
     * from the switch add nothing. Malformed JSON, or a top level that is not an object, makes
     * Gson throw out of this method.
     */
    private int getNumberOfCompletedQuestions(List<Question> questions, String questionnaireName) {
        int numberOfCompletedQuestions = 0;

        if(questions != null) {
            // An instance parser; the other pass uses the static JsonParser.parseString, which
            // gives the same tree for the same string.
            JsonParser jsonParser = new JsonParser();

            for (int i = 0; i < questions.size(); i++) {

                // Each question's stored string is parsed anew on every call; the whole question
                // object, not just its answer, becomes question.
                JsonObject question = jsonParser.parse(questions.get(i).getValue()).getAsJsonObject();

                // A missing "value" makes get return null, and JSON null is not a JsonObject, so
                // both go to the else branch at the end. Inside the switch the answer is therefore
                // always an object, and the repeated has/isJsonNull guards in the cases always
                // pass.
                if (question.get("value") instanceof JsonObject) {

                    // One case per question type. Each case either adds one or leaves the count
                    // unchanged, and break keeps the cases from running into one another.
                    switch (questions.get(i).getType()) {
                        // The whole question object is passed to the helper here, not only its
                        // value. No required flag is read, so optional address questions are
                        // counted too.
                        case "addressuk-split": {
                            String[] keysArray = new String[]{"town", "postcode", "house_name_or_number", "street_name"};
                            // Counts the question when these four keys all hold text.
                            if (questionnaireHelpers.checkIfQuestionDataIsComplete(keysArray, question)) {
                                numberOfCompletedQuestions++;
                            }
                            break;
                        }
                        // In this pass an information question is counted only when it carries a
                        // "required" key. Both branches then demand the same non-null read_at, so
                        // a question without the key is never counted here, while the required
                        // pass does count it.
                        case "information": {
                            if (question.has("value") && !question.get("value").isJsonNull()) {
                                JsonObject valueObj = question.getAsJsonObject("value");

                                if (question.has("required")) {

                                    boolean isRequired = question.get("required").getAsBoolean();

                                    if (isRequired) {
                                        // the answer is required
                                        if (valueObj.has("read_at") && !valueObj.get("read_at").isJsonNull()) {
                                            numberOfCompletedQuestions++;
                                        }
                                    } else {
                                        if (valueObj.has("read_at") && !valueObj.get("read_at").isJsonNull()) {
                                            numberOfCompletedQuestions++;
                                        }
                                    }
                                }
                            }
                            break;
                        }

                        // Name answers need title, first_name and last_name all present, non-null
                        // and non-blank after trimming; for example, a title of "  " leaves the
                        // question uncounted.
                        case "name": {
                            if (question.has("value") && !question.get("value").isJsonNull()) {
                                JsonObject valueObj = question.getAsJsonObject("value");
                                if (valueObj.has("title")
                                        && valueObj.has("last_name")
                                        && valueObj.has("first_name")
                                        && !valueObj.get("title").isJsonNull()
                                        && !valueObj.get("last_name").isJsonNull()
                                        && !valueObj.get("first_name").isJsonNull()
                                        && !valueObj.get("title").getAsString().trim().isEmpty()
                                        && !valueObj.get("last_name").getAsString().trim().isEmpty()
                                        && !valueObj.get("first_name").getAsString().trim().isEmpty()) {
                                    numberOfCompletedQuestions++;
                                }
                            }
                            break;
                        }
                        // A choice counts as picked only when its selected field reads as the
                        // integer 1. For choices [{selected:0},{selected:1}] the tally is 1, so
                        // the question is counted; all zeros or an empty array leave it out.
                        case "radio": {
                            if (question.has("value") && !question.get("value").isJsonNull()) {
                                JsonObject valueObj = question.getAsJsonObject("value");
                                if (valueObj.has("choices")) {
                                    JsonArray questionChoices = valueObj.getAsJsonArray("choices");
                                    int selectedCount = 0;

                                    for (int j = 0; j < questionChoices.size(); j++) {
                                        if (questionChoices.get(j).getAsJsonObject().get("selected").getAsInt() == 1) {
                                            selectedCount++;
                                        }
                                    }
                                    if (selectedCount != 0) {
                                        numberOfCompletedQuestions++;
                                    }
                                }
                            }
                            break;

                        }
                        // Both check types share this branch. When required is true, completed_at
                        // must be set and non-null. A question with no "required" key is not
                        // counted in this pass.
                        case "id-check":
                        case "sof-check": {
                            if (question.has("value") && !question.get("value").isJsonNull()) {
                                JsonObject valueObj = question.getAsJsonObject("value");

                                if (question.has("required")) {

                                    boolean isRequired = question.get("required").getAsBoolean();

                                    if (isRequired) {
                                        if (valueObj.has("completed_at") && !valueObj.get("completed_at").isJsonNull()) {
                                            numberOfCompletedQuestions++;
                                        }
                                    } else {
                                        if (!valueObj.has("completed_at") || !valueObj.get("completed_at").isJsonNull()) {
                                            numberOfCompletedQuestions++;
                                        }
                                    }
                                }
                            }
                            break;
                        }
                        // Same rule as radio: at least one choice whose selected value is 1.
                        case "multiselect": {
                            if (question.has("value") && !question.get("value").isJsonNull()) {
                                JsonObject valueObj = question.getAsJsonObject("value");
                                if (valueObj.has("choices")) {
                                    JsonArray questionChoices = valueObj.getAsJsonArray("choices");
                                    int selectedCount = 0;

                                    for (int j = 0; j < questionChoices.size(); j++) {
                                        if (questionChoices.get(j).getAsJsonObject().get("selected").getAsInt() == 1) {
                                            selectedCount++;
                                        }
                                    }
                                    if (selectedCount != 0) {
                                        numberOfCompletedQuestions++;
                                    }
                                }
                            }
                            break;
                        }
                        // Currency and amount must both be non-blank text. A numeric amount of 0
                        // reads back as "0", which is not empty, so a zero amount still counts as
                        // answered.
                        case "money": {
                            if (question.has("value") && !question.get("value").isJsonNull()) {
                                JsonObject valueObj = question.getAsJsonObject("value");
                                if (valueObj.has("currency") && !valueObj.get("currency").isJsonNull()
                                        && valueObj.has("amount") && !valueObj.get("amount").isJsonNull() &&
                                        !valueObj.get("currency").getAsString().trim().isEmpty()
                                        && !valueObj.get("amount").getAsString().trim().isEmpty()) {
                                    numberOfCompletedQuestions++;
                                }
                            }
                            break;
                        }
                        // Besides blank text, the literal four-letter text null after trimming is
                        // also treated as unanswered.
                        case "nin": {
                            if (question.has("value") && !question.get("value").isJsonNull()) {
                                JsonObject valueObj = question.getAsJsonObject("value");
                                if (valueObj.has("text")
                                        && !valueObj.get("text").isJsonNull()
                                        && !valueObj.get("text").getAsString().trim().isEmpty()
                                        && !valueObj.get("text").getAsString().trim().equals("null")
                                ) {
                                    numberOfCompletedQuestions++;
                                }
                            }
                            break;
                        }
                        // The trimmed address must be non-blank, must not be the literal text
                        // null, and must also pass EmailValidation's isValid check before it
                        // counts.
                        case "email": {
                            if (question.has("value") && !question.get("value").isJsonNull()) {
                                JsonObject valueObj = question.getAsJsonObject("value");
                                if (valueObj.has("email")
                                        && !valueObj.get("email").isJsonNull()
                                        && !valueObj.get("email").getAsString().trim().isEmpty()
                                        && !valueObj.get("email").getAsString().trim().equals("null")) {

                                    if (EmailValidation.getInstance().isValid(valueObj.get("email").getAsString().trim())) {
                                        numberOfCompletedQuestions++;
                                    }

                                }
                            }
                            break;
                        }
                        // Same test as nin: trimmed text that is neither empty nor the literal
                        // text null.
                        case "freetext": {
                            if (question.has("value") && !question.get("value").isJsonNull()) {
                                JsonObject valueObj = question.getAsJsonObject("value");
                                if (valueObj.has("text")
                                        && !valueObj.get("text").isJsonNull()
                                        && !valueObj.get("text").getAsString().trim().isEmpty()
                                        && !valueObj.get("text").getAsString().trim().equals("null")
                                ) {
                                    numberOfCompletedQuestions++;
                                }
                            }
                            break;
                        }
                        // Bank details need both sort_code and account_number present and
                        // non-blank; no format is checked.
                        case "bankdetails": {
                            if (question.has("value") && !question.get("value").isJsonNull()) {
                                JsonObject valueObj = question.getAsJsonObject("value");
                                if (valueObj.has("sort_code")
                                        && valueObj.has("account_number")
                                        && !valueObj.get("sort_code").isJsonNull()
                                        && !valueObj.get("account_number").isJsonNull()
                                        && !valueObj.get("sort_code").getAsString().trim().isEmpty()
                                        && !valueObj.get("account_number").getAsString().trim().isEmpty()
                                ) {
                                    numberOfCompletedQuestions++;
                                }
                            }
                            break;
                        }
                        // is_yes is read with getAsString and not trimmed. A JSON false reads as
                        // "false", which is not empty, so either yes or no counts as answered;
                        // only a missing, null or empty-string value does not.
                        case "boolean": {
                            if (question.has("value") && !question.get("value").isJsonNull()) {
                                JsonObject valueObj = question.getAsJsonObject("value");
                                if (valueObj.has("is_yes") && !valueObj.get("is_yes").isJsonNull() && !valueObj.get("is_yes").getAsString().isEmpty()) {
                                    numberOfCompletedQuestions++;
                                }
                            }
                            break;
                        }
                        // Here date is a plain string member of value; radio-date instead nests a
                        // date object.
                        case "date": {
                            if (question.has("value") && !question.get("value").isJsonNull()) {
                                JsonObject valueObj = question.getAsJsonObject("value");
                                if (valueObj.has("date") && !valueObj.get("date").isJsonNull() && !valueObj.get("date").getAsString().trim().isEmpty()) {
                                    numberOfCompletedQuestions++;
                                }
                            }
                            break;
                        }
                        // The combined address layout needs town, postcode and
                        // house_number_street_name, all non-blank.
                        case "addressuk": {
                            if (question.has("value") && !question.get("value").isJsonNull()) {
                                JsonObject valueObj = question.getAsJsonObject("value");
                                if (valueObj.has("town")
                                        && valueObj.has("postcode")
                                        && valueObj.has("house_number_street_name")
                                        && !valueObj.get("town").isJsonNull()
                                        && !valueObj.get("postcode").isJsonNull()
                                        && !valueObj.get("house_number_street_name").isJsonNull()
                                        && !valueObj.get("town").getAsString().trim().isEmpty()
                                        && !valueObj.get("postcode").getAsString().trim().isEmpty()
                                        && !valueObj.get("house_number_street_name").getAsString().trim().isEmpty()
                                ) {
                                    numberOfCompletedQuestions++;
                                }
                            }
                            break;
                        }
                        // Completion rests on the attachment count that QuestionnaireUtils returns
                        // for this question's id; the JSON answer is not read.
                        case "fileupload": {
                            long attachmentsCount = QuestionnaireUtils.getNumberOfQuestionAttachments(getContext(),
                                    questions.get(i).getId()
                            );
                            if (attachmentsCount > 0) {
                                numberOfCompletedQuestions++;
                            }
                            break;
                        }
                        // Uses the last selected radio index; if several choices are marked, the
                        // highest index wins. Picking index 0 also needs a non-null freetext.text,
                        // and even an empty string passes because only null is tested. Any other
                        // index counts by itself.
                        case "radio-freetext": {
                            if (question.has("value") && !question.get("value").isJsonNull()) {
                                JsonObject value = question.getAsJsonObject("value");

                                int radioSelectedQuestionOption = 0;
                                int radioSelectedValue = 0;
                                if (value.has("radio") && !value.getAsJsonObject("radio").isJsonNull()) {

                                    JsonArray radioChoices = value.getAsJsonObject("radio").getAsJsonArray("choices");

                                    for (int j = 0; j < radioChoices.size(); j++) {
                                        if (radioChoices.get(j).getAsJsonObject().get("selected").getAsInt() == 1) {
                                            radioSelectedValue++;
                                            radioSelectedQuestionOption = j;
                                        }
                                    }
                                }

                                // radioSelectedValue guards the case where nothing is picked,
                                // because radioSelectedQuestionOption also stays 0 then and would
                                // look like index 0.
                                if (radioSelectedValue != 0) {

                                    boolean hasAnswer = false;
                                    if (radioSelectedQuestionOption == 0) {

                                        if (value.has("freetext")
                                                && !value.getAsJsonObject("freetext").isJsonNull()) {

                                            JsonObject freeTextObject = value.getAsJsonObject("freetext");

                                            if (freeTextObject.has("text") && !freeTextObject.get("text").isJsonNull()) {
                                                hasAnswer = true;
                                            }
                                        }
                                    } else {
                                        hasAnswer = true;
                                    }

                                    if (hasAnswer) {
                                        numberOfCompletedQuestions++;
                                    }

                                }
                            }

                            break;
                        }
                        case "phone-number": {
                            if (question.has("value") && !question.get("value").isJsonNull()) {
                                JsonObject valueObj = question.getAsJsonObject("value");
                                if (valueObj.has("phoneNumber")
                                        && !valueObj.get("phoneNumber").isJsonNull()
                                        && !valueObj.get("phoneNumber").getAsString().trim().isEmpty()
                                        && !valueObj.get("phoneNumber").getAsString().trim().equals("null")
                                ) {
                                    numberOfCompletedQuestions++;
                                }
                            }
                            break;
                        }
                        // Four parts are read: freetext, radio, radio2, then money and freetext2.
                        // Counting needs non-null first free text and at least one pick in each
                        // radio group. radio2's last picked index then decides whether money and
                        // the second free text are also needed.
                        case "freetext-radio-radio-money-freetext": {
                            if (question.has("value") && !question.get("value").isJsonNull()) {
                                JsonObject value = question.getAsJsonObject("value");

                                boolean firstFreetextAnswerIsCompleted = false;
                                if (value.has("freetext")
                                        && !value.getAsJsonObject("freetext").isJsonNull()) {

                                    JsonObject freeTextObject = value.getAsJsonObject("freetext");

                                    if (freeTextObject.has("text") && !freeTextObject.get("text").isJsonNull()) {
                                        firstFreetextAnswerIsCompleted = true;
                                    }
                                }

                                int radioSelectedQuestionOption1 = 0;
                                if (value.has("radio") && !value.getAsJsonObject("radio").isJsonNull()) {

                                    JsonArray radioChoices = value.getAsJsonObject("radio").getAsJsonArray("choices");

                                    for (int j = 0; j < radioChoices.size(); j++) {
                                        if (radioChoices.get(j).getAsJsonObject().get("selected").getAsInt() == 1) {
                                            radioSelectedQuestionOption1++;
                                        }
                                    }
                                }

                                int radioSelectedQuestionOption2 = 0;
                                int radioSelectedIndex2 = 0;
                                if (value.has("radio2") && !value.getAsJsonObject("radio2").isJsonNull()) {

                                    JsonArray radioChoices = value.getAsJsonObject("radio2").getAsJsonArray("choices");

                                    for (int j = 0; j < radioChoices.size(); j++) {
                                        if (radioChoices.get(j).getAsJsonObject().get("selected").getAsInt() == 1) {
                                            radioSelectedQuestionOption2++;
                                            radioSelectedIndex2 = j;
                                        }
                                    }
                                }

                                // radioSelectedIndex2 only has meaning once radio2 has a pick,
                                // which this condition guarantees before the index is tested
                                // below.
                                if (firstFreetextAnswerIsCompleted
                                        && radioSelectedQuestionOption1 != 0
                                        && radioSelectedQuestionOption2 != 0) {

                                    boolean moneyValueIsCompleted = false;
                                    if (value.has("money")
                                            && !value.getAsJsonObject("money").isJsonNull()) {

                                        JsonObject moneyValueInfo = value.getAsJsonObject("money");

                                        if (moneyValueInfo.has("currency")
                                                && !moneyValueInfo.get("currency").isJsonNull()
                                                && moneyValueInfo.has("amount")
                                                && !moneyValueInfo.get("amount").isJsonNull()
                                                && !moneyValueInfo.get("currency").getAsString().trim().isEmpty()
                                                && !moneyValueInfo.get("amount").getAsString().trim().isEmpty()) {
                                            moneyValueIsCompleted = true;
                                        }
                                    }

                                    // radio2 index 0 needs a complete money part (currency and
                                    // amount non-blank) and a non-null freetext2.text; any other
                                    // index counts. For example, with radio2 on index 1 the
                                    // question counts with no money entered.
                                    if (radioSelectedIndex2 == 0) {

                                        boolean secondFreetextAnswerIsCompleted = false;

                                        if (moneyValueIsCompleted
                                                && value.has("freetext2")
                                                && !value.getAsJsonObject("freetext2").isJsonNull()) {

                                            JsonObject freeTextObject = value.getAsJsonObject("freetext2");

                                            if (freeTextObject.has("text") && !freeTextObject.get("text").isJsonNull()) {
                                                secondFreetextAnswerIsCompleted = true;
                                            }
                                        }

                                        if (secondFreetextAnswerIsCompleted) {
                                            numberOfCompletedQuestions++;
                                        }

                                    } else {
                                        numberOfCompletedQuestions++;
                                    }
                                }
                            }
                            break;
                        }
                        // Both indexes start at -1 so that "nothing picked" differs from index 0.
                        // Money and free text are never read in this case.
                        case "radio-radio-money-freetext": {
                            if (question.has("value") && !question.get("value").isJsonNull()) {
                                JsonObject value = question.getAsJsonObject("value");

                                int radioSelectedQuestionOption1 = 0;
                                int radioSelectedIndex1 = -1;
                                if (value.has("radio") && !value.getAsJsonObject("radio").isJsonNull()) {

                                    JsonArray radioChoices = value.getAsJsonObject("radio").getAsJsonArray("choices");

                                    for (int j = 0; j < radioChoices.size(); j++) {
                                        if (radioChoices.get(j).getAsJsonObject().get("selected").getAsInt() == 1) {
                                            radioSelectedQuestionOption1++;
                                            radioSelectedIndex1 = j;
                                        }
                                    }
                                }

                                int radioSelectedIndex2 = -1;
                                if (value.has("radio2") && !value.getAsJsonObject("radio2").isJsonNull()) {

                                    JsonArray radioChoices = value.getAsJsonObject("radio2").getAsJsonArray("choices");

                                    for (int j = 0; j < radioChoices.size(); j++) {
                                        if (radioChoices.get(j).getAsJsonObject().get("selected").getAsInt() == 1) {
                                            radioSelectedIndex2 = j;
                                        }
                                    }
                                }

                                // Radio index 0 counts, index 1 also needs any pick in radio2, and
                                // index 2 or higher counts alone. For example, radio on index 1
                                // with radio2 empty leaves radioSelectedIndex2 at -1, so the
                                // question is not counted.
                                if (radioSelectedQuestionOption1 != 0
                                        && (radioSelectedIndex1 == 0 || (radioSelectedIndex1 == 1 && radioSelectedIndex2 > -1) || radioSelectedIndex1 > 1)) {
                                    numberOfCompletedQuestions++;
                                }
                            }
                            break;
                        }
                        // Only the radio group decides completion here; the money object is read
                        // but cannot change the result.
                        case "radio-money-freetext": {
                            if (question.has("value") && !question.get("value").isJsonNull()) {
                                JsonObject value = question.getAsJsonObject("value");

                                int radioSelectedQuestionOption1 = 0;
                                if (value.has("radio") && !value.getAsJsonObject("radio").isJsonNull()) {

                                    JsonArray radioChoices = value.getAsJsonObject("radio").getAsJsonArray("choices");

                                    for (int j = 0; j < radioChoices.size(); j++) {
                                        if (radioChoices.get(j).getAsJsonObject().get("selected").getAsInt() == 1) {
                                            radioSelectedQuestionOption1++;
                                        }
                                    }
                                }

                                if (radioSelectedQuestionOption1 != 0) {

                                    if (value.has("money")
                                            && !value.getAsJsonObject("money").isJsonNull()) {

                                        JsonObject moneyValueInfo = value.getAsJsonObject("money");

                                        if (moneyValueInfo.has("currency")
                                                && !moneyValueInfo.get("currency").isJsonNull()
                                                && moneyValueInfo.has("amount")
                                                && !moneyValueInfo.get("amount").isJsonNull()
                                                && !moneyValueInfo.get("currency").getAsString().trim().isEmpty()) {
                                            // the money part does not affect completion
                                            moneyValueInfo.get("amount").getAsString().trim().isEmpty();
                                        }
                                    }

                                    // Reached whenever the radio group has a pick, for example one
                                    // choice marked and no money object at all.
                                    numberOfCompletedQuestions++;

                                }
                            }
                            break;
                        }
                        // Both parts are needed: at least one picked multiselect choice and a
                        // non-null freetext.text.
                        case "multiselect-freetext": {
                            if (question.has("value") && !question.get("value").isJsonNull()) {
                                JsonObject value = question.getAsJsonObject("value");

                                int radioSelectedQuestionOption1 = 0;
                                if (value.has("multiselect")
                                        && !value.getAsJsonObject("multiselect").isJsonNull()) {

                                    JsonArray multiChoices = value.getAsJsonObject("multiselect").getAsJsonArray("choices");

                                    for (int j = 0; j < multiChoices.size(); j++) {
                                        if (multiChoices.get(j).getAsJsonObject().get("selected").getAsInt() == 1) {
                                            radioSelectedQuestionOption1++;
                                        }
                                    }
                                }

                                boolean secondFreetextAnswerIsCompleted = false;

                                if (value.has("freetext")
                                        && !value.getAsJsonObject("freetext").isJsonNull()) {

                                    JsonObject freeTextObject = value.getAsJsonObject("freetext");

                                    if (freeTextObject.has("text") && !freeTextObject.get("text").isJsonNull()) {
                                        secondFreetextAnswerIsCompleted = true;
                                    }
                                }

                                if (radioSelectedQuestionOption1 != 0 && secondFreetextAnswerIsCompleted) {
                                    numberOfCompletedQuestions++;
                                }

                            }
                            break;
                        }
                        // Radio index 0 needs either a pick in radio2 or at least one stored
                        // attachment; any other index counts without further checks. The
                        // attachment count is fetched only on the index-0 path.
                        case "radio-attachment-radio": {
                            if (question.has("value") && !question.get("value").isJsonNull()) {
                                JsonObject value = question.getAsJsonObject("value");

                                int radioSelectedQuestionOption1 = 0;
                                int radioSelectedIndex1 = 0;
                                if (value.has("radio") && !value.getAsJsonObject("radio").isJsonNull()) {

                                    JsonArray radioChoices = value.getAsJsonObject("radio").getAsJsonArray("choices");

                                    for (int j = 0; j < radioChoices.size(); j++) {
                                        if (radioChoices.get(j).getAsJsonObject().get("selected").getAsInt() == 1) {
                                            radioSelectedQuestionOption1++;
                                            radioSelectedIndex1 = j;
                                        }
                                    }
                                }

                                if (radioSelectedQuestionOption1 != 0) {

                                    boolean hasAnswer = false;
                                    if (radioSelectedIndex1 == 0) {

                                        int radioSelectedQuestionOption2 = 0;
                                        if (value.has("radio2") && !value.getAsJsonObject("radio2").isJsonNull()) {

                                            JsonArray radioChoices = value.getAsJsonObject("radio2").getAsJsonArray("choices");

                                            for (int j = 0; j < radioChoices.size(); j++) {
                                                if (radioChoices.get(j).getAsJsonObject().get("selected").getAsInt() == 1) {
                                                    radioSelectedQuestionOption2++;
                                                }
                                            }
                                        }

                                        long attachmentsCount = QuestionnaireUtils.getNumberOfQuestionAttachments(getContext(),
                                                questions.get(i).getId()
                                        );

                                        // The second clause reduces to "attachments > 0". For
                                        // example, radio2 empty with 2 attachments counts, and
                                        // radio2 empty with 0 attachments does not.
                                        if (radioSelectedQuestionOption2 > 0 || (radioSelectedQuestionOption2 == 0 && attachmentsCount > 0)) {
                                            hasAnswer = true;
                                        }

                                    } else {
                                        hasAnswer = true;
                                    }

                                    if (hasAnswer) {
                                        numberOfCompletedQuestions++;
                                    }

                                }
                            }
                            break;
                        }
                        // Same shape as radio-attachment-radio, but the follow-up group is a
                        // multiselect: radio index 0 needs a picked checkbox or an attachment.
                        case "radio-attachment-checkbox": {
                            if (question.has("value") && !question.get("value").isJsonNull()) {
                                JsonObject value = question.getAsJsonObject("value");

                                int radioSelectedQuestionOption1 = 0;
                                int radioSelectedIndex1 = 0;
                                if (value.has("radio") && !value.getAsJsonObject("radio").isJsonNull()) {

                                    JsonArray radioChoices = value.getAsJsonObject("radio").getAsJsonArray("choices");

                                    for (int j = 0; j < radioChoices.size(); j++) {
                                        if (radioChoices.get(j).getAsJsonObject().get("selected").getAsInt() == 1) {
                                            radioSelectedQuestionOption1++;
                                            radioSelectedIndex1 = j;
                                        }
                                    }
                                }

                                if (radioSelectedQuestionOption1 != 0) {

                                    boolean hasAnswer = false;
                                    if (radioSelectedIndex1 == 0) {

                                        int radioSelectedQuestionOption2 = 0;
                                        if (value.has("multiselect")
                                                && !value.getAsJsonObject("multiselect").isJsonNull()) {

                                            JsonArray multiChoices = value.getAsJsonObject("multiselect").getAsJsonArray("choices");

                                            for (int j = 0; j < multiChoices.size(); j++) {
                                                if (multiChoices.get(j).getAsJsonObject().get("selected").getAsInt() == 1) {
                                                    radioSelectedQuestionOption2++;
                                                }
                                            }
                                        }

                                        long attachmentsCount = QuestionnaireUtils.getNumberOfQuestionAttachments(getContext(),
                                                questions.get(i).getId()
                                        );

                                        if (radioSelectedQuestionOption2 > 0 || (radioSelectedQuestionOption2 == 0 && attachmentsCount > 0)) {
                                            hasAnswer = true;
                                        }

                                    } else {
                                        hasAnswer = true;
                                    }

                                    if (hasAnswer) {
                                        numberOfCompletedQuestions++;
                                    }

                                }
                            }
                            break;
                        }
                        // With a radio pick, index 0 needs a picked checkbox or an attachment, and
                        // other indexes count. With no radio pick, the else-if branch still counts
                        // TA6 questions whose first tag is alterations_2_b. In every path the free
                        // text is read but never decides the result.
                        case "radio-freetext-attachment-checkbox": {
                            // TA6 Alterations 2b
                            if (question.has("value") && !question.get("value").isJsonNull()) {
                                JsonObject value = question.getAsJsonObject("value");

                                int radioSelectedQuestionOption1 = 0;
                                int radioSelectedIndex1 = 0;
                                if (value.has("radio") && !value.getAsJsonObject("radio").isJsonNull()) {

                                    JsonArray radioChoices = value.getAsJsonObject("radio").getAsJsonArray("choices");

                                    for (int j = 0; j < radioChoices.size(); j++) {
                                        if (radioChoices.get(j).getAsJsonObject().get("selected").getAsInt() == 1) {
                                            radioSelectedQuestionOption1++;
                                            radioSelectedIndex1 = j;
                                        }
                                    }
                                }

                                if (radioSelectedQuestionOption1 != 0) {

                                    boolean hasAnswer = false;
                                    if (radioSelectedIndex1 == 0) {

                                        if (value.has("freetext")
                                                && !value.getAsJsonObject("freetext").isJsonNull()) {

                                            JsonObject freeTextObject = value.getAsJsonObject("freetext");

                                            if (freeTextObject.has("text") && !freeTextObject.get("text").isJsonNull()) {
                                                // free text alone does not complete the answer
                                            }
                                        }

                                        int selectedItems = 0;
                                        if (value.has("multiselect")
                                                && !value.getAsJsonObject("multiselect").isJsonNull()) {

                                            JsonArray multiChoices = value.getAsJsonObject("multiselect").getAsJsonArray("choices");

                                            for (int j = 0; j < multiChoices.size(); j++) {
                                                if (multiChoices.get(j).getAsJsonObject().get("selected").getAsInt() == 1) {
                                                    selectedItems++;
                                                }
                                            }
                                        }

                                        long attachmentsCount = QuestionnaireUtils.getNumberOfQuestionAttachments(getContext(),
                                                questions.get(i).getId()
                                        );

                                        if (selectedItems > 0 || (selectedItems == 0 && attachmentsCount > 0)) {
                                            hasAnswer = true;
                                        }

                                    } else {
                                        hasAnswer = true;
                                    }

                                    if (hasAnswer) {
                                        numberOfCompletedQuestions++;
                                    }

                                } else if (questionnaireName.equals("TA6") && question.has("tags")
                                        && question.getAsJsonArray("tags").size() > 0
                                        && question.getAsJsonArray("tags").get(0).getAsString().equals("alterations_2_b")) {

                                    // TA6 branch, reached only when no radio choice is picked: a
                                    // checked multiselect item or at least one attachment
                                    // completes it. Only the first entry of tags is compared.
                                    if (value.has("freetext")
                                            && !value.getAsJsonObject("freetext").isJsonNull()) {

                                        JsonObject freeTextObject = value.getAsJsonObject("freetext");

                                        if (freeTextObject.has("text") && !freeTextObject.get("text").isJsonNull()) {
                                            // free text alone does not complete the answer
                                        }
                                    }

                                    int selectedItems = 0;
                                    if (value.has("multiselect")
                                            && !value.getAsJsonObject("multiselect").isJsonNull()) {

                                        JsonArray multiChoices = value.getAsJsonObject("multiselect").getAsJsonArray("choices");

                                        for (int j = 0; j < multiChoices.size(); j++) {
                                            if (multiChoices.get(j).getAsJsonObject().get("selected").getAsInt() == 1) {
                                                selectedItems++;
                                            }
                                        }
                                    }

                                    // Attachments are looked up by the question id, so files saved
                                    // for this question count even when every checkbox is clear.
                                    long attachmentsCount = QuestionnaireUtils.getNumberOfQuestionAttachments(getContext(),
                                            questions.get(i).getId()
                                    );

                                    if (selectedItems > 0 || (selectedItems == 0 && attachmentsCount > 0)) {
                                        numberOfCompletedQuestions++;
                                    }
                                }
                            }
                            break;
                        }
                        // The radio group needs a pick and freetext.text must be non-null before
                        // anything else is weighed. Radio index 0 then also needs a complete money
                        // part and a non-null freetext2.text.
                        case "freetext-radio-money-freetext": {
                            if (question.has("value") && !question.get("value").isJsonNull()) {
                                JsonObject value = question.getAsJsonObject("value");

                                int radioSelectedQuestionOption1 = 0;
                                int radioSelectedIndex1 = 0;
                                if (value.has("radio") && !value.getAsJsonObject("radio").isJsonNull()) {

                                    JsonArray radioChoices = value.getAsJsonObject("radio").getAsJsonArray("choices");

                                    for (int j = 0; j < radioChoices.size(); j++) {
                                        if (radioChoices.get(j).getAsJsonObject().get("selected").getAsInt() == 1) {
                                            radioSelectedQuestionOption1++;
                                            radioSelectedIndex1 = j;
                                        }
                                    }
                                }

                                boolean firstFreetextAnswerIsCompleted = false;
                                if (value.has("freetext")
                                        && !value.getAsJsonObject("freetext").isJsonNull()) {

                                    JsonObject freeTextObject = value.getAsJsonObject("freetext");

                                    if (freeTextObject.has("text") && !freeTextObject.get("text").isJsonNull()) {
                                        firstFreetextAnswerIsCompleted = true;
                                    }
                                }

                                if (radioSelectedQuestionOption1 != 0 && firstFreetextAnswerIsCompleted) {

                                    boolean moneyValueIsCompleted = false;
                                    if (value.has("money")
                                            && !value.getAsJsonObject("money").isJsonNull()) {

                                        JsonObject moneyValueInfo = value.getAsJsonObject("money");

                                        if (moneyValueInfo.has("currency")
                                                && !moneyValueInfo.get("currency").isJsonNull()
                                                && moneyValueInfo.has("amount")
                                                && !moneyValueInfo.get("amount").isJsonNull()
                                                && !moneyValueInfo.get("currency").getAsString().trim().isEmpty()
                                                && !moneyValueInfo.get("amount").getAsString().trim().isEmpty()) {
                                            moneyValueIsCompleted = true;
                                        }
                                    }

                                    boolean hasAnswer = false;
                                    // For example, radio on index 0 with currency and amount
                                    // filled but freetext2 missing gives no count; radio on index
                                    // 1 counts at once.
                                    if (radioSelectedIndex1 == 0) {

                                        if(moneyValueIsCompleted) {

                                            if (value.has("freetext2")
                                                    && !value.getAsJsonObject("freetext2").isJsonNull()) {

                                                JsonObject freeTextObject = value.getAsJsonObject("freetext2");

                                                if (freeTextObject.has("text") && !freeTextObject.get("text").isJsonNull()) {
                                                    hasAnswer = true;
                                                }
                                            }

                                        }

                                    } else {
                                        hasAnswer = true;
                                    }

                                    if (hasAnswer) {
                                        numberOfCompletedQuestions++;
                                    }

                                }
                            }
                            break;
                        }
                        // Same rule as radio-attachment-radio; the free text under index 0 is read
                        // but does not affect the result.
                        case "radio-freetext-attachment-radio": {
                            if (question.has("value") && !question.get("value").isJsonNull()) {
                                JsonObject value = question.getAsJsonObject("value");

                                int radioSelectedQuestionOption1 = 0;
                                int radioSelectedIndex1 = 0;
                                if (value.has("radio") && !value.getAsJsonObject("radio").isJsonNull()) {

                                    JsonArray radioChoices = value.getAsJsonObject("radio").getAsJsonArray("choices");

                                    for (int j = 0; j < radioChoices.size(); j++) {
                                        if (radioChoices.get(j).getAsJsonObject().get("selected").getAsInt() == 1) {
                                            radioSelectedQuestionOption1++;
                                            radioSelectedIndex1 = j;
                                        }
                                    }
                                }

                                if (radioSelectedQuestionOption1 != 0) {

                                    boolean hasAnswer = false;
                                    if (radioSelectedIndex1 == 0) {

                                        if (value.has("freetext")
                                                && !value.getAsJsonObject("freetext").isJsonNull()) {

                                            JsonObject freeTextObject = value.getAsJsonObject("freetext");

                                            if (freeTextObject.has("text") && !freeTextObject.get("text").isJsonNull()) {
                                                // free text alone does not complete the answer
                                            }
                                        }

                                        int radioSelectedQuestionOption2 = 0;
                                        if (value.has("radio2") && !value.getAsJsonObject("radio2").isJsonNull()) {

                                            JsonArray radioChoices = value.getAsJsonObject("radio2").getAsJsonArray("choices");

                                            for (int j = 0; j < radioChoices.size(); j++) {
                                                if (radioChoices.get(j).getAsJsonObject().get("selected").getAsInt() == 1) {
                                                    radioSelectedQuestionOption2++;
                                                }
                                            }
                                        }

                                        long attachmentsCount = QuestionnaireUtils.getNumberOfQuestionAttachments(getContext(),
                                                questions.get(i).getId()
                                        );
                                        // True when radio2 has a pick or when the question has at
                                        // least one stored attachment.
                                        hasAnswer = radioSelectedQuestionOption2 > 0 || (radioSelectedQuestionOption2 == 0 && attachmentsCount > 0);

                                    } else {
                                        hasAnswer = true;
                                    }

                                    if (hasAnswer) {
                                        numberOfCompletedQuestions++;
                                    }

                                }
                            }
                            break;
                        }
                        // Counts when any checkbox is picked or at least one attachment exists;
                        // the attachment count is fetched even when a checkbox is already picked.
                        case "attachment-checkbox": {
                            if (question.has("value") && !question.get("value").isJsonNull()) {
                                JsonObject value = question.getAsJsonObject("value");

                                int radioSelectedQuestionOption1 = 0;
                                if (value.has("multiselect") && !value.getAsJsonObject("multiselect").isJsonNull()) {

                                    JsonArray radioChoices = value.getAsJsonObject("multiselect").getAsJsonArray("choices");

                                    for (int j = 0; j < radioChoices.size(); j++) {
                                        if (radioChoices.get(j).getAsJsonObject().get("selected").getAsInt() == 1) {
                                            radioSelectedQuestionOption1++;
                                        }
                                    }
                                }

                                boolean hasAnswer = false;
                                long attachmentsCount = QuestionnaireUtils.getNumberOfQuestionAttachments(getContext(),
                                        questions.get(i).getId()
                                );

                                hasAnswer = radioSelectedQuestionOption1 > 0 || (radioSelectedQuestionOption1 == 0 && attachmentsCount > 0);

                                if (hasAnswer) {
                                    numberOfCompletedQuestions++;
                                }

                            }
                            break;
                        }
                        // Radio index 0 needs value.date to be an object whose own date member is
                        // non-null, without a blank check; any other picked index counts by
                        // itself.
                        case "radio-date": {
                            if (question.has("value") && !question.get("value").isJsonNull()) {
                                JsonObject value = question.getAsJsonObject("value");

                                int radioSelectedQuestionOption1 = 0;
                                int radioSelectedIndex1 = 0;
                                if (value.has("radio") && !value.getAsJsonObject("radio").isJsonNull()) {

                                    JsonArray radioChoices = value.getAsJsonObject("radio").getAsJsonArray("choices");

                                    for (int j = 0; j < radioChoices.size(); j++) {
                                        if (radioChoices.get(j).getAsJsonObject().get("selected").getAsInt() == 1) {
                                            radioSelectedQuestionOption1++;
                                            radioSelectedIndex1 = j;
                                        }
                                    }
                                }

                                if (radioSelectedQuestionOption1 != 0) {

                                    boolean hasAnswer = false;
                                    if (radioSelectedIndex1 == 0) {

                                        if (value.has("date")
                                                && !value.getAsJsonObject("date").isJsonNull()) {

                                            JsonObject dateObject = value.getAsJsonObject("date");

                                            if (dateObject.has("date") && !dateObject.get("date").isJsonNull()) {
                                                hasAnswer = true;
                                            }
                                        }

                                    } else {
                                        hasAnswer = true;
                                    }

                                    if (hasAnswer) {
                                        numberOfCompletedQuestions++;
                                    }

                                }
                            }
                            break;
                        }
                        // The picked-count is not kept, so radioSelectedIndex1 stays 0 when
                        // nothing is picked. The question then counts only through a non-blank
                        // completed_at.
                        case "nfc-check": {
                            if (question.has("value") && !question.get("value").isJsonNull()) {
                                JsonObject value = question.getAsJsonObject("value");

                                int radioSelectedIndex1 = 0;
                                if (value.has("radio") && !value.getAsJsonObject("radio").isJsonNull()) {

                                    JsonArray radioChoices = value.getAsJsonObject("radio").getAsJsonArray("choices");

                                    for (int j = 0; j < radioChoices.size(); j++) {
                                        if (radioChoices.get(j).getAsJsonObject().get("selected").getAsInt() == 1) {
                                            radioSelectedIndex1 = j;
                                        }
                                    }
                                }

                                // Counts when the last picked radio index is 1 or higher, or when
                                // completed_at is non-blank text. For example, choice 0 picked
                                // with no completed_at gives no count.
                                if (radioSelectedIndex1 > 0 || (value.has("completed_at") &&
                                        !value.get("completed_at").isJsonNull() &&
                                        !value.get("completed_at").getAsString().trim().isEmpty())
                                )
                                    numberOfCompletedQuestions++;
                            }
                            break;
                        }
                    }

                } else {
                    // Reached when value is missing, null or not an object; only fileupload
                    // questions can still count here, by their attachments.
                    if (questions.get(i).getType().equals("fileupload")) {
                        long attachmentsCount = QuestionnaireUtils.getNumberOfQuestionAttachments(getContext(),
                                questions.get(i).getId()
                        );
                        if (attachmentsCount > 0) {
                            numberOfCompletedQuestions++;
                        }
                    }
                }
            }
        }

        // The same number appears as the numerator of the counter and, subtracted from the list
        // size, as the incomplete count.
        return numberOfCompletedQuestions;
    }

    /**
     * Decides whether signing may be enabled. A question counts as required when it has no
     * "required" key or the key reads true, and each such question adds one to the total. The
     * per-type tests mirror getNumberOfCompletedQuestions, but each increment also passes the
     * required gate. Unlisted types and answers that fail their test add to the total only, so one
     * required question of an unlisted type keeps the result false. A null list gives true.
     */
    private boolean checkIfAllRequiredQuestionsAreCompleted(List<Question> questions, String questionnaireName) {
        int numberOfCompletedRequiredQuestions = 0;
        int totalNumberOfRequiredQuestions = 0;

        if (questions != null) {
            for (int i = 0; i < questions.size(); i++) {
                // Each question's JSON is parsed again here rather than reusing the first pass;
                // the whole question object becomes questionTempBean.
                JsonObject questionTempBean = JsonParser.parseString(questions.get(i).getValue()).getAsJsonObject();

                // As in the counting pass, a non-object value skips the switch, and only
                // fileupload can be tallied in the else branch.
                if (questionTempBean.get("value") instanceof JsonObject) {

                    switch (questions.get(i).getType()) {
                        // Unlike the counting pass, this case reads the required flag, so an
                        // optional address question adds to neither tally nor total.
                        case "addressuk-split": {
                            String[] keysArray = new String[]{"town", "postcode", "house_name_or_number", "street_name"};

                            if (questionnaireHelpers.checkIfQuestionDataIsComplete(keysArray, questionTempBean)) {

                                // The question counts when the four address keys all hold text,
                                // and "required" is either absent or true. An explicit false is
                                // skipped.
                                if (questionTempBean.has("required")) {

                                    boolean isRequired = questionTempBean.get("required").getAsBoolean();

                                    if (isRequired) {
                                        numberOfCompletedRequiredQuestions++;
                                    }
                                } else {
                                    numberOfCompletedRequiredQuestions++;
                                }
                            }
                            break;
                        }
                        // This differs from the counting pass, which ignores information questions
                        // with no "required" key. Here such a question is tallied when read_at is
                        // set.
                        case "information": {
                            if (questionTempBean.has("value") && !questionTempBean.get("value").isJsonNull()) {
                                JsonObject valueObj = questionTempBean.getAsJsonObject("value");

                                // An information question is tallied when "required" is absent or
                                // true and read_at is set.
                                if (questionTempBean.has("required")) {
                                    boolean isRequired = questionTempBean.get("required").getAsBoolean();

                                    if (isRequired) {
                                        // the answer is required
                                        if (valueObj.has("read_at") && !valueObj.get("read_at").isJsonNull()) {
                                            numberOfCompletedRequiredQuestions++;
                                        }
                                    }
                                } else if (valueObj.has("read_at") && !valueObj.get("read_at").isJsonNull()) {
                                    numberOfCompletedRequiredQuestions++;
                                }
                            }
                            break;
                        }
                        case "name": {
                            if (questionTempBean.has("value") && !questionTempBean.get("value").isJsonNull()) {
                                JsonObject valueObj = questionTempBean.getAsJsonObject("value");
                                if (valueObj.has("title")
                                        && valueObj.has("last_name")
                                        && valueObj.has("first_name")
                                        && !valueObj.get("title").isJsonNull()
                                        && !valueObj.get("last_name").isJsonNull()
                                        && !valueObj.get("first_name").isJsonNull()
                                        && !valueObj.get("title").getAsString().trim().isEmpty()
                                        && !valueObj.get("last_name").getAsString().trim().isEmpty()
                                        && !valueObj.get("first_name").getAsString().trim().isEmpty()) {
                                    // Same gate as the total below: a missing flag or a true one.
                                    // For example, a filled name with required false adds to
                                    // neither side, so an optional question cannot hold the result
                                    // at false.
                                    if (!questionTempBean.has("required") || questionTempBean.get("required").getAsBoolean()) {
                                        numberOfCompletedRequiredQuestions++;
                                    }
                                }
                            }
                            break;
                        }
                        case "radio": {
                            if (questionTempBean.has("value") && !questionTempBean.get("value").isJsonNull()) {
                                JsonObject valueObj = questionTempBean.getAsJsonObject("value");
                                if (valueObj.has("choices")) {
                                    JsonArray questionChoices = valueObj.getAsJsonArray("choices");
                                    int selectedCount = 0;

                                    for (int j = 0; j < questionChoices.size(); j++) {
                                        if (questionChoices.get(j).getAsJsonObject().get("selected").getAsInt() == 1) {
                                            selectedCount++;
                                        }
                                    }
                                    // Needs at least one choice with selected equal to 1 and the
                                    // required gate. An unanswered required radio adds only to the
                                    // total.
                                    if (selectedCount != 0 && (!questionTempBean.has("required") || questionTempBean.get("required").getAsBoolean())) {
                                        numberOfCompletedRequiredQuestions++;
                                    }
                                }
                            }
                            break;

                        }
                        // A question without "required" is tallied here when completed_at is
                        // non-null, which the counting pass does not do.
                        case "id-check":
                        case "sof-check": {
                            if (questionTempBean.has("value") && !questionTempBean.get("value").isJsonNull()) {
                                JsonObject valueObj = questionTempBean.getAsJsonObject("value");
                                // id-check and sof-check are tallied when "required" is absent or
                                // true and completed_at is set.
                                if (questionTempBean.has("required")) {
                                    boolean isRequired = questionTempBean.get("required").getAsBoolean();

                                    if (isRequired) {
                                        // need to check if every check is completed
                                        if (valueObj.has("completed_at") && !valueObj.get("completed_at").isJsonNull()) {
                                            numberOfCompletedRequiredQuestions++;
                                        }
                                    }
                                } else if (valueObj.has("completed_at") && !valueObj.get("completed_at").isJsonNull()) {
                                    numberOfCompletedRequiredQuestions++;
                                }
                            }
                            break;
                        }
                        case "multiselect": {
                            if (questionTempBean.has("value") && !questionTempBean.get("value").isJsonNull()) {
                                JsonObject valueObj = questionTempBean.getAsJsonObject("value");
                                if (valueObj.has("choices")) {
                                    JsonArray questionChoices = valueObj.getAsJsonArray("choices");
                                    int selectedCount = 0;

                                    for (int j = 0; j < questionChoices.size(); j++) {
                                        if (questionChoices.get(j).getAsJsonObject().get("selected").getAsInt() == 1) {
                                            selectedCount++;
                                        }
                                    }
                                    // Same picked-choice rule as radio, combined with the required
                                    // gate.
                                    if (selectedCount != 0 && (!questionTempBean.has("required") || questionTempBean.get("required").getAsBoolean())) {
                                        numberOfCompletedRequiredQuestions++;
                                    }
                                }
                            }
                            break;
                        }
                        case "money": {
                            if (questionTempBean.has("value") && !questionTempBean.get("value").isJsonNull()) {
                                JsonObject valueObj = questionTempBean.getAsJsonObject("value");
                                if (valueObj.has("currency") && !valueObj.get("currency").isJsonNull()
                                        && valueObj.has("amount") && !valueObj.get("amount").isJsonNull() &&
                                        !valueObj.get("currency").getAsString().trim().isEmpty()
                                        && !valueObj.get("amount").getAsString().trim().isEmpty()) {
                                    // For example, currency and amount both filled on a question
                                    // with no required key adds one to the tally and one to the
                                    // total.
                                    if (!questionTempBean.has("required") || questionTempBean.get("required").getAsBoolean()) {
                                        numberOfCompletedRequiredQuestions++;
                                    }
                                }
                            }
                            break;
                        }
                        case "nin": {
                            if (questionTempBean.has("value") && !questionTempBean.get("value").isJsonNull()) {
                                JsonObject valueObj = questionTempBean.getAsJsonObject("value");
                                if (valueObj.has("text")
                                        && !valueObj.get("text").isJsonNull()
                                        && !valueObj.get("text").getAsString().trim().isEmpty()
                                        && !valueObj.get("text").getAsString().trim().equals("null")
                                ) {
                                    // Trimmed text must be non-empty and not the literal text
                                    // null, and then the required gate applies.
                                    if (!questionTempBean.has("required") || questionTempBean.get("required").getAsBoolean()) {
                                        numberOfCompletedRequiredQuestions++;
                                    }
                                }
                            }
                            break;
                        }
                        case "email": {
                            if (questionTempBean.has("value") && !questionTempBean.get("value").isJsonNull()) {
                                JsonObject valueObj = questionTempBean.getAsJsonObject("value");
                                if (valueObj.has("email")
                                        && !valueObj.get("email").isJsonNull()
                                        && !valueObj.get("email").getAsString().trim().isEmpty()
                                        && !valueObj.get("email").getAsString().trim().equals("null")) {
                                    // A well-formed-looking address still has to pass
                                    // EmailValidation's isValid check; a failing address leaves
                                    // only the total increased.
                                    if (EmailValidation.getInstance().isValid(valueObj.get("email").getAsString().trim())) {
                                        if (!questionTempBean.has("required") || questionTempBean.get("required").getAsBoolean()) {
                                            numberOfCompletedRequiredQuestions++;
                                        }
                                    }
                                }
                            }
                            break;
                        }
                        case "freetext": {
                            if (questionTempBean.has("value") && !questionTempBean.get("value").isJsonNull()) {
                                JsonObject valueObj = questionTempBean.getAsJsonObject("value");
                                if (valueObj.has("text")
                                        && !valueObj.get("text").isJsonNull()
                                        && !valueObj.get("text").getAsString().trim().isEmpty()
                                        && !valueObj.get("text").getAsString().trim().equals("null")
                                ) {
                                    // Same text test as nin, then the required gate.
                                    if (!questionTempBean.has("required") || questionTempBean.get("required").getAsBoolean()) {
                                        numberOfCompletedRequiredQuestions++;
                                    }
                                }
                            }
                            break;
                        }
                        case "bankdetails": {
                            if (questionTempBean.has("value") && !questionTempBean.get("value").isJsonNull()) {
                                JsonObject valueObj = questionTempBean.getAsJsonObject("value");
                                if (valueObj.has("sort_code")
                                        && valueObj.has("account_number")
                                        && !valueObj.get("sort_code").isJsonNull()
                                        && !valueObj.get("account_number").isJsonNull()
                                        && !valueObj.get("sort_code").getAsString().trim().isEmpty()
                                        && !valueObj.get("account_number").getAsString().trim().isEmpty()
                                ) {
                                    // Both banking fields must be non-blank before the required
                                    // gate is weighed.
                                    if (!questionTempBean.has("required") || questionTempBean.get("required").getAsBoolean()) {
                                        numberOfCompletedRequiredQuestions++;
                                    }
                                }
                            }
                            break;
                        }
                        case "boolean": {
                            if (questionTempBean.has("value") && !questionTempBean.get("value").isJsonNull()) {
                                JsonObject valueObj = questionTempBean.getAsJsonObject("value");
                                // As in the counting pass, a JSON false reads as "false" and is
                                // accepted as an answer.
                                if (valueObj.has("is_yes") && !valueObj.get("is_yes").isJsonNull() && !valueObj.get("is_yes").getAsString().isEmpty()) {
                                    if (!questionTempBean.has("required") || questionTempBean.get("required").getAsBoolean()) {
                                        numberOfCompletedRequiredQuestions++;
                                    }
                                }
                            }
                            break;
                        }
                        case "date": {
                            if (questionTempBean.has("value") && !questionTempBean.get("value").isJsonNull()) {
                                JsonObject valueObj = questionTempBean.getAsJsonObject("value");
                                if (valueObj.has("date") && !valueObj.get("date").isJsonNull() && !valueObj.get("date").getAsString().trim().isEmpty()) {
                                    // The date string must be non-blank after trimming before the
                                    // required gate is checked.
                                    if (!questionTempBean.has("required") || questionTempBean.get("required").getAsBoolean()) {
                                        numberOfCompletedRequiredQuestions++;
                                    }
                                }
                            }
                            break;
                        }
                        case "addressuk": {
                            if (questionTempBean.has("value") && !questionTempBean.get("value").isJsonNull()) {
                                JsonObject valueObj = questionTempBean.getAsJsonObject("value");
                                if (valueObj.has("town")
                                        && valueObj.has("postcode")
                                        && valueObj.has("house_number_street_name")
                                        && !valueObj.get("town").isJsonNull()
                                        && !valueObj.get("postcode").isJsonNull()
                                        && !valueObj.get("house_number_street_name").isJsonNull()
                                        && !valueObj.get("town").getAsString().trim().isEmpty()
                                        && !valueObj.get("postcode").getAsString().trim().isEmpty()
                                        && !valueObj.get("house_number_street_name").getAsString().trim().isEmpty()
                                ) {
                                    // All three address parts must be non-blank; then the required
                                    // gate decides whether the tally grows.
                                    if (!questionTempBean.has("required") || questionTempBean.get("required").getAsBoolean()) {
                                        numberOfCompletedRequiredQuestions++;
                                    }
                                }
                            }
                            break;
                        }
                        // Relies on the stored attachment count for this question id; at least one
                        // attachment plus the required gate adds to the tally.
                        case "fileupload": {
                            long attachmentsCount = QuestionnaireUtils.getNumberOfQuestionAttachments(getContext(),
                                    questions.get(i).getId()
                            );
                            if (attachmentsCount > 0) {
                                if (!questionTempBean.has("required") || questionTempBean.get("required").getAsBoolean()) {
                                    numberOfCompletedRequiredQuestions++;
                                }
                            }
                            break;
                        }
                        case "radio-freetext": {
                            if (questionTempBean.has("value") && !questionTempBean.get("value").isJsonNull()) {
                                JsonObject value = questionTempBean.getAsJsonObject("value");

                                int radioSelectedQuestionOption = 0;
                                int radioSelectedValue = 0;
                                if (value.has("radio") && !value.getAsJsonObject("radio").isJsonNull()) {

                                    JsonArray radioChoices = value.getAsJsonObject("radio").getAsJsonArray("choices");

                                    for (int j = 0; j < radioChoices.size(); j++) {
                                        if (radioChoices.get(j).getAsJsonObject().get("selected").getAsInt() == 1) {
                                            radioSelectedValue++;
                                            radioSelectedQuestionOption = j;
                                        }
                                    }
                                }

                                // Guards against no pick, in which case
                                // radioSelectedQuestionOption would also read 0.
                                if (radioSelectedValue != 0) {
                                    // Index 0 needs a non-null freetext.text; any other picked
                                    // index is tallied straight away when the gate passes.
                                    if (radioSelectedQuestionOption == 0) {

                                        if (value.has("freetext")
                                                && !value.getAsJsonObject("freetext").isJsonNull()) {

                                            JsonObject freeTextObject = value.getAsJsonObject("freetext");

                                            if (freeTextObject.has("text") && !freeTextObject.get("text").isJsonNull()) {
                                                if (!questionTempBean.has("required") || questionTempBean.get("required").getAsBoolean()) {
                                                    numberOfCompletedRequiredQuestions++;
                                                }
                                            }
                                        }
                                    } else {
                                        if (!questionTempBean.has("required") || questionTempBean.get("required").getAsBoolean()) {
                                            numberOfCompletedRequiredQuestions++;
                                        }
                                    }

                                }
                            }
                            break;
                        }
                        case "phone-number": {
                            if (questionTempBean.has("value") && !questionTempBean.get("value").isJsonNull()) {
                                JsonObject valueObj = questionTempBean.getAsJsonObject("value");
                                if (valueObj.has("phoneNumber")
                                        && !valueObj.get("phoneNumber").isJsonNull()
                                        && !valueObj.get("phoneNumber").getAsString().trim().isEmpty()
                                        && !valueObj.get("phoneNumber").getAsString().trim().equals("null")
                                ) {
                                    // The trimmed phone number must be non-empty and not the
                                    // literal text null.
                                    if (!questionTempBean.has("required") || questionTempBean.get("required").getAsBoolean()) {
                                        numberOfCompletedRequiredQuestions++;
                                    }
                                }
                            }
                            break;
                        }
                        // An int flag of 0 or 1 stands where the counting pass uses a boolean; the
                        // test is the same.
                        case "freetext-radio-radio-money-freetext": {
                            if (questionTempBean.has("value") && !questionTempBean.get("value").isJsonNull()) {
                                JsonObject value = questionTempBean.getAsJsonObject("value");

                                int firstFreetextAnswerIsCompleted = 0;
                                if (value.has("freetext")
                                        && !value.getAsJsonObject("freetext").isJsonNull()) {

                                    JsonObject freeTextObject = value.getAsJsonObject("freetext");

                                    if (freeTextObject.has("text") && !freeTextObject.get("text").isJsonNull()) {
                                        firstFreetextAnswerIsCompleted = 1;
                                    }
                                }

                                int radioSelectedQuestionOption1 = 0;
                                if (value.has("radio") && !value.getAsJsonObject("radio").isJsonNull()) {

                                    JsonArray radioChoices = value.getAsJsonObject("radio").getAsJsonArray("choices");

                                    for (int j = 0; j < radioChoices.size(); j++) {
                                        if (radioChoices.get(j).getAsJsonObject().get("selected").getAsInt() == 1) {
                                            radioSelectedQuestionOption1++;
                                        }
                                    }
                                }

                                int radioSelectedQuestionOption2 = 0;
                                int radioSelectedIndex2 = 0;
                                if (value.has("radio2") && !value.getAsJsonObject("radio2").isJsonNull()) {

                                    JsonArray radioChoices = value.getAsJsonObject("radio2").getAsJsonArray("choices");

                                    for (int j = 0; j < radioChoices.size(); j++) {
                                        if (radioChoices.get(j).getAsJsonObject().get("selected").getAsInt() == 1) {
                                            radioSelectedQuestionOption2++;
                                            radioSelectedIndex2 = j;
                                        }
                                    }
                                }

                                // First free text, a radio pick and a radio2 pick are all needed
                                // before money or the second free text is considered.
                                if (firstFreetextAnswerIsCompleted != 0
                                        && radioSelectedQuestionOption1 != 0
                                        && radioSelectedQuestionOption2 != 0) {

                                    boolean moneyValueIsCompleted = false;
                                    if (value.has("money")
                                            && !value.getAsJsonObject("money").isJsonNull()) {

                                        JsonObject moneyValueInfo = value.getAsJsonObject("money");

                                        if (moneyValueInfo.has("currency")
                                                && !moneyValueInfo.get("currency").isJsonNull()
                                                && moneyValueInfo.has("amount")
                                                && !moneyValueInfo.get("amount").isJsonNull()
                                                && !moneyValueInfo.get("currency").getAsString().trim().isEmpty()
                                                && !moneyValueInfo.get("amount").getAsString().trim().isEmpty()) {
                                            moneyValueIsCompleted = true;
                                        }
                                    }

                                    // radio2 index 0 demands a complete money part and a non-null
                                    // freetext2.text; any other index is tallied directly when the
                                    // gate passes.
                                    if (radioSelectedIndex2 == 0) {

                                        boolean secondFreetextAnswerIsCompleted = false;

                                        if (moneyValueIsCompleted
                                                && value.has("freetext2")
                                                && !value.getAsJsonObject("freetext2").isJsonNull()) {

                                            JsonObject freeTextObject = value.getAsJsonObject("freetext2");

                                            if (freeTextObject.has("text") && !freeTextObject.get("text").isJsonNull()) {
                                                secondFreetextAnswerIsCompleted = true;
                                            }
                                        }

                                        if (secondFreetextAnswerIsCompleted) {
                                            if (!questionTempBean.has("required") || questionTempBean.get("required").getAsBoolean()) {
                                                numberOfCompletedRequiredQuestions++;
                                            }
                                        }

                                    } else {
                                        if (!questionTempBean.has("required") || questionTempBean.get("required").getAsBoolean()) {
                                            numberOfCompletedRequiredQuestions++;
                                        }
                                    }
                                }
                            }
                            break;
                        }
                        case "radio-radio-money-freetext": {
                            if (questionTempBean.has("value") && !questionTempBean.get("value").isJsonNull()) {
                                JsonObject value = questionTempBean.getAsJsonObject("value");

                                int radioSelectedQuestionOption1 = 0;
                                int radioSelectedIndex1 = -1;
                                if (value.has("radio") && !value.getAsJsonObject("radio").isJsonNull()) {

                                    JsonArray radioChoices = value.getAsJsonObject("radio").getAsJsonArray("choices");

                                    for (int j = 0; j < radioChoices.size(); j++) {
                                        if (radioChoices.get(j).getAsJsonObject().get("selected").getAsInt() == 1) {
                                            radioSelectedQuestionOption1++;
                                            radioSelectedIndex1 = j;
                                        }
                                    }
                                }

                                int radioSelectedIndex2 = -1;
                                if (value.has("radio2") && !value.getAsJsonObject("radio2").isJsonNull()) {

                                    JsonArray radioChoices = value.getAsJsonObject("radio2").getAsJsonArray("choices");

                                    for (int j = 0; j < radioChoices.size(); j++) {
                                        if (radioChoices.get(j).getAsJsonObject().get("selected").getAsInt() == 1) {
                                            radioSelectedIndex2 = j;
                                        }
                                    }
                                }

                                // The required gate is folded into the same condition as the radio
                                // rules. For example, radio on index 2 with required true is
                                // tallied, and radio on index 1 with radio2 empty is not.
                                if ((!questionTempBean.has("required") || questionTempBean.get("required").getAsBoolean())
                                        && radioSelectedQuestionOption1 != 0
                                        && (radioSelectedIndex1 == 0 || (radioSelectedIndex1 == 1 && radioSelectedIndex2 > -1) || radioSelectedIndex1 > 1)) {
                                    numberOfCompletedRequiredQuestions++;
                                }
                            }
                            break;
                        }
                        case "radio-money-freetext": {
                            if (questionTempBean.has("value") && !questionTempBean.get("value").isJsonNull()) {
                                JsonObject value = questionTempBean.getAsJsonObject("value");

                                int radioSelectedQuestionOption1 = 0;
                                if (value.has("radio") && !value.getAsJsonObject("radio").isJsonNull()) {

                                    JsonArray radioChoices = value.getAsJsonObject("radio").getAsJsonArray("choices");

                                    for (int j = 0; j < radioChoices.size(); j++) {
                                        if (radioChoices.get(j).getAsJsonObject().get("selected").getAsInt() == 1) {
                                            radioSelectedQuestionOption1++;
                                        }
                                    }
                                }

                                // Any radio pick is enough, as in the counting pass; the money
                                // block below cannot change the tally.
                                if (radioSelectedQuestionOption1 != 0) {

                                    if (value.has("money")
                                            && !value.getAsJsonObject("money").isJsonNull()) {

                                        JsonObject moneyValueInfo = value.getAsJsonObject("money");

                                        if (moneyValueInfo.has("currency")
                                                && !moneyValueInfo.get("currency").isJsonNull()
                                                && moneyValueInfo.has("amount")
                                                && !moneyValueInfo.get("amount").isJsonNull()
                                                && !moneyValueInfo.get("currency").getAsString().trim().isEmpty()) {
                                            // the money part does not affect completion
                                            moneyValueInfo.get("amount").getAsString().trim().isEmpty();
                                        }
                                    }

                                    if (!questionTempBean.has("required") || questionTempBean.get("required").getAsBoolean()) {
                                        numberOfCompletedRequiredQuestions++;
                                    }

                                }
                            }
                            break;
                        }
                        case "multiselect-freetext": {
                            if (questionTempBean.has("value") && !questionTempBean.get("value").isJsonNull()) {
                                JsonObject value = questionTempBean.getAsJsonObject("value");

                                int radioSelectedQuestionOption1 = 0;
                                if (value.has("multiselect")
                                        && !value.getAsJsonObject("multiselect").isJsonNull()) {

                                    JsonArray multiChoices = value.getAsJsonObject("multiselect").getAsJsonArray("choices");

                                    for (int j = 0; j < multiChoices.size(); j++) {
                                        if (multiChoices.get(j).getAsJsonObject().get("selected").getAsInt() == 1) {
                                            radioSelectedQuestionOption1++;
                                        }
                                    }
                                }

                                boolean secondFreetextAnswerIsCompleted = false;

                                if (value.has("freetext")
                                        && !value.getAsJsonObject("freetext").isJsonNull()) {

                                    JsonObject freeTextObject = value.getAsJsonObject("freetext");

                                    if (freeTextObject.has("text") && !freeTextObject.get("text").isJsonNull()) {
                                        secondFreetextAnswerIsCompleted = true;
                                    }
                                }

                                // Needs a picked multiselect item and a non-null freetext.text,
                                // then the required gate.
                                if (radioSelectedQuestionOption1 != 0 && secondFreetextAnswerIsCompleted) {
                                    if (!questionTempBean.has("required") || questionTempBean.get("required").getAsBoolean()) {
                                        numberOfCompletedRequiredQuestions++;
                                    }
                                }

                            }
                            break;
                        }
                        case "radio-attachment-radio": {
                            if (questionTempBean.has("value") && !questionTempBean.get("value").isJsonNull()) {
                                JsonObject value = questionTempBean.getAsJsonObject("value");

                                int radioSelectedQuestionOption1 = 0;
                                int radioSelectedIndex1 = 0;
                                if (value.has("radio") && !value.getAsJsonObject("radio").isJsonNull()) {

                                    JsonArray radioChoices = value.getAsJsonObject("radio").getAsJsonArray("choices");

                                    for (int j = 0; j < radioChoices.size(); j++) {
                                        if (radioChoices.get(j).getAsJsonObject().get("selected").getAsInt() == 1) {
                                            radioSelectedQuestionOption1++;
                                            radioSelectedIndex1 = j;
                                        }
                                    }
                                }

                                if (radioSelectedQuestionOption1 != 0) {

                                    // Index 0 needs a radio2 pick or at least one attachment; any
                                    // other index is tallied directly when the gate passes.
                                    if (radioSelectedIndex1 == 0) {

                                        int radioSelectedQuestionOption2 = 0;
                                        if (value.has("radio2") && !value.getAsJsonObject("radio2").isJsonNull()) {

                                            JsonArray radioChoices = value.getAsJsonObject("radio2").getAsJsonArray("choices");

                                            for (int j = 0; j < radioChoices.size(); j++) {
                                                if (radioChoices.get(j).getAsJsonObject().get("selected").getAsInt() == 1) {
                                                    radioSelectedQuestionOption2++;
                                                }
                                            }
                                        }

                                        long attachmentsCount = QuestionnaireUtils.getNumberOfQuestionAttachments(getContext(),
                                                questions.get(i).getId()
                                        );

                                        // For example, radio2 empty with 1 attachment passes;
                                        // radio2 empty with 0 attachments adds only to the total.
                                        if (radioSelectedQuestionOption2 > 0 || (radioSelectedQuestionOption2 == 0 && attachmentsCount > 0)) {
                                            if (!questionTempBean.has("required") || questionTempBean.get("required").getAsBoolean()) {
                                                numberOfCompletedRequiredQuestions++;
                                            }
                                        }

                                    } else {
                                        if (!questionTempBean.has("required") || questionTempBean.get("required").getAsBoolean()) {
                                            numberOfCompletedRequiredQuestions++;
                                        }
                                    }

                                }
                            }
                            break;
                        }
                        case "radio-attachment-checkbox": {
                            if (questionTempBean.has("value") && !questionTempBean.get("value").isJsonNull()) {
                                JsonObject value = questionTempBean.getAsJsonObject("value");

                                int radioSelectedQuestionOption1 = 0;
                                int radioSelectedIndex1 = 0;
                                if (value.has("radio") && !value.getAsJsonObject("radio").isJsonNull()) {

                                    JsonArray radioChoices = value.getAsJsonObject("radio").getAsJsonArray("choices");

                                    for (int j = 0; j < radioChoices.size(); j++) {
                                        if (radioChoices.get(j).getAsJsonObject().get("selected").getAsInt() == 1) {
                                            radioSelectedQuestionOption1++;
                                            radioSelectedIndex1 = j;
                                        }
                                    }
                                }

                                if (radioSelectedQuestionOption1 != 0) {

                                    boolean hasAnswer = false;
                                    // Index 0 needs a picked checkbox or an attachment; other
                                    // picked indexes set hasAnswer straight away.
                                    if (radioSelectedIndex1 == 0) {

                                        int radioSelectedQuestionOption2 = 0;
                                        if (value.has("multiselect")
                                                && !value.getAsJsonObject("multiselect").isJsonNull()) {

                                            JsonArray multiChoices = value.getAsJsonObject("multiselect").getAsJsonArray("choices");

                                            for (int j = 0; j < multiChoices.size(); j++) {
                                                if (multiChoices.get(j).getAsJsonObject().get("selected").getAsInt() == 1) {
                                                    radioSelectedQuestionOption2++;
                                                }
                                            }
                                        }

                                        long attachmentsCount = QuestionnaireUtils.getNumberOfQuestionAttachments(getContext(),
                                                questions.get(i).getId()
                                        );

                                        if (radioSelectedQuestionOption2 > 0 || (radioSelectedQuestionOption2 == 0 && attachmentsCount > 0)) {
                                            hasAnswer = true;
                                        }

                                    } else {
                                        hasAnswer = true;
                                    }

                                    if (hasAnswer) {
                                        if (!questionTempBean.has("required") || questionTempBean.get("required").getAsBoolean()) {
                                            numberOfCompletedRequiredQuestions++;
                                        }
                                    }

                                }
                            }
                            break;
                        }
                        case "radio-freetext-attachment-checkbox": {
                            // TA6 Alterations 2b
                            if (questionTempBean.has("value") && !questionTempBean.get("value").isJsonNull()) {
                                JsonObject value = questionTempBean.getAsJsonObject("value");

                                int radioSelectedQuestionOption1 = 0;
                                int radioSelectedIndex1 = 0;
                                if (value.has("radio") && !value.getAsJsonObject("radio").isJsonNull()) {

                                    JsonArray radioChoices = value.getAsJsonObject("radio").getAsJsonArray("choices");

                                    for (int j = 0; j < radioChoices.size(); j++) {
                                        if (radioChoices.get(j).getAsJsonObject().get("selected").getAsInt() == 1) {
                                            radioSelectedQuestionOption1++;
                                            radioSelectedIndex1 = j;
                                        }
                                    }
                                }

                                if (radioSelectedQuestionOption1 != 0) {

                                    boolean hasAnswer = false;
                                    // The free text under index 0 is read but ignored; only
                                    // checkboxes or attachments complete this path.
                                    if (radioSelectedIndex1 == 0) {

                                        if (value.has("freetext")
                                                && !value.getAsJsonObject("freetext").isJsonNull()) {

                                            JsonObject freeTextObject = value.getAsJsonObject("freetext");

                                            if (freeTextObject.has("text") && !freeTextObject.get("text").isJsonNull()) {
                                                // free text alone does not complete the answer
                                            }
                                        }

                                        int selectedItems = 0;
                                        if (value.has("multiselect")
                                                && !value.getAsJsonObject("multiselect").isJsonNull()) {

                                            JsonArray multiChoices = value.getAsJsonObject("multiselect").getAsJsonArray("choices");

                                            for (int j = 0; j < multiChoices.size(); j++) {
                                                if (multiChoices.get(j).getAsJsonObject().get("selected").getAsInt() == 1) {
                                                    selectedItems++;
                                                }
                                            }
                                        }

                                        long attachmentsCount = QuestionnaireUtils.getNumberOfQuestionAttachments(getContext(),
                                                questions.get(i).getId()
                                        );

                                        if (selectedItems > 0 || (selectedItems == 0 && attachmentsCount > 0)) {
                                            hasAnswer = true;
                                        }

                                    } else {
                                        hasAnswer = true;
                                    }

                                    if (hasAnswer) {
                                        if (!questionTempBean.has("required") || questionTempBean.get("required").getAsBoolean()) {
                                            numberOfCompletedRequiredQuestions++;
                                        }
                                    }

                                } else if (questionnaireName.equals("TA6") && questionTempBean.has("tags")
                                        && questionTempBean.getAsJsonArray("tags").size() > 0
                                        && questionTempBean.getAsJsonArray("tags").get(0).getAsString().equals("alterations_2_b")) {

                                    // Reached only when no radio choice is picked, for the TA6
                                    // questionnaire name with first tag alterations_2_b; the free
                                    // text here is again read without effect.
                                    if (value.has("freetext")
                                            && !value.getAsJsonObject("freetext").isJsonNull()) {

                                        JsonObject freeTextObject = value.getAsJsonObject("freetext");

                                        if (freeTextObject.has("text") && !freeTextObject.get("text").isJsonNull()) {
                                            // free text alone does not complete the answer
                                        }
                                    }

                                    int selectedItems = 0;
                                    if (value.has("multiselect")
                                            && !value.getAsJsonObject("multiselect").isJsonNull()) {

                                        JsonArray multiChoices = value.getAsJsonObject("multiselect").getAsJsonArray("choices");

                                        for (int j = 0; j < multiChoices.size(); j++) {
                                            if (multiChoices.get(j).getAsJsonObject().get("selected").getAsInt() == 1) {
                                                selectedItems++;
                                            }
                                        }
                                    }

                                    long attachmentsCount = QuestionnaireUtils.getNumberOfQuestionAttachments(getContext(),
                                            questions.get(i).getId()
                                    );

                                    // A checked item or any stored attachment is enough for this
                                    // branch.
                                    if (selectedItems > 0 || (selectedItems == 0 && attachmentsCount > 0)) {
                                        // Like the branch above it, this TA6 branch tallies only
                                        // questions that are required or have no flag.
                                        if (!questionTempBean.has("required") || questionTempBean.get("required").getAsBoolean()) {
                                            numberOfCompletedRequiredQuestions++;
                                        }
                                    }
                                }
                            }
                            break;
                        }
                        case "freetext-radio-money-freetext": {
                            if (questionTempBean.has("value") && !questionTempBean.get("value").isJsonNull()) {
                                JsonObject value = questionTempBean.getAsJsonObject("value");

                                int radioSelectedQuestionOption1 = 0;
                                int radioSelectedIndex1 = 0;
                                if (value.has("radio") && !value.getAsJsonObject("radio").isJsonNull()) {

                                    JsonArray radioChoices = value.getAsJsonObject("radio").getAsJsonArray("choices");

                                    for (int j = 0; j < radioChoices.size(); j++) {
                                        if (radioChoices.get(j).getAsJsonObject().get("selected").getAsInt() == 1) {
                                            radioSelectedQuestionOption1++;
                                            radioSelectedIndex1 = j;
                                        }
                                    }
                                }

                                boolean firstFreetextAnswerIsCompleted = false;
                                if (value.has("freetext")
                                        && !value.getAsJsonObject("freetext").isJsonNull()) {

                                    JsonObject freeTextObject = value.getAsJsonObject("freetext");

                                    if (freeTextObject.has("text") && !freeTextObject.get("text").isJsonNull()) {
                                        firstFreetextAnswerIsCompleted = true;
                                    }
                                }

                                if (radioSelectedQuestionOption1 != 0 && firstFreetextAnswerIsCompleted) {

                                    boolean moneyValueIsCompleted = false;
                                    if (value.has("money")
                                            && !value.getAsJsonObject("money").isJsonNull()) {

                                        JsonObject moneyValueInfo = value.getAsJsonObject("money");

                                        if (moneyValueInfo.has("currency")
                                                && !moneyValueInfo.get("currency").isJsonNull()
                                                && moneyValueInfo.has("amount")
                                                && !moneyValueInfo.get("amount").isJsonNull()
                                                && !moneyValueInfo.get("currency").getAsString().trim().isEmpty()
                                                && !moneyValueInfo.get("amount").getAsString().trim().isEmpty()) {
                                            moneyValueIsCompleted = true;
                                        }
                                    }

                                    boolean hasAnswer = false;
                                    // Index 0 requires a complete money part and a non-null
                                    // freetext2.text; any other index gives an answer once the
                                    // radio pick and first free text are present.
                                    if (radioSelectedIndex1 == 0) {

                                        if(moneyValueIsCompleted) {

                                            if (value.has("freetext2")
                                                    && !value.getAsJsonObject("freetext2").isJsonNull()) {

                                                JsonObject freeTextObject = value.getAsJsonObject("freetext2");

                                                if (freeTextObject.has("text") && !freeTextObject.get("text").isJsonNull()) {
                                                    hasAnswer = true;
                                                }
                                            }

                                        }

                                    } else {
                                        hasAnswer = true;
                                    }

                                    if (hasAnswer) {
                                        if (!questionTempBean.has("required") || questionTempBean.get("required").getAsBoolean()) {
                                            numberOfCompletedRequiredQuestions++;
                                        }
                                    }

                                }
                            }
                            break;
                        }
                        case "radio-freetext-attachment-radio": {
                            if (questionTempBean.has("value") && !questionTempBean.get("value").isJsonNull()) {
                                JsonObject value = questionTempBean.getAsJsonObject("value");

                                int radioSelectedQuestionOption1 = 0;
                                int radioSelectedIndex1 = 0;
                                if (value.has("radio") && !value.getAsJsonObject("radio").isJsonNull()) {

                                    JsonArray radioChoices = value.getAsJsonObject("radio").getAsJsonArray("choices");

                                    for (int j = 0; j < radioChoices.size(); j++) {
                                        if (radioChoices.get(j).getAsJsonObject().get("selected").getAsInt() == 1) {
                                            radioSelectedQuestionOption1++;
                                            radioSelectedIndex1 = j;
                                        }
                                    }
                                }

                                if (radioSelectedQuestionOption1 != 0) {

                                    // Index 0 also needs a radio2 pick or an attachment; the free
                                    // text read first does not change that.
                                    if (radioSelectedIndex1 == 0) {

                                        if (value.has("freetext")
                                                && !value.getAsJsonObject("freetext").isJsonNull()) {

                                            JsonObject freeTextObject = value.getAsJsonObject("freetext");

                                            if (freeTextObject.has("text") && !freeTextObject.get("text").isJsonNull()) {
                                                // free text alone does not complete the answer
                                            }
                                        }

                                        int radioSelectedQuestionOption2 = 0;
                                        if (value.has("radio2") && !value.getAsJsonObject("radio2").isJsonNull()) {

                                            JsonArray radioChoices = value.getAsJsonObject("radio2").getAsJsonArray("choices");

                                            for (int j = 0; j < radioChoices.size(); j++) {
                                                if (radioChoices.get(j).getAsJsonObject().get("selected").getAsInt() == 1) {
                                                    radioSelectedQuestionOption2++;
                                                }
                                            }
                                        }

                                        long attachmentsCount = QuestionnaireUtils.getNumberOfQuestionAttachments(getContext(),
                                                questions.get(i).getId()
                                        );

                                        // For example, radio2 with one pick and no attachments
                                        // passes; radio2 empty needs at least one attachment.
                                        if (radioSelectedQuestionOption2 > 0 || (radioSelectedQuestionOption2 == 0 && attachmentsCount > 0)) {
                                            if (!questionTempBean.has("required") || questionTempBean.get("required").getAsBoolean()) {
                                                numberOfCompletedRequiredQuestions++;
                                            }
                                        }

                                    } else {
                                        if (!questionTempBean.has("required") || questionTempBean.get("required").getAsBoolean()) {
                                            numberOfCompletedRequiredQuestions++;
                                        }
                                    }

                                }
                            }
                            break;
                        }
                        case "attachment-checkbox": {
                            if (questionTempBean.has("value") && !questionTempBean.get("value").isJsonNull()) {
                                JsonObject value = questionTempBean.getAsJsonObject("value");

                                int radioSelectedQuestionOption1 = 0;
                                if (value.has("multiselect") && !value.getAsJsonObject("multiselect").isJsonNull()) {

                                    JsonArray radioChoices = value.getAsJsonObject("multiselect").getAsJsonArray("choices");

                                    for (int j = 0; j < radioChoices.size(); j++) {
                                        if (radioChoices.get(j).getAsJsonObject().get("selected").getAsInt() == 1) {
                                            radioSelectedQuestionOption1++;
                                        }
                                    }
                                }

                                boolean hasAnswer = false;
                                long attachmentsCount = QuestionnaireUtils.getNumberOfQuestionAttachments(getContext(),
                                        questions.get(i).getId()
                                );

                                // True when any checkbox is picked or at least one attachment is
                                // stored, then checked against the required gate below.
                                hasAnswer = radioSelectedQuestionOption1 > 0 || (radioSelectedQuestionOption1 == 0 && attachmentsCount > 0);

                                if (hasAnswer) {
                                    if (!questionTempBean.has("required") || questionTempBean.get("required").getAsBoolean()) {
                                        numberOfCompletedRequiredQuestions++;
                                    }
                                }

                            }
                            break;
                        }
                        case "radio-date": {
                            if (questionTempBean.has("value") && !questionTempBean.get("value").isJsonNull()) {
                                JsonObject value = questionTempBean.getAsJsonObject("value");

                                int radioSelectedQuestionOption1 = 0;
                                int radioSelectedIndex1 = 0;
                                if (value.has("radio") && !value.getAsJsonObject("radio").isJsonNull()) {

                                    JsonArray radioChoices = value.getAsJsonObject("radio").getAsJsonArray("choices");

                                    for (int j = 0; j < radioChoices.size(); j++) {
                                        if (radioChoices.get(j).getAsJsonObject().get("selected").getAsInt() == 1) {
                                            radioSelectedQuestionOption1++;
                                            radioSelectedIndex1 = j;
                                        }
                                    }
                                }

                                if (radioSelectedQuestionOption1 != 0) {

                                    // Index 0 needs value.date to be an object with a non-null
                                    // date member; other picked indexes are tallied once the gate
                                    // passes.
                                    if (radioSelectedIndex1 == 0) {

                                        if (value.has("date")
                                                && !value.getAsJsonObject("date").isJsonNull()) {

                                            JsonObject dateObject = value.getAsJsonObject("date");

                                            if (dateObject.has("date") && !dateObject.get("date").isJsonNull()) {
                                                if (!questionTempBean.has("required") || questionTempBean.get("required").getAsBoolean()) {
                                                    numberOfCompletedRequiredQuestions++;
                                                }
                                            }
                                        }

                                    } else {
                                        if (!questionTempBean.has("required") || questionTempBean.get("required").getAsBoolean()) {
                                            numberOfCompletedRequiredQuestions++;
                                        }
                                    }

                                }
                            }
                            break;
                        }
                        case "nfc-check": {
                            if (questionTempBean.has("value") && !questionTempBean.get("value").isJsonNull()) {
                                JsonObject value = questionTempBean.getAsJsonObject("value");

                                // Starts at 0 and is overwritten only by a picked choice, so with
                                // no pick the question depends entirely on completed_at.
                                int radioSelectedIndex1 = 0;
                                if (value.has("radio") && !value.getAsJsonObject("radio").isJsonNull()) {

                                    JsonArray radioChoices = value.getAsJsonObject("radio").getAsJsonArray("choices");

                                    for (int j = 0; j < radioChoices.size(); j++) {
                                        if (radioChoices.get(j).getAsJsonObject().get("selected").getAsInt() == 1) {
                                            radioSelectedIndex1 = j;
                                        }
                                    }
                                }

                                // As with the other types, nfc-check is tallied only when
                                // "required" is absent or true.
                                if((radioSelectedIndex1 > 0 || (value.has("completed_at") &&
                                        !value.get("completed_at").isJsonNull() &&
                                        !value.get("completed_at").getAsString().trim().isEmpty())) &&
                                        (!questionTempBean.has("required") || questionTempBean.get("required").getAsBoolean()) )
                                    numberOfCompletedRequiredQuestions++;
                            }
                            break;
                        }
                    }

                } else {
                    // A fileupload question whose value is missing or not an object can still be
                    // tallied through its attachments; every other type here adds only to the
                    // total when required.
                    if (questions.get(i).getType().equals("fileupload")) {
                        long attachmentsCount = QuestionnaireUtils.getNumberOfQuestionAttachments(getContext(),
                                questions.get(i).getId()
                        );
                        // An attachment count above zero plus the required gate adds one to the
                        // tally.
                        if (attachmentsCount > 0) {
                            if (!questionTempBean.has("required") || questionTempBean.get("required").getAsBoolean()) {
                                numberOfCompletedRequiredQuestions++;
                            }
                        }
                    }
                }

                // questions without a "required" flag count as required
                if(!questionTempBean.has("required") || questionTempBean.get("required").getAsBoolean())
                    totalNumberOfRequiredQuestions++;
            }
        }

        // The result is true when the completed-required tally reaches the required total. With no
        // required questions, 0 >= 0 gives true. A completion is tallied only for a question that
        // also adds to the total. For example, 4 required questions with 4 tallied completions
        // gives true, and 4 with 3 gives false.
        return numberOfCompletedRequiredQuestions >= totalNumberOfRequiredQuestions;
    }
}
