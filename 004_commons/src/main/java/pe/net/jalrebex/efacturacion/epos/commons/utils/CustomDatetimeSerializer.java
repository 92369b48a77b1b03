package pe.net.jalrebex.efacturacion.epos.commons.utils;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CustomDatetimeSerializer extends JsonSerializer<Date> {
    // Assumed format (yyyy-MM-dd HH:mm:ss): the code states none; it is the one the builders use for date-times.
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    @Override
    public void serialize(Date date, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        jsonGenerator.writeString(new SimpleDateFormat(PATTERN).format(date));
    }
}
