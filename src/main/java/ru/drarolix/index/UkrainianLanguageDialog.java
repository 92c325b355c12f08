/*
 * Presents a language picker whose title is Russian when the system language is uk, be or ru, and
 * English otherwise. onCreateDialog forces short mode, so the list holds en, ru and default. It
 * maps MainActivity.languageSetting to a preselected row and records taps in the static
 * selectedIndex. OK turns that index into a code, stores the show-language flag, hands the code to
 * TenseHelper.saveLanguage, then schedules MainActivity through AlarmManager and ends the process.
 * Cancel and onCancel reset selectedIndex to -1.
 */
package ru.drarolix.index;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class UkrainianLanguageDialog extends DialogFragment {
    /**
     * Preselected row, or -1 when languageSetting is not one of the listed codes.
     */
    int checkedItem;
    Boolean shortMode = Boolean.TRUE;
    /**
     * Static, so a tap carries over between dialog instances. Cancel, back or a tap outside
     * resets it to -1.
     */
    static int selectedIndex = -1;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        shortMode = MainActivity.shortLanguageList;

        // Overrides the value just read, so this dialog always uses toppings_for_uk and the en,
        // ru, default mapping.
        shortMode = true;

        // Use the Builder class for convenient dialog construction
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View viewTitle = inflater.inflate(R.layout.title, null);
        TextView tvTitle = viewTitle.findViewById(R.id.tvTitle);

        String russianTitle=""; String englishTitle="";
        
        // In short mode en is 0, ru 1, default 2. For example, languageSetting ru gives
        // checkedItem 1, while es or initial gives -1 and leaves every row unchecked.
        if (shortMode) {
            if (MainActivity.languageSetting.equals("en")) {
                checkedItem = 0;
            } else if (MainActivity.languageSetting.equals("ru")) {
                checkedItem = 1;
            } else if (MainActivity.languageSetting.equals("default")) {
                checkedItem = 2;
            } else {
                checkedItem = -1;
            }

            russianTitle = getString(R.string.stTitle_ru_short);
            englishTitle = getString(R.string.stTitle_en_short);
        } else {
            if (MainActivity.languageSetting.equals("en")) {
                checkedItem = 0;
            } else if (MainActivity.languageSetting.equals("es")) {
                checkedItem = 1;
            } else if (MainActivity.languageSetting.equals("ru")) {
                checkedItem = 2;
            } else if (MainActivity.languageSetting.equals("default")) {
                checkedItem = 3;
            } else {
                checkedItem = -1;
            }

            russianTitle = getString(R.string.stTitle_ru_1);
            englishTitle = getString(R.string.stTitle_en_1);
        }



        // The title uses russianTitle when the system language is uk, be or ru, and englishTitle otherwise.
        boolean mode = MainActivity.systemLanguage.equals("uk") || MainActivity.systemLanguage.equals("be") || MainActivity.systemLanguage.equals("ru");

        // Html.fromHtml renders markup in the chosen title string rather than showing it as text.
        tvTitle.setText(mode ? Html.fromHtml(russianTitle) : Html.fromHtml(englishTitle));

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        String ar[];

        if (shortMode) {
            // The row order in the array must match the index mapping in the OK handler, or a tap
            // saves a different code than its label.
            ar = getResources().getStringArray(R.array.toppings_for_uk);
        } else {
            ar = getResources().getStringArray(R.array.toppings_for_uk_2);
        }

        builder.setCustomTitle(viewTitle)
                .setSingleChoiceItems(ar, checkedItem,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Records the tap only. Nothing is saved before OK.
                                selectedIndex = id;
                            }
                        }
                )

                // Set the action buttons
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // Cleared first and set back to true only by a mapped index. On the early
                        // return it stays false in memory and is not committed.
                        MainActivity.showLanguageFlag = false;

                        // -1 means no row was tapped since the last reset. Re-tapping the current
                        // row does not stop here, so it still saves and restarts.
                        if (selectedIndex == -1) return;

                        String sss = "";

                        // Short-mode example: index 1 gives ru with the flag true. Any index past
                        // 2 leaves the code empty and the flag false.
                        if (shortMode) {
                            if (selectedIndex == 0) {
                                MainActivity.showLanguageFlag = true;
                                sss = "en";
                            } else if (selectedIndex == 1) {
                                MainActivity.showLanguageFlag = true;
                                sss = "ru";
                            } else if (selectedIndex == 2) {
                                MainActivity.showLanguageFlag = true;
                                sss = "default";
                            } else {
                                sss = "";
                            }
                        } else {
                            if (selectedIndex == 0) {
                                MainActivity.showLanguageFlag = true;
                                sss = "en";
                            } else if (selectedIndex == 1) {
                                MainActivity.showLanguageFlag = true;
                                sss = "es";
                            } else if (selectedIndex == 2) {
                                MainActivity.showLanguageFlag = true;
                                sss = "ru";
                            } else if (selectedIndex == 3) {
                                MainActivity.showLanguageFlag = true;
                                sss = "default";
                            } else {
                                sss = "";
                            }
                        }

                        // Only the in-memory static changes here. The code also goes to
                        // TenseHelper.saveLanguage below.
                        MainActivity.languageSetting = sss;

                        // commit is synchronous, so the flag is stored before the process ends two
                        // seconds later.
                        MainActivity.preferences.edit().putBoolean("flag_pokazat_yazyk", MainActivity.showLanguageFlag).commit();

                        // Two identical long toasts are queued back to back, so the wait message
                        // stays up longer.
                        Toast.makeText(MainActivity.context, R.string.stWait, Toast.LENGTH_LONG).show();
                        Toast.makeText(MainActivity.context, R.string.stWait, Toast.LENGTH_LONG).show();

                        Resources resources = getResources();
                        Configuration configuration = resources.getConfiguration();  // текущий язык
                        String currentLanguage = configuration.locale.getLanguage().toLowerCase();
                        // Passes the new code with the lower-cased language of the current
                        // resource configuration.
                        TenseHelper.saveLanguage(getActivity(), sss, currentLanguage);

                        // schedule a restart of MainActivity, then exit so the new language takes effect
                        Intent mStartActivity = new Intent(getActivity(), MainActivity.class);
                        int mPendingIntentId = 123456;
                        // FLAG_CANCEL_CURRENT replaces any matching pending intent with this
                        // request code, which the other two dialogs also use.
                        PendingIntent mPendingIntent = PendingIntent.getActivity(getActivity(), mPendingIntentId, mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT);
                        AlarmManager mgr = (AlarmManager)getActivity().getSystemService(Context.ALARM_SERVICE);
                        // RTC fires 2.5 s from now by wall clock, after the exit below, so MainActivity
                        // starts in a new process. It does not wake a sleeping device.
                        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 2500, mPendingIntent);



                        // Created inside the click callback, so the exit is posted to the UI
                        // thread's looper.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Runs at 2000 ms, 500 ms before the alarm at 2500 ms, so the old
                                // process has ended when MainActivity starts.
                                System.exit(0);
                            }
                        }, 2000);

                    }
                })

                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Clears the static tap so the next dialog starts with nothing picked.
                        selectedIndex = -1;
                    }
                });

        // Create the AlertDialog object and return it
        return builder.create();

    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Back or a tap outside forgets the tap too, as Cancel does.
        selectedIndex = -1;
    }

}
