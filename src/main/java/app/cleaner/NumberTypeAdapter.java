/*
 * Reads JSON numbers as Float and writes any Number unchanged, passing JSON null through as null.
 */
package app.cleaner;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class NumberTypeAdapter extends TypeAdapter<Number> {
    @Override
    public Number read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        // Every numeric token is narrowed from double to float, so 0.1 becomes 0.1f and large or
        // precise values lose digits.
        return Float.valueOf((float) jsonReader.nextDouble());
    }

    @Override
    public void write(JsonWriter jsonWriter, Number number) throws IOException {
        jsonWriter.value(number);
    }
}
