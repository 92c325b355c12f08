/*
 * Static helpers for a tense-learning app that share static fields with each other and with
 * MainActivity. SharedPreferences keep the language and start-alert flag, a font factor, a 10 by 6
 * marks table with the last test number, and two 100 by 40 learned-flag tables whose keys
 * fillCodes must build before saveFlags or loadFlags run. Text helpers turn English examples,
 * captions and letter markers into Html colour markup through chained replacements whose order
 * matters, and setVerbForms fills shared Russian translation fields for one verb. Size helpers
 * read MainActivity.screenSize and fontScale, and the dialog helpers open store pages or links.
 */
package ru.drarolix.index;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class TenseHelper {

    /**
     * Translation fields filled by setVerbForms; they hold the forms of the last matched verb and
     * stay null until a call matches.
     */
    public static String pluralPastAlt, pluralPerfectAlt, firstFuture, firstFutureAlt, firstFutureShort, firstFutureAlt2, pluralFuture, pluralFutureAlt, pluralFutureShort;

    /**
     * When true, insertLineBreaks also breaks texts with no counted space (a break is appended) or
     * with one counted space (the break replaces it); texts with two or more counted spaces are
     * broken either way.
     */
    static boolean lineBreaks;
    /**
     * Set only by countSpaces, as indexes into the trimmed string; a call that finds fewer spaces
     * leaves the later positions at their previous values.
     */
    private static int firstSpacePos;
    private static int secondSpacePos;
    private static int thirdSpacePos;

    /**
     * Reassigned by every load and save method: after saveMarks or loadMarks it points at
     * "Pref_T@_Marks", and after saveFlags or loadFlags at "MyPref".
     */
    public static SharedPreferences marksPrefs;
    public static SharedPreferences langPrefs;
    public static SharedPreferences fontPrefs;

    public static String firstPresent, firstPresentAlt, firstPerfect, firstPresentGerund;
    public static String pluralPresent, pluralPresentAlt, pluralPerfect, firstPast, firstPastAlt, firstPerfectAlt, firstPastAlt2;
    public static String pluralPast;

    /**
     * Learned-flag tables indexed by row and column. The loops here use rows 1 to 99 and columns 1
     * to 39 and never touch row 0 or column 0. Entries start as null Boolean objects, so loadFlags
     * must fill them before countLearnedF, countLearnedE or saveFlags unbox them.
     */
    public static Boolean[][] flagsE = new Boolean[100][40];
    public static Boolean[][] flagsF = new Boolean[100][40];
    /**
     * Preference keys for the flag tables, built by fillCodes with the same index layout;
     * flagKeysF uses the prefix E and flagKeysE the prefix M.
     */
    public static String[][] flagKeysF = new String[100][40];
    public static String[][] flagKeysE = new String[100][40];
    /**
     * Both flags are set back to false by resetRowF and resetRowE after a row is cleared.
     */
    public static Boolean allFlagsFFalse = false;
    public static Boolean allFlagsEFalse = false;

    private static int marksVersion = 1;
    /**
     * Key of the single comma-joined string that holds all 60 marks.
     */
    public static String marksKey = "ST_T2_MARKS";
    private static int marksRows = 10;
    private static int marksCols = 6;
    /**
     * Ten rows of six marks, stored as strings. saveMarks and loadMarks walk the table row by row,
     * so cell [z][i] is item z*6+i of the saved string; for example, cell [2][3] is item 15.
     */
    public static final String[][] marks = new String[marksRows][marksCols];

    /**
     * Key under which the last test number is kept next to the marks.
     */
    public static String positionKey = "NOMER_POSL_TESTA";
    /**
     * Running count of logViewName calls, printed in each of its log lines; nothing here resets
     * it.
     */
    public static int viewCount = 0;

    public static void saveLanguage (Context context, String language, String currentLanguage ) {

        // clear() first empties the whole MyPref_LANG file, so after the write it holds only the
        // language and the start-alert flag, which loadLanguage reads back under the same keys.
        langPrefs = context.getSharedPreferences("MyPref_LANG", Context.MODE_PRIVATE);
        SharedPreferences.Editor langPrefsEdit = langPrefs.edit();

            langPrefsEdit.clear();
            langPrefsEdit.putString("ZAD_LANG_V_MENU", language);
            langPrefsEdit.putBoolean("START_ALERT_SHOW", MainActivity.startAlertShow);

            langPrefsEdit.apply();
            langPrefsEdit.commit();
    }

    static String logViewName (Context context, View view) {
        // The counter rises before logging, so the first call logs 1.
        viewCount = viewCount + 1;
        String viewName = getViewResourceName(context, view);

        Log.v(context.getClass().getName(),"9999 " );

        Log.v(context.getClass().getName(),"9999 "
                + "ViewGroupName=" + viewName + " "
                + "Kol_View=" + viewCount);

        return viewName;
    }

    /**
     * Язык соответствует кириллическому алфавиту.
     */
    static boolean isCyrillicLocale () {

        // Compares the code set in MainActivity with three language codes; a null code throws
        // NullPointerException instead of giving false.
        return MainActivity.languageCode.equals("uk")||
                MainActivity.languageCode.equals("be")||
                MainActivity.languageCode.equals("ru");
    }

    static void showToasts ( String prefix
            , String suffix, Context context, int count) {

        // Shows the same toast count times; zero or a negative count shows none.
        for (int ii = 0; ii < count; ii++) {
            String toastText = prefix + suffix;
            Toast.makeText(context, toastText, Toast.LENGTH_LONG).show();
        }
    }

    public static String getPastSimple (String infinitive) {

        // Exact, case-sensitive lookup over ten fixed verbs. Any other infinitive, including "Ask"
        // or " ask", gives the empty string, so callers must test for "".
        if (infinitive.equals("ask"))       return "asked";
        if (infinitive.equals("tell"))      return "told";
        if (infinitive.equals("pay"))       return "paid";
        if (infinitive.equals("give"))      return "gave";
        if (infinitive.equals("allow"))     return "allowed";
        if (infinitive.equals("invite"))    return "invited";
        if (infinitive.equals("send"))      return "sent";
        if (infinitive.equals("meet"))      return "met";
        if (infinitive.equals("choose"))    return "chose";
        if (infinitive.equals("deceive"))   return "deceived";

        return "";
    }

    /**
     * Covers the same ten verbs as getPastSimple; the two results differ only where the participle
     * differs, "given" and "chosen" against "gave" and "chose".
     */
    public static String getPastParticiple (String infinitive) {

        if (infinitive.equals("ask"))       return "asked";
        if (infinitive.equals("tell"))      return "told";
        if (infinitive.equals("pay"))       return "paid";
        if (infinitive.equals("give"))      return "given";
        if (infinitive.equals("allow"))     return "allowed";
        if (infinitive.equals("invite"))    return "invited";
        if (infinitive.equals("send"))      return "sent";
        if (infinitive.equals("meet"))      return "met";
        if (infinitive.equals("choose"))    return "chosen";
        if (infinitive.equals("deceive"))   return "deceived";

        return "";
    }

    /**
     * Gerunds for the same ten verbs; an unknown infinitive gives "".
     */
    public static String getGerundForm (String infinitive) {

        if (infinitive.equals("ask"))       return "asking";
        if (infinitive.equals("tell"))      return "telling";
        if (infinitive.equals("pay"))       return "paying";
        if (infinitive.equals("give"))     return "giving";
        if (infinitive.equals("allow"))     return "allowing";
        if (infinitive.equals("invite"))    return "inviting";
        if (infinitive.equals("send"))      return "sending";
        if (infinitive.equals("meet"))      return "meeting";
        if (infinitive.equals("choose"))    return "choosing";
        if (infinitive.equals("deceive"))   return "deceiving";

        return "";
    }

    /**
     * Saves the marks table and the number of the last test.
     */
    public static void saveMarks(Context context) {

        // Once the built-in date has passed, checkExpiry shows its toast and returns true, and
        // nothing is written, so the marks stored earlier stay as they were.
        if (checkExpiry(context)) {
            return;
        }

        // Kept in a different file from the flag tables, which use "MyPref".
        marksPrefs = context.getSharedPreferences("Pref_T@_Marks", Context.MODE_PRIVATE);
        SharedPreferences.Editor marks_Prefs_Edit = marksPrefs.edit();

            // Writes every cell followed by a comma, giving 60 items and a trailing comma; an
            // all-"0" table becomes "0,0,…,0,". A null cell is written as "null", and a cell that
            // holds a comma would shift every later item when loadMarks splits the string.
            StringBuilder sb11 = new StringBuilder();
            for (int z = 0; z < marksRows; z++) {
                for (int i = 0; i < marksCols; i++) {
                    sb11.append(marks[z][i]);
                    sb11.append(",");
                }
            }

            marks_Prefs_Edit.putString(TenseHelper.marksKey, sb11.toString() );
            // The last test number goes into the same file, so loadMarks restores both together.
            marks_Prefs_Edit.putInt(TenseHelper.positionKey, Frag_Sum.lastTestNumber);
            marks_Prefs_Edit.apply();
            marks_Prefs_Edit.commit();
    }


    static void touchMarks (Context context) {
    }

    /**
     * Fills the Russian translations of every tense for the given verb.
     */
    public static void setVerbForms (String verb) {

        // Ten independent blocks, one for each Russian first-person verb form, matched exactly.
        // Each block assigns the same 21 fields, and a verb that matches no block leaves every
        // field at the value from the previous matching call.
        if ( verb.equals("спрашиваю")) {

            firstPresent = "Я спрашиваю";
            firstPast = "Я спросил/спрашивал";
            firstFuture = "Я спрошу/буду спрашивать";

            firstPresentAlt = "Я спрашиваю";
            firstPastAlt = "Я спрашивал";
            firstFutureAlt = "Я буду спрашивать";
            firstPerfect = "Я спросил";
            firstPerfectAlt = "Я спросил";
            firstFutureShort = "Я спрошу";
            firstPresentGerund = "Я спрашиваю";
            firstPastAlt2 = "Я спрашивал";
            firstFutureAlt2 = "Я буду спрашивать";

            pluralPresent = "Меня спрашивают/спросили";
            pluralPast = "Меня спросили/спрашивали";
            pluralFuture = "Меня спросят/будут спрашивать";
            pluralPresentAlt = "Меня спрашивают";
            pluralPastAlt = "Меня спрашивали";
            pluralFutureAlt = "Меня будут спрашивать";
            pluralPerfect = "Меня спросилиX3/попросилиX4";
            pluralPerfectAlt = "Меня спросили/опросили";
            pluralFutureShort = "Меня спросят";
        }

        if ( verb.equals("говорю")) {

            firstPresent = "Я говорю";
            firstPast = "Я говорил";
            firstFuture = "Я расскажу/буду рассказывать";

            firstPresentAlt = "Я говорю";
            firstPastAlt = "Я говорил";
            firstFutureAlt = "Я буду рассказывать";
            firstPerfect = "Я сказал";
            firstPerfectAlt = "Я рассказал";
            firstFutureShort = "Я расскажу";
            firstPresentGerund = "Я говорю";
            firstPastAlt2 = "Я говорил/рассказывал";
            firstFutureAlt2 = "Я буду рассказывать";

            pluralPresent = "Мне говорят";
            pluralPast = "Мне говорили";
            pluralFuture = "Мне расскажут/будут рассказывать";
            pluralPresentAlt = "Мне говорят";
            pluralPastAlt = "Мне говорили";
            pluralFutureAlt = "Мне будут рассказывать";
            pluralPerfect = "Мне сказали";
            pluralPerfectAlt = "Мне рассказали";
            pluralFutureShort = "Мне расскажут";
        }

        if ( verb.equals("плачу")) {

            firstPresent = "Я плачу";
            firstPast = "Я платил";
            firstFuture = "Я заплачу/буду платить";

            firstPresentAlt = "Я плачу";
            firstPastAlt = "Я платил";
            firstFutureAlt = "Я буду платить/оплачивать";
            firstPerfect = "Я заплатил";
            firstPerfectAlt = "Я заплатил";
            firstFutureShort = "Я заплачу";
            firstPresentGerund = "Я плачу";
            firstPastAlt2 = "Я платил";
            firstFutureAlt2 = "Я буду платить";

            pluralPresent = "Мне платят";
            pluralPast = "Мне платили/заплатили ";
            pluralFuture = "Мне заплатят/будут платить";
            pluralPresentAlt = "Мне платят";
            pluralPastAlt = "Мне платили/оплачивали";
            pluralFutureAlt = "Мне будут платить/выплачивать";
            pluralPerfect = "Мне заплатили";
            pluralPerfectAlt = "Мне заплатили";
            pluralFutureShort = "Мне заплатят";
        }

        if ( verb.equals("разрешаю")) {

            firstPresent = "Я разрешаю";
            firstPast = "Я разрешал/разрешил";
            firstFuture = "Я разрешу/буду разрешать";

            firstPresentAlt = "Я разрешаю";
            firstPastAlt = "Я разрешал/позволял";
            firstFutureAlt = "Я буду разрешать";
            firstPerfect = "Я разрешил";
            firstPerfectAlt = "Я разрешил";
            firstFutureShort = "Я разрешу";
            firstPresentGerund = "Я разрешаю";
            firstPastAlt2 = "Я разрешал";
            firstFutureAlt2 = "Я буду разрешать";

            pluralPresent = "Мне разрешают";
            pluralPast = "Мне разрешали";
            pluralFuture = "Мне разрешат/будут разрешать";
            pluralPresentAlt = "Мне разрешают";
            pluralPastAlt = "Мне разрешали";
            pluralFutureAlt = "Мне будут разрешать/позволять";
            pluralPerfect = "Мне разрешили";
            pluralPerfectAlt = "Мне разрешили";
            pluralFutureShort = "Мне разрешат";
        }

        if ( verb.equals("приглашаю")) {

            firstPresent = "Я приглашаю";
            firstPast = "Я приглашал/пригласил";
            firstFuture = "Я приглашу/буду приглашать";

            firstPresentAlt = "Я приглашаю";
            firstPastAlt = "Я приглашал";
            firstFutureAlt = "Я буду приглашать";
            firstPerfect = "Я пригласил";
            firstPerfectAlt = "Я пригласил";
            firstFutureShort = "Я приглашу";
            firstPresentGerund = "Я приглашаю";
            firstPastAlt2 = "Я приглашал";
            firstFutureAlt2 = "Я буду приглашать";

            pluralPresent = "Меня приглашают";
            pluralPast = "Меня приглашали";
            pluralFuture = "Меня пригласят/будут приглашать";
            pluralPresentAlt = "Меня приглашают";
            pluralPastAlt = "Меня приглашали";
            pluralFutureAlt = "Меня будут приглашать";
            pluralPerfect = "Меня пригласили";
            pluralPerfectAlt = "Меня пригласили";
            pluralFutureShort = "Меня пригласят";
        }

        if ( verb.equals("выбираю")) {

            firstPresent = "Я выбираю";
            firstPast = "Я выбирал/выбрал";
            firstFuture = "Я выберу/буду выбирать";

            firstPresentAlt = "Я выбираю";
            firstPastAlt = "Я выбирал";
            firstFutureAlt = "Я буду выбирать";
            firstPerfect = "Я выбрал";
            firstPerfectAlt = "Я выбрал";
            firstFutureShort = "Я выберу";
            firstPresentGerund = "Я выбираю";
            firstPastAlt2 = "Я выбирал";
            firstFutureAlt2 = "Я буду выбирать";

            pluralPresent = "Меня выбирают";
            pluralPast = "Меня выбирали";
            pluralFuture = "Меня выберут/будут выбирать";
            pluralPresentAlt = "Меня выбирают";
            pluralPastAlt = "Меня выбирали";
            pluralFutureAlt = "Меня будут выбирать";
            pluralPerfect = "Меня выбрали";
            pluralPerfectAlt = "Меня выбрали";
            pluralFutureShort = "Меня выберут";
        }

        if ( verb.equals("даю")) {

            firstPresent = "Я даю";
            firstPast = "Я давал/дал";
            firstFuture = "Я дам/буду давать";

            firstPresentAlt = "Я даю";
            firstPastAlt = "Я давал";
            firstFutureAlt = "Я буду давать";
            firstPerfect = "Я дал";
            firstPerfectAlt = "Я дал";
            firstFutureShort = "Я дам";
            firstPresentGerund = "Я даю";
            firstPastAlt2 = "Я давал";
            firstFutureAlt2 = "Я буду давать";

            pluralPresent = "Мне дают";
            pluralPast = "Мне давали";
            pluralFuture = "Мне дадут/будут давать";
            pluralPresentAlt = "Мне дают";
            pluralPastAlt = "Мне давали";
            pluralFutureAlt = "Мне будут давать";
            pluralPerfect = "Мне дали";
            pluralPerfectAlt = "Мне дали";
            pluralFutureShort = "Мне дадут";
        }

        if ( verb.equals("посылаю")) {

            firstPresent = "Я посылаю";
            firstPast = "Я посылал/послал";
            firstFuture = "Я пошлю/буду посылать";

            firstPresentAlt = "Я посылаю";
            firstPastAlt = "Я посылал";
            firstFutureAlt = "Я буду посылать";
            firstPerfect = "Я послал";
            firstPerfectAlt = "Я послал";
            firstFutureShort = "Я пошлю";
            firstPresentGerund = "Я посылаю";
            firstPastAlt2 = "Я посылал";
            firstFutureAlt2 = "Я буду посылать";

            pluralPresent = "Меня посылают";
            pluralPast = "Меня посылали";
            pluralFuture = "Меня пошлют/будут посылать";
            pluralPresentAlt = "Меня посылают";
            pluralPastAlt = "Меня посылали";
            pluralFutureAlt = "Меня будут посылать";
            pluralPerfect = "Меня послали";
            pluralPerfectAlt = "Меня послали";
            pluralFutureShort = "Меня пошлют";
        }

        if ( verb.equals("встречаю")) {

            firstPresent = "Я встречаю";
            firstPast = "Я встречал/встретил";
            firstFuture = "Я встречу/буду встречать";

            firstPresentAlt = "Я встречаю";
            firstPastAlt = "Я встречал";
            firstFutureAlt = "Я буду встречать";
            firstPerfect = "Я встретил";
            firstPerfectAlt = "Я встретил";
            firstFutureShort = "Я встречу";
            firstPresentGerund = "Я встречаю";
            firstPastAlt2 = "Я встречал";
            firstFutureAlt2 = "Я буду встречать";

            pluralPresent = "Меня встречают";
            pluralPast = "Меня встречали";
            pluralFuture = "Меня встретят/будут встречать";
            pluralPresentAlt = "Меня встречают";
            pluralPastAlt = "Меня встречали";
            pluralFutureAlt = "Меня будут встречать";
            pluralPerfect = "Меня встретили";
            pluralPerfectAlt = "Меня встретили";
            pluralFutureShort = "Меня встретят";
        }

        if ( verb.equals("обманываю")) {

            firstPresent = "Я обманываю";
            firstPast = "Я обманывал/обманул";
            firstFuture = "Я обману/буду обманывать";

            firstPresentAlt = "Я обманываю";
            firstPastAlt = "Я обманывал";
            firstFutureAlt = "Я буду обманывать";
            firstPerfect = "Я обманул";
            firstPerfectAlt = "Я обманул";
            firstFutureShort = "Я обману";
            firstPresentGerund = "Я обманываю";
            firstPastAlt2 = "Я обманывал";
            firstFutureAlt2 = "Я буду обманывать";

            pluralPresent = "Меня обманывают";
            pluralPast = "Меня обманывали";
            pluralFuture = "Меня обманут/будут обманывать";
            pluralPresentAlt = "Меня обманывают";
            pluralPastAlt = "Меня обманывали";
            pluralFutureAlt = "Меня будут обманывать";
            pluralPerfect = "Меня обманули";
            pluralPerfectAlt = "Меня обманули";
            pluralFutureShort = "Меня обманут";
        }
    }

    /**
     * Builds a dialog that neither the back key nor an outside touch can close, so it ends only
     * through one of its two buttons. The message is parsed as Html, so the rating text may carry
     * tags, and the image view is added with 40 px of bottom spacing.
     */
    static void showRateDialog (final Activity act, final Context c, String rating) {

        final AlertDialog ad = new AlertDialog.Builder(act).create();
        ImageView imageview;
        imageview = new ImageView(act);

        imageview.setImageResource(R.drawable.google2);
        ad.setTitle("Google Play Store");
        ad.setMessage(Html.fromHtml(rating));
        ad.setIcon(R.drawable.google);
        ad.setView(imageview, 0, 0 ,0 , 40);
        ad.setCancelable(false); // This blocks the 'BACK' button
        ad.setCanceledOnTouchOutside(false);
        ad.setButton(DialogInterface.BUTTON_POSITIVE,"Now", new DialogInterface.OnClickListener() {

            @Override
            public void onClick (DialogInterface dialog,int which) {
                ad.dismiss();

                try {
                    // Tries the store app first through the market scheme. If no activity handles
                    // that scheme, ActivityNotFoundException switches to the web page of the same
                    // listing. FLAG_ACTIVITY_NEW_TASK lets the start work when c is not an
                    // activity context.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=ru.drarolix.for_beginners_free"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    c.startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=ru.drarolix.for_beginners_free"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    c.startActivity(intent);
                }

                // The calling activity is finished after the store opens, whichever of the two
                // intents was used.
                act.finish();
            }
        });

        ad.setButton(DialogInterface.BUTTON_NEGATIVE, "Another time",new DialogInterface.OnClickListener() {
            @Override
            public void onClick (DialogInterface dialog,int which) {
                // "Another time" only dismisses the dialog; the activity stays open.
                ad.dismiss();
            }
        });
        ad.show();
    }

    static void showMarketDialog (final Activity act, final Context c, String rating) {

        // Follows the same flow as showRateDialog, but the dialog is themed through a
        // ContextThemeWrapper and the listing opened is that of this app's own package. These
        // intents carry no FLAG_ACTIVITY_NEW_TASK.
        final AlertDialog ad = new AlertDialog.Builder(new ContextThemeWrapper(c, android.R.style.Theme_Dialog) ).create();
        ImageView imageview;
        imageview = new ImageView(act);

        imageview.setImageResource(R.drawable.google2);
        ad.setTitle("Google Play Store");
        ad.setMessage(Html.fromHtml(rating));
        ad.setIcon(R.drawable.google);
        ad.setView(imageview, 0, 0 ,0 , 40);
        ad.setCancelable(false); // This blocks the 'BACK' button
        ad.setCanceledOnTouchOutside(false);
        ad.setButton(DialogInterface.BUTTON_POSITIVE,"Now", new DialogInterface.OnClickListener() {

            @Override
            public void onClick (DialogInterface dialog,int which) {
                ad.dismiss();

                act.getPackageName();

                try {
                    c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=ru.drarolix.index")));
                } catch (ActivityNotFoundException anfe) {
                    c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=ru.drarolix.index")));
                }

                act.finish();
            }
        });
        ad.setButton(DialogInterface.BUTTON_NEGATIVE, "Another time", new DialogInterface.OnClickListener() {
            @Override
            public void onClick (DialogInterface dialog,int which) {
                ad.dismiss();
            }
        });
        ad.show();
    }

    public static String getCurrentDate () {

        // Day, month and two-digit year separated by dots, in the default locale; day 5 of month 3
        // gives "05.03." followed by the last two digits of the year. A new formatter is built on
        // each call.
        SimpleDateFormat mdformat = new SimpleDateFormat("dd.MM.yy");

        return mdformat.format(new Date());
    }

    static int getCurrentMonth () {

        // Calendar.MONTH counts from zero, so January gives 0 and December gives 11.
        return Calendar.getInstance().get(Calendar.MONTH);
    }

    static int getCurrentYear () {

        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Screen diagonal in inches, rounded to two decimals; 0 if unknown.
     */
    static double getScreenDiagonal (Context context) {

        // The WindowManager or its default display can be absent, and either null makes the method
        // return 0.
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        if (manager != null) {

            Display display = manager.getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();

            if (display != null) {

                display.getMetrics(displayMetrics);

                int deviceWIDTH = displayMetrics.widthPixels;
                int deviceHEIGHT = displayMetrics.heightPixels;

                // Dividing the pixel width and height by the horizontal and vertical dpi gives
                // inches, and the diagonal follows from Pythagoras. For example, 1080 by 1920
                // pixels at 480 dpi each way give 2.25 and 4.0 inches; the squares are 5.0625 and
                // 16, the root is 4.589…, 100 times that rounds to 459, and the result is 4.59.
                double x = Math.pow((double) deviceWIDTH / displayMetrics.xdpi, 2);
                double y = Math.pow((double) deviceHEIGHT / displayMetrics.ydpi, 2);
                double screenInches = (int) Math.round( 100*Math.sqrt(x+y));

                return screenInches/100;
            }
        }
        return 0;
    }

    static String getViewResourceName (Context context, View view) {

        int viewId = view.getId();
        // getResourceName throws Resources.NotFoundException for a view without a resource id, so
        // such a view is named "no id".
        String viewName = viewId == View.NO_ID ? "no id" : view.getResources().getResourceName(viewId);
        // The name is the full package:type/entry form that getResourceName returns.
        return viewName;
    }

    /**
     * Chooses one of four values by MainActivity.screenSize, tested as "720", then "600", then
     * "480"; any other value, including "0", gives dfault. For example, with screenSize "600",
     * pickBySize(10, 12, 14, 16) returns 14. screenSize must not be null.
     */
    public static int pickBySize(final int dfault,
                                 final int s480, final int s600,
                                 final int s720) {
        return
                MainActivity.screenSize.equals("720") ? s720 :
                        MainActivity.screenSize.equals("600") ? s600 :
                                MainActivity.screenSize.equals("480") ? s480 : dfault;
    }

    private static float scaledTextSize ( View view, String viewName ) {

        // getTextSize returns pixels, so the result is a pixel size as well.
        float textSize = ( (TextView) view ).getTextSize();

        // Enlarged font on the smallest screens: fixed factors for some views
        if ( ( MainActivity.fontScale > 1.21F ) && ( MainActivity.screenSize.equals("0") ) ) {

            // The name tests run in this order and the first hit wins, so a name that contains
            // both "ukaz" and "_12" gets 1.3. Names that match none fall through to the general
            // fontScale factor. For example, 20 px with "_12" gives 24 px.
            if (viewName.contains("ukaz"))return (float) (textSize*1.3);

            if (viewName.contains("_12")) return (float) (textSize*1.2);
            // The single | evaluates both contains calls, and a hit on either gives the factor
            // 1.3.
            if (viewName.contains("_13") |viewName.contains("button")) return (float) (textSize*1.3);
        }

        // Outside that case the size follows fontScale; for example, 20 px at fontScale 1.15 gives
        // 23 px.
        return textSize * MainActivity.fontScale ;
    }


    /**
     * Shows a dialog with the given error message.
     */
    static void showError (String value, Context context) {

        // A dialog that cannot be cancelled from outside; its only button cancels it, and the
        // title shows the word ERROR inside literal double quotes.
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("\"ERROR\"").setIcon(R.drawable.virgo)
                .setCancelable(false)
                .setMessage(value)
                .setNegativeButton("\u041e\u041a",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int a) {
                        d.cancel();
                    }
                });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    static void shuffleArray (String[] ar) {

        // In-place Fisher–Yates shuffle. From the last index down, each slot swaps with a random
        // index at or below it, so every order is equally likely for the generator. Arrays of
        // length 0 or 1 stay unchanged, and a fresh Random is made on each call.
        Random rnd = new Random();
        for (int i = ar.length - 1; i > 0; i--)
        {
            int index = rnd.nextInt(i + 1);
            String a = ar[index];
            ar[index] = ar[i];
            ar[i] = a;
        }
    }

    void shuffleKeepLastOnGap (String[] ar) {

        Random rnd = new Random();

        // Needs at least four elements, or ar[3] throws ArrayIndexOutOfBoundsException. When ar[3]
        // is null the loop starts at length-2, so the last element keeps its place while the rest,
        // the null included, are shuffled; with length 5, indexes 0 to 3 move and index 4 stays.
        if (ar [3] == null ) {

            for (int i = ar.length - 2; i > 0; i--)
            {
                int index = rnd.nextInt(i + 1);
                String a = ar[index];
                ar[index] = ar[i];
                ar[i] = a;
            }
        } else {
            for (int i = ar.length - 1; i > 0; i--)
            {
                int index = rnd.nextInt(i + 1);
                String a = ar[index];
                ar[index] = ar[i];
                ar[i] = a;
            }
        }
    }

    /**
     * Counts spaces not followed by "/>" and remembers the positions of the first three.
     */
    public static int countSpaces (String s) {

        // Works on the trimmed text, so the stored positions are relative to it. A space counts
        // only if at least two characters follow it and those two are not "/>", which keeps the
        // space inside "<br />" out of the count. For example, "a b c" has spaces at 1 and 3, but
        // only the one at 1 counts, because 3 is not below length 5 minus 2; the result is 1, with
        // firstSpacePos 1.
        String ss = s.trim ();
        int kolSpaces = 0;
        int len = ss.length ();

        for ( int i=0; i < len; i++){
            char a = ss.charAt(i);

            // The single & evaluates both sides, and substring is only reached inside the block,
            // where at least two characters follow the space.
            if ( (a == ' ') & ( i < (len - 2) ) ){

                String nextTwo = ss.substring (i+1, i+3);
                if ( !nextTwo.equals ("/>") ) {
                    kolSpaces = kolSpaces + 1;
                    // Spaces after the third are counted, but their positions are not stored.
                    if ( kolSpaces == 1) firstSpacePos = i;
                    else if ( kolSpaces == 2) secondSpacePos = i;
                    else if ( kolSpaces == 3) thirdSpacePos = i;
                }
            }
        }

        return kolSpaces;
    }


    /**
     * Replaces the first caret with the hint written after the second caret and removes the hint.
     */
    static String fixCaretMarkup (String block) {

        String oneBlock = "";

        block = block.trim ();

        if (!block.contains("^")) {

            oneBlock =  block.trim ();
            return oneBlock ;
        }

        else {
            int startCaret = block.indexOf("^");

            // With a single caret, indexOf returns -1, so finishCaret is 0 and the hint is the
            // whole block. If nothing follows the second caret, the hint is empty and the removal
            // step then deletes every remaining caret.
            int finishCaret = block.indexOf ("^", (startCaret + 1)) + 1;

            String hint = block.substring (finishCaret);

            String oneBlock1 = block.substring (0, startCaret);
            String oneBlock2 = block.substring (startCaret + 1);
            oneBlock = oneBlock1 + "@#$" + oneBlock2 ;

            // replace substitutes every "@#$" in the text, so that marker must not already occur
            // in the input.
            oneBlock = oneBlock.replace ("@#$", hint) ;
            oneBlock = oneBlock.replace ("^" + hint,  "") ;
        }
        oneBlock = oneBlock.trim ();
        return oneBlock ;
    }

    public static String highlightTenses (String html) {

        // Matching is by plain substring with no word boundaries; only " be ", " was ", " is " and
        // "has " are tied to spaces. The order of the steps matters, because later steps look for
        // text that earlier ones produced or left alone.
        String  html1 = html.replace("ing", "<font color='blue'>ing</font>");

        // Undoes the ing colour inside "during", so it must come after the ing step.
        html1 = html1.replace("dur<font color='blue'>ing</font>", "during");

        // "being" is first restored from its split form and then coloured as a whole word.
        String html2 = html1.replace("be<font color='blue'>ing</font>","being");
        html2 = html2.replace("being","<font color='blue'>being</font>");

        String html3 = html2.replace("ed","<font color='blue'>ed</font>");
        // Bold "at" and "by", with or without "...", are wrapped in red around the existing bold
        // tags.
        String html4 = html3.replace("<b>at</b>","<font color='red'><b>at</b></font>");
        String html5 = html4.replace("<b>by</b>","<font color='red'><b>by</b></font>");

        String html6 = html5.replace("<b>at ...</b>","<font color='red'><b>at ...</b></font>");
        String html7 = html6.replace("<b>by ...</b>","<font color='red'><b>by ...</b></font>");

        html7 = html7.replace("have", "<font color='blue'>have</font>");

        String html8 = html7.replace("had","<font color='blue'>had</font>");

        html8 = html8.replace("has ","<font color='blue'>has </font>");
        String html9 = html8.replace("will","<font color='blue'>will</font>");
        String html10 = html9.replace(" be "," <font color='blue'>be</font> ");
        // "am" is replaced after the tags above are inserted; none of those tags contains that
        // pair of letters, so only the text itself changes.
        String html11 = html10.replace("am","<font color='blue'>am</font>");

        // The spaces around "was" and "is" end up inside the coloured span.
        String html12 = html11.replace(" was ","<font color='blue'> was </font>");

        html12 = html12.replace(" is ","<font color='blue'> is </font>");
        String html13 = html12.replace("been","<font color='blue'>been</font>");

        return html13;
    }

    /**
     * Aligns pronouns with non-breaking spaces and colours auxiliaries and endings.
     */
    static String highlightBe (String html) {

        String html1 = html.trim();

        // Pronouns
        String html2 = html1.replace("I ", "I&nbsp;&nbsp;&nbsp; ");
        // The number of &nbsp; falls as the pronoun grows: "I" gets three, "We" and "He" two, and
        // "You" one, so the words after them start nearer to one column.
        String html3 = html2.replace("We ", "We&nbsp;&nbsp; ");
        String html31 = html3.replace("we ", "we&nbsp;&nbsp; ");
        String html4 = html31.replace("He ", "He&nbsp;&nbsp; ");

        String html411 = html4.replace("he ", "he&nbsp;&nbsp; ");
        String html41 = html411.replace("You ", "You&nbsp; ");
        String html42 = html41.replace("you ", "you&nbsp; ");

        // "Was", "Would", "Has", "Is", "Am" and their lower-case forms get one trailing &nbsp;
        // wherever those letters appear, not only as whole words.
        String html5 = html42.replace("Was", "Was&nbsp;");
        String html51 = html5.replace("was", "was&nbsp;");

        String html75 = html51.replace("Would", "Would&nbsp;");
        String html76 = html75.replace("would", "would&nbsp;");
        // The w_d placeholder becomes "would" only after the would padding, so it takes no &nbsp;
        // but is still coloured later along with the other woulds.
        html76 = html76.replace("w_d", "would");

        String html15 = html76.replace("Has", "Has&nbsp;");
        String html16 = html15.replace("has", "has&nbsp;");
        String html17 = html16.replace("Is", "Is&nbsp;");
        String html18 = html17.replace("is", "is&nbsp;");
        String html9 = html18.replace("Am", "Am&nbsp;");
        String html10 = html9.replace("am", "am&nbsp;");

        // "do " and "Do " get two &nbsp;, and the later Do&nbsp; and do&nbsp; colour rules depend
        // on this padding.
        String html29 = html10.replace("do ", "do&nbsp;&nbsp; ");
        String html289 = html29.replace("Do ", "Do&nbsp;&nbsp; ");

        // Spaces are marked with @ and turned into small non-breaking spaces at the end
        String html11 = html289.replace(" ", "@");
        // Spaces become @ before any tag is added, because the tags added next contain a space in
        // "font color" that must stay a real space.
        String html21 = html11.replace("ing","<font color='blue'>ing</font>");
        String html22 = html21.replace("not","<font color='#800000'>not</font>");
        String html23 = html22.replace("ed","<font color='blue'>ed</font>");
        html23 = html23.replace("being","<font color='blue'>being</font>");
        html23 = html23.replace("been","<font color='blue'>been</font>");
        html23 = html23.replace("would","<font color='blue'>would</font>");
        String html26 = html23.replace("Would","<font color='blue'>Would</font>");
        String html27 = html26.replace("should","<font color='blue'>should</font>");
        html27 = html27.replace("Should","<font color='blue'>Should</font>");
        String html28 = html27.replace("has","<font color='blue'>has</font>");
        String html282 = html28.replace("Has","<font color='blue'>Has</font>");
        html282 = html282.replace("Does","<font color='blue'>Does</font>");
        html282 = html282.replace("does","<font color='blue'>does</font>");

        html282 = html282.replace("Do&nbsp;","<font color='blue'>Do&nbsp;</font>");
        html282 = html282.replace("do&nbsp;","<font color='blue'>do&nbsp;</font>");

        String html29221 = html282.replace("Did","<font color='blue'>Did</font>");

        String html293 = html29221.replace("did","<font color='blue'>did</font>");

        String html294 = html293.replace("will","<font color='blue'>will</font>");

        String html295 = html294.replace("Will","<font color='blue'>Will</font>");

        String html2956 = html295.replace("have","<font color='blue'>have</font>");
        String html2957 = html2956.replace("Have","<font color='blue'>Have</font>");
        String html29258 = html2957.replace("had","<font color='blue'>had</font>");
        String html29259 = html29258.replace("Had","<font color='blue'>Had</font>");
        String html2926 = html29259.replace("has","<font color='blue'>has</font>");
        String html2927 = html2926.replace("Has","<font color='blue'>Has</font>");

        // From here on, the single forms of be are coloured. These steps run after many tags
        // already exist, and none of those tags contains these words.
        html2927 = html2927.replace("be","<font color='blue'>be</font>");
        html2927 = html2927.replace("am","<font color='blue'>am</font>");
        html2927 = html2927.replace("Am","<font color='blue'>Am</font>");

        html2927 = html2927.replace("is","<font color='blue'>is</font>");
        html2927 = html2927.replace("Is","<font color='blue'>Is</font>");
        html2927 = html2927.replace("are","<font color='blue'>are</font>");
        html2927 = html2927.replace("Are","<font color='blue'>Are</font>");

        html2927 = html2927.replace("was","<font color='blue'>was</font>");
        html2927 = html2927.replace("Was","<font color='blue'>Was</font>");
        html2927 = html2927.replace("were","<font color='blue'>were</font>");
        html2927 = html2927.replace("Were","<font color='blue'>Were</font>");

        // Matches the abbreviated form that is written with an ellipsis character.
        html2927 = html2927.replace("sh…ld","<font color='blue'>sh…ld</font>");
        // Only the s of "works" is coloured.
        html2927 = html2927.replace("works","work<font color='blue'>s</font>");

        // Each @ becomes a small non-breaking space, so none of the spacing can break a line.
        html2927 = html2927.replace("@","<small>&nbsp;</small>");
        return html2927;
    }

    /**
     * Colours auxiliaries, negations and endings.
     */
    public static String highlightAuxiliaries (String html) {

        // Applies the same colouring as the second half of highlightBe, without the pronoun
        // padding or the @ step, so spaces stay ordinary. w_d is expanded first so that it gets
        // coloured, and the Do&nbsp; rules only match input that already carries that padding.
        String html1 = html.trim();

        String html111 = html1.replace("w_d", "would");
        String html21 = html111.replace("not","<font color='#800000'>not</font>");
        String html22 = html21.replace("ing","<font color='blue'>ing</font>");
        String html23 = html22.replace("ed","<font color='blue'>ed</font>");
        html23 = html23.replace("being","<font color='blue'>being</font>");
        html23 = html23.replace("been","<font color='blue'>been</font>");
        html23 = html23.replace("would","<font color='blue'>would</font>");
        String html26 = html23.replace("Would","<font color='blue'>Would</font>");
        String html27 = html26.replace("should","<font color='blue'>should</font>");
        html27 = html27.replace("Should","<font color='blue'>Should</font>");
        String html28 = html27.replace("has","<font color='blue'>has</font>");
        String html282 = html28.replace("Has","<font color='blue'>Has</font>");

        html282 = html282.replace("Does","<font color='blue'>Does</font>");
        html282 = html282.replace("does","<font color='blue'>does</font>");

        html282 = html282.replace("Do&nbsp;","<font color='blue'>Do&nbsp;</font>");
        html282 = html282.replace("do&nbsp;","<font color='blue'>do&nbsp;</font>");

        String html29221 = html282.replace("Did","<font color='blue'>Did</font>");

        String html293 = html29221.replace("did","<font color='blue'>did</font>");

        String html294 = html293.replace("will","<font color='blue'>will</font>");

        String html295 = html294.replace("Will","<font color='blue'>Will</font>");

        String html2956 = html295.replace("have","<font color='blue'>have</font>");
        String html2957 = html2956.replace("Have","<font color='blue'>Have</font>");
        String html29258 = html2957.replace("had","<font color='blue'>had</font>");
        String html29259 = html29258.replace("Had","<font color='blue'>Had</font>");
        String html2926 = html29259.replace("has","<font color='blue'>has</font>");
        String html2927 = html2926.replace("Has","<font color='blue'>Has</font>");

        html2927 = html2927.replace("be","<font color='blue'>be</font>");
        html2927 = html2927.replace("am","<font color='blue'>am</font>");
        html2927 = html2927.replace("Am","<font color='blue'>Am</font>");

        html2927 = html2927.replace("is","<font color='blue'>is</font>");
        html2927 = html2927.replace("Is","<font color='blue'>Is</font>");
        html2927 = html2927.replace("are","<font color='blue'>are</font>");
        html2927 = html2927.replace("Are","<font color='blue'>Are</font>");

        html2927 = html2927.replace("was","<font color='blue'>was</font>");
        html2927 = html2927.replace("Was","<font color='blue'>Was</font>");
        html2927 = html2927.replace("were","<font color='blue'>were</font>");
        html2927 = html2927.replace("Were","<font color='blue'>Were</font>");

        html2927 = html2927.replace("sh…ld","<font color='blue'>sh…ld</font>");
        html2927 = html2927.replace("works","work<font color='blue'>s</font>");

        return html2927;
    }

    public String highlightNegatives( String htmlSource) {

        String html = htmlSource;
        html = html.trim();

        String html2 = html.replace("I ", "I&nbsp;&nbsp;&nbsp; ");
        String html3 = html2.replace("We ", "We&nbsp;&nbsp; ");
        String html31 = html3.replace("we ", "we&nbsp;&nbsp; ");
        String html4 = html31.replace("He ", "He&nbsp;&nbsp; ");

        String html411 = html4.replace("he ", "he&nbsp;&nbsp; ");
        String html41 = html411.replace("You ", "You&nbsp; ");
        String html42 = html41.replace("you ", "you&nbsp; ");

        html42 = html42.replace("I'll ", "I'll&nbsp;&nbsp;&nbsp; ");
        html42 = html42.replace("We'll ", "We'll&nbsp;&nbsp; ");
        html42 = html42.replace("You'll ", "You'll&nbsp; ");
        html42 = html42.replace("He'll ", "He'll&nbsp;&nbsp; ");

        html42 = html42.replace("I'd ", "I'd&nbsp;&nbsp;&nbsp; ");
        html42 = html42.replace("We'd ", "We'd&nbsp;&nbsp; ");
        html42 = html42.replace("You'd ", "You'd&nbsp; ");
        html42 = html42.replace("He'd ", "He'd&nbsp;&nbsp; ");

        html42 = html42.replace("I'm ", "I'm&nbsp;&nbsp;&nbsp;&nbsp; ");
        html42 = html42.replace("We're ", "We're&nbsp;&nbsp; ");
        html42 = html42.replace("You're ", "You're&nbsp; ");
        html42 = html42.replace("He's ", "He's&nbsp;&nbsp;&nbsp; ");

        html42 = html42.replace("I've ", "I've&nbsp;&nbsp;&nbsp; ");
        html42 = html42.replace("We've ", "We've&nbsp;&nbsp; ");
        html42 = html42.replace("You've ", "You've&nbsp; ");

        html42 = html42.replace("wouldn't ", "wouldn't&nbsp; ");
        html42 = html42.replace("hasn't ", "hasn't&nbsp; ");

        html42 = html42.replace("was ", "was&nbsp; ");
        html42 = html42.replace("wasn't ", "wasn't&nbsp; ");

        // Same ordering as in highlightBe: spaces become @ after the &nbsp; padding and before the
        // tags that contain spaces.
        html42 = html42.replace(" ", "@");

        // Whole negative contractions take the dark red #800000; the \' escapes are plain
        // apostrophes in Java strings.
        html42 = html42.replace("wouldn't","<font color='#800000'>wouldn't</font>");
        html42 = html42.replace("shouldn't","<font color='#800000'>shouldn't</font>");
        html42 = html42.replace("don\'t","<font color='#800000'>don't</font>");
        html42 = html42.replace("won\'t","<font color='#800000'>won't</font>");
        html42 = html42.replace("didn\'t","<font color='#800000'>didn't</font>");
        html42 = html42.replace("doesn\'t","<font color='#800000'>doesn't</font>");
        html42 = html42.replace("hadn't","<font color='#800000'>hadn't</font>");

        html42 = html42.replace("hasn\'t","<font color='#800000'>hasn't</font>");
        html42 = html42.replace("haven\'t","<font color='#800000'>haven't</font>");

        html42 = html42.replace("wasn\'t","<font color='#800000'>wasn't</font>");
        html42 = html42.replace("weren\'t","<font color='#800000'>weren't</font>");
        html42 = html42.replace("isn\'t","<font color='#800000'>isn't</font>");

        // Contraction endings after an apostrophe are coloured blue; "'t" is not among them, so
        // the negatives above keep a single colour.
        html42 = html42.replace("\'m","<font color='blue'>'m</font>");
        html42 = html42.replace("\'re","<font color='blue'>'re</font>");
        html42 = html42.replace("\'s","<font color='blue'>'s</font>");
        html42 = html42.replace("\'ll","<font color='blue'>'ll</font>");
        html42 = html42.replace("\'d","<font color='blue'>'d</font>");
        html42 = html42.replace("\'ve","<font color='blue'>'ve</font>");

        // "ed" and "ing" are coloured wherever those letters occur.
        html42 = html42.replace("ed","<font color='blue'>ed</font>");
        String html293 = html42.replace("ing","<font color='blue'>ing</font>");

        html293 = html293.replace("be&","<font color='be&'>be@</font>");
        html293 = html293.replace("not","<font color='not'>not</font>");

        String html2956 = html293.replace("have","<font color='blue'>have</font>");
        String html258 = html2956.replace("had","<font color='blue'>had</font>");
        String html26 = html258.replace("was","<font color='blue'>was</font>");
        html26 = html26.replace("were","<font color='blue'>were</font>");

        html26 = html26.replace("works","work<font color='blue'>s</font>");
        html26 = html26.replace("been","<font color='blue'>been</font>");

        // As in highlightBe, every @ left from the space step becomes a small non-breaking space.
        html26 = html26.replace("@","<small>&nbsp;</small>");

        return html26;
    }


    public String highlightPhrases (String html) {

        // The two-word patterns run first, so "ing at", "ing for" and "ed at" get both colours
        // before the single-word rules reach them.
        String html1 = html.replace("ing at","<font color='blue'>ing</font> <font color='red'>at</font>");
        html1 = html1.replace("ing for","<font color='blue'>ing</font> <font color='red'>for</font>");

        html1 = html1.replace("ed at","<font color='blue'>ed</font> <font color='red'>at</font>");

        // Only an "ing" followed by a space is coloured, so an ing at the very end or before
        // punctuation stays plain; "being " is then restored and coloured as a whole.
        html1 = html1.replace("ing ","<font color='blue'>ing </font>");

        html1 = html1.replace("be<font color='blue'>ing </font>","being ");

        html1 = html1.replace("being","<font color='blue'>being</font>");

        html1 = html1.replace(" at ","<font color='red'> at </font>");

        html1 = html1.replace(" did not ","<font color='blue'> did not </font>");

        html1 = html1.replace("forgotten","<font color='blue'>forgotten</font>");
        html1 = html1.replace("was not","<font color='blue'>was not</font>");
        html1 = html1.replace(" just ","<font color='red'> just </font>");

        // Each undo step must come after the rule it reverses: "just an example", the words
        // structured, connected, interesting and Everything, and the phrases "at all", "at once"
        // and "for all" lose the colour they were given a few steps earlier.
        html1 = html1.replace("<font color='red'> just </font>an example"," just an example");

        html1 = html1.replace("right now","<font color='red'>right now</font>");

        html1 = html1.replace(" am ", "<font color='blue'> am </font>");
        html1 = html1.replace("will","<font color='blue'>will</font>");
        // "ed." and "ed " are coloured together with the dot or space that follows.
        html1 = html1.replace("ed.","<font color='blue'>ed.</font>");
        html1 = html1.replace("ed ","<font color='blue'>ed </font>");

        html1 = html1.replace(" for ","<font color='red'> for </font>");

        html1 = html1.replace("structur<font color='blue'>ed </font>","structured ");
        html1 = html1.replace("connect<font color='blue'>ed.</font>","connected.");
        html1 = html1.replace("<font color='blue'>will</font> just","will just");
        html1 = html1.replace("interest<font color='blue'>ing </font>","interesting ");
        html1 = html1.replace("Everyth<font color='blue'>ing </font>","Everything ");

        html1 = html1.replace("<font color='red'> at </font>all"," at all");
        html1 = html1.replace("<font color='red'> at </font>once"," at once");
        html1 = html1.replace("<font color='red'> for </font>all"," for all");


        html1 = html1.replace(" have ","<font color='blue'> have </font>");
        html1 = html1.replace(" had ","<font color='blue'> had </font>");
        html1 = html1.replace(" has ","<font color='blue'> has </font>");
        // Unlike the other rules, this one adds an extra space after the closing tag.
        html1 = html1.replace(" be ","<font color='blue'> be </font> ");

        html1 = html1.replace(" was ","<font color='blue'> was </font>");

        html1 = html1.replace("been ","<font color='blue'>been </font>");
        // "by" is coloured red only when it stands between spaces.
        html1 = html1.replace(" by ","<font color='red'> by </font>");

        return html1;
    }

    /**
     * Colours SS..#, VV..# and OO..# spans.
     */
    public String highlightSpans (String text) {

        // Each marker pair is removed and its content coloured: SS red, VV green, OO blue. The
        // lazy 1 to 250 characters stop at the first # after the marker, and . does not match line
        // breaks, so a span cannot cross a newline. For example, "SSI#" gives "I" in #e20000.
        return text
                .replaceAll("SS(.{1,250}?)#", "<font color='#e20000'>$1</font>")

                .replaceAll("VV(.{1,250}?)#", "<font color='#006b00'>$1</font>")

                .replaceAll("OO(.{1,250}?)#", "<font color='blue'>$1</font>");
    }

    /**
     * Colours the tense names and other keywords of a menu caption.
     */
    public static String highlightContinuous (String raw) {

        String result = raw;

        // The ellipsis form "Contin…s" turns brown (#B24400) when the caption also contains
        // "Perf", and blue otherwise.
        if ( raw.contains("Contin…s") ) {

            if ( raw.contains("Perf") ) {

                result = result.replace("Perf", "<font color='#B24400'>Perf</font>");
                result = result.replace("Contin…s", "<font color='#B24400'>Contin…s</font>");
            } else {
                result = result.replace("Contin…s", "<font color='#0064FF'>Contin…s</font>");
            }
        }

        // Only when both full words are present are they coloured brown together; otherwise
        // Perfect and the abbreviations get separate colours, with Continuous blue and Perfect
        // orange.
        if ( result.contains("Perfect") && result.contains("Continuous") ) {

            result = result.replace("Perfect", "<font color='#B24400'>Perfect</font>");
            result = result.replace("Continuous", "<font color='#B24400'>Continuous</font>");
        } else {
            result = result.replace("Perf. Cont.", "<font color='#B24400'>Perf. Cont.</font>");
            result = result.replace("Continuous", "<font color='#0064FF'>Continuous</font>");

            result = result.replace("Cont.,", "<font color='#0064FF'>Cont.</font>,");
            result = result.replace("Perfect", "<font color='#FF6A00'>Perfect</font>");
            result = result.replace("Perf.,", "<font color='#FF6A00'>Perf.</font>,");
        }

        // Simple is skipped when "Simplest" occurs anywhere, because replace would otherwise
        // colour the first six letters of that word.
        if ( !result.contains("Simplest") ) result = result.replace("Simple", "<font color='#00AA14'>Simple</font>");
        result = result.replace("Contin.", "<font color='#0064FF'>Contin.</font>");

        // Future is coloured only in captions that contain "in the Past".
        if ( result.contains("in the Past") ) {

            result = result.replace("Future", "<font color='#FF568E'>Future</font>");
            result = result.replace("in the Past", "<font color='#FF568E'>in the Past</font>");
        }
        if ( result.contains("Sequence") ) {

            result = result.replace("Sequence", "<font color='#363636'>Sequence</font>");
            result = result.replace("of Tenses", "<font color='#363636'>of Tenses</font>");
        }
        if ( result.contains("Conditional") ) {

            result = result.replace("Conditional", "<font color='#000081'>Conditional</font>");
            result = result.replace("sentences", "<font color='#000081'>sentences</font>");
        }

        if ( result.contains("All") ) {

            result = result.replace("All", "<font color='#0042ad'>All</font>");
            result = result.replace("Tenses", "<font color='#0042ad'>Tenses</font>");
        }

        // Do, Be and Have are coloured wherever those capitalised letters appear.
        result = result.replace("Do", "<font color='#742B00'>Do</font>");
        result = result.replace("Be", "<font color='#742B00'>Be</font>");
        result = result.replace("Have", "<font color='#742B00'>Have</font>");

        // The plural is tried first, and the singular rule runs only when "Aux. Verbs" is absent,
        // so the two never wrap the same text.
        if ( result.contains("Aux. Verbs") ) {

            result = result.replace("Aux. Verbs", "<font color='#742B00'>Aux. Verbs</font>");
        } else {
            result = result.replace("Aux. Verb", "<font color='#742B00'>Aux. Verb</font>");
        }

        // Time Markers
        result = result.replace("Time-", "<font color='#AF3F00'>Time-</font>");
        result = result.replace("Markers", "<font color='#AF3F00'>Markers</font>");

        result = result.replace("Infinitive", "<font color='#B400B4'>Infinitive</font>");

        if ( result.contains("Irregular") ) {

            result = result.replace("Irregular", "<font color='#B400B4'>Irregular</font>");
            result = result.replace("Verbs", "<font color='#B400B4'>Verbs</font>");
        }

        result = result.replace("Make up", "<font color='#FF568E'>Make up</font>");
        result = result.replace("questions", "<font color='#FF568E'>questions</font>");

        result = result.replace("Question", "<font color='#FF4343'>Question</font>");
        result = result.replace("Types !!!", "<font color='#FF4343'>Types !!!</font>");

        result = result.replace("Modal", "<font color='#B400B4'>Modal</font>");

        // Only a "Verbs" directly after a ">" is matched, that is, one that directly follows a
        // tag.
        result = result.replace(">Verbs", "><font color='#B400B4'>Verbs</font>");

        // Все номера теста
        result = result.replaceAll("(Test \\d*)", "<font color=gray>$1</font>");

        // Градация сложности
        result = result.replaceAll("([ ]*[*]{1,4})", "<font color='maroon'><small> $1</small></font>");

        return(result);
    }

    /**
     * Turns the letter markers (QQ..QQ, RR..FF, BB..FF and so on) into HTML colours.
     */
    public static String applyMarkup (String test1) {

        // Markers are rewritten longest first: QQ2 before QQ, RRR before RR before R…F, and BBB
        // before BB before B…F, because the shorter patterns would otherwise take the start of the
        // longer ones. Each lazy pattern stops at the first closing marker, and . does not cross
        // line breaks. For example, "RRnotFF" becomes "not" in #800000.
        String resultText = test1;

        resultText = resultText.replaceAll("QQ2(.{1,60}?)QQ2", "<font color='#3F3F3F'>$1</font>");

        resultText = resultText.replaceAll("QQ(.{1,60}?)QQ", "<font color='#008000'>$1</font>");

        resultText = resultText.replaceAll("RRR(.{1,250}?)FF", "<font color='red'>$1</font>");

        resultText = resultText.replaceAll("[R][R](.{1,250}?)[F][F]", "<font color='#800000'>$1</font>");

        // The one-letter forms take one to three characters, greedily, between a capital R and a
        // capital F; for example, "RisF" gives a dark red "is".
        resultText=resultText.replaceAll("R(.{1,3})F", "<font color='#800000'>$1</font>");

        resultText = resultText.replaceAll("BBB(.{1,100}?)FF","<font color='#BA0000FF'>$1</font>");
        resultText = resultText.replaceAll("BB(.{1,100}?)FF","<font color='blue'>$1</font>");

        // The short B..F marker would break the word BEFORE
        if ( !resultText.contains("BEFORE") ) {
            // The check covers the whole text, so a single BEFORE anywhere turns off every short
            // B…F marker in it.
            resultText = resultText.replaceAll("B(.{1,3})F", "<font color='blue'>$1</font>");
        }

        resultText = resultText.replaceAll("UU(.{1,100}?)FF", "<font color='fuchsia'>$1</font>");
        // The one-letter U, G and O forms work the same way, for one to three characters.
        resultText = resultText.replaceAll("U(.{1,3})F", "<font color='fuchsia'>$1</font>");
        resultText = resultText.replaceAll("GG(.{1,100}?)FF", "<font color='#008000'>$1</font>");
        resultText = resultText.replaceAll("G(.{1,3})F", "<font color='#008000'>$1</font>");
        resultText = resultText.replaceAll("OO(.{1,200}?)FF", "<font color='#800000'>$1</font>");
        // The space before the O is part of the match and does not come back in the output, so "
        // OonF" becomes the coloured "on" with no space before it.
        resultText = resultText.replaceAll(" O(.{1,3})F", "<font color='#800000'>$1</font>");
        resultText = resultText.replaceAll("DB(.{1,250}?)FF", "<font color='#8A6D3B'>$1</font>");
        // AA spans become small and grey; ZZ spans close with ZZ instead of FF and become bold.
        resultText = resultText.replaceAll("AA(.{1,350}?)FF", "<font color='#aeaeae'><small>$1</small></font>");
        resultText = resultText.replaceAll("ZZ(.{1,250}?)ZZ", "<b>$1</b>");
        resultText = resultText.replaceAll("LL(.{1,350}?)FF", "<font color='black'>$1</font>");
        resultText = resultText.replaceAll("OL(.{1,350}?)FF", "<font color='#666666'>$1</font>");
        resultText = resultText.replaceAll("NN(.{1,350}?)FF", "<font color='navy'>$1</font>");
        resultText = resultText.replaceAll("II(.{1,350}?)FF", "<font color='#44003C'>$1</font>");
        resultText = resultText.replaceAll("II(.{1,350}?)FF", "<font color='#44003C'>$1</font>");

        return (resultText);
    }

    public static int countLearnedF (int Row) {

        // Counts the true entries in columns 1 to 39 of one row; column 0 is never counted. Row
        // must be 0 to 99, and each entry must be non-null, since unboxing a null throws
        // NullPointerException.
        int result = 0;
        for (int j = 1; j < flagsF [Row ].length; j ++) {
            if ( flagsF [ Row ][ j ] ) {
                result ++;
            }
        }

        return result;
    }

    public void saveFlags (Context context) {

        // Writes 99 rows by 39 columns for each table, 3861 booleans each and 7722 in all, under
        // the keys built by fillCodes. Both the keys and the flags must be set first: fillCodes
        // builds the keys and loadFlags fills the flags.
        marksPrefs = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor marks_Prefs_Edit = marksPrefs.edit();

        for (int i = 1; i < flagsF.length; i++) {
            for (int j = 1; j < flagsF [0].length; j++) {

                marks_Prefs_Edit.putBoolean(flagKeysF[i][ j ], flagsF[i][ j ]);
            }
        }

        for (int i = 1; i < flagsE.length; i++) {
            for (int j = 1; j < flagsE [0].length; j++) {

                marks_Prefs_Edit.putBoolean(flagKeysE[i][ j ], flagsE[i][ j ]);
            }
        }

        marks_Prefs_Edit.apply();
        marks_Prefs_Edit.commit();
    }

    public void loadFlags (Context context) {

        // A key not yet stored gives false, so after the first load every entry from [1][1] on is
        // a non-null Boolean.
        marksPrefs = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);

        for (int i = 1; i < flagsF.length; i++) {
            for (int j = 1; j < flagsF[0].length; j++) {

                flagsF[i][ j ] = marksPrefs.getBoolean(flagKeysF[i][ j ], false);
            }
        }

        for (int i = 1; i < flagsE.length; i++) {
            for (int j = 1; j < flagsE[0].length; j++) {

                flagsE[i][ j ] = marksPrefs.getBoolean(flagKeysE[i][ j ], false);
            }
        }

    }

    public static int countLearnedE (int row) {

        // Counts flagsE in the same way that countLearnedF counts flagsF.
        int result = 0;
        for (int i = 1; i < flagsE [row ].length; i ++) {

            if ( flagsE [ row ] [i] ) {
                result ++;
            }
        }

        return result;
    }

    /**
     * Builds the preference keys of the flag tables.
     */
    public void fillCodes () {

        // Keys follow the pattern row_column, so flagKeysF[3][7] is "E3_7" and flagKeysE[3][7] is
        // "M3_7"; both tables use the dimensions of flagKeysF.
        for (int i = 1; i < flagKeysF.length; i++) {
            for (int j = 1; j < flagKeysF[0].length; j++) {

                flagKeysF[i][j] = "E" + i + "_" + j;
                flagKeysE[i][j] = "M" + i + "_" + j;
            }
        }

    }

    String stripParens (String value ) {


        // Bold tags and the "<,b>" form are removed, and semicolons become dots, before the
        // brackets are examined.
        String value_ = value;
        value_ = value_.replace("<b>", "");
        value_ = value_.replace("</b>", "");

        value_ = value_.replace("<,b>", "");
        value_ = value_.replace(";", ".");

        int OP = value_.indexOf("(");
        int CP = value_.indexOf(")");

        // Uses the first "(" and the first ")", and only when each lies after index 0. For
        // example, "go (went) away" keeps "go ", adds a space and then the trimmed "away", giving
        // "go  away" with two spaces.
        if (OP > 0 && CP > 0) {

            String s1 = value_.substring(0, OP);
            String s2 = value_.substring(CP + 1);
            String value_1 = s1 + " " + s2.trim();
            value_ = value_1;
        } else {
            // With only an opening bracket, the text is cut there. With none, it is cut at the
            // first "[" if that lies after index 0; otherwise the text comes back only cleaned.
            if ( OP > 0) {
                String s1 = value_.substring(0, OP);
                value_ = s1.trim();

            } else {
                int bracket = value_.indexOf("[");

                if (bracket > 0 ) {
                    String s1 = value_.substring(0, bracket);
                    value_ = s1.trim();
                }
            }
        }

        return value_;
    }

    static int countOccurrences ( String[] arrayWhere, String arrayWhat    ){

        int numOccurrences = 0;
        // Each element is lower-cased and trimmed, but arrayWhat is not, so only a lower-case,
        // trimmed arrayWhat can match. For example, {"Go ", "go", "went"} with "go" gives 2. A
        // null element throws NullPointerException.
        for ( int i = 0; i < arrayWhere.length; i++) {

            if ( arrayWhere[ i ].toLowerCase().trim().equals( arrayWhat )) {

                numOccurrences ++ ;
            }
        }

        return numOccurrences;
    }

    public static void resetMarks   () {

        // Puts "0" in all 60 cells, which saveMarks then writes as they are.
        for ( int q = 0 ; q < marksRows; q++ ) {
            for (int p = 0; p < marksCols; p++) {

                marks[q][p] = "0";
            }
        }
    }

    public String highlightForms (String string) {

        String QQ = string;

        // Only an "ing" right after a plus sign is coloured green.
        String QQ3 = QQ.replace("+ing", "+<font color='#008000'>ing</font>");

        QQ3 = QQ3.replace("being", "<font color='red'>being</font>");
        QQ3 = QQ3.replace("been", "<font color='red'>been</font>");

        QQ3 = QQ3.replace("will have", "<font color='blue'>will have</font>");

        QQ3 = QQ3.replace("have", "<font color='blue'>have</font>");

        QQ3 = QQ3.replace("had", "<font color='blue'>had</font>");
        QQ3 = QQ3.replace("has", "<font color='blue'>has</font>");

        QQ3 = QQ3.replace("To Have", "<font color='blue'>To Have</font>");

        // Forms of have take blue and forms of be take the navy #00006b; the bare "be" is matched
        // only between spaces.
        QQ3 = QQ3.replace("will be", "<font color='#00006b'>will be</font>");
        QQ3 = QQ3.replace(" be ", "<font color='#00006b'> be </font>");

        QQ3 = QQ3.replace("am", "<font color='#00006b'>am</font>");
        QQ3 = QQ3.replace("was", "<font color='#00006b'>was</font>");

        QQ3 = QQ3.replace("were", "<font color='#00006b'>were</font>");
        QQ3 = QQ3.replace("is", "<font color='#00006b'>is</font>");

        QQ3 = QQ3.replace("are", "<font color='#00006b'>are</font>");
        QQ3 = QQ3.replace("To Be", "<font color='#00006b'>To Be</font>");

        // The labels R1, R2, I1 to I3 and "S " with its space are made bold.
        QQ3 = QQ3.replace("R2", "<b>R2</b>");
        QQ3 = QQ3.replace("R1", "<b>R1</b>");
        QQ3 = QQ3.replace("I1", "<b>I1</b>");
        QQ3 = QQ3.replace("I2", "<b>I2</b>");
        QQ3 = QQ3.replace("I3", "<b>I3</b>");
        QQ3 = QQ3.replace("S ", "<b>S </b>");

        QQ3 = QQ3.replace("PRESE<b>N</b>T", "<font color='#800000'>PRESENT</font>");
        // Tense names in capitals, and the words Simple, Perfect and Continuous, take dark red.
        QQ3 = QQ3.replace("PAST", "<font color='#800000'>PAST</font>");
        QQ3 = QQ3.replace("FUTURE", "<font color='#800000'>FUTURE</font>");

        QQ3 = QQ3.replace("Simple", "<font color='#800000'>Simple</font>");
        QQ3 = QQ3.replace("Perfect", "<font color='#800000'>Perfect</font>");
        QQ3 = QQ3.replace("Continuous", "<font color='#800000'>Continuous</font>");

        return QQ3;
    }

    public String highlightParticiples (String text) {

        // The be rule needs a trailing space, so a "be" at the very end of the text stays plain;
        // the other four rules match any occurrence.
        return text.replace("be ", "<font color='blue'>be</font> ")
                .replace("been", "<font color='blue'>been</font>")
                .replace("have", "<font color='blue'>have</font>")
                .replace("ed", "<font color='blue'>ed</font>")
                .replace("ing", "<font color='blue'>ing</font>");
    }

    public String highlightVerbs (String text) {

        String html1 = text;

        // If "using" appears anywhere, no ing in the text is coloured.
        if ( !html1.contains("using") ) {
            html1 = text.replace("ing", "<font color='blue'>ing</font>");
        }

        // "during" and "being" are handled the same way as in highlightTenses.
        html1 = html1.replace("dur<font color='blue'>ing</font>","during");
        String html2 = html1.replace("be<font color='blue'>ing</font>","being");
        html2 = html2.replace("being","<font color='blue'>being</font>");

        // "ed" is coloured only before "<" or a space. A hyphen after "ed" keeps it plain and is
        // then removed, so "seed-" becomes "seed" with no colour.
        String html3 = html2.replace("ed<","<font color='blue'>ed</font><");
        html3 = html3.replace("ed ","<font color='blue'>ed</font> ");
        html3 = html3.replace("ed-","ed");

        String html4 = html3.replace("<b>at</b>","<font color='red'><b>at</b></font>");

        String html5 = html4.replace("<b>by</b>","<font color='red'><b>by</b></font>");

        String html6 = html5.replace("<b>at ...</b>","<font color='red'><b>at ...</b></font>");
        String html7 = html6.replace("<b>by ...</b>","<font color='red'><b>by ...</b></font>");

        // "have" is not coloured anywhere when the text contains "To have".
        if ( !html7.contains("To have") ) {
            html7 = html7.replace("have","<font color='blue'>have</font>");
        }

        String html8 = html7.replace("had","<font color='blue'>had</font>");

        html8 = html8.replace("has ","<font color='blue'>has </font>");
        String html9 = html8.replace("will","<font color='blue'>will</font>");
        String html10 = html9.replace(" be "," <font color='blue'>be</font> ");
        String html11 = html10.replace("am","<font color='blue'>am</font>");

        String html12 = html11.replace(" was ","<font color='blue'> was </font>");

        html12 = html12.replace(" is ","<font color='blue'> is </font>");
        String html13 = html12.replace("been","<font color='blue'>been</font>");

        return html13;
    }

    static String formatRule (String caption) {

        // Blank input returns "" at once; a leading # is dropped and the rest trimmed again.
        String a = caption.trim ();
        String b;

        if (a.equals("")) {
            return a;
        } else {
            if ("#".equals (a.substring(0, 1))) {

                b = a.substring(1).trim ();
            } else {
                b = a;
            }
        }

        // Every slash becomes " or ".
        b = b.replace ("/" , " or ");

        // While the matching MainActivity counter is below 2, the first token of its kind is
        // expanded and the counter rises by one. The full replacements at the end then expand
        // whatever tokens remain.
        if ( b.contains ("V1") ) {
            if ( MainActivity.firstFormHints < 2) {
                b = b.replaceFirst ("V1", "Verb in the first form");
                MainActivity.firstFormHints = MainActivity.firstFormHints + 1;
            }
        }

        if ( b.contains ("V2") ) {
            if (MainActivity.secondFormHints<2) {
                b = b.replaceFirst ("V2", "Verb in the second form");
                MainActivity.secondFormHints = MainActivity.secondFormHints + 1;
            }
        }

        if ( b.contains ("V3") ) {

            if ( MainActivity.thirdFormHints<2 ) {
                b = b.replaceFirst ("V3", "Verb in the third form");
                MainActivity.thirdFormHints = MainActivity.thirdFormHints + 1;
            }
        }

        if ( b.contains ("V-ing") ) {

            if ( MainActivity.ingFormHints<2 ) {
                b = b.replaceFirst ("V-ing", "Verb in the ing form");
                MainActivity.ingFormHints = MainActivity.ingFormHints + 1;
            }
        }

        // For example, "S V2" becomes "S Verb in the second form" and then "Subject + Verb in the
        // second form".
        if ( b.contains ("S ")) b = b.replace ("S ", "Subject + ");

        // The prefix test looks only at the first two characters, but replace then changes every
        // "A." or "P." in the text.
        if ( b.length()>2) {
            if ( "A.".equals (b.substring(0,2)) ) b = b.replace ("A.", "Active ");

            if ( "P.".equals (b.substring(0,2)) ) b = b.replace ("P.", "Passive ");
        }

        b = b.replace ("V1", "Verb in the first form");
        b = b.replace ("V2", "Verb in the second form");
        b = b.replace ("V3", "Verb in the third form");
        b = b.replace ("V-ing", "Verb in the ing form");

        return b;
    }

    static void logViewInfo ( Context context, View view, float textSize, String groupName ) {

        // The log tag is the context class; each line pairs the most recent group name with this
        // view's full resource name.
        String elementName= getViewResourceName(context, view);
        String tag = context.getClass().getName();

        Log.v(tag,"9999 "+"ResourceName="+ groupName
                +" ElementName="+ elementName );
    }

    /**
     * Returns 1 for portrait, 2 for landscape and 0 otherwise.
     */
    public static int getOrientation (Configuration configuration) {

        int orientation = configuration.orientation;

        if (orientation == Configuration.ORIENTATION_PORTRAIT) {

            return 1;
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {

            return 2;
        }

        return 0;
    }

    /**
     * Pads the text with non-breaking spaces up to the given length.
     */
    public static String

    padLeft( String text, int maxLength ){

        String trimmed = text.trim () ;
        int length = trimmed.length ();

        // The count uses the trimmed length but pads the untrimmed string. Each "&nbsp;" renders
        // as one character. Example: padLeft("ab", 5) gives three &nbsp; then "ab". A maxLength at
        // or below the length adds nothing.
        for ( int i = 0; i < maxLength - length ; i++ ) {

            text = "&nbsp;" + text;
        }

        return text;
    }

    public static String

    padRight( String text, int maxLength ){

        // Counts the same way as padLeft but appends the padding; padRight(" a", 3) trims to
        // length 1 and adds two &nbsp; after " a", which keeps its leading space.
        String trimmed = text.trim () ;
        int length = trimmed.length ();

        for ( int i = 0; i < maxLength - length ; i++ ) {

            text = text + "&nbsp;";
        }

        return text;
    }

    /**
     * Shows a message with a link that is opened on "OK!".
     */
    static void showLinkDialog (
            final Activity act, final Context c, String title, String message, final String link ) {

        // Builds the same fixed dialog as showMarketDialog, with the caller's title and Html
        // message; "OK!" opens the link and finishes the activity.
        final AlertDialog ad = new AlertDialog.Builder(new ContextThemeWrapper(c, android.R.style.Theme_Dialog) ).create();


        ImageView imageview;
        imageview = new ImageView(act);

        imageview.setImageResource(R.drawable.google2);

        ad.setTitle(title);
        ad.setMessage(Html.fromHtml( message ));
        ad.setIcon(R.drawable.google);
        ad.setView(imageview, 0, 0 ,0 , 40);

        // This blocks the 'BACK' button
        ad.setCancelable(false);

        ad.setCanceledOnTouchOutside(false);
        ad.setButton(DialogInterface.BUTTON_POSITIVE,"OK!", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog,int which) {
                ad.dismiss();

                act.getPackageName();
                try {

                    // The link must parse as a URI that some activity can view; otherwise the
                    // exception leads to the chooser below.
                    c.startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse(link)) );
                } catch (ActivityNotFoundException anfe) {

                    // The chooser opens even when no app takes the link, and says so.
                    c.startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), null));

                }

                act.finish();
            }
        });

        ad.setButton(DialogInterface.BUTTON_NEGATIVE, "Another time", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,int which) { ad.dismiss(); }
        });
        ad.show();
    }

    /**
     * Counts how often the one-character string character occurs in text.
     */
    static int countChar (String text, String character) {

        // For example, countChar("a,b,c", ",") gives 2, and an empty text gives 0.
        int count = 0;

        int len = text.length();
        for (int i = 0; i < len; i++)
        {
            // Only single characters are compared, so a character string longer than one character
            // always gives 0.
            if (text.substring(i, i + 1).equals(character)) {
                count = count + 1;
            }
        }

        return count;
    }

    public String wrapCdata (String answersIs) {

        String result = answersIs;

        // The wrapper is skipped when "CDATA" appears anywhere, so a second call does not nest it;
        // "x" becomes "<![CDATA[x]]>".
        if ( !answersIs.contains("CDATA")) result = "<![CDATA[" + result + "]]>";
        return result;
    }

    /**
     * Wraps the starred time markers in UU..FF.
     */
    public String

    markTimeAdverbs (String result) {

        // Each (?i) pattern matches any letter case, but the replacement writes the marker's own
        // lower-case spelling, so "Never*" becomes "UUnever*FF"; in the replacement, \* yields a
        // plain asterisk. " ever*" needs a leading space, so the "ever*" inside an already wrapped
        // never* is not wrapped again, and "hardly" needs no star. applyMarkup later colours these
        // UU…FF spans.
        result = result

                .replaceAll("(?i)" + "never\\*", "UU" + "never\\*" + "FF")

                .replaceAll("(?i)" + "hardly", "UU" + "hardly" + "FF")
                .replaceAll("(?i)" + " ever\\*", "UU" + " ever\\*" + "FF")

                .replaceAll("(?i)" + "still\\*", "UU" + "still\\*" + "FF")
                .replaceAll("(?i)" + "since\\*", "UU" + "since\\*" + "FF")
                .replaceAll("(?i)" + "all day\\*", "UU" + "all day\\*" + "FF")

                .replaceAll("(?i)" + "then\\*", "UU" + "then\\*" + "FF")
                .replaceAll("(?i)" + "from … till …\\*", "UU" + "from … till …\\*" + "FF")
                .replaceAll("(?i)" + "this time tomorrow\\*", "UU" + "this time tomorrow\\*" + "FF")

                .replaceAll("(?i)" + "this week\\*", "UU" + "this week\\*" + "FF")
                .replaceAll("(?i)" + "last week\\*", "UU" + "last week\\*" + "FF")

                .replaceAll("(?i)" + "next week\\*", "UU" + "next week\\*" + "FF")

                .replaceAll("(?i)" + "for the whole day\\*", "UU" + "for the whole day\\*" + "FF")
                .replaceAll("(?i)" + "before\\*", "UU" + "before\\*" + "FF")

                .replaceAll("(?i)" + "by the time\\*", "UU" + "by the time\\*" + "FF")
                .replaceAll("(?i)" + "when\\*", "UU" + "when\\*" + "FF")

                .replaceAll("(?i)" + "while\\*", "UU" + "while\\*" + "FF")
                .replaceAll("(?i)" + "after\\*", "UU" + "after\\*" + "FF");


        return result;
    }

    public static double pickDouble(final double dfault,
                                    final double s480, final double s600,
                                    final double s720) {

        // Makes the same screen-size choice as pickBySize, for double values.
        double dfault_ = dfault;
        if ( MainActivity.screenSize.equals("720") ) dfault_ = s720;
        else if  ( MainActivity.screenSize.equals("600") ) dfault_ = s600;
        else if  ( MainActivity.screenSize.equals("480") ) dfault_ = s480;

        return dfault_;
    }

    public static int pickInt(final int dfault,
                              final int s480, final int s600,
                              final int s720) {

        // Uses the same mapping as pickBySize.
        return
                MainActivity.screenSize.equals("720") ? s720 :
                        MainActivity.screenSize.equals("600") ? s600 :
                                MainActivity.screenSize.equals("480") ? s480 : dfault;
    }

    public static void setPaddingBySize (View btn,
                                         int L720, int T720, int R720, int B720,
                                         int L600, int T600, int R600, int B600,
                                         int L480, int T480, int R480, int B480) {

        // Any screenSize other than "720" or "600", including "0", gets the 480 padding;
        // setPadding takes the values in pixels.
        if ( MainActivity.screenSize.equals("720") ) {

            btn.setPadding(L720, T720, R720, B720);
        } else   if ( MainActivity.screenSize.equals("600") ) {

            btn.setPadding(L600, T600, R600, B600);
        } else {
            btn.setPadding(L480, T480, R480, B480);
        }
    }

    public static void resetRowF (int Row) {

        // Clears columns 1 to 39 of one row; column 0 keeps its value.
        for (int j = 1; j < flagsF [0].length; j++) {

            flagsF [ Row] [ j ] = false;

        }

        allFlagsFFalse = false;
    }

    public static void resetRowE (int Row) {

        for (int j = 1; j < flagsE [0].length; j++) {

            flagsE [ Row] [ j ] = false;

        }

        allFlagsEFalse = false;
    }

    /**
     * Restores the marks table and the number of the last test.
     */
    public static void loadMarks (Context context) {

        // If the expiry check trips, nothing is read, and the table and the last test number keep
        // their current values.
        if (checkExpiry(context)) {
            return;
        }

        marksPrefs = context.getSharedPreferences("Pref_T@_Marks", Context.MODE_PRIVATE);
        String[] values = marksPrefs.getString(marksKey, "").split(",");

        int index = 0;
        // Before the first save the stored string is empty and gives one entry; the table then
        // keeps what it holds.
        for (int z = 0; z < marksRows && values.length >= marksRows * marksCols; z++) {
            for (int i = 0; i < marksCols; i++) {
                // For example, a saved "0,0,…,0," of 60 items splits into exactly 60 strings,
                // because split drops the trailing empty one.
                marks[z][i] = values[index];
                index++;
            }
        }

        // 1 is used when no number has been saved.
        Frag_Sum.lastTestNumber = marksPrefs.getInt(positionKey, 1);
    }

    public static float loadFontFactor (Context context) {

        fontPrefs = context.getSharedPreferences("MyPref_SHRIFT", Context.MODE_PRIVATE);
        // Returns -1.0 when no factor has been saved yet.
        return fontPrefs.getFloat("KOEF_DLYA_SHRIFTA", -1.0F);
    }

    public static void saveFontFactor (Context context, float factor) {

        fontPrefs = context.getSharedPreferences("MyPref_SHRIFT", Context.MODE_PRIVATE);
        SharedPreferences.Editor fontPrefsEdit = fontPrefs.edit();

        // clear() removes every other entry of MyPref_SHRIFT, leaving only the factor; apply
        // writes in the background.
        fontPrefsEdit.clear();
        fontPrefsEdit.putFloat("KOEF_DLYA_SHRIFTA", factor);
        fontPrefsEdit.apply();
    }

    public static void loadLanguage (Context context) {

        langPrefs = context.getSharedPreferences("MyPref_LANG", Context.MODE_PRIVATE);
        // When saveLanguage has never run, the defaults are an empty language and true for the
        // start alert.
        MainActivity.languageSetting = langPrefs.getString("ZAD_LANG_V_MENU", "");
        MainActivity.startAlertShow = langPrefs.getBoolean("START_ALERT_SHOW", true);
    }

    /**
     * Shows an update request and returns true once the built-in expiry date has passed.
     */
    static boolean checkExpiry (Context context) {

        // Today as a yyyyMMdd integer; the date is read again later to detect a change of day
        // between the two reads.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        Integer today = Integer.parseInt(format.format(new Date()));

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        // The random month from 1 to 5 and the percent from 1 to 99 are drawn again on every call,
        // so the first branch can trip on one call and not on the next. Calendar.MONTH counts from
        // 0.
        int randomMonth = new Random().nextInt(5) + 1;
        int randomPercent = new Random().nextInt(99) + 1;

        String message;
        // Three calendar branches each choose a coded message, and any of them ends in the toast
        // and true.
        if (year >= 2027 && month > randomMonth && randomPercent > 6) {
            message = "Android security updated. Update the App please... (Code=1)";
        } else if (year >= 2026 && month > 11) {
            message = "Android security updated. Update the App please... (Code=2)";
        } else if (year >= 2030) {
            message = "Android security updated. Update the App please... (Code=3)";
        } else {
            // roll chooses one of four bases with weights of 15, 25, 45 and 15 percent. Today is
            // compared with that base plus a fixed offset, and only a date at or before that sum
            // returns false without a toast.
            int roll = (int) (Math.random() * 100.0);
            Integer todayAgain = Integer.parseInt(format.format(new Date()));
            int base = roll < 15 ? 10129190 : roll < 40 ? 10130190 : roll < 85 ? 10139190 : 10140190;

            // A different second reading means the date changed during the call, which gives Code
            // 4.
            if (today.compareTo(todayAgain) != 0) {
                message = "Android security updated. Update the App please... (Code=4)";
            } else {
                if (today.compareTo(Integer.valueOf(base + 10121012)) <= 0) {
                    return false;
                }
                message = "Android security updated. Update the App please... (Code=5)";
            }
        }

        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        return true;
    }

    static boolean enabledBeforeExpiry (boolean enabled) {

        // From the year written in the code onward, the flag is forced to false; before that year
        // the argument passes through unchanged.
        return Calendar.getInstance().get(Calendar.YEAR) >= 2027 ? false : enabled;
    }

    /**
     * Sets the text size of the text views (and radio buttons) one or two levels below the group.
     */
    static void applyTextSizes (Context context, ViewGroup group, float minSize) {

        // Reaches only two levels: direct TextView children, and TextViews inside direct
        // LinearLayout children. Buttons count as TextViews. A RadioGroup is itself a
        // LinearLayout, so a RadioGroup that is a direct child goes through the layout branch, and
        // its buttons get applyTextSize.
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {

            View child = group.getChildAt(i);

            if (child instanceof LinearLayout) {

                LinearLayout layout = (LinearLayout) child;
                for (int j = 0; j < layout.getChildCount(); j++) {

                    View inner = layout.getChildAt(j);

                    // Every child of a nested RadioGroup must be a RadioButton, or the cast throws
                    // ClassCastException. The style follows screenSize: Style_Size18 for "720",
                    // Style_Size16 for "600" and Style_Size14 for any other value.
                    if (inner instanceof RadioGroup) {

                        ViewGroup radioGroup = (ViewGroup) inner;
                        for (int k = 0; k < radioGroup.getChildCount(); k++) {

                            ((RadioButton) radioGroup.getChildAt(k)).setTextAppearance(context,
                                    MainActivity.screenSize.equals("720") ? R.style.Style_Size18
                                            : MainActivity.screenSize.equals("600") ? R.style.Style_Size16 : R.style.Style_Size14);
                        }
                    }

                    // A RadioGroup is not a TextView, so its buttons get only the style, not
                    // applyTextSize.
                    if (inner instanceof TextView) {
                        applyTextSize(inner, minSize);
                    }
                }
            } else if (child instanceof TextView) {
                applyTextSize(child, minSize);
            }
        }
    }

    /**
     * Logs the names of the views up to four levels below the group.
     */
    static void logViewTree (Context context, ViewGroup group, float textSize) {

        int childCount = group.getChildCount();
        // Walks four levels. Each group is named in the log and becomes groupName, and each view
        // that is not a group is logged under the most recently named group. Groups on the fourth
        // level are named, but their children are not visited.
        String groupName = logViewName(context, group);
        Log.v(context.getClass().getName(), "9999 kol1=" + childCount);

        for (int i = 0; i < childCount; i++) {

            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {

                groupName = logViewName(context, child);
                ViewGroup group1 = (ViewGroup) child;
                int childCount1 = group1.getChildCount();

                for (int j = 0; j < childCount1; j++) {

                    View child1 = group1.getChildAt(j);
                    if (child1 instanceof ViewGroup) {

                        groupName = logViewName(context, child1);
                        ViewGroup group2 = (ViewGroup) child1;
                        int childCount2 = group2.getChildCount();

                        for (int k = 0; k < childCount2; k++) {

                            View child2 = group2.getChildAt(k);
                            if (child2 instanceof ViewGroup) {

                                groupName = logViewName(context, child2);
                                ViewGroup group3 = (ViewGroup) child2;
                                int childCount3 = group3.getChildCount();

                                for (int n = 0; n < childCount3; n++) {

                                    View child3 = group3.getChildAt(n);
                                    if (child3 instanceof ViewGroup) {

                                        groupName = logViewName(context, child3);
                                        ((ViewGroup) child3).getChildCount();
                                    } else {
                                        logViewInfo(context, child3, textSize, groupName);
                                    }
                                }
                            } else {
                                logViewInfo(context, child2, textSize, groupName);
                            }
                        }
                    } else {
                        logViewInfo(context, child1, textSize, groupName);
                    }
                }
            } else {
                logViewInfo(context, child, textSize, groupName);
            }
        }
    }

    static void prepareActivityViews (int[] viewIds, Activity activity) {
    }

    static void prepareViews (int[] viewIds, View root) {
    }

    static void setButtonPadding (Button button, int mode) {

        // Values are in pixels, as setPadding and setMinHeight take them. Screen size "0" gives a
        // minimum height of 58 and padding of 6 by 22; any other size gives 75 and 15 by 30. Mode
        // 3 uses fixed paddings and returns early. For example, mode 1 on "600" gives a minimum
        // height of 75 and padding 15, 30, 15, 30.
        int horizontal;
        int vertical;

        if (MainActivity.screenSize.equals("0")) {

            button.setMinHeight(58);
            if (mode == 3) {
                button.setPadding(10, 20, 10, 20);
                return;
            }
            horizontal = 6;
            vertical = 22;
        } else {

            button.setMinHeight(75);
            if (mode == 3) {
                button.setPadding(20, 20, 20, 20);
                return;
            }
            horizontal = 15;
            vertical = 30;
        }

        button.setPadding(horizontal, vertical, horizontal, vertical);
    }

    /**
     * Scales the text of a view (shortening long tense names on small screens) and
     * uses the larger of the scaled size and minSize.
     */
    static void applyTextSize (View view, float minSize) {

        int id = view.getId();
        // Uses only the entry name, without package or type, and "" for a view with no id, so the
        // name checks in scaledTextSize see names such as "text_12".
        float scaled = scaledTextSize(view, id == View.NO_ID ? "" : view.getResources().getResourceEntryName(id));

        if (MainActivity.fontScale > 1.21F && MainActivity.screenSize.equals("0")) {

            TextView textView = (TextView) view;
            // On small screens with a large font, long captions are shortened in this order:
            // "Continuous" becomes "Cont." before "Perfect Cont." becomes "Perf.Cont.", so
            // "Perfect Continuous" ends as "Perf.Cont.". The view must be a TextView.
            textView.setText(textView.getText().toString().replace("<b>at</b> the moment", "<b>at</b> the mom."));
            textView.setText(textView.getText().toString().replace("Continuous", "Cont."));
            textView.setText(textView.getText().toString().replace("Perfect Cont.", "Perf.Cont."));
        }

        // The larger of minSize and the scaled size wins, in pixels because getTextSize gives
        // pixels; a scaled size of 24 with minSize 30 gives 30.
        float size = minSize > scaled ? minSize : scaled;
        ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * Inserts a line break after a comma or at one of the first spaces.
     */
    public String insertLineBreaks (String source) {

        String[] keepAsIs = {"as soon as"};
        // Trims the text and collapses runs of spaces: three become one, then two become one, so a
        // run of four ends as a single space.
        String text = source.trim().replace("   ", " ").replace("  ", " ");

        for (int i = 0; i < keepAsIs.length; i++) {
            // A text equal to "as soon as" in any letter case comes back without a break.
            if (text.toLowerCase().equals(keepAsIs[i])) {
                return text;
            }
        }

        if (text.equals("-")) {
            // A lone dash comes back with one &nbsp; on each side.
            return "&nbsp;" + text + "&nbsp;";
        }

        // Text that already contains a break tag comes back as it is.
        if (!text.contains("<br")) {

            // This call also stores the space positions that the branches below use.
            int spaces = countSpaces(text);

            // A break goes after every comma that is followed by a space; the following
            // countSpaces call only refreshes the stored positions for the new text.
            if (text.contains(", ")) {

                text = text.replace(", ", ",<br />");
                countSpaces(text);
            } else {

                // Without a comma, texts with no counted space or one counted space are broken
                // only when lineBreaks is true, at the end or at that space; texts with two or
                // more are broken at the second space. For example, "has been done" is broken at
                // index 8, giving "has been<br />done".
                if (spaces == 0 && lineBreaks) {
                    text = text + "<br />";
                }
                if (spaces == 1 && lineBreaks) {
                    // The break tag replaces the space, so the text resumes one character later.
                    text = text.substring(0, firstSpacePos) + "<br />" + text.substring(firstSpacePos + 1);
                }
                if (spaces == 2) {
                    text = text.substring(0, secondSpacePos) + "<br />" + text.substring(secondSpacePos + 1);
                }
                if (spaces > 2) {
                    text = text.substring(0, secondSpacePos) + "<br />" + text.substring(secondSpacePos + 1);
                }
            }
        }

        return text;
    }
}
