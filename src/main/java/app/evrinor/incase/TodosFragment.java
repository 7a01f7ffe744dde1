package app.evrinor.incase;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.evrinor.incase.database.AppDatabase;
import app.evrinor.incase.databinding.FragmentHomeRvItemBinding;
import app.evrinor.incase.roommodel.CaseUpdate;
import app.evrinor.incase.ui.TodosViewAdapter;
import app.evrinor.incase.utilities.DialogUtils;
import app.evrinor.incase.utilities.SimpleColloquialTimeFormatting;
import app.evrinor.incase.viewmodels.HomeViewModel;

import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The fragment is its own swipe-to-refresh listener, so onRefresh below is where every pull
 * gesture arrives.
 */
public class TodosFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "UpdatesFragment";
    private FragmentHomeRvItemBinding binding;
    private TodosViewAdapter todosViewAdapter;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    LinearLayout emptyView;
    ImageView noDataImageView;
    private HomeViewModel viewModel;
    private Parcelable recyclerViewState;
    private final ExecutorService todosExecutor = Executors.newSingleThreadExecutor();

    /**
     * Scratch counters shared by the per-update background tasks. Each task overwrites them before
     * reading them. Only one task runs at a time, because the list checks run one after another on
     * todosExecutor and each check waits for each task to end.
     */
    private long numberOfDocumentsForUpdate = 0;
    private long numberOfQuestionnairesForUpdate = 0;
    private long numberOfReadDocumentForUpdate = 0;
    private long requiredNumberOfSignaturesForUpdate = 0;
    private long countVideoCallsForUpdate = 0;
    private long countEndedVideoCallsForUpdate = 0;
    private long numberOfSignaturesCompletedForUpdate = 0;
    private long numberOfRequiredWitnessSignaturesForUpdate = 0;
    private long numberOfCompletedWitnessSignaturesForUpdate = 0;
    private long numberOfCompletedQuestionnaires = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment, so it survives this fragment's configuration
        // changes and is not the instance that other fragments get for themselves.
        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        SharedPreferences pref = getActivity().getApplicationContext()
                .getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        // Falls back to 0 when no case has been selected and stored yet, and init receives that 0
        // as is.
        long caseId = pref.getLong("SELECTED_CASE_ID", 0);
        viewModel.init(caseId);

        // The database is read directly here, besides the view model, for the per-update counts in
        // the observer below.
        AppDatabase db = AppDatabase.getDatabase(getActivity().getApplicationContext());
        // Starts from whatever list the LiveData holds right now, which is null before its first
        // value; the observer below replaces it through setUpdates on every change.
        todosViewAdapter = createAdapter(viewModel.todos.getValue());
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setAdapter(todosViewAdapter);

        // For each update, a check on todosExecutor runs one task on its own single-thread executor and waits
        // for that task to end before moving to the next update. The list is redrawn only after
        // every update has been checked.
        viewModel.todos.observe(getViewLifecycleOwner(), updatesDtos -> {
            // Moves the whole pass off the main thread, where the observer is called, because the
            // Dao counts and the completion write below run synchronously and return their results
            // directly.
            todosExecutor.execute(() -> {
            for (CaseUpdate update : updatesDtos) {
                // A fresh executor is made for each update. Together with the shutdown and
                // awaitTermination below it behaves like a blocking call, so the counter fields
                // are never written by two updates at once.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        long updateId = update.getId();
                        String type = update.getType();

                        // Each count is read fresh for this update, overwriting the value left in
                        // the field by the previous update.
                        numberOfDocumentsForUpdate = db.documentDao().countNumberOfDocumentsForUpdate(updateId);
                        numberOfReadDocumentForUpdate = db.documentDao().countNumberOfReadDocumentsForUpdate(updateId);
                        requiredNumberOfSignaturesForUpdate = db.documentDao().countRequiredSignaturesNumberForUpdate(updateId);
                        numberOfSignaturesCompletedForUpdate = db.documentDao().countSignaturesCompletedForUpdate(updateId);
                        numberOfRequiredWitnessSignaturesForUpdate = db.witnessDao().countRequiredWitnessSignaturesNumberForUpdate(updateId);
                        numberOfCompletedWitnessSignaturesForUpdate = db.witnessDao().countWitnessCompletedSignaturesForUpdate(updateId);
                        countVideoCallsForUpdate = db.videoCallDao().countVideoCallsForUpdate(updateId);
                        countEndedVideoCallsForUpdate = db.videoCallDao().countEndedVideoCalls(updateId);

                        if (requiredNumberOfSignaturesForUpdate == 0) {
                            requiredNumberOfSignaturesForUpdate = db.documentDao().countRequiredSignaturesNumberForUpdate(updateId);
                        }


                        // Required signatures are document signatures plus witness signatures. For
                        // example, 2 on documents and 1 from a witness give 3, and the update's
                        // signatures are done only when the two completed counts also add up to 3.
                        long numberOfSignaturesRequiredForUpdate = requiredNumberOfSignaturesForUpdate + numberOfRequiredWitnessSignaturesForUpdate;
                        long numberOfSignaturesCompleted = numberOfSignaturesCompletedForUpdate + numberOfCompletedWitnessSignaturesForUpdate;

                        numberOfQuestionnairesForUpdate = db.questionnairesDao().countNumberOfQuestionnairesForUpdate(updateId);
                        numberOfCompletedQuestionnaires = db.questionnairesDao().countCompletedQuestionnairesForUpdate(updateId);

                        if (numberOfQuestionnairesForUpdate == 0) {
                            numberOfQuestionnairesForUpdate = db.questionnairesDao().countNumberOfQuestionnairesForUpdate(updateId);
                            numberOfCompletedQuestionnaires = db.questionnairesDao().countCompletedQuestionnairesForUpdate(updateId);
                        }

                        // Each flag starts false and is set true only when its part is done. A
                        // videocall update is judged by videocall alone, and every other type by
                        // the other three.
                        boolean reviewDocuments = false;
                        boolean signatures = false;
                        boolean questionnaires = false;
                        boolean videocall = false;

                        // equals is called on type, so type must not be null here.
                        if (type.equals("videocall")) {
                            // Done once every video call has ended; an update with no video calls
                            // gives 0 == 0 and counts as done.
                            if (countVideoCallsForUpdate == countEndedVideoCallsForUpdate) {
                                videocall = true;
                            }

                        } else {
                            // No required signatures means there is nothing to sign, so this part
                            // is done.
                            if (numberOfSignaturesRequiredForUpdate == 0) {
                                signatures = true;
                            } else {
                                if (numberOfSignaturesRequiredForUpdate > 0) {
                                    if (numberOfSignaturesRequiredForUpdate == numberOfSignaturesCompleted) {
                                        signatures = true;
                                    }
                                }
                            }

                            // Questionnaires follow the same rule: none means done, otherwise
                            // completed must equal the total. For example, 3 of 3 is done but 2 of
                            // 3 is not.
                            if (numberOfQuestionnairesForUpdate == 0) {
                                questionnaires = true;
                            } else {
                                if (numberOfQuestionnairesForUpdate > 0) {
                                    if (numberOfQuestionnairesForUpdate == numberOfCompletedQuestionnaires) {
                                        questionnaires = true;
                                    }
                                }
                            }

                            // No documents means there is nothing to review.
                            if (numberOfDocumentsForUpdate == 0) {
                                reviewDocuments = true;
                            } else {
                                // When documents exist but no signatures are required, they
                                // count as reviewed once every one of them has been read.
                                if (numberOfDocumentsForUpdate > 0) {
                                    // documents count as reviewed only once all required signatures are done
                                    if (numberOfSignaturesRequiredForUpdate > 0) {
                                        if (numberOfSignaturesRequiredForUpdate == numberOfSignaturesCompleted) {
                                            reviewDocuments = true;
                                        }
                                    } else if (numberOfReadDocumentForUpdate == numberOfDocumentsForUpdate) {
                                        reviewDocuments = true;
                                    }

                                }
                            }
                        }

                        // All three non-video parts must hold together, while a videocall update
                        // needs only its calls to have ended.
                        if ((videocall || (signatures && questionnaires && reviewDocuments))) {
                            Date date = new Date();
                            // Stores the current time in milliseconds as this update's completion
                            // time, still on the per-update thread and inside the pass.
                            db.updateDao().updateToDoAndCompleted(date.getTime(), updateId);
                        }
                    }
                });
                // shutdown lets the one queued task finish and then ends the thread.
                executor.shutdown();

                try {
                    executor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
                } catch (InterruptedException e) {
                }
            }
            // View changes must happen on the main thread, so the redraw is posted from the
            // background pass. It shows updatesDtos as received, while the completion writes above
            // go only to the database.
            recyclerView.post(() -> {
            if (recyclerView.getLayoutManager() != null) {
                // The scroll position is saved before the data change and restored just after it,
                // so notifyDataSetChanged does not move the list.
                recyclerViewState = recyclerView.getLayoutManager().onSaveInstanceState();
            }
            recyclerView.removeAllViews();
            todosViewAdapter.setUpdates(updatesDtos);
            todosViewAdapter.notifyDataSetChanged();

            if (recyclerView.getLayoutManager() != null) {
                recyclerView.getLayoutManager().onRestoreInstanceState(recyclerViewState);
            }

            // The count includes the footer row, so below 2 means an empty list.
            if (todosViewAdapter.getItemCount() < 1 + 1) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
            });
            });

        });
        // Tints the empty-state image with the light text color, drawn only over the image's
        // non-transparent pixels (SRC_ATOP).
        noDataImageView.getDrawable().setColorFilter(getResources().getColor(R.color.general_light_text, null), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The binding is inflated without a parent; the returned root view is then attached by the
        // fragment manager.
        binding = FragmentHomeRvItemBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();

        recyclerView = binding.frvUpdatesList;
        swipeRefreshLayout = binding.swipeToRefreshUpdates;
        emptyView = binding.emptyLayout;
        noDataImageView = binding.noDataImageView;

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // With no item animator at all, rows are redrawn at once on data changes; the line above
        // only turns off change animations on the default animator.
        recyclerView.setItemAnimator(null);
        new SimpleColloquialTimeFormatting(getContext());
        // Pull gestures call onRefresh below.
        swipeRefreshLayout.setOnRefreshListener(this);

        swipeRefreshLayout.setColorSchemeResources(
                R.color.general_accent,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark
        );
        return view;
    }

    public void updateViewWith(final List<CaseUpdate> updates) {
    }

    public TodosViewAdapter createAdapter(List<CaseUpdate> updates) {
        return new TodosViewAdapter(this,
                updates,
                getActivity().getApplicationContext());
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setTodosViewAdapter(TodosViewAdapter todosViewAdapter) {
        this.todosViewAdapter = todosViewAdapter;
    }

    @Override
    public void onDestroy() {
        // Rejects any new pass, while one already queued or running still runs to its end.
        todosExecutor.shutdown();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        loadRecyclerViewData();
    }

    /**
     * Reloads the case selected in shared preferences through the view model, off the main thread.
     */
    private void loadRecyclerViewData() {
        String message = getResources().getString(R.string.loading_data);
        // The progress dialog is created here and handed to refreshCaseData together with the case
        // id.
        Dialog dialog = DialogUtils.setProgressDialog(getContext(), message);

        SharedPreferences pref = getActivity().getApplicationContext()
                .getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        long caseId = pref.getLong("SELECTED_CASE_ID", 0);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Runs on a one-off thread; calling shutdown right after lets this task finish and then
        // frees the thread.
        executor.execute(() -> viewModel.refreshCaseData(caseId, dialog));
        executor.shutdown();

        // The pull spinner is stopped at once, without waiting for the reload task to end.
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Scroll listener that enables swipe-to-refresh only while the first
     * item of the recycler view is completely visible.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // The cast holds because onCreateView sets a LinearLayoutManager.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // This is 0 only when the first row is wholly on screen. A partly hidden first row
            // gives another position, and no fully visible row gives RecyclerView.NO_POSITION
            // (-1), so both turn pulling off.
            int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
            if (firstCompletelyVisibleItemPosition == 0) {
                swipeRefreshLayout.setEnabled(true);
            } else {
                swipeRefreshLayout.setEnabled(false);
            }
        }
    };
}
