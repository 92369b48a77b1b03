/*
 * Turns a year-month-day JSON string into a Date for Jackson. Blank or missing text gives null,
 * and text that fails to parse raises Jackson's format error naming the pattern.
 */
package pe.net.jalrebex.efacturacion.epos.commons.utils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CustomDateDeserializer extends JsonDeserializer<Date> {
    // Assumed format (yyyy-MM-dd), the same as CustomDateSerializer.
    private static final String PATTERN = "yyyy-MM-dd";

    @Override
    public Date deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        final String text = jsonParser.getText();
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        // A fresh formatter is created per call because SimpleDateFormat holds mutable state and
        // is not thread-safe. It parses in the JVM default time zone.
        final SimpleDateFormat format = new SimpleDateFormat(PATTERN);
        // Strict parsing rejects an out-of-range month or day instead of rolling it over into the
        // next one.
        format.setLenient(false);
        try {
            return format.parse(text.trim());
        } catch (ParseException e) {
            throw deserializationContext.weirdStringException(text, Date.class, "formato esperado " + PATTERN);
        }
    }
}
