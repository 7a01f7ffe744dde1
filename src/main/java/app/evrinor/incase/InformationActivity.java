/*
 * Loads the information record of the case saved in preferences, then picks one of its texts (or
 * the bundled licences string) by the intent's screen type and renders it as HTML. The close
 * button finishes the screen.
 */
package app.evrinor.incase;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.evrinor.incase.database.AppDatabase;
import app.evrinor.incase.databinding.InformationBottomSheetBinding;
import app.evrinor.incase.roommodel.Information;
import app.evrinor.incase.utilities.Constants;
import app.evrinor.incase.utilities.TextViewHtmlUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Shows one information page of the selected case's organisation (about us, terms and conditions,
 * privacy policy, about the app) or the app's licences, chosen by INFORMATION_SCREEN_TYPE.
 */
public class InformationActivity extends AppCompatActivity {
    /**
     * Written by the executor task in onCreate; null until that lookup finishes, or if it yields
     * no record.
     */
    private Information information;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InformationBottomSheetBinding binding = InformationBottomSheetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.infoCloseButton.setOnClickListener(v -> finish());

        // A missing SELECTED_CASE_ID reads as 0.
        long caseId = getSharedPreferences(getString(R.string.preference_file_key), MODE_PRIVATE).getLong("SELECTED_CASE_ID", 0);
        AppDatabase db = AppDatabase.getDatabase(this);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> information = db.informationDao().getSyncInformationForCase(caseId));
        // shutdown followed by awaitTermination makes onCreate wait until the lookup has run, so
        // information is set before textFor reads it below.
        executor.shutdown();
        try {
            executor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
        } catch (InterruptedException ignored) {
        }

        String screenType = getIntent().getStringExtra(Constants.INFORMATION_SCREEN_TYPE);
        TextViewHtmlUtils.setTextViewHTML(binding.infoText, textFor(screenType), this);
    }

    private String textFor(String screenType) {
        // Licences come from resources, so they show even when no information record was found.
        if (Constants.INFORMATION_LICENSES.equals(screenType)) {
            return getString(R.string.licenses_text);
        }
        // With no record, every organisation page shows empty text.
        if (information == null) {
            return "";
        }
        switch (screenType) {
            case Constants.INFORMATION_ABOUT_US:
                return information.getAboutUs();
            case Constants.INFORMATION_TERMS_AND_CONDITIONS:
                return information.getTermsAndConditions();
            case Constants.INFORMATION_PRIVACY_POLICY:
                return information.getPrivacyPolicy();
            case Constants.INFORMATION_ABOUT_INCASE:
                return information.getAboutInCase();
            // An unrecognised screen type also gives empty text.
            default:
                return "";
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged on every resume, so coming back to this screen counts again.
        MyApplication.getInstance().trackScreenView("information");
    }
}
