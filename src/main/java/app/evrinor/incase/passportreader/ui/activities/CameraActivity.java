/*
 * Collects the three values the chip's access key is built from and hands them back as an MRZInfo.
 * onCreate puts a selection fragment in the container and, when the ID check has an applicant id,
 * asks it for the applicant's data. The fragment then calls onMrzRequest or onManualRequest, and
 * each clears the container before inflating its own layout. The manual form is prefilled from
 * shared preferences and checked by DocumentNumberRule. A valid form goes to onPassportRead, which
 * is the only place the activity ends.
 */
package app.evrinor.incase.passportreader.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.evrinor.incase.R;
import app.evrinor.incase.VideoPlayerActivity;
import app.evrinor.incase.databinding.ActivityCameraBinding;
import app.evrinor.incase.databinding.FragmentCameraMrzBinding;
import app.evrinor.incase.databinding.FragmentManualDataBinding;
import app.evrinor.incase.passportreader.ui.fragments.SelectionFragment;
import app.evrinor.incase.passportreader.ui.validators.DocumentNumberRule;
import app.evrinor.incase.repositories.IdCheckManager;
import app.evrinor.incase.utilities.Constants;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.List;
import java.util.Locale;

import net.sf.scuba.data.Gender;

import org.jmrtd.lds.icao.MRZInfo;

/**
 * Gets the passport's access data (document number, date of birth, date of expiry) for the chip:
 * SelectionFragment offers the camera (the MRZ read from the photo page) or manual entry, which the
 * ID check's passport data prefills when there is some. Returns RESULT_OK with KEY_MRZ_INFO.
 */
public class CameraActivity extends AppCompatActivity implements SelectionFragment.SelectionFragmentListener {
    /**
     * Extra key of the result Intent; NfcActivity reads the MRZInfo back under this same constant.
     */
    public static final String KEY_MRZ_INFO = "KEY_MRZ_INFO";

    private ActivityCameraBinding binding;
    /**
     * Set by onManualRequest; the validation listener reads the form through it, so it must point
     * to the form currently shown.
     */
    private FragmentManualDataBinding manualBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Only on a fresh start: after a recreation the fragment manager restores the selection
        // fragment itself, and adding another would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.container.getId(), new SelectionFragment())
                    .commitNow();
        }
        // The ID check already holds the passport's data: fetch it for the manual form.
        IdCheckManager.getInstance().init(getApplicationContext());
        // An id of -1 means there is no applicant yet, so no data is requested.
        if (IdCheckManager.getInstance().getApplicantApiId() != -1) {
            IdCheckManager.getInstance().getApplicantData();
        }
    }

    /**
     * Clears the container for the next screen. The fragment is removed first. removeAllViews then
     * drops any layout added by hand in onMrzRequest or onManualRequest, because those layouts are
     * plain views the fragment manager doesn't track.
     */
    private void removeSelection() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(binding.container.getId());
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        }
        binding.container.removeAllViews();
    }

    @Override
    public void onMrzRequest() {
        removeSelection();
        // attachToRoot is false so the view is attached explicitly on the next line.
        FragmentCameraMrzBinding cameraBinding = FragmentCameraMrzBinding.inflate(getLayoutInflater(), binding.container, false);
        binding.container.addView(cameraBinding.getRoot());
        cameraBinding.statusViewTop.setText("Place the photo page of your passport in the frame");
        // Opens VideoPlayerActivity with mrzAfter set to false; this screen doesn't wait for a
        // result from it.
        cameraBinding.nfcVideoButton.setOnClickListener(v ->
                startActivity(new Intent(this, VideoPlayerActivity.class).putExtra("mrzAfter", false)));
    }

    @Override
    public void onManualRequest() {
        removeSelection();
        manualBinding = FragmentManualDataBinding.inflate(getLayoutInflater(), binding.container, false);
        binding.container.addView(manualBinding.getRoot());

        // The document number defaults to an empty field, and a missing date leaves that picker at
        // its current date, because setDate ignores null.
        SharedPreferences sp = getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        manualBinding.documentNumber.setText(sp.getString(Constants.KEY_PASSPORT_NUMBER, ""));
        setDate(manualBinding.docDob, sp.getString(Constants.KEY_PASSPORT_DOB, null));
        setDate(manualBinding.docExpiryDate, sp.getString(Constants.KEY_PASSPORT_EXPIRY_DATE, null));

        // Only the document number has a rule; the dates are taken from the pickers as they stand.
        Validator validator = new Validator(this);
        validator.put(manualBinding.documentNumber, new DocumentNumberRule());
        validator.setValidationListener(new Validator.ValidationListener() {
            @Override
            public void onValidationSucceeded() {
                // Only the trimmed document number and the two picker dates carry data. The other
                // arguments are fixed fillers, because NfcActivity builds its BAC key from these
                // three values alone.
                onPassportRead(new MRZInfo("P<", "<<<", "", "",
                        manualBinding.documentNumber.getText().toString().trim(), "<<<",
                        getDate(manualBinding.docDob), Gender.UNSPECIFIED, getDate(manualBinding.docExpiryDate), ""));
            }

            @Override
            public void onValidationFailed(List<ValidationError> errors) {
                // Shows the first error under the number field; only that field has a rule, so
                // every error in the list belongs to it.
                manualBinding.textInputLayoutDocumentNumber.setError(errors.get(0).getCollatedErrorMessage(CameraActivity.this));
            }
        });
        manualBinding.buttonReadNfc.setOnClickListener(v -> validator.validate());
    }

    /** yyMMdd, as the MRZ and the ID check's passport data write dates; years 00-49 are 20xx. */
    private static void setDate(DatePicker picker, String yyMMdd) {
        // A missing value, or one that is not six characters long, leaves the picker unchanged.
        if (yyMMdd != null && yyMMdd.length() == 6) {
            int year = Integer.parseInt(yyMMdd.substring(0, 2));
            // DatePicker months start at 0, hence the -1. Example: "850312" gives year 1985, month
            // index 2 (March) and day 12; "301231" gives 31 December 2030.
            picker.updateDate(year < 50 ? 2000 + year : 1900 + year,
                    Integer.parseInt(yyMMdd.substring(2, 4)) - 1, Integer.parseInt(yyMMdd.substring(4, 6)));
        }
    }

    private static String getDate(DatePicker picker) {
        // This is the reverse of setDate; the month gets +1 and the century is dropped. Example: 5
        // March 2031 gives "310305".
        return String.format(Locale.ROOT, "%02d%02d%02d", picker.getYear() % 100, picker.getMonth() + 1, picker.getDayOfMonth());
    }

    /**
     * Also part of SelectionFragment's listener interface; the MRZInfo travels as a Serializable
     * extra.
     */
    @Override
    public void onPassportRead(MRZInfo mrzInfo) {
        Intent result = new Intent();
        result.putExtra(KEY_MRZ_INFO, mrzInfo);
        setResult(RESULT_OK, result);
        finish();
    }
}
