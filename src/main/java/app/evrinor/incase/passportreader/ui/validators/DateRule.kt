/*
 * A Saripaar rule that accepts an edit text whose trimmed content ends in six digits and supplies
 * the localized date error message otherwise.
 */
package app.evrinor.incase.passportreader.ui.validators

import android.content.Context

import androidx.appcompat.widget.AppCompatEditText

import app.evrinor.incase.R

import com.mobsandgeeks.saripaar.QuickRule

import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Class in charge of validating fields of type AppCompatEditText
 */
class DateRule : QuickRule<AppCompatEditText>() {
    override fun isValid(editText: AppCompatEditText): Boolean {
        // text!! throws if the field has no Editable, and trimming drops spaces and control
        // characters at both ends.
        val str = editText.text!!.toString().trim { it <= ' ' }
        val pattern: Pattern = Pattern.compile(REGEX)
        val matcher: Matcher = pattern.matcher(str)
        // find() with only the end anchored allows any prefix: "123456" and "A123456" pass, while
        // "12345" fails.
        return matcher.find()
    }

    override fun getMessage(context: Context): String {
        return context.getString(R.string.error_validation_date)
    }

    companion object {
        private const val REGEX = "[0-9]{6}$"
    }
}
