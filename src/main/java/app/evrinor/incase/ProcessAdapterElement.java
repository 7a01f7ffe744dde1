package app.evrinor.incase;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.evrinor.incase.apimodel.Processes.ProcessElement;
import app.evrinor.incase.apimodel.Processes.Step;
import app.evrinor.incase.database.AppDatabase;
import app.evrinor.incase.networking.IncaseApiClient;
import app.evrinor.incase.roommodel.Steps;
import app.evrinor.incase.utilities.DateUtils;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * RecycleView adapter for process fragment
 */
public class ProcessAdapterElement extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ProcessElement> processElementList;
    private RecyclerViewClickListener listener;
    private Context context;
    private static final String DEFAULT_ICON = "document";
    private app.evrinor.incase.roommodel.Process process;
    private List<Steps> syncStepsList;

    /**
     * Guards the read-marking so the server is patched for one batch per adapter, not once per
     * bound row. It is set only after a non-empty unread list is found, so an empty result lets a
     * later bind check again. Nothing shown resets it, so this adapter never sends a second batch.
     */
    private boolean areNotReadStepsChecked = false;

    /**
     * Recycler view constructor
     *
     * @param processElementList
     * @param listener
     * @param context
     */
    public ProcessAdapterElement(List<ProcessElement> processElementList, RecyclerViewClickListener listener, Context context) {
        this.processElementList = processElementList;
        this.listener = listener;
        this.context = context;
    }

    /**
     * Create layout for each item
     *
     * @param parent
     * @param viewType
     * @return view holder to create each item
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The view type is the ProcessItemType value from getItemViewType. 1 is a single step, 2
        // is two steps side by side, 3 is a single arrow, 4 to 8 are double arrows, 9 is a
        // left-only step and 10 is a right-only step. Any other value gets the header/footer
        // layout.
        switch (viewType) {
            case 1:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.process_item_single, parent, false);
                return new ProcessItemSingleViewHolder(itemView, this.listener);
            case 2:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.process_item_double, parent, false);
                return new ProcessItemDoubleViewHolder(itemView, this.listener);
            case 3:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.process_arrow_single, parent, false);
                return new ProcessArrowSingleViewHolder(itemView);
            // Types 4 to 8 share one layout. initArrowDoubleLayout chooses the two drawables for
            // each type.
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.process_arrow_double, parent, false);
                return new ProcessArrowDoubleViewHolder(itemView);
            case 9:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.process_item_left, parent, false);
                return new ProcessItemLeftViewHolder(itemView, this.listener);
            case 10:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.process_item_right, parent, false);
                return new ProcessItemRightViewHolder(itemView, this.listener);
            default:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.process_header_footer_layout, parent, false);
                return new ProcessHeaderFooterViewHolder(itemView);

        }
    }

    /**
     * Set up each item of the process depending on its viewType and mark unread active steps as read
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // These cases must match onCreateViewHolder, because each branch casts the holder to the
        // class created for that type. A mismatch throws ClassCastException.
        switch (holder.getItemViewType()) {
            case 1:
                initItemSingleLayout((ProcessItemSingleViewHolder) holder, position);
                break;
            case 2:
                initItemDoubleLayout((ProcessItemDoubleViewHolder) holder, position);
                break;
            case 3:
                initArrowSingleLayout((ProcessArrowSingleViewHolder) holder);
                break;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                initArrowDoubleLayout((ProcessArrowDoubleViewHolder) holder, holder.getItemViewType());
                break;
            case 9:
                initItemLeftLayout((ProcessItemLeftViewHolder) holder, position);
                break;
            case 10:
                initItemRightLayout((ProcessItemRightViewHolder) holder, position);
                break;
            default:
                initTitleOrFooter((ProcessHeaderFooterViewHolder) holder, position);
                break;
        }

        AppDatabase db = AppDatabase.getDatabase(context);

        //Update all steps read
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Room queries are not allowed on the main thread, so the unread lookup runs on a new
        // single-thread executor. A fresh executor is created on every bind; the flag below keeps
        // the network work to one batch.
        executor.execute(() -> {
            // Captured once so the read_at sent to the server and the local update use the same
            // instant.
            Date timeNow = new Date();

            // Stays null until the two-argument addItems is used, and while null no steps are
            // marked as read.
            if (process != null){
                List<Steps> allSyncActiveButNotReadSteps = db.processDao().getAllSyncActiveButNotReadSteps(process.getId());

                if (!areNotReadStepsChecked) {
                    if (allSyncActiveButNotReadSteps != null && !allSyncActiveButNotReadSteps.isEmpty()) {
                        areNotReadStepsChecked = true;

                        //Get prefs
                        SharedPreferences sharedPref = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
                        String token = sharedPref.getString("LOGIN_TOKEN", "DEFAULT!!!");

                        long processId = process.getId();

                        // One body is shared by every step's patch. It holds only read_at,
                        // formatted as ISO 8601 in UTC.
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("read_at", DateUtils.toISO8601UTC(timeNow));

                        for (Steps step : allSyncActiveButNotReadSteps) {
                            // One PATCH per unread step. All are enqueued without waiting, so they
                            // finish independently and in any order.
                            Call<ResponseBody> call = IncaseApiClient.getAuthorizedInstance(token, false).getCaseProcessApi().patchProcessStep(processId, step.getId(), jsonObject);
                            call.enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    // Only a successful reply updates the local row, so a step the
                                    // server rejected stays unread in the database.
                                    if (response.isSuccessful()) {

                                        // Retrofit delivers this callback on the main thread, so
                                        // the Room write is moved to another executor.
                                        ExecutorService secondExecutor = Executors.newSingleThreadExecutor();
                                        secondExecutor.execute(() -> {
                                            db.processDao().updateReadAtForProcessStep(step.getId(), timeNow);
                                        });
                                        secondExecutor.shutdown();
                                    } else {
                                        try {
                                            if (response.errorBody() != null) {
                                                // string() reads and consumes the error body, so it
                                                // can be logged only once, and reading it can throw
                                                // IOException.
                                                Timber.d(response.errorBody().string());
                                            }
                                        } catch (IOException e) {
                                            Timber.e(e);
                                        }
                                    }
                                }

                                // Failures only leave the local row unread. The flag is already
                                // set, so this adapter does not try again.
                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    //Silent error
                                }
                            });
                        }
                    }
                }
            }
        });
        executor.shutdown();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return processElementList == null ? 0 : processElementList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The list is non-null whenever this runs, because getItemCount reports 0 for a null list
        // and no positions exist then.
        return processElementList.get(position).getProcessItemType().getValue();
    }

    /**
     * Add list of items to draw in the recycler view
     *
     * @param processElementList
     */
    public void addItems(List<ProcessElement> processElementList) {
        // Replaces the list rather than appending to it. The process is left as it was, so
        // read-marking stays off until the other overload sets it.
        this.processElementList = processElementList;
        notifyDataSetChanged();
    }

    /**
     * Add list of items to draw in the recycler view and the process it belongs to
     *
     * @param processElementList
     */
    public void addItems(app.evrinor.incase.roommodel.Process process, List<ProcessElement> processElementList) {
        // Setting the process turns on read-marking at the next bind, which notifyDataSetChanged
        // triggers.
        this.process = process;
        this.processElementList = processElementList;
        notifyDataSetChanged();
    }

    /**
     * Init for single item type
     *
     * @param holder
     */
    private void initItemSingleLayout(ProcessItemSingleViewHolder holder, int position){
        // The step is stored in the holder so the click listener passes the step shown now, not
        // the one shown when the holder was created. This row needs at least one step, and its
        // stage must be non-null for the equals call.
        holder.stepSingle = (Step) processElementList.get(position).getProcessSteps().get(0);
        holder.textViewSingleItem.setText(((Step) processElementList.get(position).getProcessSteps().get(0)).getName());
        // Only the stage "active" shows the stage marker at full opacity. Every other stage hides
        // the marker and dims the icon and text to half.
        if(((Step) processElementList.get(position).getProcessSteps().get(0)).getStage().equals("active")){
            holder.imageViewSingleStage.setVisibility(View.VISIBLE);
            holder.imageViewSingleItem.setAlpha((float) 1.0);
            holder.textViewSingleItem.setAlpha((float) 1.0);
        }else{
            holder.imageViewSingleStage.setVisibility(View.GONE);
            holder.imageViewSingleItem.setAlpha((float) 0.5);
            holder.textViewSingleItem.setAlpha((float) 0.5);
        }
        // The icon code is looked up as a drawable name in the application's package, with
        // "document" as the fallback when it is null. getIdentifier returns 0 when no drawable has
        // that name.
        String icon_name = holder.stepSingle.getIcon_code() != null ? holder.stepSingle.getIcon_code() : DEFAULT_ICON;
        int iconId = context.getResources().getIdentifier(icon_name, "drawable", context.getApplicationContext().getPackageName());
        holder.imageViewSingleItem.setImageResource(iconId);
    }

    /**
     * Init for double item type
     *
     * @param holder
     */
    private void initItemDoubleLayout(ProcessItemDoubleViewHolder holder, int position){
        // A double row holds exactly two steps: index 0 on the left and index 1 on the right. With
        // fewer than two steps, get(1) throws.
        holder.stepLeft = (Step) processElementList.get(position).getProcessSteps().get(0);
        holder.textViewItemLeft.setText(((Step) processElementList.get(position).getProcessSteps().get(0)).getName());
        if(((Step) processElementList.get(position).getProcessSteps().get(0)).getStage().equals("active")){
            holder.imageViewDoubleStageLeft.setVisibility(View.VISIBLE);
            holder.imageViewItemLeft.setAlpha((float) 1.0);
            holder.textViewItemLeft.setAlpha((float) 1.0);
        }else{
            holder.imageViewDoubleStageLeft.setVisibility(View.GONE);
            holder.imageViewItemLeft.setAlpha((float) 0.5);
            holder.textViewItemLeft.setAlpha((float) 0.5);
        }
        String icon_name = holder.stepLeft.getIcon_code() != null ? holder.stepLeft.getIcon_code() : DEFAULT_ICON;
        int iconId = context.getResources().getIdentifier(icon_name, "drawable", context.getApplicationContext().getPackageName());
        holder.imageViewItemLeft.setImageResource(iconId);

        holder.stepRight = (Step) processElementList.get(position).getProcessSteps().get(1);
        holder.textViewItemRight.setText(((Step) processElementList.get(position).getProcessSteps().get(1)).getName());
        if(((Step) processElementList.get(position).getProcessSteps().get(1)).getStage().equals("active")){
            holder.imageViewDoubleStageRight.setVisibility(View.VISIBLE);
            holder.imageViewItemRight.setAlpha((float) 1.0);
            holder.textViewItemRight.setAlpha((float) 1.0);
        }else{
            holder.imageViewDoubleStageRight.setVisibility(View.GONE);
            holder.imageViewItemRight.setAlpha((float) 0.5);
            holder.textViewItemRight.setAlpha((float) 0.5);
        }
        icon_name = holder.stepRight.getIcon_code() != null ? holder.stepRight.getIcon_code() : DEFAULT_ICON;
        iconId = context.getResources().getIdentifier(icon_name, "drawable", context.getApplicationContext().getPackageName());
        holder.imageViewItemRight.setImageResource(iconId);
    }

    /**
     * Init for left item type
     *
     * @param holder
     */
    private void initItemLeftLayout(ProcessItemLeftViewHolder holder, int position){
        // A left-only row uses the single step at index 0.
        holder.stepLeft = (Step) processElementList.get(position).getProcessSteps().get(0);
        holder.textViewItemLeft.setText(((Step) processElementList.get(position).getProcessSteps().get(0)).getName());
        if(((Step) processElementList.get(position).getProcessSteps().get(0)).getStage().equals("active")){
            holder.imageViewItemLeftStage.setVisibility(View.VISIBLE);
            holder.imageViewItemLeft.setAlpha((float) 1.0);
            holder.textViewItemLeft.setAlpha((float) 1.0);
        }else{
            holder.imageViewItemLeftStage.setVisibility(View.GONE);
            holder.imageViewItemLeft.setAlpha((float) 0.5);
            holder.textViewItemLeft.setAlpha((float) 0.5);
        }
        String icon_name = holder.stepLeft.getIcon_code() != null ? holder.stepLeft.getIcon_code() : DEFAULT_ICON;
        int iconId = context.getResources().getIdentifier(icon_name, "drawable", context.getApplicationContext().getPackageName());
        holder.imageViewItemLeft.setImageResource(iconId);
    }

    /**
     * Init for right item type
     *
     * @param holder
     */
    private void initItemRightLayout(ProcessItemRightViewHolder holder, int position){
        // A right-only row uses the single step at index 0.
        holder.stepRight = (Step) processElementList.get(position).getProcessSteps().get(0);
        holder.textViewItemRight.setText(((Step) processElementList.get(position).getProcessSteps().get(0)).getName());
        if(((Step) processElementList.get(position).getProcessSteps().get(0)).getStage().equals("active")){
            holder.imageViewItemRightStage.setVisibility(View.VISIBLE);
            holder.imageViewItemRight.setAlpha((float) 1.0);
            holder.textViewItemRight.setAlpha((float) 1.0);
        }else{
            holder.imageViewItemRightStage.setVisibility(View.GONE);
            holder.imageViewItemRight.setAlpha((float) 0.5);
            holder.textViewItemRight.setAlpha((float) 0.5);
        }
        String icon_name = holder.stepRight.getIcon_code() != null ? holder.stepRight.getIcon_code() : DEFAULT_ICON;
        int iconId = context.getResources().getIdentifier(icon_name, "drawable", context.getApplicationContext().getPackageName());
        holder.imageViewItemRight.setImageResource(iconId);
    }

    /**
     * Init for single item arrow
     *
     * @param holder
     */
    private void initArrowSingleLayout(ProcessArrowSingleViewHolder holder){
        holder.imageViewArrowSingle.setImageResource(R.drawable.arrow_down);
    }

    /**
     * Init for double item type type arrow
     *
     * @param holder
     * @param type
     */
    private void initArrowDoubleLayout(ProcessArrowDoubleViewHolder holder, int type){
        // Type 4 sets nothing here. RecyclerView reuses holders only within the same view type, so
        // a type 4 row always shows the drawables from the layout itself.
        switch (type) {
            case 5:
                holder.imageViewArrowLeft.setImageResource(R.drawable.arrow_down_left);
                holder.imageViewArrowRight.setImageResource(R.drawable.arrow_down_right);
                break;
            case 6:
                holder.imageViewArrowLeft.setImageResource(R.drawable.arrow_down);
                holder.imageViewArrowRight.setImageResource(R.drawable.arrow_down);
                break;
            case 7:
                holder.imageViewArrowLeft.setImageResource(R.drawable.arrow_down);
                holder.imageViewArrowRight.setImageResource(R.drawable.line);
                break;
            case 8:
                holder.imageViewArrowLeft.setImageResource(R.drawable.line);
                holder.imageViewArrowRight.setImageResource(R.drawable.arrow_down);
                break;
        }
    }

    /**
     * Init for header and footer different layout
     *
     * @param holder
     */
    private void initTitleOrFooter(ProcessHeaderFooterViewHolder holder, int position){
        // Header and footer rows always show empty text. The position is not used.
        holder.titleTextView.setText("");
    }

    /**
     * Generate view holder for single items
     */
    static class ProcessItemSingleViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holder for type 1 rows.
         */
        private TextView textViewSingleItem;
        private ImageView imageViewSingleItem;
        private LinearLayout buttonItemSingle;
        private Step stepSingle;
        private ImageView imageViewSingleStage;

        ProcessItemSingleViewHolder(View itemView, RecyclerViewClickListener listener) {
            super(itemView);
            this.textViewSingleItem = (TextView) itemView.findViewById(R.id.text_process_single_item);
            this.imageViewSingleItem = (ImageView) itemView.findViewById(R.id.image_process_single_item);
            this.buttonItemSingle = (LinearLayout) itemView.findViewById(R.id.button_process_item_single);
            this.imageViewSingleStage = itemView.findViewById(R.id.process_step_image_stage);
            // stepSingle is read at click time, so the click follows whatever step the last bind
            // stored.
            buttonItemSingle.setOnClickListener(v -> {
                if(listener != null){
                    listener.onItemClick(itemView, stepSingle);
                }
            });
        }
    }

    /**
     * Generate view holder for single right item
     */
    static class ProcessItemRightViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holder for type 10 rows.
         */
        private TextView textViewItemRight;
        private ImageView imageViewItemRight;
        private ImageView imageViewLineRight;
        private LinearLayout buttonItemRight;
        private Step stepRight;
        private ImageView imageViewItemRightStage;

        ProcessItemRightViewHolder(View itemView, RecyclerViewClickListener listener) {
            super(itemView);
            this.textViewItemRight = (TextView) itemView.findViewById(R.id.text_process_item_right);
            this.imageViewItemRight = (ImageView) itemView.findViewById(R.id.image_process_item_right);
            this.imageViewLineRight = (ImageView) itemView.findViewById(R.id.image_process_arrow_left);
            this.buttonItemRight = (LinearLayout) itemView.findViewById(R.id.button_process_item_right);
            this.imageViewItemRightStage = itemView.findViewById(R.id.image_process_item_right_stage);
            this.imageViewLineRight.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.item_dark_shadow), PorterDuff.Mode.MULTIPLY);
            buttonItemRight.setOnClickListener(v -> {
                if(listener != null){
                    listener.onItemClick(itemView, stepRight);
                }
            });
        }
    }


    /**
     * Generate view holder for single left item
     */
    static class ProcessItemLeftViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holder for type 9 rows.
         */
        private TextView textViewItemLeft;
        private ImageView imageViewItemLeft;
        private ImageView imageViewLineRight;
        private LinearLayout buttonItemRight;
        private Step stepLeft;
        private ImageView imageViewItemLeftStage;

        ProcessItemLeftViewHolder(View itemView, RecyclerViewClickListener listener) {
            super(itemView);
            this.textViewItemLeft = (TextView) itemView.findViewById(R.id.text_process_item_left);
            this.imageViewItemLeft = (ImageView) itemView.findViewById(R.id.image_process_item_left);
            this.imageViewLineRight = (ImageView) itemView.findViewById(R.id.image_process_arrow_right);
            this.buttonItemRight = (LinearLayout) itemView.findViewById(R.id.button_process_item_left);
            this.imageViewItemLeftStage = itemView.findViewById(R.id.image_process_item_left_stage);
            imageViewLineRight.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.item_dark_shadow), PorterDuff.Mode.MULTIPLY);
            buttonItemRight.setOnClickListener(v -> {
                if(listener != null){
                    listener.onItemClick(itemView, stepLeft);
                }
            });
        }
    }

    /**
     * Generate view holder for double items
     */
    static class ProcessItemDoubleViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holder for type 2 rows.
         */
        private TextView textViewItemLeft, textViewItemRight;
        private ImageView imageViewItemLeft, imageViewItemRight;
        private LinearLayout buttonItemDoubleLeft;
        private LinearLayout buttonItemDoubleRight;
        private Step stepLeft;
        private Step stepRight;
        private ImageView imageViewDoubleStageLeft;
        private ImageView imageViewDoubleStageRight;

        ProcessItemDoubleViewHolder(View itemView, RecyclerViewClickListener listener) {
            super(itemView);
            this.textViewItemLeft = (TextView) itemView.findViewById(R.id.text_process_double_item_left);
            this.textViewItemRight = (TextView) itemView.findViewById(R.id.text_process_double_item_right);
            this.imageViewItemLeft = (ImageView) itemView.findViewById(R.id.image_process_double_item_left);
            this.imageViewItemRight = (ImageView) itemView.findViewById(R.id.image_process_double_item_right);
            this.buttonItemDoubleLeft = itemView.findViewById(R.id.button_process_item_double_left);
            this.buttonItemDoubleRight = itemView.findViewById(R.id.button_process_item_double_right);
            this.imageViewDoubleStageLeft = itemView.findViewById(R.id.process_step_image_stage_left);
            this.imageViewDoubleStageRight = itemView.findViewById(R.id.process_step_image_stage_right);
            // Each half reports its own step, while both pass the whole row view.
            buttonItemDoubleLeft.setOnClickListener(v -> {
                if(listener != null){
                    listener.onItemClick(itemView, stepLeft);
                }
            });
            buttonItemDoubleRight.setOnClickListener(v -> {
                if(listener != null){
                    listener.onItemClick(itemView, stepRight);
                }
            });
        }
    }

    /**
     * Generate view holder for header and footer
     */
    static class ProcessHeaderFooterViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holder for header and footer rows.
         */
        private TextView titleTextView;
        ProcessHeaderFooterViewHolder(View itemView) {
            super(itemView);
            this.titleTextView = (TextView) itemView.findViewById(R.id.process_title);
        }
    }

    /**
     * Generate arrow view holder for single items
     */
    static class ProcessArrowSingleViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holder for type 3 rows.
         */
        private ImageView imageViewArrowSingle;
        ProcessArrowSingleViewHolder(View itemView) {
            super(itemView);
            this.imageViewArrowSingle = (ImageView) itemView.findViewById(R.id.image_process_single_item);
            imageViewArrowSingle.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.item_dark_shadow), PorterDuff.Mode.MULTIPLY);
            imageViewArrowSingle.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.item_dark_shadow), PorterDuff.Mode.MULTIPLY);
        }
    }

    /**
     * Generate arrow view holder for double items
     */
    static class ProcessArrowDoubleViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holder for types 4 to 8.
         */
        private ImageView imageViewArrowLeft, imageViewArrowRight;
        ProcessArrowDoubleViewHolder(View itemView) {
            super(itemView);
            this.imageViewArrowLeft = (ImageView) itemView.findViewById(R.id.image_process_arrow_double_left);
            this.imageViewArrowRight = (ImageView) itemView.findViewById(R.id.image_process_arrow_double_right);
            imageViewArrowLeft.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.item_dark_shadow), PorterDuff.Mode.MULTIPLY);
            imageViewArrowRight.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.item_dark_shadow), PorterDuff.Mode.MULTIPLY);
        }
    }

}
