/*
 * Binds a list of questionnaire questions into summary rows. Each row shows the question's HTML
 * text, a digest of its stored answer, a completion icon and a required or optional label. Each
 * answer is a JSON string parsed according to the question type; the branch for that type writes
 * text into the answer view through shared append helpers and decides whether the question counts
 * as completed. Before a row is filled, the owning questionnaire is loaded from the app database
 * on a one-shot worker thread and kept in a field that later helpers read for name checks,
 * attachment counts and placeholder text. Completed rows collapse when not all questions are
 * shown, and row taps go to the listener.
 */
package app.evrinor.incase;

import android.content.Context;
import android.nfc.NfcAdapter;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.evrinor.incase.database.AppDatabase;
import app.evrinor.incase.helpers.EmailValidation;
import app.evrinor.incase.roommodel.Question;
import app.evrinor.incase.roommodel.Questionnaires;
import app.evrinor.incase.utilities.DateUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Mixes two row kinds: view type 1 is a question row, and every other type, such as FOOTER_VIEW,
 * gets the header/footer layout, whose title binding leaves it empty.
 */
public class QuestionnaireSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing data, read by index during binding so that adapter positions map directly to list
     * indices. It may be null, which getItemCount reports as zero rows, and addItems replaces it
     * wholesale.
     */
    private List<Question> questionList;
    private SummaryFragmentListener listener;
    /**
     * Used both to open the database and to look up strings, drawables and the NFC adapter while
     * binding.
     */
    private Context context;
    private static final String DEFAULT_ICON = "document";
    /**
     * Returned by getItemViewType for the position one past the last question; onCreateViewHolder
     * sends any type other than 1 to the header/footer layout.
     */
    private static final int FOOTER_VIEW = -1;
    /**
     * Written by the worker thread in getNumberOfQuestionAttachments and read after that thread
     * has finished, so it only carries the latest count between those two steps.
     */
    private long numberOfQuestionAttachment;
    /**
     * Questionnaire owning the most recently bound question. onBindViewHolder refreshes it before
     * initItemSingleLayout runs, and the TA-name checks, attachment counts and
     * setQuestionCompletedToFalse then read it. It stays null until the first question row is
     * bound.
     */
    private Questionnaires questionnaire;
    /**
     * Not used for layout here; handed back to the listener with each row tap.
     */
    private RecyclerView summaryRecyclerView;
    /**
     * When false, completed rows are collapsed so only outstanding questions take space; the flag
     * is also passed to the listener on tap.
     */
    private boolean showAllQuestions;

    /**
     * Stores the given references as they are; a null list is allowed and yields an empty adapter
     * until addItems supplies one.
     */
    public QuestionnaireSummaryAdapter(List<Question> questionList, SummaryFragmentListener listener, Context context,
                                       RecyclerView summaryRecycleView, boolean showAllQuestions) {
        this.questionList = questionList;
        this.listener = listener;
        this.context = context;
        this.summaryRecyclerView = summaryRecycleView;
        this.showAllQuestions = showAllQuestions;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;
        //To not treat the last item as the other options, we need to get a title view
        // that is actually gonna be ignored and not drawn
        if (viewType != 1) {
            // attachToRoot is false because RecyclerView adds the row itself; passing the parent
            // still gives the inflated root layout params from that parent.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.process_header_footer_layout, parent, false);
            viewHolder = new ProcessHeaderFooterViewHolder(view);
        } else {
            // Question rows use the summary item layout, and the holder looks up its four views
            // once.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.questionnaire_summary_item, parent, false);
            viewHolder = new QuestionSummaryItemViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's own type, which matches the layout onCreateViewHolder built
        // for it, so the casts below line up.
        if (holder.getItemViewType() != 1) {
            ProcessHeaderFooterViewHolder mHolder = (ProcessHeaderFooterViewHolder) holder;

            initTitleOrFooter(mHolder, position);
        } else {
            // The guard avoids indexing into an empty or null list; otherwise the question at this
            // position names the questionnaire to load.
            if (questionList != null && !questionList.isEmpty()) {
                long questionnaireId = questionList.get(position).getQuestionnairesId();

                //Finding the Questionnaire Object concerning the given Question Object
                AppDatabase appDatabase = AppDatabase.getDatabase(context);
                // The query runs on a fresh single-thread executor, and this call blocks until it
                // completes, so questionnaire is assigned before initItemSingleLayout reads it.
                ExecutorService executorService = Executors.newSingleThreadExecutor();
                executorService.execute(() -> {
                    questionnaire = appDatabase.questionnairesDao().getSyncQuestionnaire(questionnaireId);
                });
                // shutdown lets the queued task finish but accepts no new ones, so
                // awaitTermination returns once the query is done.
                executorService.shutdown();
                try {
                    // Long.MAX_VALUE nanoseconds gives no practical time limit; an interrupt ends
                    // the wait early, and binding then goes on with whatever questionnaire holds
                    // at that moment.
                    executorService.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
                } catch (InterruptedException ignored) {
                }
            }

            QuestionSummaryItemViewHolder mHolder = (QuestionSummaryItemViewHolder) holder;

            initItemSingleLayout(mHolder, position);

            // The listener gets the position captured at bind time, the list and the
            // showAllQuestions flag, so it can act on the tapped question in the same display
            // mode.
            holder.itemView.setOnClickListener(view -> {
                listener.onItemClick(view, position, summaryRecyclerView, showAllQuestions);
            });
        }
    }

    @Override
    public int getItemCount() {
        // Counts only questions; a null list gives zero rows, so no question row is ever bound
        // against it.
        return questionList == null ? 0 : questionList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only a position equal to the list size gets FOOTER_VIEW; every question position gets
        // type 1.
        if (position == questionList.size()) {
            return FOOTER_VIEW;
        } else {
            return 1;
        }
    }

    /**
     * Method used to init the list of questions
     *
     * @param questionList list of questions
     */
    public void addItems(List<Question> questionList) {
        // notifyDataSetChanged rebinds every visible row, so each one reloads its questionnaire
        // and attachment count from the new list.
        this.questionList = questionList;
        notifyDataSetChanged();
    }

    /**
     * Shows the question, the summary of its answer and its completion state
     *
     * @param holder   QuestionSummaryItemViewHolder
     * @param position position in the array
     */
    private void initItemSingleLayout(QuestionSummaryItemViewHolder holder, int position) {
        // Stays false unless a branch below finds a usable answer; later it picks the icon and
        // decides whether the row collapses.
        boolean completedQuestion = false;

        // Reset to visible first because holders are reused and addInformationAnswer may have made
        // this view INVISIBLE for an earlier question.
        holder.answers.setVisibility(View.VISIBLE);

        // The stored value must be a JSON object string whose value member holds the answer; some
        // branches also read sibling members such as tags. A malformed or non-object string makes
        // parse or getAsJsonObject throw.
        JsonObject valueJson = new JsonParser().parse(questionList.get(position).getValue()).getAsJsonObject();

        // Per-type rendering applies only when value is a JSON object. A missing, JSON-null, array
        // or primitive value falls through to the fileupload check, and otherwise to the
        // not-completed placeholder.
        if (valueJson.get("value") instanceof JsonObject) {
            // Each case writes the answer digest into holder.answers and sets completedQuestion.
            // Failing cases call setQuestionCompletedToFalse, which replaces the text with a
            // placeholder and greys the background.
            switch (questionList.get(position).getType()) {
                case "freetext":
                case "nin":
                    //check first if the value exists and then save the answer entered by the user
                    if (valueJson.has("value") && !valueJson.get("value").isJsonNull()) {
                        JsonObject valueJsonObject = valueJson.getAsJsonObject("value");
                        // getAsString throws on JSON null, so each field is tested for null before
                        // it is read; any non-null text, even blank, counts as an answer here.
                        if (valueJsonObject.has("text") && !valueJsonObject.get("text").isJsonNull()) {
                            holder.answers.setText(valueJsonObject.get("text").getAsString());
                            holder.answers.setBackgroundResource(R.drawable.rounded_background_button_color);
                            completedQuestion = true;
                        } else {
                            holder.answers.setText("");
                            completedQuestion = setQuestionCompletedToFalse(holder);
                        }
                    } else {
                        completedQuestion = setQuestionCompletedToFalse(holder);
                    }
                    break;
                case "date":
                    //check first if the value exists and then save the answer entered by the user
                    if (valueJson.has("value") && !valueJson.get("value").isJsonNull()) {
                        JsonObject valueJsonObject = valueJson.getAsJsonObject("value");
                        // The date key must exist, possibly as JSON null; a blank string is
                        // treated like a missing answer.
                        if (!valueJsonObject.get("date").isJsonNull() && !valueJsonObject.get("date").getAsString().trim().isEmpty()) {
                            // DateUtils parses the string as ISO 8601 UTC, and it is shown as day,
                            // abbreviated month and four-digit year in the device's default
                            // locale.
                            Date date = DateUtils.fromISO8601UTC(valueJsonObject.get("date").getAsString());
                            holder.answers.setText(new SimpleDateFormat("dd MMM yyyy",
                                    Locale.getDefault()).format(date));
                            holder.answers.setBackgroundResource(R.drawable.rounded_background_button_color);
                            completedQuestion = true;
                        } else {
                            completedQuestion = setQuestionCompletedToFalse(holder);
                        }
                    } else {
                        completedQuestion = setQuestionCompletedToFalse(holder);
                    }
                    break;
                case "email":
                    //check first if the value exists and then save the answer entered by the user
                    if (valueJson.has("value") && !valueJson.get("value").isJsonNull()) {
                        JsonObject valueJsonObject = valueJson.getAsJsonObject("value");
                        // Only an address that EmailValidation accepts after trimming counts; an
                        // invalid one clears the text and shows the placeholder. A valid address
                        // is displayed untrimmed.
                        if (valueJsonObject.has("email") && !valueJsonObject.get("email").isJsonNull() &&
                                EmailValidation.getInstance().isValid(valueJsonObject.get("email").getAsString().trim())) {
                            holder.answers.setText(valueJsonObject.get("email").getAsString());
                            holder.answers.setBackgroundResource(R.drawable.rounded_background_button_color);
                            completedQuestion = true;
                        } else {
                            holder.answers.setText("");
                            completedQuestion = setQuestionCompletedToFalse(holder);
                        }
                    } else {
                        completedQuestion = setQuestionCompletedToFalse(holder);
                    }
                    break;
                case "name":
                    if (valueJson.has("value") && !valueJson.get("value").isJsonNull()) {
                        JsonObject valueJsonObject = valueJson.getAsJsonObject("value");
                        // Title, first name and last name must all be present as keys and
                        // non-blank; middle names are optional. Each line is prefixed with its
                        // localized field label.
                        if (!valueJsonObject.get("title").isJsonNull() && !valueJsonObject.get("last_name").isJsonNull() &&
                                !valueJsonObject.get("first_name").isJsonNull()
                                && !valueJsonObject.get("title").getAsString().trim().isEmpty() &&
                                !valueJsonObject.get("last_name").getAsString().trim().isEmpty() &&
                                !valueJsonObject.get("first_name").getAsString().trim().isEmpty()) {
                            holder.answers.setBackgroundResource(R.drawable.rounded_background_button_color);
                            holder.answers.setText("");
                            holder.answers.append(context.getResources().getString(R.string.question_title_hint_text) + ": " +
                                    valueJsonObject.get("title").getAsString());
                            holder.answers.append("\n" + context.getResources().getString(R.string.question_name_hint_text) + ": " +
                                    valueJsonObject.get("first_name").getAsString());
                            if (valueJsonObject.has("middle_names") && !valueJsonObject.get("middle_names").isJsonNull() &&
                                    !valueJsonObject.get("middle_names").getAsString().trim().isEmpty()) {
                                holder.answers.append("\n" + context.getResources().getString(R.string.question_middle_name_hint_text) + ": " +
                                        valueJsonObject.get("middle_names").getAsString());
                            } else {
                                // The middle-name label is still written with an empty value, so
                                // every completed name answer has the same four lines.
                                holder.answers.append("\n" + context.getResources().getString(R.string.question_middle_name_hint_text) + ": ");
                            }
                            holder.answers.append("\n" + context.getResources().getString(R.string.question_last_name_hint_text) + ": " +
                                    valueJsonObject.get("last_name").getAsString());
                            completedQuestion = true;
                        } else {
                            completedQuestion = setQuestionCompletedToFalse(holder);
                        }
                    } else {
                        completedQuestion = setQuestionCompletedToFalse(holder);
                    }
                    break;
                case "addressuk-split":
                    //check first if the value exists and then save the answer entered by the user
                    if (valueJson.has("value") && !valueJson.get("value").isJsonNull()) {
                        JsonObject valueJsonObject = valueJson.getAsJsonObject("value");

                        // Town, postcode, house name or number and street name must exist as keys
                        // and be non-blank. Locality must also exist as a key, but it may be null
                        // or blank, in which case its line is skipped.
                        if (!valueJsonObject.get("town").isJsonNull() && !valueJsonObject.get("postcode").isJsonNull() &&
                                !valueJsonObject.get("house_name_or_number").isJsonNull()
                                && !valueJsonObject.get("street_name").isJsonNull() && !valueJsonObject.get("town").getAsString().trim().isEmpty() &&
                                !valueJsonObject.get("postcode").getAsString().trim().isEmpty() &&
                                !valueJsonObject.get("house_name_or_number").getAsString().trim().isEmpty() &&
                                !valueJsonObject.get("street_name").getAsString().trim().isEmpty()) {
                            // Lines are appended in postal order to an emptied view, each after a
                            // newline except the first.
                            holder.answers.setText("");
                            holder.answers.append(valueJsonObject.get("house_name_or_number").getAsString());
                            holder.answers.append("\n" + valueJsonObject.get("street_name").getAsString());
                            if (!valueJsonObject.get("locality").isJsonNull() && !valueJsonObject.get("locality").getAsString().trim().isEmpty()) {
                                holder.answers.append("\n" + valueJsonObject.get("locality").getAsString());
                            }
                            holder.answers.append("\n" + valueJsonObject.get("town").getAsString());
                            holder.answers.append("\n" + valueJsonObject.get("postcode").getAsString());
                            holder.answers.setBackgroundResource(R.drawable.rounded_background_button_color);

                            completedQuestion = true;
                        } else {
                            completedQuestion = setQuestionCompletedToFalse(holder);
                        }
                    } else {
                        completedQuestion = setQuestionCompletedToFalse(holder);
                    }
                    break;
                case "radio":
                    //check first if the value exists and then save the answer entered by the user
                    if (valueJson.has("value") && !valueJson.get("value").isJsonNull()) {
                        // Selected choices have selected equal to 1, and their names are appended
                        // with no separator between them. The question counts as answered when at
                        // least one choice is selected.
                        JsonArray data = valueJson.getAsJsonObject("value").getAsJsonArray("choices");
                        holder.answers.setText("");
                        int numberOfChoicesSelected = 0;
                        for (int j = 0; j < data.size(); j++) {
                            JsonObject choiceJsonObject = data.get(j).getAsJsonObject();
                            int selectedChoice = choiceJsonObject.get("selected").getAsInt();
                            if (selectedChoice == 1) {
                                numberOfChoicesSelected++;
                                holder.answers.append(choiceJsonObject.get("name").getAsString());
                            }
                        }
                        holder.answers.setBackgroundResource(R.drawable.rounded_background_button_color);
                        if (numberOfChoicesSelected == 0) {
                            completedQuestion = setQuestionCompletedToFalse(holder);
                        } else {
                            completedQuestion = true;
                        }
                    } else {
                        completedQuestion = setQuestionCompletedToFalse(holder);
                    }
                    break;
                case "radio-freetext":
                    if (valueJson.has("value") && !valueJson.get("value").isJsonNull()) {
                        JsonObject valueJsonObject = valueJson.getAsJsonObject("value");
                        holder.answers.setText("");
                        // Stays -1 when the radio part or its choices are missing; otherwise
                        // addRadioAnswers returns the index of the last selected choice, or -1 if
                        // none is selected.
                        int errors = -1;
                        if (valueJsonObject.has("radio") && valueJsonObject.getAsJsonObject("radio").has("choices")) {
                            errors = addRadioAnswers(valueJsonObject.getAsJsonObject("radio"), holder, true);
                        }
                        boolean freeTextCompleted = true;
                        // Free text is only read when the first choice (index 0) is selected.
                        // addFreeTextAnswers returns true for null or blank text, so a false
                        // freeTextCompleted means text was entered.
                        if (errors == 0 && valueJsonObject.has("freetext") && valueJsonObject.getAsJsonObject("freetext").has("text")) {
                            freeTextCompleted = addFreeTextAnswers(valueJsonObject.getAsJsonObject("freetext"), holder, false);
                        }
                        // Completed when a choice other than the first is selected, or when the
                        // first is selected and text was entered. Example: index 2 gives errors 2
                        // and completes without text, while index 0 with blank text does not.
                        if (errors > 0 || (errors == 0 && !freeTextCompleted)) {
                            completedQuestion = true;
                        } else {
                            completedQuestion = setQuestionCompletedToFalse(holder);
                        }
                    } else {
                        completedQuestion = setQuestionCompletedToFalse(holder);
                    }
                    break;
                case "phone-number":
                    if (valueJson.has("value") && !valueJson.get("value").isJsonNull()) {
                        JsonObject valueJsonObject = valueJson.getAsJsonObject("value");
                        // A non-null phone number is enough to complete the question; an optional
                        // comment goes on a second line.
                        if (valueJsonObject.has("phoneNumber") && !valueJsonObject.get("phoneNumber").isJsonNull()) {
                            holder.answers.setText(valueJsonObject.get("phoneNumber").getAsString());
                            if (valueJsonObject.has("comment") && !valueJsonObject.get("comment").isJsonNull()) {
                                holder.answers.append("\n" + valueJsonObject.get("comment").getAsString());
                            }
                            holder.answers.setBackgroundResource(R.drawable.rounded_background_button_color);
                            completedQuestion = true;
                        } else {
                            holder.answers.setText("");
                            completedQuestion = setQuestionCompletedToFalse(holder);
                        }
                    } else {
                        completedQuestion = setQuestionCompletedToFalse(holder);
                    }
                    break;
                case "radio-freetext-attachment-checkbox":
                    if (valueJson.has("value") && !valueJson.get("value").isJsonNull()) {
                        JsonObject valueJsonObject = valueJson.getAsJsonObject("value");
                        holder.answers.setText("");
                        int errors = -1;
                        // As in the radio-freetext case, errors carries the index of the selected
                        // radio choice, or -1.
                        if (valueJsonObject.has("radio") && valueJsonObject.getAsJsonObject("radio").has("choices")) {
                            errors = addRadioAnswers(valueJsonObject.getAsJsonObject("radio"), holder, true);
                        }
                        //Specific for TA6, TA7 and TA10 questionnaires
                        boolean freeTextCompleted = true;
                        // Free text is shown for any questionnaire not named TA6, TA7 or TA10. For
                        // those three it is shown only when the first choice is selected, or, for
                        // TA6 only, when no choice is selected and the first tag in the stored
                        // value is alterations_2_b. questionnaire must already be loaded here,
                        // since its name is read directly.
                        if ((errors == 0 && (questionnaire.getName().equals("TA6") || questionnaire.getName().equals("TA7")
                                || questionnaire.getName().equals("TA10")))
                                || (!questionnaire.getName().equals("TA6") && !questionnaire.getName().equals("TA7")
                                && !questionnaire.getName().equals("TA10"))
                                || (errors == -1 && questionnaire.getName().equals("TA6") && valueJson.has("tags") &&
                                valueJson.getAsJsonArray("tags").size() > 0
                                && valueJson.getAsJsonArray("tags").get(0).getAsString().equals("alterations_2_b"))) {
                            if (valueJsonObject.has("freetext") && valueJsonObject.getAsJsonObject("freetext").has("text")) {
                                freeTextCompleted = addFreeTextAnswers(valueJsonObject.getAsJsonObject("freetext"), holder, false);
                            }
                        }

                        // Ticked checkbox names are appended after the radio and text parts, and
                        // the result tells whether at least one box was ticked.
                        boolean multiselectCompleted = addMultiselectAnswers(valueJsonObject, holder, false);

                        // Completed when a non-first choice is selected, or when the first is
                        // selected with non-blank text and at least one ticked box, or in the TA6
                        // tagged case with no choice selected. Otherwise attachments stored for
                        // the question can still complete it.
                        if (errors > 0 || (errors == 0 && !freeTextCompleted && multiselectCompleted) ||
                                (errors == -1 && questionnaire.getName().equals("TA6") && valueJson.has("tags")
                                        && valueJson.getAsJsonArray("tags").size() > 0 &&
                                        valueJson.getAsJsonArray("tags").get(0).getAsString().equals("alterations_2_b"))) {
                            completedQuestion = true;
                        } else {
                            // Counts the attachments for this question id within the loaded
                            // questionnaire; a positive count appends a files-attached line and
                            // marks the row complete, the same rule the other attachment cases
                            // use.
                            long numberOfQuestionsAttachments = getNumberOfQuestionAttachments(questionList.get(position).getId());
                            if (numberOfQuestionsAttachments > 0) {
                                addAttachmentsNumberToView(numberOfQuestionsAttachments, holder, false);
                                completedQuestion = true;
                            } else {
                                completedQuestion = setQuestionCompletedToFalse(holder);
                            }
                        }
                    } else {
                        completedQuestion = setQuestionCompletedToFalse(holder);
                    }
                    break;
                case "radio-radio-money-freetext":
                    if (valueJson.has("value") && !valueJson.get("value").isJsonNull()) {
                        JsonObject valueJsonObject = valueJson.getAsJsonObject("value");
                        holder.answers.setText("");
                        int errors = -1;
                        // errors2 stays -1 unless a second radio group with choices exists.
                        int errors2 = -1;
                        if (valueJsonObject.has("radio") && valueJsonObject.getAsJsonObject("radio").has("choices")) {
                            errors = addRadioAnswers(valueJsonObject.getAsJsonObject("radio"), holder, true);
                        }
                        if (valueJsonObject.has("radio2") && valueJsonObject.getAsJsonObject("radio2").has("choices")) {
                            errors2 = addRadioAnswers(valueJsonObject.getAsJsonObject("radio2"), holder, false);
                        }
                        // Selecting the first choice completes the question with only the radio
                        // name shown.
                        if (errors == 0) {
                            completedQuestion = true;
                        } else if ((errors == 1 && errors2 > -1) || errors > 1) {
                            // Reached for the second choice (index 1) with some selection in the
                            // second group, or for any choice from index 2 on; only the latter
                            // also shows money and free text. Example: errors 3 shows them
                            // whatever errors2 is, while errors 1 with errors2 -1 falls to the
                            // placeholder.
                            if (errors > 1) {
                                addMoneyAnswers(valueJsonObject, holder, false);
                                if (valueJsonObject.has("freetext") && valueJsonObject.getAsJsonObject("freetext").has("text")) {
                                    addFreeTextAnswers(valueJsonObject.getAsJsonObject("freetext"), holder, false);
                                }
                            }
                            completedQuestion = true;
                        } else {
                            completedQuestion = setQuestionCompletedToFalse(holder);
                        }
                    } else {
                        completedQuestion = setQuestionCompletedToFalse(holder);
                    }
                    break;
                case "freetext-radio-radio-money-freetext":
                    if (valueJson.has("value") && !valueJson.get("value").isJsonNull()) {
                        JsonObject valueJsonObject = valueJson.getAsJsonObject("value");
                        holder.answers.setText("");
                        boolean freeTextCompleted = true;
                        int errors = -1;
                        int errors2 = -1;
                        if (valueJsonObject.has("freetext") && valueJsonObject.getAsJsonObject("freetext").has("text")) {
                            // Free text comes first here, so it is appended without a leading
                            // newline, and the radio names follow on new lines.
                            freeTextCompleted = addFreeTextAnswers(valueJsonObject.getAsJsonObject("freetext"), holder, true);
                        }
                        if (valueJsonObject.has("radio") && valueJsonObject.getAsJsonObject("radio").has("choices")) {
                            errors = addRadioAnswers(valueJsonObject.getAsJsonObject("radio"), holder, false);
                        }
                        if (valueJsonObject.has("radio2") && valueJsonObject.getAsJsonObject("radio2").has("choices")) {
                            errors2 = addRadioAnswers(valueJsonObject.getAsJsonObject("radio2"), holder, false);
                        }

                        boolean freetextCompleted2 = true;
                        boolean moneyCompleted = false;
                        // Money and the second free text are read only when the first choice of
                        // the second group is selected.
                        if (errors2 == 0) {
                            moneyCompleted = addMoneyAnswers(valueJsonObject, holder, false);
                            if (valueJsonObject.has("freetext2") && valueJsonObject.getAsJsonObject("freetext2").has("text")) {
                                freetextCompleted2 = addFreeTextAnswers(valueJsonObject.getAsJsonObject("freetext2"), holder, false);
                            }
                        }

                        // Both paths need entered first text and some selection in the first
                        // group. Then either a non-first choice in the second group completes the
                        // question, or its first choice does so with a complete money pair and
                        // non-blank second text. Example: errors2 0 with money filled but
                        // freetext2 blank stays incomplete.
                        if ((!freeTextCompleted && errors > -1 && errors2 > 0)
                                || (!freeTextCompleted && errors > -1 && errors2 == 0 && moneyCompleted && !freetextCompleted2)) {
                            completedQuestion = true;
                        } else {
                            completedQuestion = setQuestionCompletedToFalse(holder);
                        }
                    } else {
                        completedQuestion = setQuestionCompletedToFalse(holder);
                    }
                    break;
                case "freetext-radio-money-freetext":
                    if (valueJson.has("value") && !valueJson.get("value").isJsonNull()) {
                        JsonObject valueJsonObject = valueJson.getAsJsonObject("value");
                        holder.answers.setText("");
                        boolean freeTextCompleted = true;
                        int errors = -1;
                        if (valueJsonObject.has("freetext") && valueJsonObject.getAsJsonObject("freetext").has("text")) {
                            freeTextCompleted = addFreeTextAnswers(valueJsonObject.getAsJsonObject("freetext"), holder, true);
                        }
                        if (valueJsonObject.has("radio") && valueJsonObject.getAsJsonObject("radio").has("choices")) {
                            errors = addRadioAnswers(valueJsonObject.getAsJsonObject("radio"), holder, false);
                        }

                        boolean freetextCompleted2 = true;
                        boolean moneyCompleted = false;
                        // Money and the second text are read only when the first radio choice is
                        // selected.
                        if (errors == 0) {
                            moneyCompleted = addMoneyAnswers(valueJsonObject, holder, false);
                            if (valueJsonObject.has("freetext2") && valueJsonObject.getAsJsonObject("freetext2").has("text")) {
                                freetextCompleted2 = addFreeTextAnswers(valueJsonObject.getAsJsonObject("freetext2"), holder, false);
                            }
                        }

                        // Needs entered first text plus either a non-first radio choice, or the
                        // first choice with complete money and non-blank second text.
                        if ((!freeTextCompleted && errors > 0)
                                || (!freeTextCompleted && errors == 0 && moneyCompleted && !freetextCompleted2)) {
                            completedQuestion = true;
                        } else {
                            completedQuestion = setQuestionCompletedToFalse(holder);
                        }
                    } else {
                        completedQuestion = setQuestionCompletedToFalse(holder);
                    }
                    break;
                case "radio-money-freetext":
                    if (valueJson.has("value") && !valueJson.get("value").isJsonNull()) {
                        JsonObject valueJsonObject = valueJson.getAsJsonObject("value");
                        holder.answers.setText("");
                        int errors = -1;
                        if (valueJsonObject.has("radio") && valueJsonObject.getAsJsonObject("radio").has("choices")) {
                            errors = addRadioAnswers(valueJsonObject.getAsJsonObject("radio"), holder, true);
                        }

                        // With the first choice, money and text are shown when present, but the
                        // question completes whether or not they are filled; any later choice
                        // completes it with only the radio name.
                        if (errors == 0) {
                            addMoneyAnswers(valueJsonObject, holder, false);
                            if (valueJsonObject.has("freetext") && valueJsonObject.getAsJsonObject("freetext").has("text")) {
                                addFreeTextAnswers(valueJsonObject.getAsJsonObject("freetext"), holder, false);
                            }
                            completedQuestion = true;
                        } else if (errors > 0) {
                            completedQuestion = true;
                        } else {
                            completedQuestion = setQuestionCompletedToFalse(holder);
                        }
                    } else {
                        completedQuestion = setQuestionCompletedToFalse(holder);
                    }
                    break;
                case "radio-date":
                    if (valueJson.has("value") && !valueJson.get("value").isJsonNull()) {
                        JsonObject valueJsonObject = valueJson.getAsJsonObject("value");
                        holder.answers.setText("");

                        int errors = -1;
                        if (valueJsonObject.has("radio") && valueJsonObject.getAsJsonObject("radio").has("choices")) {
                            errors = addRadioAnswers(valueJsonObject.getAsJsonObject("radio"), holder, true);
                        }

                        // The date part is a nested object with its own date key; it goes on a new
                        // line only if the radio part has already written something.
                        if (valueJsonObject.has("date")) {
                            JsonObject valueDateJsonObject = valueJsonObject.getAsJsonObject("date");
                            if (valueDateJsonObject.has("date") && !valueDateJsonObject.get("date").isJsonNull()) {
                                Date date = DateUtils.fromISO8601UTC(valueDateJsonObject.get("date").getAsString());
                                holder.answers.append((holder.answers.length() > 0 ? "\n" : "") + new SimpleDateFormat("dd MMM yyyy",
                                        Locale.getDefault()).format(date));
                                holder.answers.setBackgroundResource(R.drawable.rounded_background_button_color);
                            }
                        }

                        // Completion depends only on some radio choice being selected; the date is
                        // shown but not required.
                        if (errors > -1) {
                            completedQuestion = true;
                        } else {
                            completedQuestion = setQuestionCompletedToFalse(holder);
                        }
                    } else {
                        completedQuestion = setQuestionCompletedToFalse(holder);
                    }
                    break;
                case "boolean":
                    if (valueJson.has("value") && !valueJson.get("value").isJsonNull()) {
                        JsonObject valueJsonObject = valueJson.getAsJsonObject("value");
                        // is_yes must be a non-empty primitive. getAsBoolean parses strings, so
                        // only true in any letter case reads as Yes and anything else reads as No.
                        if (valueJsonObject.has("is_yes") && !valueJsonObject.get("is_yes").isJsonNull() && !valueJsonObject.get("is_yes").getAsString().isEmpty()) {
                            String choice;
                            choice = (valueJsonObject.get("is_yes").getAsBoolean()) ? "Yes" : "No";
                            holder.answers.setText(choice);
                            holder.answers.setBackgroundResource(R.drawable.rounded_background_button_color);
                            completedQuestion = true;
                        } else {
                            completedQuestion = setQuestionCompletedToFalse(holder);
                        }
                    } else {
                        completedQuestion = setQuestionCompletedToFalse(holder);
                    }
                    break;
                case "money":
                    if (valueJson.has("value") && !valueJson.get("value").isJsonNull()) {
                        JsonObject valueJsonObject = valueJson.getAsJsonObject("value");
                        // Currency and amount must both be present, non-null and non-blank; each
                        // is shown on its own labelled line.
                        if (valueJsonObject.has("currency") && !valueJsonObject.get("currency").isJsonNull() &&
                                valueJsonObject.has("amount") && !valueJsonObject.get("amount").isJsonNull() &&
                                !valueJsonObject.get("currency").getAsString().trim().isEmpty() &&
                                !valueJsonObject.get("amount").getAsString().trim().isEmpty()) {
                            holder.answers.setText("");
                            holder.answers.append(context.getResources().getString(R.string.question_money_currency_text) + ": " +
                                    valueJsonObject.get("currency").getAsString());
                            holder.answers.append("\n" + context.getResources().getString(R.string.question_money_amount_text) + ": " +
                                    valueJsonObject.get("amount").getAsString());
                            holder.answers.setBackgroundResource(R.drawable.rounded_background_button_color);
                            completedQuestion = true;
                        } else {
                            completedQuestion = setQuestionCompletedToFalse(holder);
                        }
                    } else {
                        completedQuestion = setQuestionCompletedToFalse(holder);
                    }
                    break;
                case "bankdetails":
                    if (valueJson.has("value") && !valueJson.get("value").isJsonNull()) {
                        JsonObject valueJsonObject = valueJson.getAsJsonObject("value");
                        // The sort_code and account_number keys must exist; null or blank values
                        // leave the question incomplete.
                        if (!valueJsonObject.get("sort_code").isJsonNull() && !valueJsonObject.get("account_number").isJsonNull() &&
                                !valueJsonObject.get("sort_code").getAsString().trim().isEmpty() &&
                                !valueJsonObject.get("account_number").getAsString().trim().isEmpty()) {
                            holder.answers.setText("");
                            holder.answers.append(context.getResources().getString(R.string.question_bank_details_sort_code_text) + ": " +
                                    valueJsonObject.get("sort_code").getAsString());
                            holder.answers.append("\n" + context.getResources().getString(R.string.question_bank_details_account_number_text) + ": " +
                                    valueJsonObject.get("account_number").getAsString());
                            holder.answers.setBackgroundResource(R.drawable.rounded_background_button_color);
                            completedQuestion = true;
                        } else {
                            completedQuestion = setQuestionCompletedToFalse(holder);
                        }
                    } else {
                        completedQuestion = setQuestionCompletedToFalse(holder);
                    }
                    break;
                case "multiselect":
                    if (valueJson.has("value") && !valueJson.get("value").isJsonNull()) {
                        JsonArray data = valueJson.getAsJsonObject("value").getAsJsonArray("choices");
                        holder.answers.setText("");
                        int numberOfChoicesSelectedCounter = 0;
                        // Unlike the radio case, selected names are separated by newlines, and the
                        // counter keeps the break off the first name.
                        for (int j = 0; j < data.size(); j++) {
                            JsonObject choiceJsonObject = data.get(j).getAsJsonObject();
                            int selectedChoice = choiceJsonObject.get("selected").getAsInt();
                            if (selectedChoice == 1) {
                                if (numberOfChoicesSelectedCounter == 0) {
                                    holder.answers.append(choiceJsonObject.get("name").getAsString());
                                } else {
                                    holder.answers.append("\n" + choiceJsonObject.get("name").getAsString());
                                }
                                numberOfChoicesSelectedCounter += 1;
                            }
                        }
                        holder.answers.setBackgroundResource(R.drawable.rounded_background_button_color);
                        if (numberOfChoicesSelectedCounter == 0) {
                            completedQuestion = setQuestionCompletedToFalse(holder);
                        } else {
                            completedQuestion = true;
                        }
                    } else {
                        completedQuestion = setQuestionCompletedToFalse(holder);
                    }
                    // Forces the answer view to redraw after its text and background changed.
                    holder.answers.invalidate();
                    holder.answers.refreshDrawableState();
                    break;
                case "sof-check":
                    // Cleared first because these checks show no answer text, only the placeholder
                    // or an empty answer with the completed tick.
                    holder.answers.setText("");
                    if (valueJson.has("value") && !valueJson.get("value").isJsonNull()) {
                        JsonObject valueJsonObject = valueJson.getAsJsonObject("value");
                        // A non-null completed_at stamp is what marks the check done; its value is
                        // not shown.
                        if (valueJsonObject.has("completed_at") && !valueJsonObject.get("completed_at").isJsonNull()) {
                            completedQuestion = true;
                        } else {
                            completedQuestion = setQuestionCompletedToFalse(holder);
                        }
                    } else {
                        completedQuestion = setQuestionCompletedToFalse(holder);
                    }
                    break;
                case "id-check":
                    holder.answers.setText("");
                    if (valueJson.has("value") && !valueJson.get("value").isJsonNull()) {
                        JsonObject valueJsonObject = valueJson.getAsJsonObject("value");
                        if (valueJsonObject.has("completed_at") && !valueJsonObject.get("completed_at").isJsonNull()) {
                            completedQuestion = true;
                        } else {
                            completedQuestion = setQuestionCompletedToFalse(holder);
                        }
                    } else {
                        completedQuestion = setQuestionCompletedToFalse(holder);
                    }
                    break;
                case "nfc-check":
                    //NFC checking can only be done on devices with NFC, otherwise "Not Available" is shown
                    if (NfcAdapter.getDefaultAdapter(context) == null) {
                        holder.answers.setText("Not Available");
                    } else {
                        holder.answers.setText("");
                    }
                    if (valueJson.has("value") && !valueJson.get("value").isJsonNull()) {
                        JsonObject valueJsonObject = valueJson.getAsJsonObject("value");

                        int errors = -1;
                        if (valueJsonObject.has("radio") && valueJsonObject.getAsJsonObject("radio").has("choices")) {
                            errors = addRadioAnswers(valueJsonObject.getAsJsonObject("radio"), holder, true);
                        }
                        // Completed by a selected non-first radio choice or by a non-blank
                        // completed_at; selecting only the first choice is not enough.
                        if (errors > 0 || (valueJsonObject.has("completed_at") && !valueJsonObject.get("completed_at").isJsonNull()
                                && !valueJsonObject.get("completed_at").getAsString().trim().isEmpty())) {
                            completedQuestion = true;
                        } else {
                            completedQuestion = setQuestionCompletedToFalse(holder);
                        }
                    } else {
                        completedQuestion = setQuestionCompletedToFalse(holder);
                    }
                    break;
                case "multiselect-freetext":
                    if (valueJson.has("value") && !valueJson.get("value").isJsonNull()) {
                        JsonObject valueJsonObject = valueJson.getAsJsonObject("value");
                        holder.answers.setText("");
                        // Ticked names come first without a leading break, and the free text
                        // follows on a new line. Both a ticked box and non-blank text are needed.
                        boolean multiselectCompleted = addMultiselectAnswers(valueJsonObject, holder, true);
                        boolean freeTextCompleted = true;
                        if (valueJsonObject.has("freetext") && valueJsonObject.getAsJsonObject("freetext").has("text")) {
                            freeTextCompleted = addFreeTextAnswers(valueJsonObject.getAsJsonObject("freetext"), holder, false);
                        }
                        if (multiselectCompleted && !freeTextCompleted) {
                            completedQuestion = true;
                        } else {
                            completedQuestion = setQuestionCompletedToFalse(holder);
                        }
                    } else {
                        completedQuestion = setQuestionCompletedToFalse(holder);
                    }
                    break;
                case "addressuk":
                    if (valueJson.has("value") && !valueJson.get("value").isJsonNull()) {
                        JsonObject valueJsonObject = valueJson.getAsJsonObject("value");
                        // Same rules as the split address, but with one combined key for house
                        // number and street name.
                        if (!valueJsonObject.get("town").isJsonNull() && !valueJsonObject.get("postcode").isJsonNull() &&
                                !valueJsonObject.get("house_number_street_name").isJsonNull()
                                && !valueJsonObject.get("town").getAsString().trim().isEmpty() &&
                                !valueJsonObject.get("postcode").getAsString().trim().isEmpty() &&
                                !valueJsonObject.get("house_number_street_name").getAsString().trim().isEmpty()) {
                            holder.answers.setText("");
                            holder.answers.append(valueJsonObject.get("house_number_street_name").getAsString());
                            if (!valueJsonObject.get("locality").isJsonNull() && !valueJsonObject.get("locality").getAsString().trim().isEmpty()) {
                                holder.answers.append("\n" + valueJsonObject.get("locality").getAsString());
                            }
                            holder.answers.append("\n" + valueJsonObject.get("town").getAsString());
                            holder.answers.append("\n" + valueJsonObject.get("postcode").getAsString());
                            holder.answers.setBackgroundResource(R.drawable.rounded_background_button_color);
                            completedQuestion = true;
                        } else {
                            completedQuestion = setQuestionCompletedToFalse(holder);
                        }
                    } else {
                        completedQuestion = setQuestionCompletedToFalse(holder);
                    }
                    break;
                case "radio-attachment-radio":
                    if (valueJson.has("value") && !valueJson.get("value").isJsonNull()) {
                        JsonObject valueJsonObject = valueJson.getAsJsonObject("value");
                        holder.answers.setText("");
                        int errors = -1;
                        if (valueJsonObject.has("radio") && valueJsonObject.getAsJsonObject("radio").has("choices")) {
                            errors = addRadioAnswers(valueJsonObject.getAsJsonObject("radio"), holder, true);
                        }
                        int errors2 = -1;
                        // The second radio group is read only when the first choice is selected;
                        // any selection there then completes the question.
                        if (errors == 0) {
                            if (valueJsonObject.has("radio2") && valueJsonObject.getAsJsonObject("radio2").has("choices")) {
                                errors2 = addRadioAnswers(valueJsonObject.getAsJsonObject("radio2"), holder, false);
                            }
                        }
                        if (errors > 0 || (errors == 0 && errors2 > -1)) {
                            completedQuestion = true;
                        } else {
                            long numberOfQuestionsAttachments = getNumberOfQuestionAttachments(questionList.get(position).getId());
                            if (numberOfQuestionsAttachments > 0) {
                                addAttachmentsNumberToView(numberOfQuestionsAttachments, holder, false);
                                completedQuestion = true;
                            } else {
                                completedQuestion = setQuestionCompletedToFalse(holder);
                            }
                        }
                    } else {
                        completedQuestion = setQuestionCompletedToFalse(holder);
                    }
                    break;
                case "radio-attachment-checkbox":
                    if (valueJson.has("value") && !valueJson.get("value").isJsonNull()) {
                        JsonObject valueJsonObject = valueJson.getAsJsonObject("value");
                        holder.answers.setText("");
                        int errors = -1;
                        if (valueJsonObject.has("radio") && valueJsonObject.getAsJsonObject("radio").has("choices")) {
                            errors = addRadioAnswers(valueJsonObject.getAsJsonObject("radio"), holder, true);
                        }
                        // Completed by a non-first radio choice, or by the first choice with at
                        // least one ticked box; otherwise attachments decide.
                        boolean multiselectCompleted = addMultiselectAnswers(valueJsonObject, holder, false);
                        if (errors > 0 || (errors == 0 && multiselectCompleted)) {
                            completedQuestion = true;
                        } else {
                            long numberOfQuestionsAttachments = getNumberOfQuestionAttachments(questionList.get(position).getId());
                            if (numberOfQuestionsAttachments > 0) {
                                addAttachmentsNumberToView(numberOfQuestionsAttachments, holder, false);
                                completedQuestion = true;
                            } else {
                                completedQuestion = setQuestionCompletedToFalse(holder);
                            }
                        }
                    } else {
                        completedQuestion = setQuestionCompletedToFalse(holder);
                    }
                    break;
                case "attachment-checkbox":
                    holder.answers.setText("");
                    if (valueJson.has("value") && !valueJson.get("value").isJsonNull()) {
                        JsonObject valueJsonObject = valueJson.getAsJsonObject("value");
                        // Ticked names start the text, so they are appended with isFirstElement
                        // true; if attachments complete the question instead, their line also
                        // starts at the top.
                        boolean multiselectCompleted = addMultiselectAnswers(valueJsonObject, holder, true);

                        if (multiselectCompleted) {
                            completedQuestion = true;
                        } else {
                            long numberOfQuestionsAttachments = getNumberOfQuestionAttachments(questionList.get(position).getId());
                            if (numberOfQuestionsAttachments > 0) {
                                addAttachmentsNumberToView(numberOfQuestionsAttachments, holder, true);
                                completedQuestion = true;
                            } else {
                                completedQuestion = setQuestionCompletedToFalse(holder);
                            }
                        }
                    } else {
                        completedQuestion = setQuestionCompletedToFalse(holder);
                    }
                    break;
                case "radio-freetext-attachment-radio":
                    if (valueJson.has("value") && !valueJson.get("value").isJsonNull()) {
                        JsonObject valueJsonObject = valueJson.getAsJsonObject("value");
                        holder.answers.setText("");
                        boolean freeTextCompleted = true;
                        int errors = -1;
                        int errors2 = -1;
                        if (valueJsonObject.has("radio") && valueJsonObject.getAsJsonObject("radio").has("choices")) {
                            errors = addRadioAnswers(valueJsonObject.getAsJsonObject("radio"), holder, true);
                        }
                        // Same TA6, TA7 and TA10 rule as the attachment-checkbox case but without
                        // the tag exception: those questionnaires show free text only when the
                        // first choice is selected.
                        if ((errors == 0 && (questionnaire.getName().equals("TA6") || questionnaire.getName().equals("TA7") ||
                                questionnaire.getName().equals("TA10"))) || (!questionnaire.getName().equals("TA6") &&
                                !questionnaire.getName().equals("TA7") && !questionnaire.getName().equals("TA10"))) {
                            if (valueJsonObject.has("freetext") && valueJsonObject.getAsJsonObject("freetext").has("text")) {
                                freeTextCompleted = addFreeTextAnswers(valueJsonObject.getAsJsonObject("freetext"), holder, false);
                            }
                        }
                        if (errors == 0) {
                            if (valueJsonObject.has("radio2") && valueJsonObject.getAsJsonObject("radio2").has("choices")) {
                                errors2 = addRadioAnswers(valueJsonObject.getAsJsonObject("radio2"), holder, false);
                            }
                        }
                        // Completed by a non-first choice, or by the first choice with entered
                        // text and some selection in the second group; otherwise attachments
                        // decide.
                        if (errors > 0 || (errors == 0 && !freeTextCompleted && errors2 > -1)) {
                            completedQuestion = true;
                        } else {
                            long numberOfQuestionsAttachments = getNumberOfQuestionAttachments(questionList.get(position).getId());
                            if (numberOfQuestionsAttachments > 0) {
                                addAttachmentsNumberToView(numberOfQuestionsAttachments, holder, false);
                                completedQuestion = true;
                            } else {
                                completedQuestion = setQuestionCompletedToFalse(holder);
                            }
                        }
                    } else {
                        completedQuestion = setQuestionCompletedToFalse(holder);
                    }
                    break;
                case "information":
                    holder.answers.setText("");
                    //check first if the value exists and then save the answer entered by the user
                    if (valueJson.has("value") && !valueJson.get("value").isJsonNull()) {
                        JsonObject valueJsonObject = valueJson.getAsJsonObject("value");
                        if (valueJsonObject.has("information")) {
                            // Shows a short excerpt of the information text; the row counts as
                            // done only once read_at is set.
                            addInformationAnswer(valueJsonObject, holder, true);
                            if (valueJsonObject.has("read_at") && !valueJsonObject.get("read_at").isJsonNull()) {
                                completedQuestion = true;
                            } else {
                                // Set directly rather than through setQuestionCompletedToFalse, so
                                // the excerpt stays visible instead of being replaced by the
                                // placeholder.
                                completedQuestion = false;
                            }
                        } else {
                            completedQuestion = setQuestionCompletedToFalse(holder);
                        }
                    } else {
                        completedQuestion = setQuestionCompletedToFalse(holder);
                    }
                    break;
                case "fileupload":
                    holder.answers.setText("");
                    // File uploads are judged only by how many attachments are stored for the
                    // question, not by the JSON value.
                    long numberOfQuestionsAttachment = getNumberOfQuestionAttachments(questionList.get(position).getId());
                    if (numberOfQuestionsAttachment > 0) {
                        addAttachmentsNumberToView(numberOfQuestionsAttachment, holder, true);
                        completedQuestion = true;
                    } else {
                        completedQuestion = setQuestionCompletedToFalse(holder);
                    }
                    break;
                default:
                    // Unknown types count as incomplete, and this branch does not set the answer
                    // view's text.
                    completedQuestion = false;
                    break;
            }
        } else if (questionList.get(position).getType().equals("fileupload")) {
            holder.answers.setText("");
            // A fileupload question is judged by its attachment count even when its stored value
            // is not an object.
            long numberOfQuestionsAttachment = getNumberOfQuestionAttachments(questionList.get(position).getId());
            if (numberOfQuestionsAttachment > 0) {
                addAttachmentsNumberToView(numberOfQuestionsAttachment, holder, true);
                completedQuestion = true;
            } else {
                completedQuestion = setQuestionCompletedToFalse(holder);
            }
        } else {
            // Any other question without an object value shows the placeholder.
            completedQuestion = setQuestionCompletedToFalse(holder);
        }

        String questionText = null;
        // Getting the question text
        questionText = questionList.get(position).getQuestion();

        // The regex matches a literal backslash followed by n, as stored in the question text, and
        // turns it into a real line break. Example: the two characters backslash and n between two
        // sentences become one newline.
        questionText = questionText.replaceAll("\\\\n", "\n");
        // Setting the text
        // fromHtml used to render the HTML markup of the question
        holder.question.setText(Html.fromHtml(questionText));

        // Completed rows are hidden when showAllQuestions is false. Setting zero-size layout
        // params as well as GONE removes the space the row would take in the list. Holders are
        // reused, so every row first gets its visibility and the layout's params back.
        holder.itemView.setVisibility(View.VISIBLE);
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        // A completed row always gets the check icon, even when it is then collapsed.
        if (completedQuestion) {
            holder.image.setImageResource(R.drawable.check_validate_circle);
            if (showAllQuestions) {
                holder.itemView.setVisibility(View.VISIBLE);
            } else {
                holder.itemView.setVisibility(View.GONE);
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(0, 0);
                holder.itemView.setLayoutParams(params);
            }
        } else if (questionList.get(position).getType().equals("information")) {
            // Incomplete information questions get the information icon ahead of the required
            // warning.
            holder.image.setImageResource(R.drawable.information);
        } else if (questionList.get(position).isRequired()) {
            holder.image.setImageResource(R.drawable.important_warning);
        } else {
            // Resource id 0 clears any icon left over from an earlier binding of this reused
            // holder.
            holder.image.setImageResource(0);
        }

        // Shown on every question row; the label reflects only isRequired, not completion.
        holder.required.setVisibility(View.VISIBLE);
        if (questionList.get(position).isRequired()) {
            holder.required.setText(R.string.summary_required_text);
        } else {
            holder.required.setText(R.string.summary_optional_text);
        }
    }

    /**
     * Uses the same blocking single-thread pattern as onBindViewHolder, so the count is ready when
     * it is returned. It reads questionnaire's id, so it must run after onBindViewHolder has
     * loaded it; the worker writes numberOfQuestionAttachment, which is then returned.
     */
    private long getNumberOfQuestionAttachments(String questionId) {
        AppDatabase appDatabase = AppDatabase.getDatabase(context);
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(() -> {
            numberOfQuestionAttachment = appDatabase.questionnairesDao().numberOfQuestionAttachmentsWithQuestionnaireId(questionnaire.getId(), questionId);
        });
        executorService.shutdown();
        try {
            executorService.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
        } catch (InterruptedException ignored) {
        }

        return numberOfQuestionAttachment;
    }

    /**
     * Adds a files-attached line, preceded by a newline unless it starts the text. Example: a
     * count of 1 uses the single-file string, while a count of 3 fills the plural format string
     * with 3.
     */
    private void addAttachmentsNumberToView(long numberOfQuestionsAttachment, QuestionSummaryItemViewHolder holder, boolean isFirstElement) {
        holder.answers.setBackgroundResource(R.drawable.rounded_background_button_color);
        if (!isFirstElement) {
            holder.answers.append("\n");
        }

        String attachmentsText = "";
        if (numberOfQuestionsAttachment == 1) {
            attachmentsText = context.getResources().getString(R.string.one_file_attached_text);
        } else {
            attachmentsText = context.getResources().getString(R.string.n_files_attached_text, numberOfQuestionsAttachment);
        }

        holder.answers.append(attachmentsText);
    }

    /**
     * Shows at most the first 20 characters of the information text followed by an ellipsis.
     * Example: a 50-character text shows its first 20 plus three dots, and a 5-character text
     * shows all 5 plus the dots.
     */
    private void addInformationAnswer(JsonObject valuesJson, QuestionSummaryItemViewHolder holder, boolean isFirstElement) {
        holder.answers.setBackgroundResource(R.drawable.rounded_background_button_color);
        if (!valuesJson.get("information").isJsonNull()) {
            String informationText = valuesJson.get("information").getAsString();
            // A break is added only when other content precedes this text and the text is not
            // empty.
            if (!isFirstElement && !informationText.isEmpty()) {
                holder.answers.append("\n");
            }

            // The literal string null hides the answer view with INVISIBLE, which keeps its space
            // in the row.
            if (!informationText.equals("null")) {
                holder.answers.setVisibility(View.VISIBLE);
                String cutInformationText = informationText.substring(0, Math.min(informationText.length(), 20));
                holder.answers.append(cutInformationText + "...");
            } else {
                holder.answers.setVisibility(View.INVISIBLE);
            }
        }
    }

    private boolean addAttachmentsAnswers(JsonObject valueJsonObject, QuestionSummaryItemViewHolder holder, boolean isFirstElement) {
        boolean completed = false;

        if (valueJsonObject.has("attachments")) {
            if (!isFirstElement) {
                holder.answers.append("\n");
            }
            JsonArray data = valueJsonObject.getAsJsonObject("attachments").getAsJsonArray("choices");
            int numberOfAttachmentsCounter = 0;
            for (int j = 0; j < data.size(); j++) {
                JsonObject choiceJsonObject = data.get(j).getAsJsonObject();
                int selectedChoice = choiceJsonObject.get("selected").getAsInt();
                if (selectedChoice == 1) {
                    if (numberOfAttachmentsCounter == 0) {
                        holder.answers.append(choiceJsonObject.get("name").getAsString());
                    } else {
                        holder.answers.append("\n" + choiceJsonObject.get("name").getAsString());
                    }
                    numberOfAttachmentsCounter += 1;
                }
            }
            holder.answers.setBackgroundResource(R.drawable.rounded_background_button_color);
            if (numberOfAttachmentsCounter == 0) {
                completed = setQuestionCompletedToFalse(holder);
            } else {
                completed = true;
            }
        }

        return completed;
    }

    /**
     * Appends currency and amount lines from the nested money object and returns true only when
     * both are present, non-null and non-blank; otherwise nothing is appended and false is
     * returned.
     */
    private boolean addMoneyAnswers(JsonObject valueJsonObject, QuestionSummaryItemViewHolder holder, boolean isFirstElement) {
        boolean moneyCompleted = false;

        if (valueJsonObject.has("money")) {
            JsonObject valueMoneyJsonObject = valueJsonObject.getAsJsonObject("money");

            if (valueMoneyJsonObject.has("currency") && !valueMoneyJsonObject.get("currency").isJsonNull() &&
                    valueMoneyJsonObject.has("amount") && !valueMoneyJsonObject.get("amount").isJsonNull() &&
                    !valueMoneyJsonObject.get("currency").getAsString().trim().isEmpty() &&
                    !valueMoneyJsonObject.get("amount").getAsString().trim().isEmpty()) {
                if (!isFirstElement) {
                    holder.answers.append("\n");
                }
                holder.answers.append(context.getResources().getString(R.string.question_money_currency_text) + ": " +
                        valueMoneyJsonObject.get("currency").getAsString());
                holder.answers.append("\n" + context.getResources().getString(R.string.question_money_amount_text) + ": " +
                        valueMoneyJsonObject.get("amount").getAsString());
                holder.answers.setBackgroundResource(R.drawable.rounded_background_button_color);
                moneyCompleted = true;
            }
        }

        return moneyCompleted;
    }

    /**
     * Appends the names of ticked boxes from the nested multiselect object, each on its own line,
     * and returns true when at least one is ticked. A missing multiselect key appends nothing and
     * returns false.
     */
    private boolean addMultiselectAnswers(JsonObject valueJsonObject, QuestionSummaryItemViewHolder holder, boolean isFirstElement) {
        boolean multiselectCompleted = false;
        if (valueJsonObject.has("multiselect")) {
            JsonArray data = valueJsonObject.getAsJsonObject("multiselect").getAsJsonArray("choices");
            int numberOfAttachmentsCounter1 = 0;
            for (int j = 0; j < data.size(); j++) {
                JsonObject choiceJsonObject = data.get(j).getAsJsonObject();
                int selectedChoice = choiceJsonObject.get("selected").getAsInt();

                if (selectedChoice == 1) {
                    // A break comes before each ticked name, except when this part starts the text
                    // and the choice is at index 0. Example: with isFirstElement true and choices
                    // 0 and 2 ticked, choice 0 starts the text and choice 2 follows on a new line.
                    if (!isFirstElement || j > 0) {
                        holder.answers.append("\n");
                    }
                    // A ticked choice with a missing or null name adds nothing visible but still
                    // counts as ticked.
                    if (choiceJsonObject.has("name") && !choiceJsonObject.get("name").isJsonNull()) {
                        holder.answers.append(choiceJsonObject.get("name").getAsString());
                    } else {
                        holder.answers.append("");
                    }
                    numberOfAttachmentsCounter1 += 1;
                }
            }
            holder.answers.setBackgroundResource(R.drawable.rounded_background_button_color);
            if (numberOfAttachmentsCounter1 != 0) {
                multiselectCompleted = true;
            }
        }

        return multiselectCompleted;
    }

    /**
     * Appends the names of the selected choices and returns the index of the last one selected, or
     * -1 when none is. Callers branch on that index, treating 0 as the first option and anything
     * higher as a later one.
     */
    private int addRadioAnswers(JsonObject valueJsonObject, QuestionSummaryItemViewHolder holder, boolean isFirstElement) {
        int errors = -1;

        // The leading break is added even when no choice turns out to be selected.
        if (!isFirstElement) {
            holder.answers.append("\n");
        }
        JsonArray data = valueJsonObject.getAsJsonArray("choices");
        for (int j = 0; j < data.size(); j++) {
            JsonObject choiceJsonObject = data.get(j).getAsJsonObject();
            int selectedChoice = choiceJsonObject.get("selected").getAsInt();
            if (selectedChoice == 1) {
                if (choiceJsonObject.has("name") && !choiceJsonObject.get("name").isJsonNull()) {
                    holder.answers.append(choiceJsonObject.get("name").getAsString());
                } else {
                    holder.answers.append("");
                }
                // Overwritten on each selected choice, so with several selected the highest index
                // wins. Example: selected values 0, 1, 0 return 1, and all zeros return -1.
                errors = j;
            }
        }
        holder.answers.setBackgroundResource(R.drawable.rounded_background_button_color);

        return errors;
    }

    /**
     * Appends the text when it is not JSON null and returns true when it is null or blank after
     * trimming, so a false result means real text was entered. The text key must exist, which
     * callers check with has first.
     */
    private boolean addFreeTextAnswers(JsonObject valueFreeTextJsonObject, QuestionSummaryItemViewHolder holder, boolean isFirstElement) {
        boolean errors = true;
        holder.answers.setBackgroundResource(R.drawable.rounded_background_button_color);
        if (!valueFreeTextJsonObject.get("text").isJsonNull()) {
            if (!isFirstElement) {
                holder.answers.append("\n");
            }
            holder.answers.append(valueFreeTextJsonObject.get("text").getAsString());
            errors = valueFreeTextJsonObject.get("text").getAsString().trim().isEmpty();
        }

        return errors;
    }

    /**
     * Always returns false, so callers can assign the result to completedQuestion in one step
     * while the answer is replaced by a placeholder on a grey background.
     */
    private boolean setQuestionCompletedToFalse(QuestionSummaryItemViewHolder holder) {
        boolean completed = false;
        String textInAnswerView = "";
        // The tap-to-complete prompt shows only when the questionnaire is loaded and has no
        // completed_at; a null questionnaire or a completed one shows Completed instead.
        if (questionnaire != null && questionnaire.getCompleted_at() == null) {
            textInAnswerView = context.getResources().getString(R.string.tap_to_complete_text);
        } else {
            textInAnswerView = context.getResources().getString(R.string.tap_to_view_text);
            textInAnswerView = "Completed";
        }
        holder.answers.setText(textInAnswerView);
        holder.answers.setBackgroundResource(R.drawable.rounded_background_dark_grey);

        return completed;
    }

    /**
     * Header and footer rows carry only a blank title.
     */
    private void initTitleOrFooter(ProcessHeaderFooterViewHolder holder, int position) {
        holder.titleTextView.setText("");
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Every attached row is made visible again; rows collapsed during binding keep their 0 by
        // 0 layout params, so they still take no space.
        super.onViewAttachedToWindow(holder);
        holder.itemView.setVisibility(View.VISIBLE);
    }

    /**
     * Holder class used to save each widget in the list item that uses the Process elements as background
     */
    static class QuestionSummaryItemViewHolder extends RecyclerView.ViewHolder {

        private TextView question;
        private ImageView image;
        private TextView answers;
        private TextView required;

        /**
         * Looks up the four row views once, so each binding reuses them.
         */
        QuestionSummaryItemViewHolder(View itemView) {
            super(itemView);

            question = itemView.findViewById(R.id.summary_question_tv);
            image = itemView.findViewById(R.id.summary_question_image);
            answers = itemView.findViewById(R.id.summary_answer_tv);
            required = itemView.findViewById(R.id.summary_required_tv);
        }
    }

    /**
     * Holder class used to save the title Widget used both in the header and footer view holder for this list
     */
    static class ProcessHeaderFooterViewHolder extends RecyclerView.ViewHolder {
        private TextView titleTextView;

        /**
         * Finds the single title view used by both header and footer rows.
         */
        ProcessHeaderFooterViewHolder(View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.process_title);
        }
    }
}
