/*
 * Full-screen image viewer. onCreate takes a file path from the launching Intent, decodes it with
 * BitmapUtils into the image view and titles the screen with the file's name. It also wires a back
 * button that finishes the activity and a share button that passes the file to another app through
 * a FileProvider content URI. onResume logs a screen view each time the screen comes back to the
 * foreground.
 */
package app.evrinor.incase;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.evrinor.incase.databinding.ActivityViewImageBinding;
import app.evrinor.incase.utilities.BitmapUtils;

import java.io.File;

/**
 * Shows an image attachment full screen from the file path in the "BitmapImage" extra, with back
 * and share buttons.
 */
public class ViewImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityViewImageBinding binding = ActivityViewImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String filePath = getIntent().getStringExtra("BitmapImage");
        binding.image.setImageBitmap(BitmapUtils.getBitmap(filePath));
        binding.imageScreenTitle.setText(new File(filePath).getName());
        binding.imageBackButton.setOnClickListener(v -> finish());
        binding.shareButton.setOnClickListener(v -> {
            // The authority must match the FileProvider this app declares, and the file must lie
            // inside that provider's configured paths, or getUriForFile fails.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".app.evrinor.incase", new File(filePath));
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("image/*");
            sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // Without this grant the chosen app could not open the content URI.
            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(sharingIntent, "Share File using"));
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.getInstance().trackScreenView("view_image");
    }
}
