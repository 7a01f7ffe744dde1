/*
 * Home screen for the case whose id is stored in shared preferences: it shows the case and
 * organisation names, a two-page pager of to-do and completed items with count badges, and toolbar
 * controls. onCreateView sets things up in order, view model first, then pager, then tabs, since
 * the tabs attach to the pager and the badges observe the view model's LiveData. Badges on views
 * owned by the host activity are kept as view tags so a recreated view reuses them. The menu
 * toggles the host's bottom sheet, and switching case refreshes the case list and replaces the
 * host with the case selection screen.
 */
package app.evrinor.incase;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.evrinor.incase.database.AppDatabase;
import app.evrinor.incase.databinding.FragmentHomeBinding;
import app.evrinor.incase.repositories.DeskDrawer;
import app.evrinor.incase.roommodel.Case;
import app.evrinor.incase.roommodel.Organisation;
import app.evrinor.incase.utilities.BadgedTabLayout;
import app.evrinor.incase.viewmodels.HomeViewModel;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.readystatesoftware.viewbadger.BadgeView;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import net.danlew.android.joda.JodaTimeAndroid;

public class HomeFragment extends Fragment {

    private FragmentHomeBinding binding;

    private HomeViewModel viewModel;

    /**
     * count and startMillis track the hidden ten-tap gesture on the case name; caseId is filled
     * from preferences in initViewModel.
     */
    private int count = 0;
    private long startMillis = 0;
    private long caseId;

    /**
     * The fragment takes its case from shared preferences in initViewModel, not from this
     * argument.
     */
    public static HomeFragment newInstance(long caseId) {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Page 0 is To do and page 1 Completed, matching the adapter order in initViewPager, so
        // the reported screen follows the visible page.
        if (binding.vpTodosOrUpdates != null) {
            if (binding.vpTodosOrUpdates.getCurrentItem() == 0) {
                MyApplication.getInstance().trackScreenView("home_todo");
            } else {
                MyApplication.getInstance().trackScreenView("home_completed");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(getLayoutInflater());
        context = getActivity().getApplicationContext();

        ConstraintLayout constraintLayout = binding.getRoot();

        Toolbar toolbar = binding.tbToolbar;
        toolbar.setOverflowIcon(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.ic_burger_menu));
        toolbar.setTitle("");
        ImageView headingFrame = binding.ivHomeHeaderBackground;
        Glide.with(context)
                .load(R.drawable.home_bg)
                .into(headingFrame);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        setHasOptionsMenu(true);

        // Runs before the view model and the pager pages are set up below.
        JodaTimeAndroid.init(getActivity().getApplicationContext());

        // Order matters: initBadgedTabs needs the pager adapter from initViewPager and the view
        // model from initViewModel.
        initViewModel();
        initViewPager();
        initBadgedTabs();

        binding.switchCaseBtnLayout.setOnClickListener(v1 -> {
            openCaseSelectionActivity();
        });

        // Ten presses within 3 seconds show the case id
        binding.caseNameText.setOnTouchListener((v, event) -> {
            if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
                long current = System.currentTimeMillis();
                // The window is measured from the first tap, not the last: a first tap, or any tap
                // more than 3000 ms after the window began, restarts at 1, so all ten taps must
                // land within 3 s of the first, and an eleventh tap does not repeat the toast.
                if (startMillis == 0 || current - startMillis > 3000) {
                    startMillis = current;
                    count = 1;
                } else {
                    count++;
                }
                if (count == 10) {
                    Toast.makeText(context, "Case Id: " + caseId, Toast.LENGTH_SHORT).show();
                }
                // Consuming ACTION_DOWN keeps the rest of this touch gesture routed to this
                // listener; other actions return false.
                return true;
            }
            return false;
        });

        return constraintLayout;
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(getActivity()).get(HomeViewModel.class);
        SharedPreferences sharedPreferences = getActivity().getApplicationContext().getSharedPreferences(
                getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        // Falls back to 0 when no case has been selected.
        caseId = sharedPreferences.getLong("SELECTED_CASE_ID", 0);
        viewModel.init(caseId);
        AppDatabase db = AppDatabase.getDatabase(getActivity().getApplicationContext());

        // The organisation query runs on a one-off executor; shutdown plus awaitTermination with
        // Long.MAX_VALUE makes this thread wait until the query and setText have finished, so the
        // company name is set before the view is returned. An interrupt ends the wait early and is
        // ignored.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            Organisation org = db.informationDao().getSyncOrganisationForCase(caseId);
            if (org != null) {
                binding.companyNameText.setText(org.getName());
            } else {
                binding.companyNameText.setText("");
            }
        });
        executor.shutdown();
        try {
            executor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
        } catch (InterruptedException e) {
        }

