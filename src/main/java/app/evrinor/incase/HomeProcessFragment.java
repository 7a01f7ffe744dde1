package app.evrinor.incase;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.evrinor.incase.databinding.FragmentHomeProcessBinding;
import app.evrinor.incase.repositories.Processes;
import app.evrinor.incase.repositories.Users;
import app.evrinor.incase.roommodel.Process;
import app.evrinor.incase.viewmodels.ProcessViewModel;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;

/**
 * The process tab of HomeActivity: one ProcessFragment page per process of the selected case,
 * each tab badged with the number of its active steps not yet read.
 */
public class HomeProcessFragment extends Fragment {

    private FragmentHomeProcessBinding binding;
    private ProcessViewModel viewModel;
    private long caseId;
    private int pageCount = -1;
    // The page asked for by setPage, applied once the pages exist.
    private int page = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeProcessBinding.inflate(inflater, container, false);
        pageCount = -1;

        Toolbar toolbar = binding.tbToolbar;
        toolbar.setOverflowIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_burger_menu));
        toolbar.setTitle("");
        ((AppCompatActivity) requireActivity()).setSupportActionBar(toolbar);
        setHasOptionsMenu(true);

        caseId = requireContext().getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE)
                .getLong("SELECTED_CASE_ID", 0);
        viewModel = new ViewModelProvider(this).get(ProcessViewModel.class);
        if (!viewModel.isInitialized()) {
            viewModel.init(caseId);
        }
        viewModel.getProcessList().observe(getViewLifecycleOwner(), this::showProcesses);
        return binding.getRoot();
    }

    /**
     * Builds the pages when the number of processes changes; each ProcessFragment follows its own
     * process's changes.
     */
    private void showProcesses(List<Process> processes) {
        if (processes == null || processes.size() == pageCount) {
            return;
        }
        pageCount = processes.size();
        SectionsPageAdapter adapter = new SectionsPageAdapter(getChildFragmentManager());
        for (int i = 0; i < processes.size(); i++) {
            adapter.addFragment(ProcessFragment.newInstance(caseId, i), processes.get(i).getName());
        }
        binding.processViewPager.setAdapter(adapter);
        binding.processTitlesLayout.setupWithViewPager(binding.processViewPager);

        for (int i = 0; i < processes.size(); i++) {
            final int tab = i;
            Processes.getInstance(requireContext()).getReadAtActiveSteps(caseId, processes.get(i).getId())
                    .observe(getViewLifecycleOwner(), steps -> binding.processTitlesLayout.setBadgeText(tab,
                            steps == null || steps.isEmpty() ? null : String.valueOf(steps.size())));
        }
        setPage(page);
    }

    /**
     * Shows the page of the process at this index of the case's process list.
     */
    public void setPage(int pageNumber) {
        page = pageNumber;
        if (binding != null && pageNumber >= 0 && pageNumber < pageCount) {
            binding.processViewPager.setCurrentItem(pageNumber);
        }
    }

    public void logMeOut() {
        if (viewModel != null && getView() != null) {
            viewModel.getProcessList().removeObservers(getViewLifecycleOwner());
        }
        Users.getInstance(requireContext().getApplicationContext()).logMeOut();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.standard_top_nav, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item toggles the host's bottom sheet menu, as on the other tabs.
        BottomSheetBehavior behavior = ((HomeActivity) requireActivity()).getBottomSheetBehavior();
        if (behavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        return true;
    }
}
