package app.cleaner;

/**
 * Reads and writes a JSON number as-is, with no conversion to a fixed type.
 */
public class NumberAdapter extends TypeAdapter<Number> {
    @Override
    public Number read(JsonReader in) {
        if (in.peek() == JsonToken.NULL) {
            // A JSON null has to be consumed so that the reader moves past the token.
            in.nextNull();
            return null;
        }
        try {
            return in.O000O0oO();
        } catch (NumberFormatException e) {
            // Wraps the parse error as a JSON syntax error so callers catch a single type.
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public void write(JsonWriter out, Number value) {
        out.value(value);
    }
}
