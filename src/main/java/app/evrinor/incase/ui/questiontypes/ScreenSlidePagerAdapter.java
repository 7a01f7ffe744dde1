package app.evrinor.incase.ui.questiontypes;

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

    public ScreenSlidePagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public void setQuestionFragmentsList(List<Fragment> questionFragmentsList) {
        this.questionFragmentsList = new ArrayList<>(questionFragmentsList);
    }

    /** The screen's callers hand these in; the pages keep their own state, so nothing is kept here. */
    public void setQuestionnaireEnabled(boolean isQuestionnaireEnabled) {
    }

    public void setRecycleViewState(RecyclerView recyclerView) {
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
