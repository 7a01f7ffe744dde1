// Stand-in for AudioRecordView (com.visualizer.amplitude, not served by any registry): draws the
// amplitudes passed to update() as bars, newest on the right; recreate() clears them.
package com.visualizer.amplitude;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class AudioRecordView extends View {
    /** Largest amplitude MediaRecorder.getMaxAmplitude() reports; it fills the view's height. */
    private static final float MAX_AMPLITUDE = 32767f;
    private static final float BAR_WIDTH_DP = 3f;
    private static final float BAR_GAP_DP = 2f;

    private final List<Integer> amplitudes = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AudioRecordView(Context context) {
        this(context, null);
    }

    /**
     * The attrs go only to View here, so the library's own attributes for the bars, such as their
     * colour and width, are not read, and the fixed colour and sizes below always apply.
     */
    public AudioRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF1F3A5F);
    }

    public void update(int amplitude) {
        amplitudes.add(amplitude);
        int fitting = (int) (getWidth() / step()) + 1;
        while (amplitudes.size() > Math.max(fitting, 1)) {
            amplitudes.remove(0);
        }
        invalidate();
    }

    public void recreate() {
        amplitudes.clear();
        invalidate();
    }

    private float step() {
        return (BAR_WIDTH_DP + BAR_GAP_DP) * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float barWidth = BAR_WIDTH_DP * getResources().getDisplayMetrics().density;
        float middle = getHeight() / 2f;
        float right = getWidth();
        for (int i = amplitudes.size() - 1; i >= 0 && right > 0; i--) {
            float half = Math.min(amplitudes.get(i), MAX_AMPLITUDE) / MAX_AMPLITUDE * middle;
            canvas.drawRect(right - barWidth, middle - half, right, middle + half, paint);
            right -= step();
        }
    }
}
