package com.valberio.valberio.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonUtils {

    /**
     * Parses json into the given type, for example a TypeToken's type for a generic class.
     */
    public static <T> T fromJsonType(String json, Type type) {
        // A new Gson is made on each call. Malformed json throws JsonSyntaxException.
        return new Gson().fromJson(json, type);
    }
}
