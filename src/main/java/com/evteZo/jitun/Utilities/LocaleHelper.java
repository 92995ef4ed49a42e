/*
 * Stores the language code under "Language" in the JitunPrefs preferences and builds contexts
 * whose configuration uses it. setLocale saves and then applies the code, while applyLocale only
 * reads it.
 */
package com.evteZo.jitun.Utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Keeps the chosen app language ("en" or "bn") in preferences and applies it to a context's
 * configuration. Activities wrap their base context with applyLocale.
 */
public class LocaleHelper {
    private static final String PREFS = "JitunPrefs";
    private static final String LANGUAGE_KEY = "Language";

    public static String getLanguage(Context context) {
        // When nothing is stored, the language is "en".
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(LANGUAGE_KEY, "en");
    }

    /** Saves the language and returns the context with it applied. */
    public static Context setLocale(Context context, String language) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        editor.putString(LANGUAGE_KEY, language);
        // apply writes to disk in the background but updates the in-memory value at once, so
        // applyLocale below already reads the new code.
        editor.apply();
        return applyLocale(context);
    }

    /** Returns a context whose configuration carries the saved language. */
    public static Context applyLocale(Context context) {
        Locale locale = new Locale(getLanguage(context));
        // This also changes the JVM-wide default locale, which affects formatting outside this
        // context.
        Locale.setDefault(locale);
        // A copy, so the configuration of the passed context is left unchanged.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
