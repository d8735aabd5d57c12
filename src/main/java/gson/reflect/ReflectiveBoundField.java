package gson.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.internal.bind.TypeAdapterRuntimeTypeWrapper;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;

public class ReflectiveBoundField extends ReflectiveTypeAdapterFactory.BoundField {

    public final boolean accessible;

    public final Field field;

    public final boolean runtimeTypeWrapped;

    public final TypeAdapter typeAdapter;

    public final Gson gson;

    public final TypeToken typeToken;

    public final boolean serializeNulls;

    public ReflectiveBoundField(ReflectiveTypeAdapterFactory factory, String name, boolean serialized, boolean deserialized, boolean accessible,
            Field field, boolean runtimeTypeWrapped, TypeAdapter typeAdapter, Gson gson, TypeToken typeToken,
            boolean serializeNulls) {
        super(name, serialized, deserialized);
        this.accessible = accessible;
        this.field = field;
        this.runtimeTypeWrapped = runtimeTypeWrapped;
        this.typeAdapter = typeAdapter;
        this.gson = gson;
        this.typeToken = typeToken;
        this.serializeNulls = serializeNulls;
    }

    @Override
    public void read(JsonReader reader, Object target) throws IOException, IllegalAccessException {
        Object value = typeAdapter.read(reader);
        if (value == null && serializeNulls) {
            return;
        }
        if (accessible) {
            ReflectiveTypeAdapterFactory.checkAccessible(target, field);
        }

        field.set(target, value);
    }

    @Override
    public void write(JsonWriter writer, Object source) throws IOException, IllegalAccessException {
        if (!serialized) {
            return;
        }
        if (accessible) {
            ReflectiveTypeAdapterFactory.checkAccessible(source, field);
        }

        Object value = field.get(source);
        if (value == source) {
            return;
        }
        writer.name(name);
        TypeAdapter adapter;
        if (runtimeTypeWrapped) {
            adapter = typeAdapter;
        } else {
            adapter = new TypeAdapterRuntimeTypeWrapper(gson, typeAdapter, typeToken.getType());
        }
        adapter.write(writer, value);
    }
}
