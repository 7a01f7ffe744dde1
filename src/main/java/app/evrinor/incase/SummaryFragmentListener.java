package app.evrinor.incase;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Implemented by the questionnaire screen: the summary page reports row taps, the sign button's
 * state, the pager's swipe lock and page jumps through it.
 */
public interface SummaryFragmentListener {

    void onItemClick(View view, int pageNumber, RecyclerView recyclerView, boolean isShowAllQuestions);

    void onSignButtonEnabledChange(boolean isEnabled);

    void onSwipeViewPagerLockedChange(boolean isLocked);

    void onViewPagerItemChange(int position);
}
