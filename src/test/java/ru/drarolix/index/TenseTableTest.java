/*
 * Robolectric tests that drive the launched MainActivity with taps and check the tense table's
 * example texts, pictures, button colours and visibility. Before each test a fresh activity comes
 * from AppStartTest.launch. Tests tap verb radio buttons, tense buttons and the compact checkbox,
 * then read back view text alongside MainActivity's static fields englishVerb, verbText,
 * selectedTense, compactMode and showTips. Timed behaviour is checked by advancing the main
 * looper's clock instead of waiting. Small helpers wrap view lookup, clicks, the resource a
 * picture was made from and a button's fill colour.
 */
package ru.drarolix.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** Jobs 2 to 5: the tense table's verbs, tenses, compact view, tips and helpers. */
@RunWith(RobolectricTestRunner.class)
public class TenseTableTest {

    /**
     * Reassigned before every test by start, so no test sees views left over from another.
     */
    MainActivity activity;

    @Before
    public void start() {
        activity = AppStartTest.launch();
    }

    String text(int id) {
        return AppStartTest.text(activity, id);
    }

    void tap(int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Robolectric's shadow reports the resource id the drawable was created from, so pictures are
     * compared by R.mipmap id rather than by pixels.
     */
    int imageRes(int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    int backgroundColor(int id) {
        // getCurrent picks the drawable for the view's present state, and its fill colour is read
        // as an ARGB int. Any other background type makes the cast fail.
        return ((GradientDrawable) activity.findViewById(id).getBackground().getCurrent()).getColor().getDefaultColor();
    }

    @Test
    public void pickingAVerbRewritesTheExamples() {
        // The first verb is "ask", and radioButton2 switches to "tell". Its three forms and every
        // example template are rewritten.
        tap(R.id.radioButton2);

        assertEquals("tell", MainActivity.englishVerb);
        assertEquals("tell - told - told", text(R.id.tv_IV_frag_1));
        assertEquals("Я говорю\nI tell.", text(R.id.textView11));
        assertEquals("Я говорю\nI am telling.", text(R.id.textView13));
        assertEquals("Я сказал\nI have told.", text(R.id.textView15));
        assertEquals("Мне говорят [об этом]\nI am told.", text(R.id.textView11pv));
        assertFalse(((RadioButton) activity.findViewById(R.id.radioButton1)).isChecked());

        tap(R.id.radioButton9);
        assertEquals("Я выбираю\nI choose.", text(R.id.textView11));
        // Ids radioButton1 to radioButton10 are resolved by name, and the checked ones are
        // counted. A count of exactly one shows that picking a verb clears the others.
        int checked = 0;
        for (int i = 1; i <= 10; i++) {
            int id = activity.getResources().getIdentifier("radioButton" + i, "id", activity.getPackageName());
            if (((RadioButton) activity.findViewById(id)).isChecked()) checked++;
        }
        assertEquals(1, checked);
        assertTrue(((RadioButton) activity.findViewById(R.id.radioButton9)).isChecked());

        // A new view of the table keeps the picked verb in its label.
        Fragment table = activity.getSupportFragmentManager().getFragments().get(0);
        // Detaching and then reattaching rebuilds the fragment's view. commitNow runs each step at
        // once, so the checks below read the rebuilt labels.
        activity.getSupportFragmentManager().beginTransaction().detach(table).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(table).commitNow();
        assertEquals("Я выбираю\nI choose.", text(R.id.textView11));
        assertEquals("choose - chose - chosen", text(R.id.tv_IV_frag_1));
        assertEquals("choose - chose - chosen", MainActivity.verbText);
    }

    @Test
    public void bracketedNotesStayOnlyForAsk() {
        // With the default verb "ask", the bracketed notes appear. After switching to "pay" on
        // radioButton3, the same rows lose them.
        assertEquals("Я спрашиваю [всех, об одном и том же] каждый день\nI ask [of everyone, about the same] every day.",
                text(R.id.textView12));
        assertEquals("Я спрашиваю (спрашивающий) сейчас\nI am asking now.", text(R.id.textView14));
        assertTrue(text(R.id.textView12pv).endsWith("меня никогда не спрашивают: I am never asked"));

        tap(R.id.radioButton3);
        assertEquals("Я плачу каждый день\nI pay every day.", text(R.id.textView12));
        assertEquals("Я плачу (платящий) сейчас\nI am paying now.", text(R.id.textView14));
        assertTrue(text(R.id.textView12pv).endsWith("мне никогда не платят: I am never paid"));
        assertEquals("Мне заплатили уже\nI have already been paid.", text(R.id.textView16pv));
    }

    @Test
    public void tenseButtonsLoadTheirTemplatesAndPictures() {
        // These are the ARGB fills of an unselected and a selected tense button. Present starts
        // selected.
        int plain = 0xFFEEEEEE, chosen = 0xFFFFE0B2;
        assertEquals(R.mipmap.p12, imageRes(R.id.imageView2));
        assertEquals(chosen, backgroundColor(R.id.button_Present));
        tap(R.id.radioButton2);

        tap(R.id.button_Past);
        // Past is stored as 2. The templates, both pictures and the voice headings change
        // together.
        assertEquals(2, MainActivity.selectedTense);
        assertEquals("Я говорил\nI told.", text(R.id.textView11));
        assertEquals("Я говорил\nI was telling.", text(R.id.textView13));
        assertEquals("Я рассказал\nI had told.", text(R.id.textView15));
        assertEquals(R.mipmap.p12_, imageRes(R.id.imageView2));
        assertEquals(R.mipmap.p12_, imageRes(R.id.imageView2pv));
        assertEquals("Active Voice - Past", text(R.id.textViewAV2));
        assertEquals("Passive Voice - Past", text(R.id.textViewPV));
        assertEquals(chosen, backgroundColor(R.id.button_Past));
        assertEquals(plain, backgroundColor(R.id.button_Present));

        // Changing the verb while Past is selected keeps Past and fills its template with the new
        // verb.
        tap(R.id.radioButton1);
        assertEquals("Я спросил/спрашивал\nI asked.", text(R.id.textView11));

        tap(R.id.button_Future);
        assertEquals("Я спрошу/буду спрашивать\nI will ask.", text(R.id.textView11));
        assertEquals("Меня спросят\nI will have been asked.", text(R.id.textView15pv));
        assertEquals("Passive Voice - Future", text(R.id.textViewPV));

        // Future in the Past shows a separate layout and hides the present/past/future one.
        // Tapping Present brings the first layout back.
        tap(R.id.button_F_in_the_P);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.LL_f_in_the_p).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.LL_pr_pa_fu).getVisibility());
        assertEquals(chosen, backgroundColor(R.id.button_F_in_the_P));

