package app.evrinor.incase.utilities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;

import timber.log.Timber;

public class TextViewHtmlUtils {

    /**
     * Shows the HTML in the text view with its links tappable: a tapped link (web, mailto:, tel:)
     * is opened by the activity with ACTION_VIEW. Safe to call from a worker thread: the text is
     * set on the main thread. Null shows nothing.
     */
    public static void setTextViewHTML(TextView textView, String html, Activity activity) {
        CharSequence sequence = HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_LEGACY);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        for (URLSpan span : strBuilder.getSpans(0, sequence.length(), URLSpan.class)) {
            makeLinkClickable(strBuilder, span, activity);
        }
        activity.runOnUiThread(() -> {
            textView.setText(strBuilder);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        });
    }

    private static void makeLinkClickable(SpannableStringBuilder strBuilder, URLSpan span, Activity activity) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        String url = span.getURL();
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    Timber.e(e);
                }
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

    /**
     * Limits the field to maxLength characters; longer typed or pasted text is cut. Replaces any
     * other input filters the field had.
     */
    public static void setEditTextMaxLength(EditText editText, int maxLength) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }
}
