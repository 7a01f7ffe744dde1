/*
 * Decides which case the user works on after optional fingerprint and onboarding steps. onCreate
 * opens FingerprintLockActivity (request 29638) when biometrics are usable and enabled in
 * preferences. Otherwise, or once that screen returns OK, initCaseSelectionActivity runs, which
 * may open OnboardingActivity (request 12). It then observes the view model's case list. No cases
 * shows a dialog that logs the user out, one case opens HomeActivity directly, and several fill a
 * RecyclerView. Flags are shared through the preference_file_key preferences.
 */
package app.evrinor.incase;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.evrinor.incase.database.AppDatabase;
import app.evrinor.incase.databinding.ActivityCaseSelectionBinding;
import app.evrinor.incase.repositories.DeskDrawer;
import app.evrinor.incase.roommodel.Case;
import app.evrinor.incase.ui.CaseSelectionViewAdapter;
import app.evrinor.incase.viewmodels.CaseSelectionViewModel;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class CaseSelectionActivity extends AppCompatActivity {
    private ActivityCaseSelectionBinding binding;
    CaseSelectionViewModel viewModel;
    private CaseSelectionViewAdapter caseSelectionViewAdapter;
    private Activity activity;
    /**
     * Guards doSingleCase so that repeated LiveData emissions of a one-case list start
     * HomeActivity only once.
     */
    boolean casebegun = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity=this;

        boolean isFingerPrintEnabled =getSharedPreferences(getString(R.string.preference_file_key),MODE_PRIVATE)
                .getBoolean("IS_FINGERPRINT_ENABLED",false);
        // The lock is skipped if either the device cannot authenticate or the user has not enabled
        // fingerprint login.
        if((BiometricManager.from(this).canAuthenticate() != BiometricManager.BIOMETRIC_SUCCESS) || !isFingerPrintEnabled) {
            initCaseSelectionActivity();
        }else{
            startActivityForResult(new Intent(this, FingerprintLockActivity.class), 29638);
        }
    }

    private void initCaseSelectionActivity(){
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            if(extras.containsKey("requestCode")) {
                // A launching intent carrying requestCode 924 forces a refresh of the user's cases
                // before observing.
                if(extras.getInt("requestCode") == 924){
                    DeskDrawer.getInstance(getApplication()).refreshCasesForUser(null);
                }
            }
        }
        boolean isOnBoardingCompleted = getSharedPreferences(getString(R.string.preference_file_key),MODE_PRIVATE).getBoolean("IS_ONBOARDING_COMPLETED",false);
        boolean isSwitchCaseButtonSelected = getSharedPreferences(getString(R.string.preference_file_key),MODE_PRIVATE).getBoolean("IS_SWITCH_CASE_BUTTON_SELECTED",false);
        // Onboarding is shown only when it was never completed and the switch-case button was not
        // used. The observer is attached later, in onActivityResult.
        if(!isOnBoardingCompleted && !isSwitchCaseButtonSelected) {
            initViewModel();
            startActivityForResult(new Intent(this, OnboardingActivity.class), 12);
        }else{
            initViewModel();
            initObserver();
        }
        // The switch-case flag is cleared on every pass, so it bypasses onboarding only for this
        // launch.
        SharedPreferences.Editor preferenceEditor = getSharedPreferences(getString(R.string.preference_file_key),MODE_PRIVATE).edit();
        preferenceEditor.putBoolean("IS_SWITCH_CASE_BUTTON_SELECTED", false);
        preferenceEditor.apply();

    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.getInstance().trackScreenView("choose_case");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled lock or onboarding screen ends this activity instead of showing cases.
        if(resultCode == RESULT_OK) {
            if(requestCode == 29638){
                // authenticated
                initCaseSelectionActivity();
            }else {
                SharedPreferences.Editor preferenceEditor = getSharedPreferences(getString(R.string.preference_file_key), MODE_PRIVATE).edit();
                preferenceEditor.putBoolean("IS_ONBOARDING_COMPLETED", data.getBooleanExtra("isOnboardingCompleted", false));
                preferenceEditor.apply();
                initObserver();
            }
        }else{
            finish();
        }
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(CaseSelectionViewModel.class);
        viewModel.init();
    }

    private void initObserver() {
        Observer<List<Case>> observer = (List<Case> caseList) -> {
            // An empty list has no case to open, so the user is sent back to login.
            if(caseList.size()==0){
                binding = ActivityCaseSelectionBinding.inflate(getLayoutInflater());
                setContentView(binding.getRoot());
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(getResources().getString(R.string.case_selection_no_cases_dialog_text))
                        .setCancelable(false)
                        .setPositiveButton(getResources().getString(R.string.button_OK), (dialogInterface, i) -> {
                            // awaitTermination blocks until the credential rows are deleted, so
                            // they are gone before the login screen starts; an interrupt is
                            // ignored.
                            AppDatabase db = AppDatabase.getDatabase(this);
                            ExecutorService executorService = Executors.newSingleThreadExecutor();
                            executorService.execute(() -> {
                                db.loginCredentialsDao().deleteAll();
                            });
                            executorService.shutdown();
                            try {
                                executorService.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
                            } catch (InterruptedException e) {
                                // skip
                            }
                            // Blanks the stored token and email and marks the user logged out.
                            getSharedPreferences(getString(R.string.preference_file_key),MODE_PRIVATE)
                                    .edit().putString("LOGIN_TOKEN", "")
                                    .putString("EMAIL", "")
                                    .putBoolean("LOGGED_IN", false)
                                    .apply();

                            Intent loginscreenIntent = new Intent(this, LoginActivity.class);
                            // CLEAR_TASK together with NEW_TASK removes this activity and any
                            // others from the back stack behind login.
                            loginscreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(loginscreenIntent);
                            finish();
                        });

                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            } else if (caseList.size() == 1){
                // With exactly one case, the list screen is never inflated.
                doSingleCase(caseList.get(0));
            } else {
                binding = ActivityCaseSelectionBinding.inflate(getLayoutInflater());
                setContentView(binding.getRoot());
                chooseCase(caseList);
            }
       };
        viewModel.getCaseList().observe(this, observer);
    }

    private void doSingleCase(Case aCase){
        if(!casebegun){
            // HomeActivity reads SELECTED_CASE_ID. IS_ONLY_ONE_CASE records that there was no list
            // to choose from.
            getSharedPreferences(getString(R.string.preference_file_key),MODE_PRIVATE).edit()
                    .putLong("SELECTED_CASE_ID", aCase.getId())
                    .putBoolean("IS_ONLY_ONE_CASE",true)
                    .apply();
            Intent homescreenIntent = new Intent(this, HomeActivity.class);
            // CLEAR_TOP reuses an existing HomeActivity on the stack rather than stacking a new
            // one.
            homescreenIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(homescreenIntent);
            casebegun = true;
            finish();
        }
    }

    private void chooseCase(List<Case> caseList) {
        this.caseSelectionViewAdapter=new CaseSelectionViewAdapter(this,caseList,viewModel);
        binding.rvCaseSelectionList.setAdapter(this.caseSelectionViewAdapter);
        binding.rvCaseSelectionList.setLayoutManager(new LinearLayoutManager(this));
        this.caseSelectionViewAdapter.setCaseList(caseList);
        this.caseSelectionViewAdapter.notifyDataSetChanged();
        // Several cases exist, so the only-one-case flag is reset.
        getSharedPreferences(getString(R.string.preference_file_key),MODE_PRIVATE).edit()
                .putBoolean("IS_ONLY_ONE_CASE",false).apply();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the view references when the activity is destroyed.
        if(binding != null){
            binding = null;
        }
        if(caseSelectionViewAdapter != null){
            caseSelectionViewAdapter=null;
        }
    }

}
