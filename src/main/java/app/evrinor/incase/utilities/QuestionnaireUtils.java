package app.evrinor.incase.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.evrinor.incase.MessagingRecyclerViewClickListener;
import app.evrinor.incase.OtherAttachmentAdapter;
import app.evrinor.incase.OtherAttachmentItem;
import app.evrinor.incase.R;
import app.evrinor.incase.ViewImageActivity;
import app.evrinor.incase.database.AppDatabase;
import app.evrinor.incase.helpers.AuthorizationHelper;
import app.evrinor.incase.helpers.EmailValidation;
import app.evrinor.incase.networking.IncaseApiClient;
import app.evrinor.incase.roommodel.Question;
import app.evrinor.incase.roommodel.QuestionnaireAttachments;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

import timber.log.Timber;

/**
 * What the question screens share: showing the question and its stored answer, and the
 * attachments already stored for it, and finding the next question still to answer.
 * Answers are the question's JSON value: {"value": {...}}, with choices as
 * {"choices": [{"name": ..., "selected": 0|1, ...}]} and free text as {"text": ...}.
 */
public class QuestionnaireUtils {

    /**
     * Shows the question's text, which may hold HTML; a literal "\n" in it becomes a line break.
     */
    public static void setQuestionTextView(TextView textView, String questionText) {
        String text = questionText == null ? "" : questionText.replaceAll("\\\\n", "\n");
        textView.setText(HtmlCompat.fromHtml(text.replace("\n", "<br />"), HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    /** Shows "required" or "optional" under the question. */
    public static void setRequiredTextView(TextView textView, boolean isRequired) {
        textView.setVisibility(View.VISIBLE);
        textView.setText(isRequired ? R.string.summary_required_text : R.string.summary_optional_text);
    }

    /**
     * Enables or disables the view and everything inside it: a questionnaire that can no longer
     * be changed shows its answers read-only.
     */
    public static void setViewAndChildrenEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setViewAndChildrenEnabled(group.getChildAt(i), enabled);
            }
        }
    }

    /**
     * Adds one segment per choice of the radio answer and selects the stored choice. Returns the
     * selected choice's position (the last one marked when several are), or -1 when none is.
     */
    public static int setRadioValues(JSONObject radio, SegmentedControl<String> segmentedControl) {
        JSONArray choices = radio == null ? null : radio.optJSONArray("choices");
        if (choices == null) {
            return -1;
        }
        List<String> names = new ArrayList<>();
        int selected = -1;
        for (int i = 0; i < choices.length(); i++) {
            JSONObject choice = choices.optJSONObject(i);
            names.add(choice == null ? "" : choice.optString("name"));
            if (choice != null && choice.optInt("selected") == 1) {
                selected = i;
            }
        }
        segmentedControl.addSegments(names);
        if (selected > -1) {
            segmentedControl.setSelectedSegment(selected);
        }
        return selected;
    }

