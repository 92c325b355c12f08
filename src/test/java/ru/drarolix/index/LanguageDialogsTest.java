/*
 * Robolectric tests for the three language dialogs, shown over a running MainActivity. show adds a
 * dialog fragment and runs the pending transactions, so the AlertDialog exists at once.
 * pickAndPress taps a row, presses a button and idles the main looper. savedLanguage reads the
 * code that a confirmed pick stored. A confirmed change leaves four traces: the saved code, the
 * flag_pokazat_yazyk flag, the stWait toast and an alarm that starts MainActivity again.
 */
package ru.drarolix.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 8: the three language dialogs on MainActivity. A test never runs the main looper the 2 s
 * after OK that the restart's System.exit waits for.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageDialogsTest {

    MainActivity activity;

    @Before
    public void start() {
        // selectedIndex is static and keeps a tap across dialogs and tests. -1 means no tap, so
        // every test starts with none.
        GeneralLanguageDialog.selectedIndex = -1;
        SpanishLanguageDialog.selectedIndex = -1;
        UkrainianLanguageDialog.selectedIndex = -1;
        activity = AppStartTest.launch();
        // Set after the launch, because the launch overwrites it; the dialogs then treat ru as the
        // current setting.
        MainActivity.languageSetting = "ru";
    }

    AlertDialog show(DialogFragment fragment) {
        fragment.show(activity.getFragmentManager(), "language");
        // Commits the show at once, so getDialog returns the built dialog instead of null.
        activity.getFragmentManager().executePendingTransactions();
        return (AlertDialog) fragment.getDialog();
    }

    String title(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString();
    }

    void pickAndPress(AlertDialog dialog, int item, int button) {
        // A negative item skips the tap, so a button can be pressed with no new pick.
        if (item >= 0) shadowOf(dialog).clickOnItem(item);
        dialog.getButton(button).performClick();
        // Runs the work the click posted, but the exit delayed by 2 s is not yet due, so it stays
        // queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    String savedLanguage() {
        // Null when no pick was confirmed; the tests use this to show that nothing was saved.
        return activity.getSharedPreferences("MyPref_LANG", 0).getString("ZAD_LANG_V_MENU", null);
    }

    @Test
    public void generalDialogSavesANewPickAndSchedulesTheRestart() {
        AlertDialog dialog = show(new GeneralLanguageDialog());
        // Row 2 is checked because the setting is ru. Row 4 names the device language as the
        // initial one.
        assertEquals(2, dialog.getListView().getCheckedItemPosition());
        assertEquals("initial (en)", dialog.getListView().getAdapter().getItem(4));
        assertEquals("Language of the app", title(dialog));

        // Row 1 differs from the current ru, so OK saves "es" and schedules the restart.
        pickAndPress(dialog, 1, AlertDialog.BUTTON_POSITIVE);

        assertEquals("es", savedLanguage());
        assertTrue(MainActivity.preferences.getBoolean("flag_pokazat_yazyk", false));
        assertEquals(activity.getString(R.string.stWait), ShadowToast.getTextOfLatestToast());
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        // The restart comes after the exit that the OK button posts for 2 s later.
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis() + 2000);
        assertEquals(MainActivity.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void generalDialogIgnoresARepickAndCancelForgetsTheTap() {
        // A Ukrainian device language switches the title to the Russian label.
        MainActivity.systemLanguage = "uk";
        AlertDialog dialog = show(new GeneralLanguageDialog());
        assertEquals("Язык приложения", title(dialog));
        // Row 2 is the current ru, so OK saves nothing. Cancel after a tap saves nothing, and OK
        // with no tap finds the tap forgotten.
        pickAndPress(dialog, 2, AlertDialog.BUTTON_POSITIVE);

        pickAndPress(show(new GeneralLanguageDialog()), 0, AlertDialog.BUTTON_NEGATIVE);
        pickAndPress(show(new GeneralLanguageDialog()), -1, AlertDialog.BUTTON_POSITIVE);

        assertNull(savedLanguage());
        SharedPreferences preferences = MainActivity.preferences;
        // With no flag and no toast, the restart path cannot have run.
        assertFalse(preferences.contains("flag_pokazat_yazyk"));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void backOrAnOutsideTapForgetsTheTap() {
        // Two fresh instances of each dialog. The first is cancelled after a tap, and the second
        // gets OK with no tap, which would save that old tap if cancelling had kept it.
        DialogFragment[][] dialogs = {
                {new GeneralLanguageDialog(), new GeneralLanguageDialog()},
                {new SpanishLanguageDialog(), new SpanishLanguageDialog()},
                {new UkrainianLanguageDialog(), new UkrainianLanguageDialog()}};
        for (DialogFragment[] pair : dialogs) {
            AlertDialog dialog = show(pair[0]);
            shadowOf(dialog).clickOnItem(0);
            // cancel() is what both back and a tap outside the dialog lead to.
            dialog.cancel();
            shadowOf(Looper.getMainLooper()).idle();
            pickAndPress(show(pair[1]), -1, AlertDialog.BUTTON_POSITIVE);
        }

        assertNull(savedLanguage());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void spanishDialogMapsIndexesByListLength() {
        MainActivity.systemLanguage = "ru";
        // In the short list, row 2 saves "default" and nothing is checked for ru. In the full
        // list, row 2 is ru and is checked, so the same row saves a different code.
        MainActivity.shortLanguageList = true;
        AlertDialog dialog = show(new SpanishLanguageDialog());
        assertEquals("Language", title(dialog));
        assertEquals(-1, dialog.getListView().getCheckedItemPosition());
        pickAndPress(dialog, 2, AlertDialog.BUTTON_POSITIVE);
        assertEquals("default", savedLanguage());

        MainActivity.shortLanguageList = false;
        MainActivity.languageSetting = "ru";
        dialog = show(new SpanishLanguageDialog());
        assertEquals(2, dialog.getListView().getCheckedItemPosition());
        pickAndPress(dialog, 2, AlertDialog.BUTTON_POSITIVE);
        assertEquals("ru", savedLanguage());
    }

    @Test
    public void ukrainianDialogUsesItsShortListAndSavesARepick() {
        MainActivity.systemLanguage = "uk";
        MainActivity.shortLanguageList = false;
        // This dialog has three rows with ru at row 1. Picking row 1, the current setting, still
        // saves and restarts.
        AlertDialog dialog = show(new UkrainianLanguageDialog());
        assertEquals("Язык", title(dialog));
        assertEquals(3, dialog.getListView().getAdapter().getCount());
        assertEquals(1, dialog.getListView().getCheckedItemPosition());

        pickAndPress(dialog, 1, AlertDialog.BUTTON_POSITIVE);
        assertEquals("ru", savedLanguage());
        assertTrue(MainActivity.preferences.getBoolean("flag_pokazat_yazyk", false));
        assertEquals(activity.getString(R.string.stWait), ShadowToast.getTextOfLatestToast());
    }
}
