/*
 * Shows the case updates that the view model lists as completed for the case id stored in shared
 * preferences, with an empty-state message when there are none. onCreateView binds the views and
 * gets the view model. It then builds the adapter, registers an observer that refills the list
 * while keeping the scroll position, and sets the layout manager. Swipe-to-refresh asks the view
 * model to reload the case on a one-off background thread, and it is enabled only while the list
 * is scrolled to the top.
 */
package app.evrinor.incase;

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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.evrinor.incase.databinding.FragmentHomeRvItemBinding;
import app.evrinor.incase.roommodel.CaseUpdate;
import app.evrinor.incase.ui.UpdatesViewAdapter;
import app.evrinor.incase.utilities.DialogUtils;
import app.evrinor.incase.utilities.SimpleColloquialTimeFormatting;
import app.evrinor.incase.viewmodels.HomeViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UpdatesFragment extends Fragment implements UpdatesViewAdapter.OnItemSelected, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "UpdatesFragment";

    private FragmentHomeRvItemBinding binding;
    UpdatesViewAdapter updatesViewAdapter;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    LinearLayout emptyView;
    TextView emptyViewText;
    TextView emptyViewText2;
    ImageView noDataImageView;
    SimpleColloquialTimeFormatting colloquialTimeFormatting;
    HomeViewModel viewModel;
    private Parcelable recyclerViewState;

    List<CaseUpdate> updatesDtos = new ArrayList<>();

    /**
     * Scroll listener that enables swipe-to-refresh only while the first
     * item of the recycler view is completely visible.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // The cast holds because initRecyclerView sets a LinearLayoutManager. Position 0 means
            // the first row is wholly visible, so any other value, -1 included, turns pulling off.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
            swipeRefreshLayout.setEnabled(firstCompletelyVisibleItemPosition == 0);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentHomeRvItemBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();

        recyclerView = binding.frvUpdatesList;
        swipeRefreshLayout = binding.swipeToRefreshUpdates;
        emptyViewText = binding.emptyViewText;
        emptyViewText2 = binding.emptyViewText2;
        emptyView = binding.emptyLayout;
        noDataImageView = binding.noDataImageView;

        // The view model must exist before initRecyclerView, which reads and observes its
        // LiveData.
        initViewModel();
        initRecyclerView();

        // The layout shared with the to-do list is reused here, so the empty-state text becomes
        // the completed-list message and the second line is cleared.
        emptyViewText.setText(getString(R.string.nothing_completed_yet_text));
        emptyViewText2.setText("");

        colloquialTimeFormatting = new SimpleColloquialTimeFormatting(getContext());
        swipeRefreshLayout.setOnRefreshListener(this);


        swipeRefreshLayout.setColorSchemeResources(
                R.color.general_accent,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark
        );
        return view;
    }


    /**
     * The view model is scoped to this fragment, and the stored case id falls back to 0 when none
     * has been saved.
     */
    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        SharedPreferences pref = getActivity().getApplicationContext()
                .getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        long caseId = pref.getLong("SELECTED_CASE_ID", 0);
        viewModel.init(caseId);
    }

    private void initRecyclerView() {
        // The adapter is built from the current value of updates, which is null before any value
        // is set. The observer below then feeds it the completed list instead.
        updatesViewAdapter = new UpdatesViewAdapter(this, viewModel.updates.getValue(), getActivity().getApplicationContext());
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setAdapter(updatesViewAdapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setItemAnimator(null);
        // Runs on the main thread for each new completed list while the view is alive. The layout
        // manager is set only at the end of this method, after this observer is registered.
        viewModel.completed.observe(getViewLifecycleOwner(), updatesDtos -> {
            if (recyclerView.getLayoutManager() != null) {
                // The scroll position is saved before the data change and restored after it, so
                // the list keeps its place.
                recyclerViewState = recyclerView.getLayoutManager().onSaveInstanceState();
            }
            recyclerView.removeAllViews();
            updatesViewAdapter.setUpdates(updatesDtos);
            updatesViewAdapter.notifyDataSetChanged();

            if (recyclerView.getLayoutManager() != null) {
                recyclerView.getLayoutManager().onRestoreInstanceState(recyclerViewState);
            }

            // The count includes the footer row, so below 2 means an empty list.
            if (updatesViewAdapter.getItemCount() < 1 + 1) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        });
        // Tints the empty-state image with the light text color, drawn only over its
        // non-transparent pixels.
        noDataImageView.getDrawable().setColorFilter(getResources().getColor(R.color.general_light_text, null), PorterDuff.Mode.SRC_ATOP);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void itemSelected(int position) {
    }

    @Override
    public void onDestroy() {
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
     * Does the same reload as the to-do list: the progress dialog and the stored case id go to
     * refreshCaseData on a one-off thread, which shutdown frees once the task ends.
     */
    private void loadRecyclerViewData() {
        String message = getResources().getString(R.string.loading_data);
        Dialog dialog = DialogUtils.setProgressDialog(getContext(), message);

        SharedPreferences pref = getActivity().getApplicationContext()
                .getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        long caseId = pref.getLong("SELECTED_CASE_ID", 0);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> viewModel.refreshCaseData(caseId, dialog));
        executor.shutdown();

        // The pull spinner is stopped at once, not when the reload ends.
        swipeRefreshLayout.setRefreshing(false);
    }

}
