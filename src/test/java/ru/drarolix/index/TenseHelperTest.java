/*
 * Robolectric tests for TenseHelper's stored tables, text and button sizes, dialogs, text rules
 * and screen facts. Much of the state they touch is static, such as marks, the flag arrays,
 * lineBreaks and MainActivity's fields, so each test sets what it reads, and values can carry over
 * between tests. helper is an instance for the methods that are not static. Many checks pin exact
 * HTML output, so a change to a rule's tags or colours fails here.
 */
package ru.drarolix.index;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;

/** Jobs 10 to 15: TenseHelper's stored tables, sizes, dialogs, text rules and screen facts. */
@RunWith(RobolectricTestRunner.class)
public class TenseHelperTest {

    final Context context = RuntimeEnvironment.getApplication();
    final TenseHelper helper = new TenseHelper();

    static void resetAllFlagRows() {
        // Starts at row 1, so row 0 is never reset.
        for (int row = 1; row < TenseHelper.flagsF.length; row++) {
            TenseHelper.resetRowF(row);
            TenseHelper.resetRowE(row);
        }
    }

    @Test
    public void marksAreBlockedWhileTheExpiryCheckReportsExpiry() {
        // Preset values that let the test see whether saveMarks writes over them.
        SharedPreferences stored = context.getSharedPreferences("Pref_T@_Marks", 0);
        stored.edit().putString("ST_T2_MARKS", "stored table").putInt("NOMER_POSL_TESTA", 7).commit();
        // resetMarks fills the table with "0", as the check at [9][5] shows.
        TenseHelper.resetMarks();
        assertEquals("0", TenseHelper.marks[9][5]);
        TenseHelper.marks[0][0] = "5";
        Frag_Sum.lastTestNumber = 3;

        // The stored values stay as preset and a security toast appears, so while the expiry check
        // reports expiry saveMarks writes nothing.
        TenseHelper.saveMarks(context);
        assertEquals("stored table", stored.getString("ST_T2_MARKS", null));
        assertEquals(7, stored.getInt("NOMER_POSL_TESTA", 0));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Android security updated. Update the App please..."));

        // loadMarks also leaves the table and lastTestNumber as they were in memory, and shows a
        // second toast.
        TenseHelper.loadMarks(context);
        assertEquals("5", TenseHelper.marks[0][0]);
        assertEquals(3, Frag_Sum.lastTestNumber);
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void learnedFlagsComeBackAfterASave() {
        // fillCodes is called before the save. The keys then read as letter, row and column: E3_7
        // for flagsF[3][7] and M5_1 for flagsE[5][1].
        helper.fillCodes();
        resetAllFlagRows();
        TenseHelper.flagsF[3][7] = true;
        TenseHelper.flagsF[3][39] = true;
        TenseHelper.flagsE[5][1] = true;
        helper.saveFlags(context);
        SharedPreferences stored = context.getSharedPreferences("MyPref", 0);
        assertTrue(stored.getBoolean("E3_7", false));
        assertTrue(stored.getBoolean("M5_1", false));
        // The key reads false even with a default of true, so flags that are not set are written
        // as false too.
        assertFalse(stored.getBoolean("E5_1", true));

        resetAllFlagRows();
        assertEquals(0, TenseHelper.countLearnedF(3));
        helper.loadFlags(context);
        // The two flags set in row 3 come back, while flagsE row 3 stays at zero, so each table
        // loads into its own array.
        assertEquals(2, TenseHelper.countLearnedF(3));
        assertEquals(1, TenseHelper.countLearnedE(5));
        assertEquals(0, TenseHelper.countLearnedE(3));
    }

    @Test
    public void fontFactorComesBackAndTheNextStartUsesIt() {
        // -1 means no factor is saved.
        assertEquals(-1f, TenseHelper.loadFontFactor(context), 0);
        TenseHelper.saveFontFactor(context, 1.5f);
        assertEquals(1.5f, TenseHelper.loadFontFactor(context), 0);
        // A fresh launch takes the saved 1.5 instead of the configuration's scale.
        AppStartTest.launch();
        assertEquals(1.5f, MainActivity.fontScale, 0);
    }

    @Test
    public void textSizesFollowFontScaleAndScreenSize() {
        MainActivity.fontScale = 2f;
        MainActivity.screenSize = "720";
        LinearLayout group = new LinearLayout(context), inner = new LinearLayout(context);
        TextView direct = new TextView(context), nested = new TextView(context);
        RadioGroup radios = new RadioGroup(context);
        RadioButton radio = new RadioButton(context);
        direct.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10);
        nested.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10);
        radios.addView(radio);
        inner.addView(nested);
        inner.addView(radios);
        group.addView(direct);
        group.addView(inner);

