/*
 * Feeds hand-built questionnaire JSON through the response-body converter of the app's own
 * Retrofit instance, so the Gson adapters registered there decide which QuestionValue subclass
 * each question becomes. parse wraps question objects in a questionnaire envelope and returns the
 * parsed question list. q builds one question whose id and type are both the given type string,
 * with a single tag. The tests cover one question of each type, the defaults for absent keys, the
 * fallback for an unrecognised type, and a question with no tags.
 */
package app.evrinor.incase.networking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.evrinor.incase.apimodel.Updates.AddressUKQuestionValue;
import app.evrinor.incase.apimodel.Updates.AddressUKSplitQuestionValue;
import app.evrinor.incase.apimodel.Updates.BankDetailsQuestionValue;
import app.evrinor.incase.apimodel.Updates.BooleanQuestionValue;
import app.evrinor.incase.apimodel.Updates.CaseUpdateQuestionnairesDto;
import app.evrinor.incase.apimodel.Updates.DateQuestionValue;
import app.evrinor.incase.apimodel.Updates.FreetextQuestionValue;
import app.evrinor.incase.apimodel.Updates.FullNameQuestionValue;
import app.evrinor.incase.apimodel.Updates.ImagesQuestionValue;
import app.evrinor.incase.apimodel.Updates.MoneyQuestionValue;
import app.evrinor.incase.apimodel.Updates.MultiSelectQuestionValue;
import app.evrinor.incase.apimodel.Updates.PhoneNumberQuestionValue;
import app.evrinor.incase.apimodel.Updates.QuestionValue;
import app.evrinor.incase.apimodel.Updates.RadioQuestionValue;
import app.evrinor.incase.utilities.DateUtils;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;

/**
 * Questions parsed by the Gson of the app's Retrofit client, as a questionnaire reply is.
 */
public class QuestionValueTypeConverterTest {

    /**
     * The converter accepts only a whole CaseUpdateQuestionnairesDto, so the questions are wrapped
     * in an envelope with id 7 and name Q, and no test asserts those two values. Going through
     * buildRetrofit rather than a plain Gson exercises exactly the converter a real reply passes
     * through.
     */
    private static List<QuestionValue> parse(String... questions) throws Exception {
        String json = "{\"id\":7,\"name\":\"Q\",\"questions\":[" + String.join(",", questions) + "]}";
        CaseUpdateQuestionnairesDto dto = IncaseApiClient.getAnonymousInstance(true).buildRetrofit()
                .<CaseUpdateQuestionnairesDto>responseBodyConverter(CaseUpdateQuestionnairesDto.class, new Annotation[0])
                .convert(ResponseBody.create(json, MediaType.get("application/json")));
        return dto.getQuestions();
    }

    /**
     * For example, q("date", v) gives {"id":"date","type":"date","tags":["t"],"value":v}. The id
     * echoes the type, which questionWithoutTagsBecomesNull checks through getId, and the tag is
     * included because a question without tags parses to null.
     */
    private static String q(String type, String value) {
        return "{\"id\":\"" + type + "\",\"type\":\"" + type + "\",\"tags\":[\"t\"],\"value\":" + value + "}";
    }

