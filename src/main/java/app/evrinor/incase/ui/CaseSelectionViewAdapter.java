/*
 * RecyclerView adapter that lists cases and adds one footer row at index caseList.size(). Binding
 * a case row shows its title and outstanding-update badge, plus its organisation name. That name
 * comes from a Room query run on a single-use executor, and the binding thread waits for the query
 * to finish. Tapping a row saves the case id as SELECTED_CASE_ID in shared preferences,
 * initialises the view model for it, and replaces the task with HomeActivity.
 */
package app.evrinor.incase.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.evrinor.incase.CaseSelectionActivity;
import app.evrinor.incase.HomeActivity;
import app.evrinor.incase.R;
import app.evrinor.incase.database.AppDatabase;
import app.evrinor.incase.roommodel.Case;
import app.evrinor.incase.roommodel.Organisation;
import app.evrinor.incase.viewmodels.CaseSelectionViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class CaseSelectionViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public static final String TAG = "CaseSelectionViewAdapter";
  /**
   * Must differ from the value super.getItemViewType returns for case rows, so the two layouts are
   * never confused.
   */
  private static final int FOOTER_VIEW = -1;
  private CaseSelectionActivity caseSelectionActivity;
  private CaseSelectionViewModel viewModel;
  private List<Case> caseList;
  /**
   * Shared by all rows: each bind overwrites it, and it is read right after that bind's lookup
   * completes.
   */
  private Organisation organisation;

  public CaseSelectionViewAdapter(
      CaseSelectionActivity caseSelectionActivity,
      List<Case> caseList,
      CaseSelectionViewModel viewModel) {
    this.viewModel = viewModel;
    this.caseSelectionActivity = caseSelectionActivity;
    // A null list becomes empty, so the adapter then shows only the footer.
    if (caseList == null) {
      this.caseList = new ArrayList<>();
    } else {
      this.caseList = caseList;
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

    if (viewType == FOOTER_VIEW) {
      View rootView =
          LayoutInflater.from(parent.getContext())
              .inflate(R.layout.case_selection_footer, parent, false);
      return new CaseSelectionViewAdapter.FooterViewHolder(rootView);
    }
    View rootView =
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.case_selection_item, parent, false);
    return new CaseSelectionViewAdapter.CaseViewHolder(rootView);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

    if (viewHolder instanceof CaseViewHolder) {
      CaseViewHolder caseViewHolder = (CaseViewHolder) viewHolder;
      // Safe to index because only positions below caseList.size() are case rows; the last
      // position is the footer.
      Case foundCase = getListOfCases().get(position);
      caseViewHolder.caseTitle.setText(foundCase.getTitle());
      AppDatabase db = AppDatabase.getDatabase(caseSelectionActivity);
      // The query runs off the calling thread, but shutdown plus awaitTermination blocks until it
      // returns, so organisation holds this case's result below.
      ExecutorService executorService = Executors.newSingleThreadExecutor();
      executorService.execute(
          () -> {
            organisation = db.informationDao().getSyncOrganisationForCase(foundCase.getId());
          });
      executorService.shutdown();
      try {
        executorService.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
      } catch (InterruptedException e) {
      }
      if (organisation != null) {
        caseViewHolder.caseSelectionOrganisationName.setText(organisation.getName());
        caseViewHolder.caseSelectionOrganisationName.setVisibility(View.VISIBLE);
      } else {
        caseViewHolder.caseSelectionOrganisationName.setVisibility(View.GONE);
      }
      caseViewHolder.itemView.setOnClickListener(
          view -> {
            // The id is read again at click time from the position captured at bind.
            caseSelectionActivity
                .getSharedPreferences(
                    caseSelectionActivity.getString(R.string.preference_file_key),
                    Context.MODE_PRIVATE)
                .edit()
                .putLong("SELECTED_CASE_ID", caseList.get(position).getId())
                .apply();

            viewModel.initDataForCase(caseList.get(position).getId());
            Intent intent = new Intent(caseSelectionActivity, HomeActivity.class);
            // CLEAR_TOP with NEW_TASK plus finish() keeps the selection screen from staying behind
            // HomeActivity.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            caseSelectionActivity.startActivity(intent);
            caseSelectionActivity.finish();
          });

      int numberOfOpenedTasksForCase = foundCase.getOutstandingUpdates();
      if (numberOfOpenedTasksForCase > 0) {
        caseViewHolder.badgeNumber.setText(String.valueOf(numberOfOpenedTasksForCase));
        caseViewHolder.badgeNumber.setVisibility(View.VISIBLE);
      } else {
        // Resetting the text keeps a recycled view from carrying an old count; zero or negative
        // counts hide the badge.
        caseViewHolder.badgeNumber.setText("0");
        caseViewHolder.badgeNumber.setVisibility(View.GONE);
      }
    } else {
      FooterViewHolder footerViewHolder = (FooterViewHolder) viewHolder;
    }
  }

  @Override
  public int getItemCount() {
    // One extra item for the footer: with 3 cases there are 4 items, positions 0–2 are cases and
    // position 3 is the footer.
    return caseList.size() + 1;
  }

  @Override
  public int getItemViewType(int position) {
    if (position == caseList.size()) {
      return FOOTER_VIEW;
    }
    return super.getItemViewType(position);
  }

  public List<Case> getListOfCases() {
    return caseList;
  }

  /**
   * Reverses the caller's list in place and does not notify the RecyclerView, so the caller must
   * call a notify method. Unlike the constructor, a null list is not replaced by an empty one.
   */
  public void setCaseList(List<Case> caseList) {
    Collections.reverse(caseList);
    this.caseList = caseList;
  }

  static class FooterViewHolder extends RecyclerView.ViewHolder {
    FooterViewHolder(View view) {
      super(view);
    }
  }

  /**
   * Looks up the three TextViews once per inflated row so later binds can reuse them.
   */
  static class CaseViewHolder extends RecyclerView.ViewHolder {
    private TextView caseTitle;
    private TextView caseSelectionOrganisationName;
    private TextView badgeNumber;

    public CaseViewHolder(View itemView) {
      super(itemView);
      caseTitle = (TextView) itemView.findViewById(R.id.case_selection_case_title);
      caseSelectionOrganisationName =
          (TextView) itemView.findViewById(R.id.case_selection_organisation_name);
      badgeNumber = (TextView) itemView.findViewById(R.id.badge_number);
    }
  }
}
