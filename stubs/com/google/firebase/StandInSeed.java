// Stand-in helper (no Firebase counterpart): reads one section of the JSON seed file of the in-memory Firebase services.
package com.google.firebase;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

public final class StandInSeed {
    /** The seed the services start from; paths are relative to the working directory (the project root). */
    public static final String DEFAULT = "stubs/firebase-seed.json";

    private StandInSeed() {}

    /** Section {@code name} of {@code file} as plain Java values; "{today}" reads as today's date, yyyy-MM-dd. Empty when file is null or absent. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> section(String file, String name) {
        if (file == null || !new File(file).exists()) return new LinkedHashMap<>();
        try {
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
            String text = new String(Files.readAllBytes(new File(file).toPath()), "UTF-8").replace("{today}", today);
            Object section = toJava(new JSONObject(text).optJSONObject(name));
            return section == null ? new LinkedHashMap<>() : (Map<String, Object>) section;
        } catch (Exception e) {
            throw new IllegalStateException("Bad seed file " + file, e);
        }
    }

    private static Object toJava(Object json) {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toJava(((JSONObject) json).opt(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) list.add(toJava(((JSONArray) json).opt(i)));
            return list;
        }
        return json == JSONObject.NULL ? null : json instanceof Integer ? Long.valueOf((Integer) json) : json;
    }
}