    @Test
    public void eachTypeGetsItsValueClass() throws Exception {
        // The argument order fixes the indexes used below, from freetext at index 0 through
        // boolean at index 11.
        List<QuestionValue> qs = parse(
                q("freetext", "{\"text\":\"hello\"}"),
                q("date", "{\"date\":\"2024-03-15T10:30:00Z\"}"),
                q("money", "{\"amount\":12.5,\"currency\":\"GBP\"}"),
                q("name", "{\"title\":\"Dr\",\"first_name\":\"Ann\",\"middle_names\":\"B\",\"last_name\":\"Lee\"}"),
                q("phone-number", "{\"phoneNumber\":\"+447700900123\",\"comment\":\"evenings\"}"),
                q("bankdetails", "{\"account_number\":\"12345678\"}"),
                q("addressuk", "{\"house_number_street_name\":\"1 High St\",\"locality\":\"L\",\"town\":\"Leeds\",\"postcode\":\"LS1 1AA\"}"),
                q("addressuk-split", "{\"house_name_or_number\":\"1\",\"street_name\":\"High St\",\"locality\":\"L\",\"town\":\"York\",\"postcode\":\"YO1 1AA\"}"),
                q("radio", "{\"choices\":[{\"name\":\"Yes\",\"selected\":0,\"skipTo\":\"q9\"},{\"name\":\"No\",\"selected\":1}]}"),
                q("multiselect", "{\"choices\":[{\"name\":\"A\",\"selected\":1},{\"name\":\"B\",\"selected\":0}]}"),
                q("image", "{}"),
                q("boolean", "{\"is_yes\":\"yes\"}"));

        assertEquals("hello", ((FreetextQuestionValue) qs.get(0)).getTextValue());
        // Both sides go through DateUtils.fromISO8601UTC, so the date adapter must turn the same
        // ISO-8601 UTC text into an equal value.
        assertEquals(DateUtils.fromISO8601UTC("2024-03-15T10:30:00Z"), ((DateQuestionValue) qs.get(1)).getDate());
        assertEquals(12.5, ((MoneyQuestionValue) qs.get(2)).getAmount(), 0);
        FullNameQuestionValue name = (FullNameQuestionValue) qs.get(3);
        assertEquals(Arrays.asList("Dr", "Ann", "B", "Lee"),
                Arrays.asList(name.getTitle(), name.getFirstname(), name.getMiddlename(), name.getSurname()));
        PhoneNumberQuestionValue phone = (PhoneNumberQuestionValue) qs.get(4);
        assertEquals("+447700900123 evenings", phone.getPhoneNumber() + " " + phone.getComment());
        BankDetailsQuestionValue bank = (BankDetailsQuestionValue) qs.get(5);
        assertEquals("12345678", bank.getAccount_number());
        // The JSON has no sort_code key, yet the getter returns an empty string rather than null.
        assertEquals("", bank.getSort_code());
        AddressUKQuestionValue address = (AddressUKQuestionValue) qs.get(6);
        // All four fields are joined into one string for a single assertion, and the expected text
        // shows which key feeds which getter, such as house_number_street_name feeding
        // getHouseNumberAndStreet.
        assertEquals("1 High St, L, Leeds, LS1 1AA", address.getHouseNumberAndStreet() + ", " + address.getLocality()
                + ", " + address.getTown() + ", " + address.getPostCode());
        AddressUKSplitQuestionValue split = (AddressUKSplitQuestionValue) qs.get(7);
        // In the split form, house name or number and street name arrive as separate keys, and the
        // test joins them with a space only to compare them against one expected line.
        assertEquals("1 High St, L, York, YO1 1AA", split.getHouseNameOrNumber() + " " + split.getStreetName() + ", "
                + split.getLocality() + ", " + split.getTown() + ", " + split.getPostCode());
        RadioQuestionValue radio = (RadioQuestionValue) qs.get(8);
        // Each choice's selected arrives as 0 or 1 and is read as a boolean, and skipTo is kept
        // per choice; the second choice has no skipTo and still parses.
        assertEquals("Yes", radio.getOptions().get(0).name);
        assertEquals("q9", radio.getOptions().get(0).skipTo);
        assertFalse(radio.getOptions().get(0).selected);
        assertTrue(radio.getOptions().get(1).selected);
        MultiSelectQuestionValue multi = (MultiSelectQuestionValue) qs.get(9);
        assertEquals(2, multi.getOptions().size());
        assertTrue(multi.getOptions().get(0).selected);
        // An empty value object is enough to produce the image type.
        assertTrue(qs.get(10) instanceof ImagesQuestionValue);
        // The is_yes string "yes" is read as true.
        assertTrue(((BooleanQuestionValue) qs.get(11)).getValue());
    }

    @Test
    public void absentKeysTakeTheirDefaults() throws Exception {
        // Only type and an empty tag list are given, so every other field must take its default.
        QuestionValue question = parse("{\"type\":\"freetext\",\"tags\":[]}").get(0);

        // The string fields default to empty strings, while the yes and no skip targets asserted
        // below default to null, so only those two need null checks.
        assertEquals(Arrays.asList("", "", "", "", ""), Arrays.asList(question.getId(), question.getName(),
                question.getQuestion(), question.getInformation(), question.getSkipTo()));
        // A missing required or enabled key counts as true, while a missing rule key counts as
        // false.
        assertTrue(question.isRequired());
        assertTrue(question.isEnabled());
        assertFalse(question.isRule());
        assertNull(question.getSkipToYes());
        assertNull(question.getSkipToNo());
        assertTrue(question.getTags().isEmpty());
    }

    @Test
    public void unknownTypeReadsReadAtAndVersionWhereNameReadsOnlyReadAt() throws Exception {
        // This suffix closes both objects, so both questions carry identical read_at, version and
        // tags.
        String stamps = ",\"read_at\":\"2024-01-02T03:04:05Z\",\"version\":3,\"tags\":[\"a\",\"b\"]}";
        List<QuestionValue> qs = parse("{\"type\":\"sof-check\",\"required\":false" + stamps,
                "{\"type\":\"name\"" + stamps);

        // The unrecognised sof-check type falls back to FullNameQuestionValue, and that path reads
        // version and required as well as read_at. A genuine name question reads read_at but
        // leaves version null.
        FullNameQuestionValue unknown = (FullNameQuestionValue) qs.get(0);
        assertEquals(DateUtils.fromISO8601UTC("2024-01-02T03:04:05Z"), unknown.getReadAt());
        assertEquals(Integer.valueOf(3), unknown.getVersion());
        assertFalse(unknown.isRequired());
        assertEquals(Arrays.asList("a", "b"), unknown.getTags());
        assertEquals(DateUtils.fromISO8601UTC("2024-01-02T03:04:05Z"), qs.get(1).getReadAt());
        assertNull(qs.get(1).getVersion());
    }

    @Test
    public void questionWithoutTagsBecomesNull() throws Exception {
        // A question without a tags key becomes a null entry instead of throwing, and the question
        // after it still parses, so the list can hold nulls.
        List<QuestionValue> qs = parse("{\"id\":\"q1\",\"type\":\"freetext\"}", q("freetext", "{\"text\":\"x\"}"));

        assertNull(qs.get(0));
        assertEquals("freetext", qs.get(1).getId());
    }
}
