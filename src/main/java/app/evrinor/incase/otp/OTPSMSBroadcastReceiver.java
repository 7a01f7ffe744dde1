/*
 * Handles SMS-received broadcasts: joins the bodies of every message part, finds the first
 * standalone six-digit run in the joined text, and starts OTPActivity with it under
 * Constants.OTP_CODE.
 */
package app.evrinor.incase.otp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import app.evrinor.incase.utilities.Constants;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads a received text for a six-digit one-time code and hands it to OTPActivity, which fills the
 * code in (onNewIntent).
 */
public class OTPSMSBroadcastReceiver extends BroadcastReceiver {
    /**
     * Lookarounds reject digits on either side: "1234567" gives no match, while "code 123456."
     * gives 123456.
     */
    private static final Pattern CODE = Pattern.compile("(?<!\\d)\\d{6}(?!\\d)");

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(intent.getAction())) {
            return;
        }
        StringBuilder text = new StringBuilder();
        SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        if (messages != null) {
            for (SmsMessage message : messages) {
                if (message != null && message.getMessageBody() != null) {
                    text.append(message.getMessageBody());
                }
            }
        }
        Matcher m = CODE.matcher(text);
        if (m.find()) {
            Intent otpIntent = new Intent(context, OTPActivity.class);
            otpIntent.putExtra(Constants.OTP_CODE, m.group());
            // NEW_TASK is required when starting an activity from a receiver's context; SINGLE_TOP
            // makes an OTPActivity already on top get onNewIntent instead of a second copy.
            otpIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(otpIntent);
        }
    }
}
