/*
 * Shows case updates in a RecyclerView, with one footer row after them: positions 0 to size-1 are
 * updates and position size is the footer. Binding an update sets the title weight and left border
 * from its read state, a relative creation time and an icon chosen by type. For documents the icon
 * comes from a local database count of required signatures, and the bind blocks until that count
 * is read. Tapping an update opens MessageActivity with its id and type. If the update was unread,
 * the tap also marks it read in memory and in the database, and sends read_at to the server.
 */
package app.evrinor.incase.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.evrinor.incase.MessageActivity;
import app.evrinor.incase.R;
import app.evrinor.incase.UpdatesFragment;
import app.evrinor.incase.database.AppDatabase;
import app.evrinor.incase.databinding.TodoUpdatesFooterBinding;
import app.evrinor.incase.databinding.UpdatesListItemBinding;
import app.evrinor.incase.networking.CaseUpdatesApi;
import app.evrinor.incase.networking.IncaseApiClient;
import app.evrinor.incase.roommodel.CaseUpdate;
import app.evrinor.incase.utilities.DateUtils;
import app.evrinor.incase.utilities.SimpleColloquialTimeFormatting;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class UpdatesViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "UpdatesViewAdapter";
    /**
     * Holds the list passed in, not a copy; setUpdates reverses the caller's list in place and
     * then stores it.
     */
    List<CaseUpdate> updates;
    private Context context;
    private UpdatesFragment updatesFragment;

    /**
     * Shared by every bind: the background query writes it and the bind reads it after waiting, so
     * each document bind overwrites the value left by the previous one.
     */
    private long requiredSignatureNumber;

    /**
     * -1 cannot clash with the default view type 0 that super.getItemViewType returns for update
     * rows.
     */
    private static final int FOOTER_VIEW = -1;

    public interface OnItemSelected {
        void itemSelected(int position);
    }

    public UpdatesViewAdapter(UpdatesFragment updatesFragment, List<CaseUpdate> updatesList, Context context) {
        this.context = context;
        this.updatesFragment = updatesFragment;

        if (updatesList == null) {
            this.updates = new ArrayList<CaseUpdate>();
        } else {
            this.updates = updatesList;
        }
        // Stable ids come from getItemId: the update's id for update rows, and the base adapter's
        // id for the footer.
        this.setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // The footer sits at position == size, so it fails position < size and takes the base
        // adapter's id.
        if (updates != null && updates.size() > 0 && position < updates.size()) {
            return updates.get(position).getId();
        } else {
            return super.getItemId(position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == FOOTER_VIEW) {
            TodoUpdatesFooterBinding footerBinding = TodoUpdatesFooterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new FooterViewHolder(footerBinding);
        } else {
            UpdatesListItemBinding listItemBinding = UpdatesListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new UpdatesViewHolder(listItemBinding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Footer rows carry no data, so only update rows are bound.
        if (holder instanceof UpdatesViewHolder) { // Make sure it's not the footer
            CaseUpdate caseUpdate = getListOfCaseUpdates().get(position);

            // The summary must not be null. Newlines become <br /> because Html.fromHtml treats
            // raw newlines as plain whitespace.
            String summary = caseUpdate.getSummary();

            ((UpdatesViewHolder) holder).summary.setText(Html.fromHtml(summary.replace("\n", "<br />")));
            ((UpdatesViewHolder) holder).summary.setOnTouchListener(getListener());

            ((UpdatesViewHolder) holder).title.setText(caseUpdate.getTitle());

            // A null read time marks the update unread, and unread titles are drawn bold.
            if (updates.get(position).getReadAt() == null) {
                ((UpdatesViewHolder) holder).title.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                ((UpdatesViewHolder) holder).title.setTypeface(Typeface.DEFAULT);
            }

            SimpleColloquialTimeFormatting colloquialTimeFormatting = new SimpleColloquialTimeFormatting(holder.itemView.getContext());
            ((UpdatesViewHolder) holder).createdAt.setText(colloquialTimeFormatting.niceTimeSince(caseUpdate.getCreatedAt()));

            // The type must not be null for this string switch; any type not listed gets the
            // message icon.
            switch (caseUpdate.getType()) {
                case "message" -> ((UpdatesViewHolder) holder).itemIcon.setImageResource(R.drawable.item_message);
                case "videocall" -> ((UpdatesViewHolder) holder).itemIcon.setImageResource(R.drawable.speaker_call);
                case "questionnaire" -> ((UpdatesViewHolder) holder).itemIcon.setImageResource(R.drawable.item_questionnaire);
                // Runs the signature count on a single-thread executor, then shuts it down and
                // waits, so the count is ready before the icon is picked. More than 0 required
                // signatures gives the document icon; 0 gives the letter icon.
                case "document" -> {
                    AppDatabase database = AppDatabase.getDatabase(updatesFragment.getActivity().getApplicationContext());
                    ExecutorService requiredSignatureNumberService = Executors.newSingleThreadExecutor();
                    requiredSignatureNumberService.execute(() -> {
                        long caseUpdateId = caseUpdate.getId();
                        requiredSignatureNumber = database.documentDao().countRequiredSignaturesNumberForUpdate(caseUpdateId);
                    });
                    requiredSignatureNumberService.shutdown();
                    try {
                        // Waits with no practical time limit. If interrupted, the error is logged
                        // and the field keeps whatever value it last held.
                        requiredSignatureNumberService.awaitTermination(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException e) {
                        Timber.e(e);
                    }
                    if (requiredSignatureNumber > 0) {
                        ((UpdatesViewHolder) holder).itemIcon.setImageResource(R.drawable.item_document);
                    } else {
                        ((UpdatesViewHolder) holder).itemIcon.setImageResource(R.drawable.item_letter);
                    }
                }
                default -> ((UpdatesViewHolder) holder).itemIcon.setImageResource(R.drawable.item_message);
            }

            if (caseUpdate.getReadAt() == null) {
                ((UpdatesViewHolder) holder).actioned.setImageResource(R.drawable.unread_update_item_left_border);
            } else {
                ((UpdatesViewHolder) holder).actioned.setImageResource(R.drawable.read_update_item_left_border);
            }

            // Position is fixed at bind time, but the list is read again when the tap happens.
            holder.itemView.setOnClickListener(view -> {
                Intent messageIntent = new Intent(updatesFragment.getContext(), MessageActivity.class);
                messageIntent.putExtra("MESSAGE_ID", updates.get(position).getId());
                messageIntent.putExtra("MESSAGE_TYPE", updates.get(position).getType());
                messageIntent.putExtra("SHOW_MESSAGE_ACTIONS", false);
                updatesFragment.getContext().startActivity(messageIntent);
                Date currentDate = new java.util.Date();
                JsonObject json = new JsonObject();

                if (caseUpdate.getReadAt() == null) {
                    if (caseUpdate.getType().equals("message")) {
                        json.addProperty("read_at", DateUtils.toISO8601UTC(currentDate));
                        int iDo = 0;
                        json.addProperty("todo", iDo);
                    } else {
                        json.addProperty("read_at", DateUtils.toISO8601UTC(currentDate));
                    }
                    // The login token is read from the app's private preferences under
                    // LOGIN_TOKEN, and a default string is used when none is stored.
                    CaseUpdatesApi apiService = IncaseApiClient.getAuthorizedInstance(updatesFragment.getActivity().getApplicationContext().getSharedPreferences(updatesFragment.getActivity().getApplicationContext().getString(R.string.preference_file_key), Context.MODE_PRIVATE).getString("LOGIN_TOKEN", "DEFAULTVALUE!!!"), false).getCaseUpdatesApi();
                    // The in-memory update is marked read at once, so a later bind draws it as
                    // read without waiting for the database or the server.
                    caseUpdate.setReadAt(currentDate);
                    AppDatabase db = AppDatabase.getDatabase(updatesFragment.getActivity().getApplicationContext());
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    // The database write runs on its own thread and is not awaited; shutdown lets
                    // that thread end once the write is done.
                    executor.execute(() -> db.updateDao().updateReadAt(currentDate.getTime(), caseUpdate.getId()));
                    executor.shutdown();
                    // updated_at carries the same instant as read_at.
                    json.addProperty("updated_at", DateUtils.toISO8601UTC(currentDate));
                    Call<ResponseBody> call = apiService.updateCaseUpdate(caseUpdate.getId(), json);
                    // The server result is not acted on, so local state stays read even if the
                    // request fails.
                    call.enqueue(new Callback<>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            response.isSuccessful();
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                        }
                    });
                }

            });
        } else {
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
        }
    }

    /**
     * Makes links inside the summary tappable by mapping a touch to a character offset. If a link
     * sits at that offset, both DOWN and UP are consumed and UP fires the link; any other touch
     * returns false so normal handling continues.
     */
    private View.OnTouchListener getListener() {
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                TextView widget = (TextView) v;
                CharSequence text = widget.getText();
                // Wraps the text as a Spannable so its ClickableSpans can be queried by offset.
                Spannable buffer = Spannable.Factory.getInstance().newSpannable(text);

                int action = event.getAction();

                if (action == MotionEvent.ACTION_UP ||
                        action == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();

                    // Converts view coordinates to text coordinates. For example, a touch at x=50
                    // with 10 px left padding and no scroll becomes x=40 in the layout.
                    x -= widget.getTotalPaddingLeft();
                    y -= widget.getTotalPaddingTop();

                    x += widget.getScrollX();
                    y += widget.getScrollY();

                    Layout layout = widget.getLayout();
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);

                    ClickableSpan[] link = buffer.getSpans(off, off,
                            ClickableSpan.class);

                    if (link.length != 0) {
                        if (action == MotionEvent.ACTION_UP) {
                            link[0].onClick(widget);
                        }
                        return true;
                    }
                }

                return false;
            }
        };
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, so an empty list still shows 1 row.
        return updates.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position just past the last update is the footer; all other rows use the
        // default type.
        if (position == updates.size()) return FOOTER_VIEW; else {
            return super.getItemViewType(position);
        }
    }

    public List<CaseUpdate> getListOfCaseUpdates() {
        return updates;
    }

    /**
     * Reverses the given list in place and does not notify the RecyclerView itself.
     */
    public void setUpdates(List<CaseUpdate> updates) {
        Collections.reverse(updates);
        this.updates = updates;
    }

    /**
     * Only wraps the footer layout's root; onBindViewHolder binds nothing to it.
     */
    static class FooterViewHolder extends RecyclerView.ViewHolder {
        FooterViewHolder(TodoUpdatesFooterBinding footerBinding) {
            super(footerBinding.getRoot());
        }
    }
}
