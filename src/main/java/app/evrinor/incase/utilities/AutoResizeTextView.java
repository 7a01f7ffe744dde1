/*
 * Keeps a single-line label within its width by lowering the text size one pixel at a time from a
 * ceiling. The ceiling is the layout's size or the latest size set from outside, and every width
 * or text change refits from it, so shorter text can grow back.
 */
package app.evrinor.incase.utilities;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Single-line TextView that shrinks its text size, down to MIN_TEXT_SIZE_SP, until the text fits
 * the view's width. The size set in the layout is the largest it uses.
 */
public class AutoResizeTextView extends AppCompatTextView {
    private static final float MIN_TEXT_SIZE_SP = 10f;

    private float maxTextSize;
    /**
     * True while fitText applies its own size, so setTextSize does not take the shrunk size as the
     * new ceiling.
     */
    private boolean fitting;

    public AutoResizeTextView(Context context) {
        this(context, null);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
        setMaxLines(1);
    }

    /** A size set from outside becomes the largest size the text may use. */
    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        if (!fitting) {
            maxTextSize = getTextSize();
            fitText(getWidth());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitText(w);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fitText(getWidth());
    }

    private void fitText(int width) {
        // Compound padding covers both padding and drawables. Before layout the width is 0, so
        // nothing is fitted.
        int available = width - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (maxTextSize == 0 || available <= 0) {
            return;
        }
        float minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP,
                getResources().getDisplayMetrics());
        // A copy, so measuring leaves the view's own paint unchanged.
        TextPaint paint = new TextPaint(getPaint());
        String text = getText().toString();
        float size = maxTextSize;
        paint.setTextSize(size);
        // Example: with a 48px ceiling and a 10sp minimum at density 2 (20px), it tries 47, 46 and
        // so on, stopping at the first size that fits or at 20px.
        while (size > minTextSize && paint.measureText(text) > available) {
            size = Math.max(minTextSize, size - 1);
            paint.setTextSize(size);
        }
        if (size != getTextSize()) {
            fitting = true;
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            fitting = false;
        }
    }
}
