/*
 * Shows the steps of one process of a case as a list. The case id and process index come in
 * through the fragment's arguments, the list view is taken from the inflated layout, and the
 * adapter is attached once the activity exists. Each time the view model's process list changes,
 * the chosen process's steps are loaded from the database on a worker thread while the main thread
 * waits. They are then turned into list elements from the process's start step, a footer is
 * appended, and the result is handed to the adapter. Clicking a step opens ProcessMessage with
 * that step's details.
 */
package app.evrinor.incase;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.evrinor.incase.apimodel.Processes.ProcessElement;
import app.evrinor.incase.apimodel.Processes.ProcessItemType;
import app.evrinor.incase.apimodel.Processes.Step;
import app.evrinor.incase.apimodel.Processes.StepsModel;
import app.evrinor.incase.database.AppDatabase;
import app.evrinor.incase.databinding.FragmentProcessBinding;
import app.evrinor.incase.viewmodels.ProcessViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Fragment to create process steps view
 */
public class ProcessFragment extends Fragment implements RecyclerViewClickListener {

    //Shared variables
    private ProcessViewModel processViewModel;
    /**
     * Bundle keys shared by newInstance and onCreate, so a value written under one key is read
     * back under the same key.
     */
    private static final String ARG_PARAM1 = "caseId";
    private static final String ARG_PARAM2 = "processNumber";

    //Variables
    private long caseId;
    /**
     * Zero-based index into the view model's process list that picks which process this fragment
     * shows.
     */
    private int processNumber;
    private ProcessAdapterElement processAdapterElement;
    private FragmentProcessBinding binding;
    /**
     * Filled by the worker thread and read on the main thread only after the executor has
     * terminated; it is never set when the process list is null or empty.
     */
    private List<Step> stepList;
    /**
     * Assigned in onCreateView, which runs before onActivityCreated, so it is set by the time the
     * adapter is attached.
     */
    RecyclerView recyclerView;


    public ProcessFragment() {
        // Required empty public constructor
    }

    /**
     * Creates new instance of process fragment
     *
     * @param caseId
     * @param num process number
     * @return fragment with the created instance
     */
    public static ProcessFragment newInstance(long caseId, int num) {
        // Values go into the arguments Bundle rather than fields so they are still there when the
        // system re-creates the fragment through the empty constructor.
        ProcessFragment fragment = new ProcessFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_PARAM1, caseId);
        args.putInt(ARG_PARAM2, num);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Get extra from bundle at creation time
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments both fields keep their default of 0, so the first process of case 0 is
        // shown.
        if (getArguments() != null) {
            caseId = getArguments().getLong(ARG_PARAM1);
            processNumber = getArguments().getInt(ARG_PARAM2);
        }
    }


    /**
     * Add elements to recycler view
     *
     * @param savedInstanceState
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter starts empty; rows arrive only through the observer below.
        processAdapterElement = new ProcessAdapterElement(new ArrayList<>(), this, getActivity().getApplicationContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        recyclerView.setAdapter(processAdapterElement);
        //Create view model
        processViewModel = new ViewModelProvider(this).get(ProcessViewModel.class);
        //Init view model
        if (!processViewModel.isInitialized()){
            // The view model outlives configuration changes, so init runs only on the first
            // creation and is not repeated on rotation.
            processViewModel.init(caseId);
        }

        //Get database
        AppDatabase db = AppDatabase.getDatabase(getActivity().getApplicationContext());

        //Fill RecyclerView
        processViewModel.getProcessList().observe(getViewLifecycleOwner(), processes -> {
            //Get list of steps of the process by getting the ID of the right process
            ExecutorService executor = Executors.newSingleThreadExecutor();
            // The step query is synchronous, so it runs off the main thread.
            executor.execute(() -> {
                if (processes != null && !processes.isEmpty()) {
                    stepList = db.processDao().getSyncStepsForProcess(processes.get(processNumber).getId());
                }
            });
            executor.shutdown();
            try {
                // Blocks the main thread until the query finishes, so stepList is filled before it
                // is used below.
                executor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
            } catch (InterruptedException e) {
                //silent error
            }

            // Clears the old child views before the list for this update is added.
            recyclerView.removeAllViews();

            // processNumber must be below the list size, or get throws IndexOutOfBoundsException,
            // which is not caught here.
            if (processes != null && !processes.isEmpty()) {
                //Add steps ot the process
                if(processes.get(processNumber).getStartStep() != null && !processes.get(processNumber).getStartStep().isEmpty()){
                    try {
                        // A NullPointerException anywhere in this block is swallowed, and the
                        // adapter then receives nothing for this update.
                        StepsModel stepsModel = new StepsModel(stepList, processes.get(processNumber).getStartStep());
                        List<ProcessElement> processElementList = stepsModel.getProcessList();
                        // Inserting at the current size appends: with 3 step elements, the footer
                        // lands at index 3.
                        int positionToInsert = processElementList.size();
                        ProcessElement headerFooterElement = new ProcessElement(null, ProcessItemType.ITEM_FOOTER);
                        processElementList.add(positionToInsert, headerFooterElement);
                        processAdapterElement.addItems(processes.get(processNumber), processElementList);
                    }catch (NullPointerException e){
                    }
                }
            }
        });
    }

    /**
     * Create view for the fragment and get its recycler view
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProcessBinding.inflate(getLayoutInflater());
        FrameLayout root = binding.getRoot();
        this.recyclerView = binding.processRecyclerView1;
        return root;
    }

    /**
     * Start process message activity to show selected step comment
     *
     * @param view
     * @param step
     */
    @Override
    public void onItemClick(View view, Step step) {
        // ProcessMessage receives the four step fields as extras under these keys.
        Intent intent = new Intent(getActivity(), ProcessMessage.class);
        intent.putExtra("STEP_MESSAGE", step.getComment());
        intent.putExtra("STEP_STAGE", step.getStage());
        intent.putExtra("STEP_TITLE", step.getName());
        intent.putExtra("STEP_ICON", step.getIcon_code());
        startActivity(intent);
    }
}
