/*
 * Jackson serializer that writes an Integer property as a JSON boolean instead of a number.
 */
package pe.net.jalrebex.efacturacion.epos.commons.utils;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class IntegerBooleanSerializer extends JsonSerializer<Integer> {
    @Override
    public void serialize(Integer integer, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Only exactly 1 writes true; 0, 2 or -1 all write false.
        jsonGenerator.writeBoolean(integer == 1);
    }
}
