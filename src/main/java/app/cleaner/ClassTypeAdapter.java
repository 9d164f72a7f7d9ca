/*
 * A Gson adapter for java.lang.Class that refuses both directions: write and read each throw
 * UnsupportedOperationException, so a Class value that reaches Gson fails loudly instead of being
 * walked by reflection.
 */
package app.cleaner;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public class ClassTypeAdapter extends TypeAdapter<Class> {
    @Override
    public void write(JsonWriter out, Class value) {
        throw new UnsupportedOperationException("Attempted to serialize java.lang.Class: " + value.getName()
                + ". Forgot to register a type adapter?");
    }

    @Override
    public Class read(JsonReader in) {
        throw new UnsupportedOperationException("Attempted to deserialize a java.lang.Class. Forgot to register a type adapter?");
    }
}
