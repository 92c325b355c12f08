/*
 * Prepares a formula help screen in which each text view's layout text goes through
 * textDecoder.decodeText and then textDecoder.decodeMarkup. The result is read as HTML and set
 * back on the same view. Three headings are found by fixed ids. Two nested loops build the
 * remaining view ids from names at run time, ten in the first and thirty in the second. Each of
 * these views also gets a background colour chosen by its position.
 */
package ru.drarolix.index;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

public class HELP_formuly extends Activity {
    TextDecoder textDecoder = new TextDecoder();

    /**
     * Takes a View so that a layout's android:onClick attribute can name it; finish closes this
     * screen.
     */
    public void Back_Formuly(View v) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_formuly);

        TextView Zag1f = findViewById(R.id.tvZag1f);
        String ttZag1f = textDecoder.decodeText(Zag1f.getText().toString());
        // decodeMarkup works on decodeText's output, so each view keeps this order of the two
        // steps.
        Zag1f.setText(Html.fromHtml(textDecoder.decodeMarkup(ttZag1f)));

        TextView Zag2f = findViewById(R.id.tvZag2f);
        String ttZag2f = textDecoder.decodeText(Zag2f.getText().toString());
        Zag2f.setText(Html.fromHtml(textDecoder.decodeMarkup(ttZag2f)));

        TextView Prim2fe = findViewById(R.id.tvPrim2fe);
        String ttPrim2fe = textDecoder.decodeText(Prim2fe.getText().toString());
        Prim2fe.setText(Html.fromHtml(textDecoder.decodeMarkup(ttPrim2fe)));

        // j picks one of two sets of headings and i one of five headings in a set; the second
        // set's id names differ only by a trailing underscore.
        for (int j = 1; j <= 2; j++) {

            for (int i = 1; i <= 5; i++) {
                String q;
                if (j == 1) {
                    q = "tvNazv" + i + "f";
                } else {
                    // For i = 3 this gives "tvNazv3f" in the first pass and "tvNazv3f_" in the
                    // second.
                    q = "tvNazv" + i + "f_";
                }
                // getIdentifier resolves the name among this package's id resources at run time.
                // Every built name must exist in the help_formuly layout, because an unknown name
                // yields 0, findViewById then returns null, and the getText call below fails.
                int resID = getResources().getIdentifier(q, "id", getPackageName());
                TextView Znch = findViewById(resID);
                String ttZnch = textDecoder.decodeText(Znch.getText().toString());
                Znch.setText(Html.fromHtml(textDecoder.decodeMarkup(ttZnch)));

                // The shade depends only on i, so heading 3 of both sets gets yellow3.
                if (i == 1) {
                    Znch.setBackgroundColor(getResources().getColor(R.color.yellow1));
                }
                if (i == 2) {
                    Znch.setBackgroundColor(getResources().getColor(R.color.yellow2));
                }
                if (i == 3) {
                    Znch.setBackgroundColor(getResources().getColor(R.color.yellow3));
                }
                if (i == 4) {
                    Znch.setBackgroundColor(getResources().getColor(R.color.yellow4));
                }
                if (i == 5) {
                    Znch.setBackgroundColor(getResources().getColor(R.color.yellow5));
                }


            }
        }

        // j runs over six rows and i over five columns, giving thirty cells.
        for (int j = 1; j <= 6; j++) {

            for (int i = 1; i <= 5; i++) {
                String q;

                // Concatenation puts the two numbers side by side, so j = 4, i = 2 gives "tv42f";
                // since both counters stay below 10, each pair gives a distinct name.
                q = "tv" + j + i + "f";

                int resID = getResources().getIdentifier(q, "id", getPackageName());
                TextView Znch = findViewById(resID);
                String ttZnch = textDecoder.decodeText(Znch.getText().toString());
                Znch.setText(Html.fromHtml(textDecoder.decodeMarkup(ttZnch)));

                // The row picks the colour family and the column picks its shade: rows 1 and 4 are
                // red, rows 2 and 5 green, and rows 3 and 6 blue, so tv42f gets red2 and tv63f
                // gets blue3.
                if (j == 1 && i == 1) {
                    Znch.setBackgroundColor(getResources().getColor(R.color.red1));
                }
                if (j == 1 && i == 2) {
                    Znch.setBackgroundColor(getResources().getColor(R.color.red2));
                }
                if (j == 1 && i == 3) {
                    Znch.setBackgroundColor(getResources().getColor(R.color.red3));
                }
                if (j == 1 && i == 4) {
                    Znch.setBackgroundColor(getResources().getColor(R.color.red4));
                }
                if (j == 1 && i == 5) {
                    Znch.setBackgroundColor(getResources().getColor(R.color.red5));
                }
                if (j == 2 && i == 1) {
                    Znch.setBackgroundColor(getResources().getColor(R.color.green1));
                }
                if (j == 2 && i == 2) {
                    Znch.setBackgroundColor(getResources().getColor(R.color.green2));
                }
                if (j == 2 && i == 3) {
                    Znch.setBackgroundColor(getResources().getColor(R.color.green3));
                }
                if (j == 2 && i == 4) {
                    Znch.setBackgroundColor(getResources().getColor(R.color.green4));
                }
                if (j == 2 && i == 5) {
                    Znch.setBackgroundColor(getResources().getColor(R.color.green5));
                }
                if (j == 3 && i == 1) {
                    Znch.setBackgroundColor(getResources().getColor(R.color.blue1));
                }
                if (j == 3 && i == 2) {
                    Znch.setBackgroundColor(getResources().getColor(R.color.blue2));
                }
                if (j == 3 && i == 3) {
                    Znch.setBackgroundColor(getResources().getColor(R.color.blue3));
                }
                if (j == 3 && i == 4) {
                    Znch.setBackgroundColor(getResources().getColor(R.color.blue4));
                }
                if (j == 3 && i == 5) {
                    Znch.setBackgroundColor(getResources().getColor(R.color.blue5));
                }

                // Rows 4 to 6 repeat the colour pattern of rows 1 to 3.
                if (j == 4 && i == 1) {
                    Znch.setBackgroundColor(getResources().getColor(R.color.red1));
                }
                if (j == 4 && i == 2) {
                    Znch.setBackgroundColor(getResources().getColor(R.color.red2));
                }
                if (j == 4 && i == 3) {
                    Znch.setBackgroundColor(getResources().getColor(R.color.red3));
                }
                if (j == 4 && i == 4) {
                    Znch.setBackgroundColor(getResources().getColor(R.color.red4));
                }
                if (j == 4 && i == 5) {
                    Znch.setBackgroundColor(getResources().getColor(R.color.red5));
                }
                if (j == 5 && i == 1) {
                    Znch.setBackgroundColor(getResources().getColor(R.color.green1));
                }
                if (j == 5 && i == 2) {
                    Znch.setBackgroundColor(getResources().getColor(R.color.green2));
                }
                if (j == 5 && i == 3) {
                    Znch.setBackgroundColor(getResources().getColor(R.color.green3));
                }
                if (j == 5 && i == 4) {
                    Znch.setBackgroundColor(getResources().getColor(R.color.green4));
                }
                if (j == 5 && i == 5) {
                    Znch.setBackgroundColor(getResources().getColor(R.color.green5));
                }
                if (j == 6 && i == 1) {
                    Znch.setBackgroundColor(getResources().getColor(R.color.blue1));
                }
                if (j == 6 && i == 2) {
                    Znch.setBackgroundColor(getResources().getColor(R.color.blue2));
                }
                if (j == 6 && i == 3) {
                    Znch.setBackgroundColor(getResources().getColor(R.color.blue3));
                }
                if (j == 6 && i == 4) {
                    Znch.setBackgroundColor(getResources().getColor(R.color.blue4));
                }
                // This last check covers row 6, column 5; with it, each of the thirty (j, i) pairs
                // matches exactly one test, so every cell gets exactly one background colour.
                if (j == 6 && i == 5) {
                    Znch.setBackgroundColor(getResources().getColor(R.color.blue5));
                }


            }
        }
    }
}
