/*
 * Shows a list of case updates as rows followed by exactly one footer row, marking unread updates
 * with a bold title and an unread border and choosing an icon by update type. Binding a "document"
 * row blocks on a background database count of required signatures to choose between two icons.
 * Tapping a row opens MessageActivity for that update; if it was unread, the tap also sets its
 * read time on the item, in the database and on the server through a Retrofit call. Summaries are
 * rendered from HTML, and a touch listener sends taps on links to their ClickableSpan.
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
import app.evrinor.incase.TodosFragment;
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

public class TodosViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    public final static String TAG = "TodosViewAdapter";
    /**
     * Both view types are negative, so they never match the 0 returned by the default
     * getItemViewType for ordinary rows.
     */
    private static final int FOOTER_VIEW = -1;
    private static final int VIDEOCALL_VIEW = -10;
    /**
     * Written by the executor thread while a "document" row binds and read once that thread ends.
     * It is shared by every bind, so it holds the count from the most recently bound document row.
     */
    private long requiredSignatureNumber;


    private Context context;
    private TodosFragment todosFragment;
    private List<CaseUpdate> todos;

    public TodosViewAdapter(TodosFragment todosFragment, List<CaseUpdate> todos, Context context) {
        this.context = context;
        this.todosFragment = todosFragment;
        // A null list becomes empty, so the adapter still shows the footer (one item).
        if (todos == null) {
            this.todos = new ArrayList<CaseUpdate>();
        } else {
            this.todos = todos;
        }

        // Stable ids depend on getItemId returning each update's database id.
        setHasStableIds(true);

    }

    @Override
    public long getItemId(int position){
        if(this.todos != null && this.todos.size() > 0 && position < this.todos.size()){
            return this.todos.get(position).getId();
        }
        return super.getItemId(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewtype) {
        final TodosViewHolder holder;

        if (viewtype == FOOTER_VIEW) {
            TodoUpdatesFooterBinding todoFooterBinding = TodoUpdatesFooterBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);

            return new FooterViewHolder(todoFooterBinding);
        } else {
        UpdatesListItemBinding updatesListItemBinding = UpdatesListItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);

        holder = new TodosViewHolder(updatesListItemBinding);

        return holder;
        }
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        if (holder instanceof TodosViewHolder) {
            TodosViewHolder todosHolder = (TodosViewHolder) holder;
            CaseUpdate todoItem = getListOfCaseTodos().get(position);

            String text = ((CaseUpdate) getListOfCaseTodos().get(position)).getSummary();
            // Raw newlines collapse to spaces in HTML, so they become <br /> tags first to keep
            // the summary's line breaks.
            todosHolder.summary.setText(Html.fromHtml(text.replace("\n", "<br />")));
            todosHolder.summary.setOnTouchListener(getListener());

            todosHolder.title.setText(todoItem.getTitle());

            // A null read time means the update has not been opened yet.
            if(todos.get(position).getReadAt() == null){
                //NOT READ YET
                todosHolder.title.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                todosHolder.title.setTypeface(Typeface.DEFAULT);
            }

            switch (todoItem.getType()){
                case "message":
                    todosHolder.itemIcon.setImageResource(R.drawable.item_message);
                    break;
                case "videocall":
                    todosHolder.itemIcon.setImageResource(R.drawable.speaker_call);
                    break;
                case "questionnaire":
                    todosHolder.itemIcon.setImageResource(R.drawable.item_questionnaire);
                    break;
                case "document":

                    // The count runs on a single-thread executor while this bind waits, so the
                    // icon choice below sees the finished result. For example, a count of 2 gives
                    // item_document and 0 gives item_letter.
                    AppDatabase appDatabase = AppDatabase.getDatabase(todosFragment.getActivity().getApplicationContext());

                    ExecutorService executor = Executors.newSingleThreadExecutor();

                    executor.execute(() -> {
                        requiredSignatureNumber = appDatabase.documentDao().countRequiredSignaturesNumberForUpdate(todoItem.getId());
                    });
                    // shutdown must come before awaitTermination; without it the executor would
                    // never terminate and the wait would not return. A limit of Long.MAX_VALUE
                    // milliseconds makes the wait unbounded in practice.
                    executor.shutdown();
                    try{
                        //Wait for all the DB functions to finish
                        executor.awaitTermination(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
                    }catch(InterruptedException e){
                        // After an interrupt, binding continues with whatever value the field
                        // already holds.
                        Timber.e(e);
                    }

                    if(requiredSignatureNumber > 0) {
                        todosHolder.itemIcon.setImageResource(R.drawable.item_document);
                    } else {
                        todosHolder.itemIcon.setImageResource(R.drawable.item_letter);
                    }
                    break;
                // Unknown types fall back to the message icon.
                default:
                    todosHolder.itemIcon.setImageResource(R.drawable.item_message);
                    break;
            }

            // The creation time is shown as relative text from niceTimeSince.
            SimpleColloquialTimeFormatting colloquialTime = new SimpleColloquialTimeFormatting(holder.itemView.getContext());

            String formattedTime = colloquialTime.niceTimeSince(todoItem.getCreatedAt());

            todosHolder.createdAt.setText(formattedTime);

            if(todoItem.getReadAt() == null){
                todosHolder.actioned.setImageResource(R.drawable.unread_update_item_left_border);
            } else {
                todosHolder.actioned.setImageResource(R.drawable.read_update_item_left_border);
            }
            // The listener keeps the position from bind time and reads the list again when tapped.
            todosHolder.itemView.setOnClickListener(view -> {

                // Open messages view here
                Intent intent = new Intent(todosFragment.getContext(), MessageActivity.class);
                intent.putExtra("MESSAGE_ID", todos.get(position).getId());
                intent.putExtra("MESSAGE_TYPE", todos.get(position).getType());
                intent.putExtra("SHOW_MESSAGE_ACTIONS", true);
                todosFragment.getContext().startActivity(intent);

                // Update read_at on server if not updated already
                Date updatedDate = new Date();
                JsonObject jsonObject = new JsonObject();

                if(todoItem.getReadAt() == null){
                    if(todoItem.getType().equals("message")){
                        jsonObject.addProperty("read_at", DateUtils.toISO8601UTC(updatedDate));
                        jsonObject.addProperty("todo", 0);
                    } else {
                        jsonObject.addProperty("read_at", DateUtils.toISO8601UTC(updatedDate));
                    }
                    // The auth token comes from the LOGIN_TOKEN preference, with a fixed fallback
                    // string when none is stored.
                    CaseUpdatesApi caseUpdatesApi =  IncaseApiClient.getAuthorizedInstance(todosFragment.getActivity().getApplicationContext().getSharedPreferences(
                            todosFragment.getActivity().getApplicationContext().getString(R.string.preference_file_key), Context.MODE_PRIVATE).getString("LOGIN_TOKEN", "DEFAULTVALUE!!!"), false).getCaseUpdatesApi();

                    // Update the recyclerview item
                    todoItem.setReadAt(updatedDate);
                    // The database write stores epoch milliseconds and runs in the background
                    // without waiting, so the network call below starts at once.
                    AppDatabase appDatabase = AppDatabase.getDatabase(todosFragment.getActivity().getApplicationContext());
                    ExecutorService readAtExecutor = Executors.newSingleThreadExecutor();
                    readAtExecutor.execute(() -> {
                        appDatabase.updateDao().updateReadAt(updatedDate.getTime(), todoItem.getId());
                    });
                    readAtExecutor.shutdown();
                    // read_at and updated_at share one timestamp, so a single tap sends one
                    // consistent instant.
                    jsonObject.addProperty("updated_at", DateUtils.toISO8601UTC(updatedDate));
                    Call<ResponseBody> call = caseUpdatesApi.updateCaseUpdate(todoItem.getId(), jsonObject);
                    // The request runs asynchronously, and neither callback changes any state.
                    call.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if(response.isSuccessful()){

                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {

                        }
                    });

                }
            });



        } else {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
        }


    }

    /**
     * Each call builds a new listener. It maps the touch point to a character offset and, on
     * ACTION_UP, fires the first ClickableSpan found there.
     */
    private View.OnTouchListener getListener(){
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                TextView widget = (TextView) v;
                CharSequence text = widget.getText();
                // Copying into a Spannable lets getSpans read the link spans that Html.fromHtml
                // put in the text.
                Spannable buffer = Spannable.Factory.getInstance().newSpannable(text);

                int action = event.getAction();

                if (action == MotionEvent.ACTION_UP ||
                        action == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();

                    // Moves the touch point from view to layout coordinates by removing padding
                    // and adding scroll. For example, x 120 with 20 left padding and no scroll
                    // gives 100.
                    x -= widget.getTotalPaddingLeft();
                    y -= widget.getTotalPaddingTop();

                    x += widget.getScrollX();
                    y += widget.getScrollY();

                    Layout layout = widget.getLayout();
                    int line = layout.getLineForVertical(y);
                    // getSpans(off, off) returns the spans that cover that single character
                    // offset.
                    int off = layout.getOffsetForHorizontal(line, x);

                    ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

                    // ACTION_DOWN over a link is consumed without clicking, so the click happens
                    // only on the matching up. Returning false lets normal touch handling run when
                    // no link is hit.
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

    /**
     * An empty list still gives 1, the footer alone.
     */
    @Override
    public int getItemCount() {
        // Extra 1 is for list footer
        return todos.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == todos.size()) {
            return FOOTER_VIEW;
        }
        if(todos.get(position).getType().equals("videocall")){
            return VIDEOCALL_VIEW;
        }

       // The default implementation returns 0 for ordinary update rows.
       return super.getItemViewType(position);
    }

    public List<CaseUpdate> getListOfCaseTodos() {
        return todos;
    }

    /**
     * Reverses the caller's list in place, for example [A, B, C] becomes [C, B, A], and keeps that
     * same list. No notify method is called here.
     */
    public void setUpdates(List<CaseUpdate> updatedUpdates) {
        Collections.reverse(updatedUpdates);
        todos = updatedUpdates;
    }

    /**
     * Wraps the footer's root view; the footer has no data to bind.
     */
    static class FooterViewHolder extends RecyclerView.ViewHolder {
        FooterViewHolder(TodoUpdatesFooterBinding footerBinding) {
            super(footerBinding.getRoot());
        }
    }
}
