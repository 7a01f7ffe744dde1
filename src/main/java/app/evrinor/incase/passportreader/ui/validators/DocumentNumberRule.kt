/*
 * A Saripaar rule that accepts an edit text whose trimmed content ends in nine document-number
 * characters and supplies the localized document number error otherwise.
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
class DocumentNumberRule : QuickRule<AppCompatEditText>() {
    override fun isValid(editText: AppCompatEditText): Boolean {
        // text!! throws if the field has no Editable, and trimming drops spaces and control
        // characters at both ends.
        val str = editText.text!!.toString().trim { it <= ' ' }
        val pattern: Pattern = Pattern.compile(REGEX)
        val matcher: Matcher = pattern.matcher(str)
        // find() anchors only the end, so the last nine characters must be uppercase letters,
        // digits or '<': "AB1234567" passes, while "ab1234567" and "AB123456" fail.
        return matcher.find()
    }

    override fun getMessage(context: Context): String {
        return context.getString(R.string.error_validation_document_number)
    }

    companion object {
        private const val REGEX = "[A-Z0-9<]{9}$"
    }
}
