/*
 * Gson factory that wraps the regular adapter of each type. Writing passes straight through. When
 * a non-String type is expected, reading accepts a JSON string: the text goes to the wrapped
 * adapter as a primitive, or, if it looks like an object or array, it is parsed again as JSON. A
 * null read for a List type becomes an empty list.
 */
package com.mellenia.mirbox.common.json;

import com.google.gson.Gson;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class QuoteTypeAdapter implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, final TypeToken<T> typeToken) {
        // getDelegateAdapter skips this factory, so the wrapped adapter is the one Gson would
        // otherwise pick, and the wrapping does not recurse.
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, typeToken);
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                JsonToken token = in.peek();
                if (JsonToken.STRING == token && typeToken.getRawType() != String.class) {
                    String value = in.nextString();
                    // The string is already consumed here. Any non-object, non-array text is handed
                    // back to the delegate as a string, e.g. a quoted number such as "5" for a numeric type.
                    if (!(value.startsWith("{") && value.endsWith("}") || value.startsWith("[") && value.endsWith("]"))) {
                        try {
                            return delegate.fromJsonTree(new JsonPrimitive(value));
                        } catch (RuntimeException e) {
                            // Text the type can't take, e.g. "" for a number or an object, stays null.
                            return null;
                        }
                    }
                    Type type = typeToken.getType();
                    if (type instanceof ParameterizedType) {
                        ParameterizedType t = (ParameterizedType) type;
                        type = $Gson$Types.newParameterizedTypeWithOwner(t.getOwnerType(), t.getRawType(),
                                t.getActualTypeArguments());
                    }
                    // Parsing goes back through the whole Gson, this factory included, so quoted
                    // values nested in the text get the same treatment; malformed text such as
                    // "{x}" throws here and is not caught.
                    return gson.fromJson(value, type);
                }
                T value = delegate.read(in);
                // JSON null for a List type reads as an empty ArrayList, for example "items": null
                // gives []; other types keep null.
                return (value == null && List.class.isAssignableFrom(typeToken.getRawType()))
                        ? (T) new ArrayList<Object>() : value;
            }
        };
    }
}