        viewModel.aCase.observe(getViewLifecycleOwner(), aCase -> {
            // A missing case shows an empty title rather than failing.
            String caseName = aCase != null ? aCase.getTitle() : "";
            binding.caseNameText.setText(caseName);
        });
    }

    public void initViewPager() {
        // Pages are added To do first, so position 0 is To do and 1 is Completed throughout this
        // class.
        UpdatesFragment updatesFragment = new UpdatesFragment();
        TodosFragment todosFragment = new TodosFragment();

        SectionsPageAdapter adapter = new SectionsPageAdapter(getChildFragmentManager());
        adapter.addFragment(todosFragment, getString(R.string.to_do_text));
        adapter.addFragment(updatesFragment, getString(R.string.completed_text));

        binding.vpTodosOrUpdates.setAdapter(adapter);

        //Record Analytics
        binding.vpTodosOrUpdates.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Same position-to-screen mapping as onResume.
                if (position == 0) {
                    MyApplication.getInstance().trackScreenView("home_todo");
                } else {
                    MyApplication.getInstance().trackScreenView("home_completed");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initBadgedTabs() {
        // Todo badge on tab layout
        BadgedTabLayout tabLayout = binding.tlTodosAndUpdates;
        // Tab 0 is the To do tab that gets the count badge below.
        tabLayout.setupWithViewPager(binding.vpTodosOrUpdates);

        // Todo menu button badge
        View target = getActivity().findViewById(R.id.todo_relative_layout);
        // The badge is cached in a tag on a view of the host activity, keyed by that view's own
        // id; the view outlives this fragment's view, so a recreated fragment view reuses the
        // existing badge instead of creating another.
        if (!(target.getTag(R.id.todo_relative_layout) instanceof BadgeView)) {
            target.setTag(R.id.todo_relative_layout, new BadgeView(context, target));
        }
        BadgeView todoBadge = (BadgeView) target.getTag(R.id.todo_relative_layout);

        // Switch menu button badge
        View target2 = getActivity().findViewById(R.id.switch_case_btn_relative_layout);
        if (!(target2.getTag(R.id.switch_case_btn_relative_layout) instanceof BadgeView)) {
            target2.setTag(R.id.switch_case_btn_relative_layout, new BadgeView(context, target2));
        }
        BadgeView switchCaseBadge = (BadgeView) target2.getTag(R.id.switch_case_btn_relative_layout);

        viewModel.todos.observe(getViewLifecycleOwner(), todos -> {
            int todoCount = todos.size();
            if (todoCount > 0) {
                tabLayout.setBadgeText(0, Integer.toString(todoCount));

                todoBadge.setText(String.valueOf(todoCount));
                todoBadge.show();
            } else {
                tabLayout.setBadgeText(0, null);
                todoBadge.hide();
            }
        });

        // Show the outstanding update count on the switch case badges when it is above one, otherwise hide them
        viewModel.getSumOfOutstandingUpdates().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer updates) {
                // A value of exactly 1 is treated like null: both badges are hidden and their text
                // reset to "0"; a value of 2 shows "2" on both.
                if (updates != null && updates > 1) {
                    switchCaseBadge.setText(String.valueOf(updates));
                    switchCaseBadge.show();
                    binding.badgeNumber.setText(String.valueOf(updates));
                    binding.badgeNumber.setVisibility(View.VISIBLE);
                } else {
                    switchCaseBadge.setText(String.valueOf(0));
                    switchCaseBadge.hide();
                    binding.badgeNumber.setText(String.valueOf(0));
                    binding.badgeNumber.setVisibility(View.GONE);
                }
            }
        });

        DeskDrawer.getInstance(getActivity().getApplicationContext()).getAllCases().observe(getViewLifecycleOwner(), new Observer<List<Case>>() {
            @Override
            public void onChanged(List<Case> cases) {
                // only show switch button when we have more than one case
                if (cases.size() > 1) {
                    binding.switchCaseBtnLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.switchCaseBtnLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The host must be a HomeActivity for this cast; any menu item toggles the sheet, and
        // returning true marks the selection handled.
        BottomSheetBehavior behavior = ((HomeActivity) getActivity()).getBottomSheetBehavior();

        //expand or hide the bottom sheet
        if (behavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        return true;
    }

    public void logMeOut() {
        // Observers added with the view lifecycle owner are removed through it; the rest are
        // removed with the fragment itself as owner.
        viewModel.aCase.removeObservers(getViewLifecycleOwner());
        viewModel.todos.removeObservers(getViewLifecycleOwner());
        viewModel.completed.removeObservers(this);
        viewModel.updates.removeObservers(this);
        viewModel.getAllProcessStepsFroCase().removeObservers(this);

        // Observers are detached first, then the logout itself is left to the view model.
        viewModel.logMeOut();

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.standard_top_nav, menu);
    }

    public void setPage(int pageNumber) {
        // 0 shows To do and 1 shows Completed, following the adapter order.
        binding.vpTodosOrUpdates.setCurrentItem(pageNumber);
    }

    public void showProgressBar() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Lets the host reach the progress bar directly, for example to hide it, since showProgressBar
     * only makes it visible.
     */
    public ProgressBar getProgressBar() {
        return binding.progressBar;
    }

    void openCaseSelectionActivity() {
        //We always refresh the data before switching
        DeskDrawer.getInstance(getActivity().getApplicationContext()).refreshCasesForUser(null);

        // start CaseSelectionActivity
        Intent intent = new Intent(getActivity().getApplicationContext(), CaseSelectionActivity.class);
        // Starting an activity from the application context requires FLAG_ACTIVITY_NEW_TASK;
        // finishing the host afterwards means back from case selection does not return to this
        // home screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getActivity().getApplicationContext().startActivity(intent);
        // finish HomeActivity
        getActivity().finish();
    }
}
