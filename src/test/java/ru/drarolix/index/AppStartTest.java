/*
 * Robolectric tests for the app's start and for the language it applies. launch builds
 * MainActivity from the package's launcher intent, and text reads a TextView by id. MainActivity
 * reads the saved language only in onCreate, so the tests save it through TenseHelper before a
 * launch. The static fields it fills stay set between launches, so each assertion reads the values
 * from the latest launch.
 */
package ru.drarolix.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 1 and 9: the start of the app, and the saved language applying on the next start. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    static MainActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() runs create, start and resume, so TensesFragment's views exist when the tests
        // look them up.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void launcherOpensTheTableOnPresentForAsk() {
        MainActivity activity = launch();

        assertEquals("ru.drarolix.index", MainActivity.appPackageName);
        assertEquals("ask", MainActivity.englishVerb);
        assertEquals(1, MainActivity.selectedTense);
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof TensesFragment);
        // Each cell holds two lines split by \n, with the verb "ask" that onCreate sets as the
        // default, in that cell's tense.
        assertEquals("Я спрашиваю\nI ask.", text(activity, R.id.textView11));
        assertEquals("Я спрашиваю\nI am asking.", text(activity, R.id.textView13));
        assertEquals("Я спросил\nI have asked.", text(activity, R.id.textView15));
        assertEquals("Меня спрашивают/спросили\nI am asked.", text(activity, R.id.textView11pv));
        assertEquals("ask - asked - asked", text(activity, R.id.tv_IV_frag_1));
    }

    @Test
    public void savedLanguageAppliesOnTheNextStart() {
        // Saved before the launch, since onCreate reads the setting only once.
        TenseHelper.saveLanguage(RuntimeEnvironment.getApplication(), "ru", "en");
        MainActivity activity = launch();
        assertEquals("ru", MainActivity.languageSetting);
        assertEquals("ru", MainActivity.language);
        assertEquals("ru", MainActivity.languageCode);
        // With Russian applied, both ll_perevod rows are shown; after a switch to English they are
        // GONE.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_perevod).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_perevod2).getVisibility());

        // A new launch is needed for the saved "en" to apply, because the running activity keeps
        // "ru".
        TenseHelper.saveLanguage(activity, "en", "ru");
        activity = launch();
        assertEquals("en", MainActivity.language);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_perevod).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_perevod2).getVisibility());
    }

    @Test
    public void otherSettingsKeepTheDeviceLanguage() {
        TenseHelper.saveLanguage(RuntimeEnvironment.getApplication(), "default", "ru");
        launch();
        assertEquals("default", MainActivity.languageSetting);
        // Robolectric's default locale is English, so "default" leaves every language field at
        // "en".
        assertEquals("en", MainActivity.language);
        assertEquals("en", MainActivity.systemLanguage);
        assertEquals("en", MainActivity.initialLanguage);
    }
}
