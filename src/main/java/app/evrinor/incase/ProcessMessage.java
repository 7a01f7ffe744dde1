/*
 * Shows the details of one process step, all taken from the launching Intent's extras: a title, a
 * message, an icon chosen by drawable name, and a stage tag. onCreate binds the views and fills
 * them once. onResume makes the toolbar the action bar with a tinted up arrow and records a screen
 * view each time the screen comes back to the foreground.
 */
package app.evrinor.incase;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.evrinor.incase.databinding.ActivityProcessMessageBinding;

public class ProcessMessage extends AppCompatActivity {

    ImageView processStepImage;
    TextView processStepTitle, processStepStage, processStepComment;
    Toolbar toolbar;

    private ActivityProcessMessageBinding binding;
    private String stepTitle;
    private String stepStage;
    private String stepMessage;
    private String stepImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityProcessMessageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        toolbar = binding.processMessageToolbar;
        processStepImage = binding.processStepMessageImage;
        processStepTitle = binding.processStepMessageTitle;
        processStepStage = binding.processStepMessageStage;
        processStepComment = binding.processStepMessageComment;

        stepTitle = getIntent().getExtras().getString("STEP_TITLE");
        stepStage = getIntent().getExtras().getString("STEP_STAGE");
        stepMessage = getIntent().getExtras().getString("STEP_MESSAGE");
        stepImage = getIntent().getExtras().getString("STEP_ICON");

        processStepTitle.setText(stepTitle);
        processStepComment.setText(stepMessage);

        // When no STEP_ICON extra is given, the drawable named "document" is used, so the lookup
        // below always has a name to resolve.
        this.stepImage = (stepImage == null)? "document" : stepImage;

        // The drawable is found by its name at runtime; getIdentifier returns 0 when no resource
        // has that name.
        int id = getResources().getIdentifier(this.stepImage, "drawable", getApplicationContext().getPackageName());
        processStepImage.setImageResource(id);

        // Only the stage value "active" changes the tag: it then shows the done_text string on the
        // done background. Any other stage leaves the tag as the layout defines it.
        if (stepStage.equals("active")) {
            processStepStage.setText(stepStage);
            processStepStage.setText(getResources().getString(R.string.done_text));
            processStepStage.setBackgroundResource(R.drawable.background_done_tag);
        }
    }

    /**
     * Makes the toolbar the support action bar with an up arrow and no title, tints the arrow with
     * navbar_heading, and sends its click to onBackPressed.
     */
    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The icon is read after setDisplayHomeAsUpEnabled(true), so the up arrow set by that call
        // is the one that gets tinted.
        Drawable upArrow = toolbar.getNavigationIcon();
        upArrow.setColorFilter(getResources().getColor(R.color.navbar_heading), PorterDuff.Mode.SRC_ATOP);

        toolbar.setNavigationOnClickListener((View v) -> onBackPressed());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called here rather than in onCreate, so the toolbar is set up again on every resume;
        // toolbar is already bound by then.
        initToolbar();

        MyApplication.getInstance().trackScreenView("process_step_details");
    }
}
