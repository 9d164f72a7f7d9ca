package app.cleaner;

public class NumberTypeAdapter extends TypeAdapter<Number> {
    @Override
    public Number read(JsonReader jsonReader) {
        // A JSON null is consumed and returned as Java null.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        // Every number is read as Float, so 16777217 comes back as 16777216.0.
        return Float.valueOf((float) jsonReader.nextDouble());
    }

    @Override
    public void write(JsonWriter jsonWriter, Number number) {
        jsonWriter.value(number);
    }
}
