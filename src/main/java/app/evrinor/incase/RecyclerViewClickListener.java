package app.evrinor.incase;

import android.view.View;

import app.evrinor.incase.apimodel.Processes.Step;

/**
 * Receives taps on the steps drawn by ProcessAdapterElement.
 */
public interface RecyclerViewClickListener {
    void onItemClick(View view, Step step);
}
