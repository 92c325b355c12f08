/*
 * Robolectric tests for the formula help screen and the link screen. background finds a view by
 * its id name and reads its ColorDrawable colour, so a view without a plain colour background
 * fails the cast. tapBack clicks the last child of a given view's parent, and nextStartedUri reads
 * the data of the intent the screen last started. The link tests check what the clipboard receives
 * and which address each button opens, under the default locale, a Russian locale and with no
 * market app.
 */
package ru.drarolix.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Jobs 6 and 7: the formula help screen and the companion-app link screen. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    static int background(Activity activity, String name) {
        // getIdentifier returns 0 for an unknown name; findViewById then gives null and the
        // chained call throws.
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }

    /** The screens' back buttons have no id: each is the last view beside the given one. */
    static void tapBack(Activity activity, int besideId) {
        ViewGroup parent = (ViewGroup) activity.findViewById(besideId).getParent();
        // Relies on layout order: any view added after the back button would be clicked instead.
        parent.getChildAt(parent.getChildCount() - 1).performClick();
    }

    static String nextStartedUri(Activity activity) {
        // getNextStartedActivity takes the intent off the queue, so each call returns the next
        // start, or null when there is none.
        return shadowOf(activity).getNextStartedActivity().getData().toString();
    }

    @Test
    public void formulaScreenColoursItsCellsByPosition() {
        HELP_formuly activity = Robolectric.buildActivity(HELP_formuly.class).setup().get();
        Context c = activity;

        // In each checked cell the colour's number matches the id's last digit before f. For
        // example, tv25f gets green5, tv34f and tv64f both get blue4, and tvNazv3f gets yellow3.
        assertEquals("tv34f", ((TextView) activity.findViewById(R.id.tv34f)).getText().toString());
        assertEquals(c.getColor(R.color.yellow3), background(activity, "tvNazv3f"));
        assertEquals(c.getColor(R.color.yellow5), background(activity, "tvNazv5f_"));
        assertEquals(c.getColor(R.color.red1), background(activity, "tv11f"));
        assertEquals(c.getColor(R.color.green5), background(activity, "tv25f"));
        assertEquals(c.getColor(R.color.blue4), background(activity, "tv34f"));
        assertEquals(c.getColor(R.color.red2), background(activity, "tv42f"));
        assertEquals(c.getColor(R.color.blue4), background(activity, "tv64f"));

        // The back button is the last child of tvPrim2fe's parent, and clicking it finishes the
        // screen.
        tapBack(activity, R.id.tvPrim2fe);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void linkScreenCopiesTheFieldAndOpensTheSite() {
        Goto_Key_to_English_Tenses_FREE activity =
                Robolectric.buildActivity(Goto_Key_to_English_Tenses_FREE.class).setup().get();
        // The text is replaced next, to show that the button copies what the field holds now
        // rather than a fixed value.
        assertEquals("_stURI_Key_DEMO", ((EditText) activity.findViewById(R.id.edtCopy)).getText().toString());

        ((EditText) activity.findViewById(R.id.edtCopy)).setText("typed over the link");
        activity.findViewById(R.id.btnCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("typed over the link", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("The Link is copied to the Clipboard...", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.btnSite).performClick();
        // Under the default English locale the site button opens the English site; the Russian
        // case follows in the next test.
        assertEquals("http://grammar-site.example", nextStartedUri(activity));

        activity.findViewById(R.id.btnGotoKeyToET).performClick();
        // Robolectric does not check activities by default, so the market URI is started as is.
        assertEquals("market://details?id=ru.drarolix.key_FREE", nextStartedUri(activity));

        tapBack(activity, R.id.btnGotoKeyToET);
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "ru")
    public void linkScreenPicksTheRussianSiteForRu() {
        Goto_Key_to_English_Tenses_FREE activity =
                Robolectric.buildActivity(Goto_Key_to_English_Tenses_FREE.class).setup().get();
        activity.findViewById(R.id.btnSite).performClick();
        assertEquals("http://grammar-site-ru.example", nextStartedUri(activity));
    }

    @Test
    public void storeButtonFallsBackToHttpsWithoutAMarketApp() {
        String https = "https://play.google.com/store/apps/details?id=ru.drarolix.key_FREE";
        // checkActivities(true) makes a start fail when no activity handles the intent. Only the
        // https intent registered below then resolves.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(https)), browser);
        Goto_Key_to_English_Tenses_FREE activity =
                Robolectric.buildActivity(Goto_Key_to_English_Tenses_FREE.class).setup().get();

        activity.findViewById(R.id.btnGotoKeyToET).performClick();
        // Once the market intent fails, the button falls back to the https store page.
        assertEquals(https, nextStartedUri(activity));
    }
}
