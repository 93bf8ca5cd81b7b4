/*
 * The chosen language code lives under the LANGUAGE key of the app's private preferences, with
 * DEFAULT_LANG_EN used when nothing is stored. setNewLocale writes the code and setLocale reads it
 * back. Both then build a context whose configuration carries that locale and also make it the JVM
 * default locale. setInitialLanguage only copies the stored code into FriseStore.LANG.
 */
package com.lantaren.mobile.android.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Keeps the app language in the app's preferences, so a restart keeps it, and wraps contexts with
 * a configuration for that language.
 */
public class LocaleManager {

    private static final String LANGUAGE = "LANGUAGE";

    public static Context setLocale(Context context) {
        return updateResources(context, getLanguage(context));
    }

    public static void setInitialLanguage(Context context) {
        FriseStore.LANG = getLanguage(context);
    }

    public static Context setNewLocale(Context context, String language) {
        // commit writes synchronously, so the new language is already stored when the returned
        // context is first used.
        getPreferences(context).edit().putString(LANGUAGE, language).commit();
        return updateResources(context, language);
    }

    /**
     * Unlike updateResources, this changes neither the default locale nor the stored language, so
     * it can read strings in another locale on the side.
     */
    public static Resources getLocalizedResources(Context context, Locale locale) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration).getResources();
    }

    private static String getLanguage(Context context) {
        return getPreferences(context).getString(LANGUAGE, ProjectConstant.DEFAULT_LANG_EN);
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(ProjectConstant.SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    private static Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        // The configuration is copied, so the passed context keeps its own; only the returned
        // context shows the new locale.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
