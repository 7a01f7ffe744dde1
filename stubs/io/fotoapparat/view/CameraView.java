// Stand-in for Fotoapparat's CameraView (not served by any registry). The app only places it in
// a layout (fragment_camera_mrz); with no camera here it is a plain container for the preview.
package io.fotoapparat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CameraView extends FrameLayout {
    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
