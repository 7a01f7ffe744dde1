package app.evrinor.incase.ui.questiontypes;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The questionnaire's pages: the summary, then one page per enabled question. The screen hands in
 * a new list and sets the adapter again whenever the questions change.
 */
public class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> questionFragmentsList = new ArrayList<>();
    private boolean isQuestionnaireEnabled = true;
    private Parcelable recyclerViewState;

    public ScreenSlidePagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public void setQuestionFragmentsList(List<Fragment> questionFragmentsList) {
        this.questionFragmentsList = new ArrayList<>(questionFragmentsList);
    }

    public void setQuestionnaireEnabled(boolean isQuestionnaireEnabled) {
        this.isQuestionnaireEnabled = isQuestionnaireEnabled;
    }

    /** Keeps the summary list's scroll position from the moment a row was tapped. */
    public void setRecycleViewState(RecyclerView recyclerView) {
        if (recyclerView != null && recyclerView.getLayoutManager() != null) {
            recyclerViewState = recyclerView.getLayoutManager().onSaveInstanceState();
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return questionFragmentsList.get(position);
    }

    @Override
    public int getCount() {
        return questionFragmentsList.size();
    }
}
