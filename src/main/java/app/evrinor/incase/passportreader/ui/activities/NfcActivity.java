/*
 * Runs the chip read in NFC reader mode. onCreate takes the MRZInfo passed under
 * CameraActivity.KEY_MRZ_INFO, shows its three values and sets up a Skip button that stays hidden
 * at first. onResume and onPause turn reader mode on and off. onTagDiscovered runs BAC and reads
 * DG1 and DG2 on the reader's thread, then posts the outcome to the main thread. On success
 * onPassportRead swaps in a fragment built from the chip data. On failure onReadFailed raises the
 * stored attempt count and re-checks whether Skip may show.
 */
package app.evrinor.incase.passportreader.ui.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.evrinor.incase.R;
import app.evrinor.incase.databinding.ActivityNfcBinding;
import app.evrinor.incase.databinding.FragmentNfcBinding;
import app.evrinor.incase.passportreader.ui.fragments.SelectionFragment;
import app.evrinor.incase.utilities.Constants;

import java.io.InputStream;
import java.util.List;

import net.sf.scuba.smartcards.CardService;

import org.jmrtd.BACKey;
import org.jmrtd.PassportService;
import org.jmrtd.lds.icao.DG1File;
import org.jmrtd.lds.icao.DG2File;
import org.jmrtd.lds.icao.MRZInfo;
import org.jmrtd.lds.iso19794.FaceImageInfo;
import org.jmrtd.lds.iso19794.FaceInfo;

import timber.log.Timber;

/**
 * Reads the passport's chip with the access data of KEY_MRZ_INFO (Basic Access Control), then
 * shows what it holds. A read marks IS_NFC_COMPLETED; each failed read adds to NFC_ATTEMPTS, and
 * once NFC_ATTEMPTS_REQUIRED_FOR_SKIP_BUTTON have failed the user may skip the check
 * (HAS_SKIPPED_NFC_CHECK).
 */
public class NfcActivity extends AppCompatActivity implements NfcAdapter.ReaderCallback {

