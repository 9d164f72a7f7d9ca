package app.cleaner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads any JSON value into plain lists, maps, strings, doubles, booleans or null, and writes an
 * object through the adapter registered for its runtime class.
 */
public final class ObjectTypeAdapter extends TypeAdapter<Object> {
    public static final TypeAdapterFactory FACTORY = new ObjectTypeAdapterFactory();
    public final Gson gson;

    public ObjectTypeAdapter(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Object read(JsonReader in) {
        JsonToken token = in.peek();
        switch (token) {
            case BEGIN_ARRAY: {
                List<Object> list = new ArrayList<>();
                in.beginArray();
                while (in.hasNext()) {
                    // Nested arrays and objects are read by recursion, so nesting depth is limited
                    // by the call stack.
                    list.add(read(in));
                }
                in.endArray();
                return list;
            }
            case BEGIN_OBJECT: {
                Map<String, Object> map = new ObjectMap<>();
                in.beginObject();
                while (in.hasNext()) {
                    map.put(in.nextName(), read(in));
                }
                in.endObject();
                return map;
            }
            case STRING: {
                return in.nextString();
            }
            case NUMBER: {
                // Every JSON number comes back as a Double, so 3 reads as 3.0.
                return in.nextDouble();
            }
            case BOOLEAN: {
                return in.nextBoolean();
            }
            case NULL: {
                in.nextNull();
                return null;
            }
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public void write(JsonWriter out, Object value) {
        if (value == null) {
            out.nullValue();
            return;
        }

        // Raw type, because the value's class is known only at run time.
        TypeAdapter delegate = gson.getAdapter(value.getClass());
        // a value with no more specific adapter than this one is written as an empty object
        if (delegate instanceof ObjectTypeAdapter) {
            out.beginObject();
            out.endObject();
            return;
        }

        delegate.write(out, value);
    }
}
