/*
 * Wraps one shared Gson built with QuoteTypeAdapter, so every toJson and fromJson call here also
 * gets its handling of quoted values and null lists.
 */
package com.mellenia.mirbox.common.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public class JsonUtil {

    public static Gson gson = new GsonBuilder().registerTypeAdapterFactory(new QuoteTypeAdapter()).create();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJson(String src, Type typeOfSrc) {
        return gson.fromJson(src, typeOfSrc);
    }

}
