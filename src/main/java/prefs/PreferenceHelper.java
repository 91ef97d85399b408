/*
 * Reads booleans from the private "hisavana_sdk" preferences through one shared instance. Each
 * read looks the file up again on display.DisplayUtil's application context, so DisplayUtil.init
 * must have run before any read.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import display.DisplayUtil;

/**
 * The SDK's SharedPreferences, on the application context that AdManager.init handed in.
 */
public class PreferenceHelper {

    public static final String NAME = "hisavana_sdk";
    public static final PreferenceHelper instance = new PreferenceHelper();

    public boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    private SharedPreferences preferences() {
        return DisplayUtil.getAppContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
