/*
 * Converts column values both ways: a Date to and from its millisecond count, and a string list to
 * and from Gson JSON text. A null input gives a null output, so nullable columns stay NULL.
 */
package app.evrinor.incase.database;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

/**
 * Column converters that the _Impl classes call statically: dates are stored as epoch
 * milliseconds and string lists as one JSON array text.
 */
public class RoomTypeConverters {

    public static class DateTypeConverter {
        @TypeConverter
        public static Date toDate(Long value) {
            return value == null ? null : new Date(value);
        }

        @TypeConverter
        public static Long toLong(Date value) {
            return value == null ? null : value.getTime();
        }
    }

    public static class ListTypeConverter {
        /**
         * The TypeToken subclass keeps the List<String> type that erasure drops, so Gson reads
         * text such as ["a","b"] as a list of two strings.
         */
        private static final Type LIST_TYPE = new TypeToken<List<String>>() {}.getType();

        @TypeConverter
        public static List<String> fromString(String value) {
            return value == null ? null : new Gson().fromJson(value, LIST_TYPE);
        }

        @TypeConverter
        public static String fromArrayList(List<String> list) {
            return list == null ? null : new Gson().toJson(list);
        }
    }
}