        tap(R.id.button_Present);
        assertEquals(View.GONE, activity.findViewById(R.id.LL_f_in_the_p).getVisibility());
        assertEquals(R.mipmap.p12, imageRes(R.id.imageView2pv));
        assertEquals("Я спрашиваю\nI ask.", text(R.id.textView11));
    }

    @Test
    public void compactViewPutsEachExampleOnOneLine() {
        tap(R.id.radioButton2);
        tap(R.id.button_Future);
        // Compact mode joins the Russian and English lines with a space instead of a newline. A
        // second tap restores the newline.
        tap(R.id.cb_compact_frag_1);
        assertTrue(MainActivity.compactMode);
        assertEquals("Я расскажу/буду рассказывать I will tell.", text(R.id.textView11));
        assertEquals("Я буду рассказывать завтра I will be telling tomorrow.", text(R.id.textView14));

        tap(R.id.cb_compact_frag_1);
        assertFalse(MainActivity.compactMode);
        assertEquals("Я расскажу/буду рассказывать\nI will tell.", text(R.id.textView11));
    }

    @Test
    public void tipsHideAndHelpersWork() {
        View tip = activity.findViewById(R.id.sovet0), hint = activity.findViewById(R.id.textViewAV1);
        assertEquals(View.VISIBLE, tip.getVisibility());
        // idleFor advances the looper clock and runs the tasks due by then. After 30 s the tip is
        // gone and showTips is false. The hint stays until the clock reaches 90 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(View.GONE, tip.getVisibility());
        assertFalse(MainActivity.showTips);
        assertEquals(View.VISIBLE, hint.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(View.GONE, hint.getVisibility());

        ScrollView scroll = activity.findViewById(R.id.Scroll);
        // The view is scrolled to 400 and the button is tapped. After a second of looper time,
        // computeScroll applies the scroller's position, which should be back at 0.
        scroll.scrollTo(0, 400);
        tap(R.id.scrollToTop_in_apps);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        scroll.computeScroll();
        assertEquals(0, scroll.getScrollY());

        // Tapping this example opens a rating request. Its negative button closes it, and idling
        // the looper lets the dismissal finish before the check.
        tap(R.id.textView15);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Please rate the app in the store:\nit helps to make it better.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
