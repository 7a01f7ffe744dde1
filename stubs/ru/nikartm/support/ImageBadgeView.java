// Stand-in for ImageBadgeView (ru.nikartm:image-support, not served by any registry). The app only
// places it in a layout (main_menu), so it is a plain image view.
package ru.nikartm.support;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageBadgeView extends AppCompatImageView {
    public ImageBadgeView(Context context) {
        super(context);
    }

    public ImageBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
