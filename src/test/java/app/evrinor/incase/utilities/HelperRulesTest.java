/*
 * Checks three helpers with fixed inputs. NumberUtils.isNumeric is checked against what
 * Double.valueOf accepts, and EmailValidation.isValid against one well-formed and several
 * malformed addresses. SimpleColloquialTimeFormatting.niceTimeSince is checked against dates
 * offset from the current time. Robolectric runs it because the formatter takes the application
 * Context and the expected long date comes from Android's date format.
 */
package app.evrinor.incase.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.evrinor.incase.helpers.EmailValidation;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules behind the money and email answers and the age shown on to-dos and updates.
 */
@RunWith(RobolectricTestRunner.class)
public class HelperRulesTest {

    @Test
    public void moneyAmountIsNumericOnlyWhenDoubleValueOfReadsIt() {
        for (String ok : new String[]{"12", "12.50", ".5", "-3"}) {
            assertTrue(ok, NumberUtils.isNumeric(ok));
            // Each accepted string must also parse, since Double.valueOf throws and fails the test
            // otherwise.
            Double.valueOf(ok);
        }
        // Double.valueOf reads "1e5" and "NaN", yet both must be refused, so the rule is narrower
        // than the parser; null must give false rather than throw.
        for (String bad : new String[]{"", "1.2.3", "12a", "1e5", "NaN", "£12", null}) {
            assertFalse(String.valueOf(bad), NumberUtils.isNumeric(bad));
        }
    }

    @Test
    public void emailNeedsLocalPartAtAndDottedDomain() {
        EmailValidation validation = EmailValidation.getInstance();
        assertTrue(validation.isValid("alex.morgan+case@example.co.uk"));
        // Each entry breaks one rule: no @, nothing after it, nothing before it, no dot in the
        // domain, a doubled @, a space inside or leading, and a one-letter last part.
        for (String bad : new String[]{"alex", "alex@", "@example.com", "alex@example", "alex@@example.com",
                "alex morgan@example.com", " alex@example.com", "alex@example.c", null}) {
            assertFalse(String.valueOf(bad), validation.isValid(bad));
        }
    }

    @Test
    public void timeSinceSaysMinutesHoursYesterdayDaysThenDate() {
        SimpleColloquialTimeFormatting formatting =
                new SimpleColloquialTimeFormatting(RuntimeEnvironment.getApplication());
        long now = System.currentTimeMillis();
        long minute = 60_000L;
        // A date five minutes in the future still reads as "Just now".
        assertEquals("Just now", formatting.niceTimeSince(new Date(now + 5 * minute)));
        assertEquals("1 minute ago", formatting.niceTimeSince(new Date(now - minute - 500)));
        assertEquals("5 minutes ago", formatting.niceTimeSince(new Date(now - 5 * minute - 500)));
        // 125 minutes back is 2 h 5 min, shown in whole hours.
        assertEquals("2 hours ago", formatting.niceTimeSince(new Date(now - 125 * minute)));
        // 30 hours back is past the hour band and reads as "Yesterday".
        assertEquals("Yesterday", formatting.niceTimeSince(new Date(now - 30 * 60 * minute)));
        assertEquals("3 days ago", formatting.niceTimeSince(new Date(now - 3 * 24 * 60 * minute - minute)));
        // Thirty days back is past the day counts, so the locale's medium date is expected
        // instead.
        Date old = new Date(now - 30L * 24 * 60 * minute);
        assertEquals(android.text.format.DateFormat.getMediumDateFormat(RuntimeEnvironment.getApplication()).format(old),
                formatting.niceTimeSince(old));
        // null gives an empty string rather than an exception.
        assertEquals("", formatting.niceTimeSince(null));
    }
}
