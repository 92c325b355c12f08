/*
 * Starts the app by filling the static fields that the table, the dialogs and TenseHelper read,
 * then adding TensesFragment on a fresh start. TenseHelper.loadLanguage runs before the locale
 * check, because languageSetting is read right after it and is set nowhere else in this file. Only
 * a saved en, es or ru switches the resources. The screen width class and font scale are recorded
 * last, and later screens read all these values from the static fields.
 */
package ru.drarolix.index;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.Locale;

/**
 * The app's start: holds the state that the table, the dialogs and TenseHelper share, applies the
 * saved language and shows the tense table.
 */
public class MainActivity extends FragmentActivity {

    /**
     * The application context, not the activity, so this static field can outlive this activity
     * instance.
     */
    static Context context;
    static SharedPreferences preferences;
    static String appPackageName, systemLanguage, initialLanguage, languageCode, language, languageSetting, screenSize;
    static String englishVerb, russianVerb, spanishVerb, verbText;
    static float fontScale;
    static int selectedTense, stringResId, firstFormHints, secondFormHints, thirdFormHints, ingFormHints;
    static boolean compactMode, compactEnabled, compactSubFlag, compactExtraFlag, showTips, showLanguageFlag, shortLanguageList, startAlertShow;
    static CheckBox compactCheckBox;
    static TextView verbTextView;

    /** Normal view: each line of an example template stays a line. */
    static String formatText(String text) {
        // For example, "a\nb" becomes "a<br>b".
        return text.replace("\n", "<br>");
    }

    /** Compact view: the lines of an example template are joined into one. */
    static String formatCompactText(String text) {
        // For example, "a\nb" becomes "a b".
        return text.replace("\n", " ");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getApplicationContext();
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        appPackageName = getPackageName();
        // radioButton1, which the table checks at first launch
        englishVerb = "ask";
        russianVerb = "спрашиваю";
        spanishVerb = "pregunto";
        showTips = true;

        // Taken before any locale change below, so both fields keep the device language even when
        // a saved setting replaces it. With the setting "default" on an English device, both read
        // "en".
        systemLanguage = initialLanguage = Locale.getDefault().getLanguage();
        TenseHelper.loadLanguage(this);
        Configuration configuration = new Configuration(getResources().getConfiguration());
        // Any other setting, such as "default", leaves the device locale in place. languageSetting
        // must not be null here, or equals throws.
        if (languageSetting.equals("en") || languageSetting.equals("es") || languageSetting.equals("ru")) {
            configuration.setLocale(new Locale(languageSetting));
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        }
        // Read back after the update, so it gives "ru" after a saved "ru", and otherwise the
        // device language.
        language = languageCode = getResources().getConfiguration().locale.getLanguage();

        int smallestWidth = configuration.smallestScreenWidthDp;
        // Buckets the smallest width in dp. For example, 650 fails the 720 test, passes 600 and
        // gives "600"; anything below 480 gives "0".
        screenSize = smallestWidth >= 720 ? "720" : smallestWidth >= 600 ? "600" : smallestWidth >= 480 ? "480" : "0";
        fontScale = TenseHelper.loadFontFactor(this);
        // loadFontFactor gives -1 when nothing is saved, and then the system font scale is used.
        if (fontScale == -1) {
            fontScale = configuration.fontScale;
        }

        // Only on a fresh start: after a recreation the fragment manager restores the existing
        // TensesFragment, and adding it again would put a second one on top.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TensesFragment()).commit();
        }
    }
}