    /**
     * Fills the list with the choices of value's "multiselect" answer as check rows, in their
     * stored order (row i is choice i, which is how the screens write them back), and ticks the
     * selected ones.
     */
    public static void setMultiSelectValues(Context context, JSONObject value, ListView listView) {
        JSONObject multiselect = value == null ? null : value.optJSONObject("multiselect");
        JSONArray choices = multiselect == null ? null : multiselect.optJSONArray("choices");
        if (choices == null) {
            return;
        }
        List<String> names = new ArrayList<>();
        for (int i = 0; i < choices.length(); i++) {
            JSONObject choice = choices.optJSONObject(i);
            names.add(choice == null ? "" : choice.optString("name"));
        }
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(context, R.layout.multiple_choice_item, names));
        for (int i = 0; i < choices.length(); i++) {
            JSONObject choice = choices.optJSONObject(i);
            listView.setItemChecked(i, choice != null && choice.optInt("selected") == 1);
        }
    }

    /** Puts the stored free text ({"text": ...}) into the field; a null text leaves it empty. */
    public static void setFreeTextValue(JSONObject freeText, EditText editText) {
        if (freeText != null && freeText.has("text") && !freeText.isNull("text")) {
            editText.setText(freeText.optString("text"));
        }
    }

    /** Puts the stored amount ({"amount": ..., "currency": ...}) into the field. */
    public static void setMoneyValue(JSONObject money, EditText editText) {
        if (money != null && money.has("amount") && !money.isNull("amount")) {
            editText.setText(money.optString("amount"));
        }
    }

    /** Shows the information text of an "information" question (HTML allowed). */
    public static void setInformationValue(JSONObject value, TextView textView) {
        if (value != null && value.has("information") && !value.isNull("information")) {
            String information = value.optString("information");
            if (!information.equals("null")) {
                textView.setText(HtmlCompat.fromHtml(information.replace("\n", "<br />"), HtmlCompat.FROM_HTML_MODE_LEGACY));
            }
        }
    }

    /**
     * Shows the attachments already stored for the question: pictures as thumbnails in the flow
     * layout (downloaded once and kept in the cache folder; a tap shows the picture full screen),
     * other files by name in the list (a tap goes to the listener, which opens the file). Stored
     * files stay on show, and are not removable, whether or not the questionnaire can still be
     * changed.
     */
    public static void setAttachmentsViews(Activity activity, RecyclerView documentList, ViewGroup imageList,
                                           long questionnaireId, String questionId, boolean isEnabled,
                                           MessagingRecyclerViewClickListener listener) {
        AppDatabase db = AppDatabase.getDatabase(activity);
        List<QuestionnaireAttachments> attachments = null;
        try {
            attachments = AppExecutorService.getInstance().submitRunnable(
                    () -> db.questionnairesDao().getSyncAttachmentsFor(questionnaireId, questionId)).get();
        } catch (Exception e) {
            Timber.e(e);
        }

        OtherAttachmentAdapter adapter = new OtherAttachmentAdapter(activity, new ArrayList<>(), false, listener);
        documentList.setLayoutManager(new LinearLayoutManager(activity));
        documentList.setAdapter(adapter);
        imageList.removeAllViewsInLayout();

        if (attachments != null) {
            for (QuestionnaireAttachments attachment : attachments) {
                if (isImage(attachment.getFilename())) {
                    addImageAttachment(activity, imageList, attachment);
                } else {
                    adapter.addFileName(new OtherAttachmentItem(attachment.getFilename(), attachment.getId(), false));
                }
            }
        }
        documentList.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        imageList.setVisibility(imageList.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    private static boolean isImage(String filename) {
        return filename != null && filename.toLowerCase(Locale.ROOT).matches(".*\\.(png|jpe?g|gif|webp|heic|bmp)$");
    }

    private static void addImageAttachment(Activity activity, ViewGroup imageList, QuestionnaireAttachments attachment) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(200, 200);
        lp.setMargins(20, 20, 20, 20);
        imageList.addView(imageView, lp);

        String filePath = attachment.getFilePath();
        if (filePath != null && new File(filePath).exists()) {
            showImage(activity, imageView, filePath);
            return;
        }
        IncaseApiClient.getAuthorizedInstance(AuthorizationHelper.getAuthorizationToken(activity), false)
                .getAttachmentsApi().getAttachment(attachment.getId()).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                        if (!response.isSuccessful() || response.body() == null) {
                            imageView.setImageResource(R.drawable.unavailable);
                            return;
                        }
                        File file = new File(activity.getCacheDir(), attachment.getId() + "_" + new File(attachment.getFilename()).getName());
                        try (OutputStream out = SentryFileOutputStream.Factory.create(new FileOutputStream(file), file)) {
                            out.write(response.body().bytes());
                        } catch (Exception e) {
                            Timber.e(e);
                            imageView.setImageResource(R.drawable.unavailable);
                            return;
                        }
                        AppExecutorService.getInstance().submitRunnable(() -> {
                            AppDatabase.getDatabase(activity).questionnairesDao()
                                    .updateQuestionAttachmentFilePath(attachment.getId(), file.getAbsolutePath());
                            return null;
                        });
                        showImage(activity, imageView, file.getAbsolutePath());
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                        Timber.e(t);
                        imageView.setImageResource(R.drawable.unavailable);
                    }
                });
    }

    private static void showImage(Activity activity, ImageView imageView, String filePath) {
        Bitmap bitmap = BitmapUtils.getBitmap(filePath);
        if (bitmap == null) {
            imageView.setImageResource(R.drawable.unavailable);
            return;
        }
        imageView.setImageBitmap(bitmap);
        imageView.setOnClickListener(v -> {
            Intent intent = new Intent(activity, ViewImageActivity.class);
            intent.putExtra("BitmapImage", filePath);
            activity.startActivity(intent);
        });
    }

    /**
     * How many attachments are stored for the question. Waits for the count, read off the main
     * thread (Room refuses queries on it); 0 when it can't be read.
     */
    public static long getNumberOfQuestionAttachments(Context context, String questionId) {
        AppDatabase db = AppDatabase.getDatabase(context);
        try {
            return AppExecutorService.getInstance().submitRunnable(
                    () -> db.questionnairesDao().countNumberOfQuestionAttachments(questionId)).get();
        } catch (Exception e) {
            Timber.e(e);
            return 0;
        }
    }

    /**
     * Where Next goes while only incomplete questions are listed. Page p of the questionnaire shows
     * questions.get(p - 1) (page 0 is the summary), and the caller moves on to the page after the
     * index returned. So this returns the index of the first question after the one on
     * currentPage that the summary lists as incomplete, or questions.size() (the last page, after
     * which the summary comes) when none after it is.
     */
    public static int getNextIncompleteQuestionIndex(Context context, List<Question> questions,
                                                     String questionnaireName, int currentPage) {
        for (int i = Math.max(currentPage, 0); i < questions.size(); i++) {
            if (!isQuestionCompleted(context, questions.get(i), questionnaireName)) {
                return i;
            }
        }
        return questions.size();
    }

    /**
     * The summary's rule (QuestionnaireSummaryAdapter) for a completed question, by type. Parts
     * that only show on a choice count only when that choice is made (the first choice of a
     * radio is the one that asks for more). Unknown types and unreadable values are incomplete.
     */
    private static boolean isQuestionCompleted(Context context, Question question, String questionnaireName) {
        try {
            JsonObject json = JsonParser.parseString(question.getValue()).getAsJsonObject();
            if (!(json.get("value") instanceof JsonObject)) {
                return "fileupload".equals(question.getType()) && hasAttachments(context, question);
            }
            JsonObject value = json.getAsJsonObject("value");
            boolean alterations = "TA6".equals(questionnaireName) && json.has("tags") && json.get("tags").isJsonArray()
                    && json.getAsJsonArray("tags").size() > 0
                    && json.getAsJsonArray("tags").get(0).getAsString().equals("alterations_2_b");
            int radio = selectedIndex(value.get("radio"));
            int radio2 = selectedIndex(value.get("radio2"));
            boolean freeText = hasText(value, "freetext");
            boolean multiselect = selectedIndex(value.get("multiselect")) > -1;

            switch (question.getType()) {
                case "freetext":
                case "nin":
                    return notNull(value, "text");
                case "phone-number":
                    return notNull(value, "phoneNumber");
                case "sof-check":
                case "id-check":
                    return notNull(value, "completed_at");
                case "email":
                    return notNull(value, "email")
                            && EmailValidation.getInstance().isValid(value.get("email").getAsString().trim());
                case "boolean":
                    return notNull(value, "is_yes") && !value.get("is_yes").getAsString().isEmpty();
                case "date":
                    return filled(value, "date");
                case "name":
                    return filled(value, "title", "first_name", "last_name");
                case "addressuk-split":
                    return filled(value, "town", "postcode", "house_name_or_number", "street_name");
                case "addressuk":
                    return filled(value, "town", "postcode", "house_number_street_name");
                case "money":
                    return filled(value, "currency", "amount");
                case "bankdetails":
                    return filled(value, "sort_code", "account_number");
                case "information":
                    return value.has("information") && notNull(value, "read_at");
                case "radio":
                case "multiselect":
                    return selectedIndex(value) > -1;
                case "multiselect-freetext":
                    return multiselect && freeText;
                case "radio-freetext":
                    return radio > 0 || (radio == 0 && freeText);
                case "radio-date":
                case "radio-money-freetext":
                    return radio > -1;
                case "radio-radio-money-freetext":
                    return radio == 0 || (radio == 1 && radio2 > -1) || radio > 1;
                case "freetext-radio-radio-money-freetext":
                    return freeText && radio > -1
                            && (radio2 > 0 || (radio2 == 0 && moneyFilled(value) && hasText(value, "freetext2")));
                case "freetext-radio-money-freetext":
                    return freeText && (radio > 0 || (radio == 0 && moneyFilled(value) && hasText(value, "freetext2")));
                case "nfc-check":
                    return radio > 0 || filled(value, "completed_at");
                case "attachment-checkbox":
                    return multiselect || hasAttachments(context, question);
                case "radio-attachment-checkbox":
                    return radio > 0 || (radio == 0 && multiselect) || hasAttachments(context, question);
                case "radio-attachment-radio":
                    return radio > 0 || (radio == 0 && radio2 > -1) || hasAttachments(context, question);
                case "radio-freetext-attachment-radio":
                    return radio > 0 || (radio == 0 && freeText && radio2 > -1) || hasAttachments(context, question);
                case "radio-freetext-attachment-checkbox":
                    // TA6's alterations question counts as answered with no choice made.
                    return radio > 0 || (radio == 0 && freeText && multiselect) || (radio == -1 && alterations)
                            || hasAttachments(context, question);
                case "fileupload":
                    return hasAttachments(context, question);
                default:
                    return false;
            }
        } catch (RuntimeException e) {
            Timber.e(e);
            return false;
        }
    }

    private static boolean hasAttachments(Context context, Question question) {
        return getNumberOfQuestionAttachments(context, question.getId()) > 0;
    }

    /** Position of the last choice marked selected in holder's "choices", -1 when none is. */
    private static int selectedIndex(JsonElement holder) {
        int selected = -1;
        if (holder instanceof JsonObject && ((JsonObject) holder).get("choices") instanceof JsonArray) {
            JsonArray choices = ((JsonObject) holder).getAsJsonArray("choices");
            for (int i = 0; i < choices.size(); i++) {
                JsonElement flag = choices.get(i).getAsJsonObject().get("selected");
                if (flag != null && !flag.isJsonNull() && flag.getAsInt() == 1) {
                    selected = i;
                }
            }
        }
        return selected;
    }

    private static boolean notNull(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull();
    }

    /** Every key holds a value that is not blank. */
    public static boolean filled(JsonObject object, String... keys) {
        for (String key : keys) {
            if (!notNull(object, key) || object.get(key).getAsString().trim().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /** object[key] is a free text answer whose text is not blank. */
    private static boolean hasText(JsonObject object, String key) {
        return object.get(key) instanceof JsonObject && filled(object.getAsJsonObject(key), "text");
    }

    private static boolean moneyFilled(JsonObject value) {
        return value.get("money") instanceof JsonObject && filled(value.getAsJsonObject("money"), "currency", "amount");
    }
}
