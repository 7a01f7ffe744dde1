package app.evrinor.incase.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Toolbar title that shows its text with the first letter of each word in capitals, so a raw type
 * such as "document update" reads "Document Update".
 */
public class CapitalisedTitleView extends AppCompatTextView {

    public CapitalisedTitleView(Context context) {
        super(context);
    }

    public CapitalisedTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CapitalisedTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(capitalise(text), type);
    }

    static CharSequence capitalise(CharSequence text) {
        if (text == null) {
            return null;
        }
        StringBuilder result = new StringBuilder(text.length());
        boolean wordStart = true;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            result.append(wordStart ? Character.toUpperCase(c) : c);
            wordStart = Character.isWhitespace(c);
        }
        return result.toString();
    }
}