        // With fontScale 2 and size class "720", text views get the given 25 px whether they sit
        // directly or deeply inside, while the radio button gets 18.
        TenseHelper.applyTextSizes(context, group, 25);
        assertEquals(25f, direct.getTextSize(), 0);
        assertEquals(25f, nested.getTextSize(), 0);
        assertEquals(18f, radio.getTextSize(), 0);

        MainActivity.screenSize = "0";
        direct.setText("Perfect Continuous");
        // With 0 passed and size class "0", the 10 px text becomes 50 px and the long label is
        // shortened to Perf.Cont.
        TenseHelper.applyTextSizes(context, group, 0);
        assertEquals(50f, direct.getTextSize(), 0);
        assertEquals("Perf.Cont.", direct.getText().toString());

        Button button = new Button(context);
        // Size class "0" with 3 gives a top padding of 20 and a minimum height of 58; class "600"
        // with 1 gives a left padding of 15 and a top padding of 30.
        TenseHelper.setButtonPadding(button, 3);
        assertEquals(20, button.getPaddingTop());
        assertEquals(58, button.getMinHeight());
        MainActivity.screenSize = "600";
        TenseHelper.setButtonPadding(button, 1);
        assertEquals(15, button.getPaddingLeft());
        assertEquals(30, button.getPaddingTop());
        // pickBySize returns its third argument for class "600" and its first for class "0".
        assertEquals(6, TenseHelper.pickBySize(4, 5, 6, 7));
        MainActivity.screenSize = "0";
        assertEquals(4, TenseHelper.pickBySize(4, 5, 6, 7));
    }

    AlertDialog press(int button) {
        // Takes the newest dialog, so each call presses the one the test has just opened.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void storeAndLinkDialogsOpenTheirPageAndFinish() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The message is given as HTML and shown with its tags applied, so its plain text reads
        // "Rate us".
        TenseHelper.showRateDialog(activity, activity, "<b>Rate</b> us");
        assertEquals("Rate us", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The negative button only closes the dialog, with no finish and no start.
        assertFalse(press(AlertDialog.BUTTON_NEGATIVE).isShowing());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        TenseHelper.showRateDialog(activity, activity, "Rate us");
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=ru.drarolix.for_beginners_free",
                shadowOf(activity).getNextStartedActivity().getData().toString());
        assertTrue(activity.isFinishing());

        activity = Robolectric.buildActivity(Activity.class).setup().get();
        TenseHelper.showMarketDialog(activity, activity, "Update");
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=ru.drarolix.index",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().toString());
        assertTrue(activity.isFinishing());

        activity = Robolectric.buildActivity(Activity.class).setup().get();
        TenseHelper.showLinkDialog(activity, activity, "News", "<i>Read</i>", "https://example.org/page");
        assertEquals("News", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("https://example.org/page",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void errorDialogShowsItsMessageUntilOk() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TenseHelper.showError("Nothing to show", activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Nothing to show", shadowOf(dialog).getMessage().toString());
        // The title carries its quotes.
        assertEquals("\"ERROR\"", shadowOf(dialog).getTitle().toString());
        assertFalse(press(AlertDialog.BUTTON_NEGATIVE).isShowing());
    }

    @Test
    public void verbFormsKnowTheTenVerbs() {
        assertEquals("paid", TenseHelper.getPastSimple("pay"));
        assertEquals("paid", TenseHelper.getPastParticiple("pay"));
        assertEquals("chose", TenseHelper.getPastSimple("choose"));
        assertEquals("chosen", TenseHelper.getPastParticiple("choose"));
        assertEquals("giving", TenseHelper.getGerundForm("give"));
        // An unknown verb such as walk gives an empty string, not a regular -ed form.
        assertEquals("", TenseHelper.getPastSimple("walk"));

        TenseHelper.setVerbForms("даю");
        // The forms kept in the static fields are still those of даю after the call with иду, so
        // that call leaves them unchanged.
        TenseHelper.setVerbForms("иду");
        assertEquals("Я давал/дал", TenseHelper.firstPast);
        assertEquals("Мне дадут", TenseHelper.pluralFutureShort);
    }

    @Test
    public void colouringRulesMarkTheirWords() {
        // The auxiliaries and the -ing ending are each wrapped blue. The "ing" inside "during" is
        // left alone, while the separate word "being" is marked.
        assertEquals("I <font color='blue'>have</font> <font color='blue'>been</font> ask<font color='blue'>ing</font>",
                TenseHelper.highlightTenses("I have been asking"));
        assertEquals("during <font color='blue'>being</font>", TenseHelper.highlightTenses("during being"));

        // Marker pairs map to colours: QQ…QQ to #008000, RR…FF to #800000, RRR…FF to red, BB…FF to
        // blue and ZZ…ZZ to bold. RRR is matched before RR, since no stray R remains.
        assertEquals("<font color='#008000'>Я</font> <font color='#800000'>go</font> <font color='red'>x</font>"
                        + " <font color='blue'>y</font> <b>z</b>",
                TenseHelper.applyMarkup("QQЯQQ RRgoFF RRRxFF BByFF ZZzZZ"));
        // A lone B…F also turns blue, but the same text after other words is left as it is.
        assertEquals("<font color='blue'>ig</font>", TenseHelper.applyMarkup("BigF"));
        assertEquals("BEFORE BigF", TenseHelper.applyMarkup("BEFORE BigF"));

        // The adverb is lowercased and wrapped in UU…FF, which applyMarkup then turns fuchsia.
        assertEquals("UUnever*FF late", helper.markTimeAdverbs("Never* late"));
        assertEquals("<font color='fuchsia'>never*</font> late", TenseHelper.applyMarkup("UUnever*FF late"));

        assertEquals("<font color='#B24400'>Perfect</font> <font color='#B24400'>Continuous</font>",
                TenseHelper.highlightContinuous("Perfect Continuous"));
        // Each word of the tense name gets its own colour, and a trailing Test number is grey.
        assertEquals("Present <font color='#00AA14'>Simple</font> <font color=gray>Test 12</font>",
                TenseHelper.highlightContinuous("Present Simple Test 12"));
        // SS…# and VV…# mark spans in their own colours.
        assertEquals("<font color='#e20000'>I</font> <font color='#006b00'>go</font>", helper.highlightSpans("SSI# VVgo#"));
        assertEquals("using during", helper.highlightVerbs("using during"));
    }

    @Test
    public void formatRuleSpellsOutTheForms() {
        // A blank rule gives an empty string.
        assertEquals("", TenseHelper.formatRule("  "));
        MainActivity.firstFormHints = MainActivity.secondFormHints = 0;
        // #A. becomes Active, S becomes Subject, V1 and V2 become the verb forms, and / becomes
        // "or".
        assertEquals("Active  Subject + Verb in the first form or Verb in the second form",
                TenseHelper.formatRule("#A. S V1/V2"));

        MainActivity.thirdFormHints = 2;
        MainActivity.ingFormHints = 0;
        assertEquals("Verb in the third form or Verb in the ing form", TenseHelper.formatRule("V3/V-ing"));
        // Spelling out V-ing raises the ing hint counter from 0 to 1.
        assertEquals(1, MainActivity.ingFormHints);
    }

    @Test
    public void lineBreaksAndPadding() {
        // Double spaces collapse. A break goes after the second of three or four words, and after
        // a comma. "As soon as" stays whole, and spaces around a dash become &nbsp;.
        assertEquals("have been<br />waiting", helper.insertLineBreaks("have  been waiting"));
        assertEquals("I have<br />been waiting", helper.insertLineBreaks("I have been waiting"));
        assertEquals("go,<br />went", helper.insertLineBreaks("go, went"));
        assertEquals("As soon as", helper.insertLineBreaks("As soon as"));
        assertEquals("&nbsp;-&nbsp;", helper.insertLineBreaks(" - "));
        TenseHelper.lineBreaks = false;
        // lineBreaks is a static switch: when off, "go home" keeps its space; when on, it breaks,
        // and a single word gets a trailing break.
        assertEquals("go home", helper.insertLineBreaks("go home"));
        TenseHelper.lineBreaks = true;
        assertEquals("go<br />home", helper.insertLineBreaks("go home"));
        assertEquals("go<br />", helper.insertLineBreaks("go"));

        // Pads with &nbsp; up to the given length; a longer string is returned unchanged.
        assertEquals("&nbsp;&nbsp;&nbsp;ab", TenseHelper.padLeft("ab", 5));
        assertEquals("ab&nbsp;", TenseHelper.padRight("ab", 3));
        assertEquals("abc", TenseHelper.padLeft("abc", 2));
    }

    @Test
    public void markupCleanupAndCounts() {
        // Trims the text and drops the ^^ markers.
        assertEquals("He went", TenseHelper.fixCaretMarkup(" He ^^went "));
        assertEquals("plain", TenseHelper.fixCaretMarkup("  plain "));
        // Removes tags and the bracketed tail, and turns ";" into "."; a string that is only in
        // brackets stays, and a middle bracket leaves two spaces.
        assertEquals("go", helper.stripParens("<b>go</b> (went"));
        assertEquals("go.", helper.stripParens("go; [went]"));
        assertEquals("(go)", helper.stripParens("(go)"));
        assertEquals("go  now", helper.stripParens("go (went) now"));
        // Wraps the text only once: text that is already wrapped is returned as is.
        assertEquals("<![CDATA[a<b]]>", helper.wrapCdata("a<b"));
        assertEquals("<![CDATA[x]]>", helper.wrapCdata("<![CDATA[x]]>"));

        assertEquals(2, TenseHelper.countChar("a,b,c", ","));
        // A two-character pattern counts 0 here.
        assertEquals(0, TenseHelper.countChar("a,b", ",b"));
        // Matches are counted after trimming and ignoring case, so " Go " and "go" give 2.
        assertEquals(2, TenseHelper.countOccurrences(new String[] {" Go ", "go", "went"}, "go"));
        assertEquals(3, TenseHelper.countSpaces("go to the park"));
        // The space inside <br /> is not counted.
        assertEquals(1, TenseHelper.countSpaces("a b<br />c"));

        String[] words = {"a", "b", "c", "d", "e"};
        TenseHelper.shuffleArray(words);
        String[] sorted = words.clone();
        Arrays.sort(sorted);
        // Only the set of elements is checked, since their order is random.
        assertArrayEquals(new String[] {"a", "b", "c", "d", "e"}, sorted);
        String[] withGap = {"a", "b", "c", null, "last"};
        // When the array has a null gap, the last element stays in place.
        helper.shuffleKeepLastOnGap(withGap);
        assertEquals("last", withGap[4]);
    }

    @Test
    public void screenFactsComeFromTheConfiguration() {
        // 3.55 comes from Robolectric's default display; another device profile gives another
        // value.
        assertEquals(3.55, TenseHelper.getScreenDiagonal(context), 0);
        Configuration configuration = new Configuration();
        configuration.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Landscape gives 2, undefined gives 0, and the default portrait configuration gives 1.
        assertEquals(2, TenseHelper.getOrientation(configuration));
        configuration.orientation = Configuration.ORIENTATION_UNDEFINED;
        assertEquals(0, TenseHelper.getOrientation(configuration));
        assertEquals(1, TenseHelper.getOrientation(context.getResources().getConfiguration()));

        Calendar now = Calendar.getInstance();
        // The date reads day, month from 1, and the two-digit year, each with two digits and split
        // by dots.
        assertEquals(String.format("%02d.%02d.%02d", now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.MONTH) + 1,
                now.get(Calendar.YEAR) % 100), TenseHelper.getCurrentDate());
        // The month is zero-based, as in Calendar.
        assertEquals(now.get(Calendar.MONTH), TenseHelper.getCurrentMonth());
        assertEquals(now.get(Calendar.YEAR), TenseHelper.getCurrentYear());

        MainActivity activity = AppStartTest.launch();
        // Lines are logged under MainActivity's class name with each view's full id name; a view
        // without an id must not make it throw.
        TenseHelper.logViewTree(activity, activity.findViewById(R.id.LL_pr_pa_fu), 14);
        LinearLayout withoutIds = new LinearLayout(activity);
        withoutIds.addView(new TextView(activity));
        TenseHelper.logViewTree(activity, withoutIds, 14);
        assertTrue(ShadowLog.getLogsForTag(MainActivity.class.getName()).stream()
                .anyMatch(log -> log.msg.contains("ElementName=ru.drarolix.index:id/textView18pv")));
    }
}
