/*
 * Shows a screen that points the user to another app and its website. In onCreate each label,
 * button and the link field gets its text from its own layout value or from a string resource,
 * runs it through textDecoder.decodeText, and shows the result read as HTML. Three click listeners
 * then act on these views: one opens a website chosen by device language, one copies the link
 * field to the clipboard, and one opens a store page. The listeners use fields that onCreate
 * fills, so they depend on onCreate having run first.
 */
package ru.drarolix.index;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class Goto_Key_to_English_Tenses_FREE extends Activity {

    EditText linkField;
    Button siteButton;
    Button copyButton;
    Button gotoButton;
    ClipboardManager clipboardManager;
    ClipData clipData;
    /**
     * One decoder instance is created with the activity and reused for every text decoded in
     * onCreate.
     */
    TextDecoder textDecoder = new TextDecoder();

    /**
     * Takes a View so that a layout's android:onClick attribute can name it; finish closes this
     * activity, and the user lands on whatever lies below it in the back stack.
     */
    public void BackFromOtzyv(View v) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goto_other_apps);


        TextView tvZagolovok1_otzyv = findViewById(R.id.tvZagolovok1_otzyv);
        // The view's layout text is the input, and its decoded form, read as HTML, replaces it on
        // screen.
        String ttZagolovok1_otzyv = textDecoder.decodeText(tvZagolovok1_otzyv.getText().toString());
        tvZagolovok1_otzyv.setText(Html.fromHtml(ttZagolovok1_otzyv));

        TextView tvSsylki_otzyv_01 = findViewById(R.id.tvSsylki_otzyv_01);
        // Unlike the views around it, this text comes from a string resource rather than from the
        // view's own layout text.
        String ttSsylki_otzyv_01 = textDecoder.decodeText(getResources().getString(R.string._stSsylki_goto_ET_DEMO));
        tvSsylki_otzyv_01.setText(Html.fromHtml(ttSsylki_otzyv_01));

        linkField = findViewById(R.id.edtCopy);
        String ttSsylki_otzyv_Ur = textDecoder.decodeText(getResources().getString(R.string._stURI_Key_DEMO));
        // The field's content is what the copy button later puts on the clipboard, so any edit the
        // user makes here is copied too.
        linkField.setText(Html.fromHtml(ttSsylki_otzyv_Ur));

        TextView tvSsylki_otzyv_02 = findViewById(R.id.tvSsylki_otzyv_02);
        String ttSsylki_otzyv_02 = textDecoder.decodeText(tvSsylki_otzyv_02.getText().toString());
        tvSsylki_otzyv_02.setText(Html.fromHtml(ttSsylki_otzyv_02));


        TextView tvSsylki_otzyv_3 = findViewById(R.id.tvSsylki_otzyv_3);
        String ttSsylki_otzyv_3 = textDecoder.decodeText(tvSsylki_otzyv_3.getText().toString());
        tvSsylki_otzyv_3.setText(Html.fromHtml(ttSsylki_otzyv_3));


        siteButton = findViewById(R.id.btnSite);
        String ttSite = textDecoder.decodeText(siteButton.getText().toString());
        siteButton.setText(Html.fromHtml(ttSite));

        copyButton = findViewById(R.id.btnCopy);
        String ttCopy = textDecoder.decodeText(copyButton.getText().toString());
        copyButton.setText(Html.fromHtml(ttCopy));

        gotoButton = findViewById(R.id.btnGotoKeyToET);
        String ttGotoKeyToET = textDecoder.decodeText(gotoButton.getText().toString());
        gotoButton.setText(Html.fromHtml(ttGotoKeyToET));

        // Looked up once here; the copy listener reuses it on every click.
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        siteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // getLanguage gives only the language part, so ru_RU and ru_BY both yield "ru" and
                // pick the Russian site, while en_US yields "en" and keeps the default address.
                String lang = getResources().getConfiguration().locale.getLanguage();
                String URI = "http://grammar-site.example";
                if (lang.equals("ru")) {
                    URI = "http://grammar-site-ru.example";
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(URI)));
                } catch (ActivityNotFoundException ex) {
                    // The chooser opens even when no app takes the link, and says so.
                    startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(URI)), null));
                }
            }
        });

        copyButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                String text = linkField.getText().toString();
                // "text" is only the clip's label; the field holds just the latest clip and is
                // replaced on each click.
                clipData = ClipData.newPlainText("text", text);
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(getApplicationContext(), "The Link is copied to the Clipboard...", Toast.LENGTH_LONG).show();
            }
        });

        gotoButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // A market: link is handled by a store app when one is installed; without one,
                    // startActivity throws ActivityNotFoundException, and the catch opens the same
                    // app id as a web page instead.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=ru.drarolix.key_FREE")));
                } catch (ActivityNotFoundException ex) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=ru.drarolix.key_FREE")));
                }
            }
        });

    }
}
