/*
 * Gson factory that supplies a StringTypeAdapter only when the raw type is exactly String;
 * returning null otherwise lets Gson try its other factories.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class StringTypeAdapterFactory implements TypeAdapterFactory {

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {

        // only String is handled by this factory
        Class<T> rawType = (Class<T>) type.getRawType();
        if (rawType != String.class) {
            return null;
        }

        // Each call builds a new adapter instance.
        return (TypeAdapter<T>) new StringTypeAdapter();
    }
}
