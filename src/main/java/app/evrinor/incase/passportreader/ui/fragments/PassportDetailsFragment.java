/*
 * Reads the chip's MRZInfo and an optional face Bitmap from its arguments and writes them into the
 * details layout. requireArguments throws when the fragment has no arguments. The skip button is
 * hidden, and Next closes the host activity.
 */
package app.evrinor.incase.passportreader.ui.fragments;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.evrinor.incase.databinding.FragmentPassportDetailsBinding;

import org.jmrtd.lds.icao.MRZInfo;

/**
 * Shows what was read from the passport's chip: the holder's photo and the MRZ's data. Next ends
 * the passport check.
 */
public class PassportDetailsFragment extends Fragment {
    public static final String KEY_MRZ_INFO = "KEY_MRZ_INFO";
    public static final String KEY_FACE = "KEY_FACE";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentPassportDetailsBinding binding = FragmentPassportDetailsBinding.inflate(inflater, container, false);
        // The MRZInfo must be present, because every line below uses it without a null check.
        MRZInfo mrzInfo = (MRZInfo) requireArguments().getSerializable(KEY_MRZ_INFO);
        Bitmap face = requireArguments().getParcelable(KEY_FACE);
        // Without a face image the layout keeps its default photo.
        if (face != null) {
            binding.iconPhoto.setImageBitmap(face);
        }
        // MRZ names use '<' as filler, so each '<' becomes a space and the ends are trimmed; given
        // names come first. Example: secondary "JANE<ANN", primary "DOE" gives "JANE ANN DOE".
        binding.valueName.setText(mrzInfo.getSecondaryIdentifier().replace("<", " ").trim()
                + " " + mrzInfo.getPrimaryIdentifier().replace("<", " ").trim());
        binding.valueGender.setText(mrzInfo.getGender().toString());
        binding.valuePassportNumber.setText(mrzInfo.getDocumentNumber());
        binding.valueDOB.setText(mrzInfo.getDateOfBirth());
        binding.valueExpirationDate.setText(mrzInfo.getDateOfExpiry());
        binding.valueNationality.setText(mrzInfo.getNationality());
        binding.valueIssuingState.setText(mrzInfo.getIssuingState());
        binding.passportDetailsSkip.setVisibility(View.GONE);
        binding.passportDetailsNext.setOnClickListener(v -> {
            // The result carries no data; it only tells the host that the check is done.
            requireActivity().setResult(Activity.RESULT_OK);
            requireActivity().finish();
        });
        return binding.getRoot();
    }
}