    private ActivityNfcBinding binding;
    private FragmentNfcBinding nfcBinding;
    private MRZInfo mrzInfo;
    private NfcAdapter nfcAdapter;
    private SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNfcBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        preferences = getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        // Null when the caller passed no MRZInfo; the check below then closes the screen.
        mrzInfo = (MRZInfo) getIntent().getSerializableExtra(CameraActivity.KEY_MRZ_INFO);
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // Without access data or an NFC adapter there is nothing to read. onResume and onPause
        // repeat the same check before touching the adapter.
        if (mrzInfo == null || nfcAdapter == null) {
            Toast.makeText(this, "No NFC Reader available", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        nfcBinding = FragmentNfcBinding.inflate(getLayoutInflater(), binding.container, false);
        binding.container.addView(nfcBinding.getRoot());
        nfcBinding.valuePassportNumber.setText(mrzInfo.getDocumentNumber());
        nfcBinding.valueDOB.setText(mrzInfo.getDateOfBirth());
        nfcBinding.valueExpirationDate.setText(mrzInfo.getDateOfExpiry());
        nfcBinding.scanningText.setText("Hold your phone against the passport's photo page");
        nfcBinding.startNfcButton.setText("Skip");
        // Records the skip and closes without calling setResult, so the caller receives
        // RESULT_CANCELED.
        nfcBinding.startNfcButton.setOnClickListener(v -> {
            preferences.edit().putBoolean(Constants.HAS_SKIPPED_NFC_CHECK, true).apply();
            finish();
        });
        showSkipIfAllowed();
    }

    private void showSkipIfAllowed() {
        // The attempt count is stored, so failures from earlier visits count too, and the button
        // can show as soon as the screen opens.
        boolean allowed = preferences.getInt(Constants.NFC_ATTEMPTS, 0) >= Constants.NFC_ATTEMPTS_REQUIRED_FOR_SKIP_BUTTON;
        nfcBinding.startNfcButton.setVisibility(allowed ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (nfcAdapter != null && mrzInfo != null) {
            // Polls only NFC-A and NFC-B and skips the NDEF check, so the chip goes straight to
            // onTagDiscovered.
            nfcAdapter.enableReaderMode(this, this,
                    NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_NFC_B | NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK, null);
        }
    }

    @Override
    protected void onPause() {
        if (nfcAdapter != null && mrzInfo != null) {
            // Reader mode belongs to the foreground activity, so it is switched off before the
            // activity leaves it.
            nfcAdapter.disableReaderMode(this);
        }
        super.onPause();
    }

    /**
     * Called off the main thread by the NFC reader when a chip comes near.
     */
    @Override
    public void onTagDiscovered(Tag tag) {
        // Only ISO-DEP tags can carry the passport commands; any other tag is ignored and does not
        // count as an attempt.
        IsoDep isoDep = IsoDep.get(tag);
        if (isoDep == null) {
            return;
        }
        // This callback isn't on the main thread, so every view change is posted through
        // runOnUiThread.
        runOnUiThread(() -> binding.progressBar.setVisibility(View.VISIBLE));
        PassportService service = null;
        try {
            service = new PassportService(CardService.getInstance(isoDep),
                    PassportService.NORMAL_MAX_TRANCEIVE_LENGTH, PassportService.DEFAULT_MAX_BLOCKSIZE, false, false);
            // Order matters: the channel is opened, the passport applet is selected and BAC is run
            // before any data group is read, because the data groups can only be read over the
            // session BAC sets up.
            service.open();
            service.sendSelectApplet(false);
            // If any of the three values differs from the passport, doBAC throws, and the catch
            // below counts a failed attempt.
            service.doBAC(new BACKey(mrzInfo.getDocumentNumber(), mrzInfo.getDateOfBirth(), mrzInfo.getDateOfExpiry()));
            // DG1 is the chip's own copy of the MRZ; from here on it replaces the typed or scanned
            // data.
            MRZInfo chipMrz = new DG1File(service.getInputStream(PassportService.EF_DG1)).getMRZInfo();
            Bitmap face = readFace(new DG2File(service.getInputStream(PassportService.EF_DG2)));
            service.close();
            runOnUiThread(() -> onPassportRead(chipMrz, face));
        } catch (Exception e) {
            Timber.e(e, "Passport chip read failed");
            if (service != null) {
                service.close();
            }
            runOnUiThread(this::onReadFailed);
        }
    }

    /**
     * Returns the first image of the first face entry that has one, and null when DG2 holds none.
     * BitmapFactory also returns null for an image format it can't decode.
     */
    private static Bitmap readFace(DG2File dg2) throws java.io.IOException {
        for (FaceInfo faceInfo : dg2.getFaceInfos()) {
            List<FaceImageInfo> images = faceInfo.getFaceImageInfos();
            if (!images.isEmpty()) {
                // try-with-resources closes the image stream after decoding.
                try (InputStream in = images.get(0).getImageInputStream()) {
                    return BitmapFactory.decodeStream(in);
                }
            }
        }
        return null;
    }

    private void onPassportRead(MRZInfo chipMrz, Bitmap face) {
        binding.progressBar.setVisibility(View.GONE);
        // Stored before the screen changes, so the completion is kept even if the user leaves at
        // this point.
        preferences.edit().putBoolean(Constants.IS_NFC_COMPLETED, true).apply();
        // Stops further polling, so another tap can't start a new read over the details screen.
        nfcAdapter.disableReaderMode(this);
        binding.container.removeAllViews();
        getSupportFragmentManager().beginTransaction()
                .replace(binding.container.getId(), SelectionFragment.Companion.newInstance(chipMrz, face))
                .commit();
    }

    private void onReadFailed() {
        binding.progressBar.setVisibility(View.GONE);
        // Reads the stored count and writes it back plus one, e.g. 2 becomes 3.
        preferences.edit().putInt(Constants.NFC_ATTEMPTS, preferences.getInt(Constants.NFC_ATTEMPTS, 0) + 1).apply();
        nfcBinding.scanningText.setText("The chip could not be read: check the passport's details and try again");
        showSkipIfAllowed();
    }
}
