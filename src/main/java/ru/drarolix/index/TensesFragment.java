/*
 * Builds and refreshes a screen of English tense tables, active and passive, for one verb at a
 * time, with Russian and English example rows. Each row text comes from a string resource written
 * for "спрашиваю"/"ask". setTenseText swaps in the forms of the verb held in MainActivity's static
 * fields, adds per-verb notes, tidies spacing, formats the text and renders it as HTML. The tense
 * buttons choose which resource set (st1x, st2x or st3x) setPresentTexts, setPastTexts or
 * setFutureTexts loads, and they record the choice in MainActivity.selectedTense through
 * selectButton. The verb radio buttons and the compact check box change MainActivity state, then
 * call refreshTenseTexts and clickSelectedButton so the rows are rebuilt for the new verb or mode.
 * The static rootView and currentTextView fields are shared by all these methods, so the
 * rebuilding methods need onCreateView to have run first.
 */
package ru.drarolix.index;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Apart from the two statics, state is per instance. The no-argument constructor sets firstLaunch
 * and tenseHelper, and the fragment framework uses that constructor again whenever it recreates
 * the fragment.
 */
public class TensesFragment extends Fragment {
	/**
	 * Static, so it points at the layout from the most recent onCreateView call. Every
	 * setTenseText caller shown passes this view, and refreshTenseTexts and the tense methods look
	 * fields up in it.
	 */
	public static View rootView;
	/**
	 * Scratch reference shared by all methods here. Each step reassigns it to the field it is
	 * about to read or write, so its value after one call means nothing to the next.
	 */
	private static TextView currentTextView;
		
	/**
	 * Each tense button listener points this first at imageView2 and then at imageView2pv, so the
	 * active and passive pictures change together.
	 */
	ImageView tenseImage;
	ScrollView scrollView;
	/**
	 * clickSelectedButton sets this to the Past or Future button just before clicking it.
	 */
	Button selectedButton;
	TextView tipView;
	/**
	 * Refers to the same textViewAV1 view that onCreateView marks up; the tip timer hides it after
	 * 90 seconds.
	 */
	TextView voiceHintView;
	Button scrollToTopButton;
	TenseHelper tenseHelper;

	
	/**
	 * Both arguments follow String.replaceAll rules. regex is a regular expression, and '$' or '\'
	 * in replacement would be read as group references or escapes.
	 */
	private static String replaceRegex(String text, String regex, String replacement){
		return text.replaceAll(regex, replacement);
	}

    /**
     * Rebuilds the text of field ID inside view from the template text for the current verb in
     * MainActivity. TENSE is "Pres", "Past" or "Futu". Any other value, such as "", skips every
     * tense block and leaves only the verb-wide replacements. nomer_tenza is 1 to 7: active rows
     * 1–2, 3–4, 5–6 and 7–8 map to 1–4, and passive rows 1–2, 3–4 and 5–6 map to 5–7. Values
     * outside that range match no branch.
     */
    static void setTenseText(String TENSE, int ID, int nomer_tenza, View view, String text) {
		//Установка ID на TextView и обработка текста для вставки на это место
		currentTextView = view.findViewById(ID);
		// Runs with the current Russian verb before the tense blocks below read TenseHelper's
		// static form fields such as firstPerfect and pluralPresent.
		TenseHelper.setVerbForms(MainActivity.russianVerb);
		//Особые замены для некоторых правил и глаголов
		if (MainActivity.russianVerb.equals("говорю"))
			text = text.replace("меня никогда не спрашивают: I am never asked", "мне никогда не говорят:     I am never told");
		if (MainActivity.russianVerb.equals("плачу"))
			text = text.replace("меня никогда не спрашивают: I am never asked", "мне никогда не платят:      I am never paid");
		if (MainActivity.russianVerb.equals("даю"))
			text = text.replace("меня никогда не спрашивают: I am never asked", "мне никогда не дают:        I am never given");
		if (MainActivity.russianVerb.equals("разрешаю"))
			text = text.replace("меня никогда не спрашивают: I am never asked", "мне никогда не разрешают:   I am never allowed");
		if (MainActivity.russianVerb.equals("приглашаю"))
			text = text.replace("меня никогда не спрашивают: I am never asked", "меня никогда не приглашают: I am never invited");
		if (MainActivity.russianVerb.equals("посылаю"))
			text = text.replace("меня никогда не спрашивают: I am never asked", "меня никогда не посылают:   I am never sent");
		if (MainActivity.russianVerb.equals("встречаю"))
			text = text.replace("меня никогда не спрашивают: I am never asked", "меня никогда не встречают:  I am never met");
		if (MainActivity.russianVerb.equals("выбираю"))
			text = text.replace("меня никогда не спрашивают: I am never asked", "меня никогда не выбирают:   I am never chosen");
		if (MainActivity.russianVerb.equals("обманываю"))
			text = text.replace("меня никогда не спрашивают: I am never asked", "меня никогда не обманывают: I am never deceived");
		//Present
		if (TENSE.equals("Pres")) {
			// String.replace swaps every occurrence and returns the text unchanged when the
			// pattern is absent. Each row number therefore runs one Russian swap here and one
			// English swap below, and a template without the pattern passes through. Example:
			// Present row 3 with "tell" swaps "Я спросил" for TenseHelper.firstPerfect and "asked"
			// for getPastParticiple("tell").
			if (nomer_tenza == 1)
				text = text.replace("спрашиваю", MainActivity.russianVerb);
			if (nomer_tenza == 3)
				text = text.replace("Я спросил", TenseHelper.firstPerfect);
			// With "говорю", row 4 also changes "всех" to "всем", the case that verb takes in this
			// example.
			if (nomer_tenza == 4) {
				text = text.replace("Я спрашиваю", TenseHelper.firstPresentGerund);
				if (MainActivity.russianVerb.equals("говорю"))
					text = text.replace("всех", "всем");
			}
			// Passive rows 5 to 7 take plural forms from TenseHelper. The patterns are whole
			// template phrases such as "Меня спрашивают/спросили", so the full slash pair is
			// replaced at once.
			if (nomer_tenza == 5)
				text = text.replace("Меня спрашивают/спросили", TenseHelper.pluralPresent);
			if (nomer_tenza == 6)
				text = text.replace("Меня спрашивают", TenseHelper.pluralPresentAlt);
			if (nomer_tenza == 7)
				text = text.replace("Меня спросилиX3/попросилиX4", TenseHelper.pluralPerfect);
			// English swaps for Present: row 1 puts in the bare verb, rows 2 and 4 the -ing form,
			// and rows 3 and 7 the past participle.
			if (nomer_tenza == 1)
				text = text.replace("ask", MainActivity.englishVerb);
			if (nomer_tenza == 2)
				text = text.replace("asking", TenseHelper.getGerundForm(MainActivity.englishVerb));
			if (nomer_tenza == 3)
				text = text.replace("asked", TenseHelper.getPastParticiple(MainActivity.englishVerb));
			if (nomer_tenza == 4)
				text = text.replace("asking", TenseHelper.getGerundForm(MainActivity.englishVerb));
			// "asked" must be swapped before "ask" because "ask" lies inside "asked". With "pay",
			// the reverse order would leave "payed", which the "asked" pattern could no longer
			// find.
			if (nomer_tenza == 5)
				text = text.replace("asked", TenseHelper.getPastParticiple(MainActivity.englishVerb)).replace("ask", MainActivity.englishVerb);
			if (nomer_tenza == 6)
				text = text.replace("asked", TenseHelper.getPastParticiple(MainActivity.englishVerb)).replace("asking", TenseHelper.getGerundForm(MainActivity.englishVerb));
			if (nomer_tenza == 7)
				text = text.replace("asked", TenseHelper.getPastParticiple(MainActivity.englishVerb));
		}
		//Past
		if (TENSE.equals("Past")) {
			// Past Russian patterns name both aspects, as in "Я спросил/спрашивал". Rows 1 and 5
			// replace a slash pair and the other rows a single form, each from its own TenseHelper
			// field.
			if (nomer_tenza == 1)
				text = text.replace("Я спросил/спрашивал", TenseHelper.firstPast);
			if (nomer_tenza == 2)
				text = text.replace("Я спрашивал", TenseHelper.firstPastAlt);
			if (nomer_tenza == 3)
				text = text.replace("Я спросил", TenseHelper.firstPerfectAlt);
			if (nomer_tenza == 4)
				text = text.replace("Я спрашивал", TenseHelper.firstPastAlt2);
			if (nomer_tenza == 5)
				text = text.replace("Меня спросили/спрашивали", TenseHelper.pluralPast);
			if (nomer_tenza == 6)
				text = text.replace("Меня спрашивали", TenseHelper.pluralPastAlt);
			if (nomer_tenza == 7)
				text = text.replace("Меня спросили/опросили", TenseHelper.pluralPerfectAlt);
			// Past row 1 alone uses getPastSimple; the other rows reuse the -ing form or the past
			// participle, as in Present.
			if (nomer_tenza == 1)
				text = text.replace("asked", TenseHelper.getPastSimple(MainActivity.englishVerb));
			if (nomer_tenza == 2)
				text = text.replace("asking", TenseHelper.getGerundForm(MainActivity.englishVerb));
			if (nomer_tenza == 3)
				text = text.replace("asked", TenseHelper.getPastParticiple(MainActivity.englishVerb));
			if (nomer_tenza == 4)
				text = text.replace("asking", TenseHelper.getGerundForm(MainActivity.englishVerb));
			if (nomer_tenza == 5)
				text = text.replace("asked", TenseHelper.getPastParticiple(MainActivity.englishVerb));
			if (nomer_tenza == 6)
				text = text.replace("asked", TenseHelper.getPastParticiple(MainActivity.englishVerb)).replace("asking", TenseHelper.getGerundForm(MainActivity.englishVerb));
			if (nomer_tenza == 7)
				text = text.replace("asked", TenseHelper.getPastParticiple(MainActivity.englishVerb));
		}
		//Futu
		if (TENSE.equals("Futu")) {
			// Future mirrors Past: rows 1 and 5 replace slash pairs and the other rows single
			// forms, all taken from TenseHelper's future fields.
			if (nomer_tenza == 1)
				text = text.replace("Я спрошу/буду спрашивать", TenseHelper.firstFuture);
			if (nomer_tenza == 2)
				text = text.replace("Я буду спрашивать", TenseHelper.firstFutureAlt);
			if (nomer_tenza == 3)
				text = text.replace("Я спрошу", TenseHelper.firstFutureShort);
			if (nomer_tenza == 4)
				text = text.replace("Я буду спрашивать", TenseHelper.firstFutureAlt2);
			if (nomer_tenza == 5)
				text = text.replace("Меня спросят/будут спрашивать", TenseHelper.pluralFuture);
			if (nomer_tenza == 6)
				text = text.replace("Меня будут спрашивать", TenseHelper.pluralFutureAlt);
			if (nomer_tenza == 7)
				text = text.replace("Меня спросят", TenseHelper.pluralFutureShort);
			// The English side of Future matches Present row for row, including swapping "asked"
			// before "ask" in row 5.
			if (nomer_tenza == 1)
				text = text.replace("ask", MainActivity.englishVerb);
			if (nomer_tenza == 2)
				text = text.replace("asking", TenseHelper.getGerundForm(MainActivity.englishVerb));
			if (nomer_tenza == 3)
				text = text.replace("asked", TenseHelper.getPastParticiple(MainActivity.englishVerb));
			if (nomer_tenza == 4)
				text = text.replace("asking", TenseHelper.getGerundForm(MainActivity.englishVerb));
			if (nomer_tenza == 5)
				text = text.replace("asked", TenseHelper.getPastParticiple(MainActivity.englishVerb)).replace("ask", MainActivity.englishVerb);
			if (nomer_tenza == 6)
				text = text.replace("asked", TenseHelper.getPastParticiple(MainActivity.englishVerb)).replace("asking", TenseHelper.getGerundForm(MainActivity.englishVerb));
			if (nomer_tenza == 7)
				text = text.replace("asked", TenseHelper.getPastParticiple(MainActivity.englishVerb));
		}

		//Поля, текст которых дополнительно подсвечивается
		int stColortextViewAllTenses = 0;
		// Fields whose text also goes through TenseHelper.highlightTenses. Example: textView13 is
		// listed, so its rebuilt text is highlighted, while textView14 is not listed and only gets
		// applyMarkup.
		int[] ruleTenseIds = {R.id.textView11, R.id.textView13, R.id.textView15, R.id.textView17,
				R.id.textView11pv, R.id.textView13pv, R.id.textView15pv, R.id.textView21,
				R.id.textView23, R.id.textView25, R.id.textView27, R.id.textView21pv,
				R.id.textView23pv, R.id.textView25pv, R.id.textView31, R.id.textView33,
				R.id.textView35, R.id.textView37, R.id.textView31pv, R.id.textView33pv,
				R.id.textView35pv};
		//Если ID поля есть в списке, текст будет подсвечен
		for (int i = 0; i < ruleTenseIds.length; i++) {
			// Stops at the first match; the flag only records whether ID is listed.
			if (ID == ruleTenseIds[i]) {
				stColortextViewAllTenses = 1;
				break;
			}
		}
		//Причастия для выбранного глагола
		if (nomer_tenza == 1 || nomer_tenza == 2 || nomer_tenza == 3) {
			// Rows 1 to 3 swap the participle before the verb. "спрашивающий" begins with
			// "спрашиваю", so if the verb swap at the end of this block ran first, "говорю" would
			// turn the participle into "говорющий" and leave nothing for these lines to match.
			if (MainActivity.russianVerb.equals("говорю"))
				text = text.replace("спрашивающий", "говорящий");
			if (MainActivity.russianVerb.equals("плачу"))
				text = text.replace("спрашивающий", "платящий");
			if (MainActivity.russianVerb.equals("даю"))
				text = text.replace("спрашивающий", "дающий");
			if (MainActivity.russianVerb.equals("разрешаю"))
				text = text.replace("спрашивающий", "разрешающий");
			if (MainActivity.russianVerb.equals("приглашаю"))
				text = text.replace("спрашивающий", "приглашающий");
			if (MainActivity.russianVerb.equals("посылаю"))
				text = text.replace("спрашивающий", "посылающий");
			if (MainActivity.russianVerb.equals("встречаю"))
				text = text.replace("спрашивающий", "встречающий");
			if (MainActivity.russianVerb.equals("выбираю"))
				text = text.replace("спрашивающий", "выбирающий");
			if (MainActivity.russianVerb.equals("обманываю"))
				text = text.replace("спрашивающий", "обманывающий");
			// Rows 4 to 7 skip this block, so their verb forms come only from the tense blocks
			// above.
			text = text.replace("спрашиваю", MainActivity.russianVerb);
		}
		// The bracketed hints belong to the "спрашиваю"/"ask" examples and are removed for every
		// other verb. The Russian checks read russianVerb and the English check reads englishVerb.
		if (!MainActivity.russianVerb.equals("спрашиваю"))
			text = text.replace("[всех, об одном и том же]", "");
		if (!MainActivity.russianVerb.equals("спрашиваю"))
			text = text.replace("[пока было у кого спрашивать]", "");
		if (!MainActivity.englishVerb.equals("ask"))
			text = text.replace("[of everyone, about the same]", "");

		//Обработка текста
			//Дополнения к некоторым глаголам
			text = text.replace("QQЯ буду разрешатьQQ", "QQЯ буду разрешатьQQ [это] ");
			// Like the line above, these keep each QQ...QQ phrase and append a bracketed object
			// after it; for example, "QQМне говорятQQ" gains " [об этом]". Every caller passes
			// text freshly read from a resource, so a note is not added twice.
			text = text.replace("QQМне будут разрешать/позволятьQQ", "QQМне будут разрешать/позволятьQQ [делать это] ");
			text = text.replace("QQЯ рассказываюQQ", "QQЯ рассказываюQQ [об этом]");
			text = text.replace("QQМне говорятQQ", "QQМне говорятQQ [об этом]");
			text = text.replace("QQМне сказалиQQ", "QQМне сказалиQQ [об этом]");
			text = text.replace("QQЯ говорил/рассказывалQQ", "QQЯ говорил/рассказывалQQ [об этом]");
			text = text.replace("QQЯ разрешал/позволялQQ", "QQЯ разрешал/позволялQQ [это]");
			text = text.replace("QQЯ разрешилQQ", "QQЯ разрешилQQ [это]");
			//Удаление пробелов около знаков:
			text = replaceRegex(text, "[ ]*[.][ ]", ". ");
			// The line above turns "word . next" into "word. next". This line and the next ones
			// strip spaces before ",", ";" and ")" and after "(", so "( a , b )" becomes "(a, b)".
			text = replaceRegex(text, "[ ]*[,]", ",");
			text = replaceRegex(text, "[ ]*[;]", ";");
			text = replaceRegex(text, "[ ]*[)]", ")");
			text = replaceRegex(text, "[(][ ]*", "(");
			//Форматирование в зависимости от режима
			if (MainActivity.compactMode)
				text = MainActivity.formatCompactText(text); //компактный вид
			else
				text = MainActivity.formatText(text); //обычный вид

		//Подсветка для полей из списка
		if (stColortextViewAllTenses != 0)
			text = TenseHelper.highlightTenses(text);
		// Runs for every field, listed or not, and only after the optional highlighting. This is
		// the same order the tense methods use when they restyle headings.
		text = TenseHelper.applyMarkup(text);

		// The finished string is parsed as HTML, so tags in the template or added by the helpers
		// render as styling instead of literal text.
		currentTextView.setText(Html.fromHtml(text));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	/**
	 * Inflates frag_1, restyles the fixed labels, shows the Present tables, wires every listener
	 * and returns the view. It runs on each view creation, so rootView,
	 * MainActivity.compactCheckBox and MainActivity.verbTextView are re-pointed at the new views
	 * each time.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false; the fragment machinery attaches the returned view to container.
		rootView = inflater.inflate(R.layout.frag_1, container, false);
		scrollToTopButton = rootView.findViewById(R.id.scrollToTop_in_apps);
		// Reparses the label's own text as HTML so markup stored in the layout text renders. The
		// four tense labels below get the same treatment.
		scrollToTopButton.setText(Html.fromHtml(scrollToTopButton.getText().toString()));
		scrollView = rootView.findViewById(R.id.Scroll);
		// Scrolls the whole ScrollView back to its top with animation.
		scrollToTopButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				scrollView.smoothScrollTo(0, 0);
			}
		});
		//Масштабирование блоков под экран
		TenseHelper.applyTextSizes(getActivity(), rootView.findViewById(R.id.ll_verh), 0);
		// Final so the tense button listeners can swap these two layouts: Present, Past and Future
		// show tensesLayout, and Future in the Past shows the other.
		final LinearLayout tensesLayout = rootView.findViewById(R.id.LL_pr_pa_fu);
		TenseHelper.applyTextSizes(getActivity(), tensesLayout, 0);
		final LinearLayout futureInThePastLayout = rootView.findViewById(R.id.LL_f_in_the_p);
		TenseHelper.applyTextSizes(getActivity(), futureInThePastLayout, 0);
		Button presentButton = rootView.findViewById(R.id.button_Present);
		selectedButton = presentButton;
		presentButton.setText(Html.fromHtml(presentButton.getText().toString()));
		Button pastButton = rootView.findViewById(R.id.button_Past);
		selectedButton = pastButton;
		pastButton.setText(Html.fromHtml(pastButton.getText().toString()));
		Button futureButton = rootView.findViewById(R.id.button_Future);
		selectedButton = futureButton;
		futureButton.setText(Html.fromHtml(futureButton.getText().toString()));
		Button futureInThePastButton = rootView.findViewById(R.id.button_F_in_the_P);
		selectedButton = futureInThePastButton;
		futureInThePastButton.setText(Html.fromHtml(futureInThePastButton.getText().toString()));
		// Stored on MainActivity, so the listener set on it below acts for whichever fragment view
		// was created last.
		MainActivity.compactCheckBox = rootView.findViewById(R.id.cb_compact_frag_1);
		currentTextView = rootView.findViewById(R.id.textViewAV1);
		currentTextView.setText(Html.fromHtml(TenseHelper.applyMarkup(currentTextView.getText().toString())));
		currentTextView = rootView.findViewById(R.id.all_tenses);
		currentTextView.setText(Html.fromHtml(TenseHelper.applyMarkup(currentTextView.getText().toString())));
		// Final for the listeners below, which replace its text per tense. The active header goes
		// through applyMarkup, while the passive one only goes through Html.fromHtml, both here
		// and in those listeners.
		final TextView activeVoiceView = rootView.findViewById(R.id.textViewAV2);
		activeVoiceView.setText(Html.fromHtml(TenseHelper.applyMarkup(activeVoiceView.getText().toString())));
		final TextView passiveVoiceView = rootView.findViewById(R.id.textViewPV);
		passiveVoiceView.setText(Html.fromHtml(passiveVoiceView.getText().toString()));
		// Every new view starts on Present: selectedTense becomes 1 and the Present rows are built
		// for the verb currently held in MainActivity.
		selectButton(R.id.button_Present);
	    setPresentTexts(rootView, R.id.textView11, R.id.textView12, R.id.textView13, R.id.textView14, 
		R.id.textView15, R.id.textView16, R.id.textView17, R.id.textView18, R.id.textView11pv, R.id.textView12pv, R.id.textView13pv, R.id.textView14pv, R.id.textView15pv, R.id.textView16pv);
		// textView17pv and textView18pv are set once here and are not among the fields the tense
		// methods rebuild. Only 17pv is highlighted.
		TextView fixedPassiveView = rootView.findViewById(R.id.textView17pv);
		currentTextView = fixedPassiveView;
		fixedPassiveView.setText(Html.fromHtml(TenseHelper.applyMarkup(TenseHelper.highlightTenses(currentTextView.getText().toString()))));
        fixedPassiveView = rootView.findViewById(R.id.textView18pv);
		currentTextView = fixedPassiveView;
		fixedPassiveView.setText(Html.fromHtml(TenseHelper.applyMarkup(currentTextView.getText().toString())));
		// The listener stays on textView15 while setTenseText rewrites its text on each tense or
		// verb change.
		currentTextView = rootView.findViewById(R.id.textView15);
        currentTextView.setOnClickListener(new View.OnClickListener() {
			 public void onClick(View v) {
                 AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                 final String message = getString(R.string.stPlease);
                 // Not cancelable, so back or a tap outside does not close it; only the OK button
                 // does.
                 builder.setTitle("\"English Tenses\" App")
						.setMessage(message)
						.setIcon(R.drawable.virgo)
						.setCancelable(false)
						.setNegativeButton("OK, \"English Tenses\"! :)",
                                 new DialogInterface.OnClickListener() {
									 public void onClick(DialogInterface dialog, int id) {
										 dialog.cancel();
									 }
								 });
                 AlertDialog alert = builder.create();
				 // The message view exists only after show() has built the dialog. The plain
				 // message is set first, and the next line replaces it with its HTML rendering.
				 alert.show();
                 ((TextView)alert.findViewById(android.R.id.message)).setText(Html.fromHtml(message));
             }
			 });
		// Each tense listener swaps both pictures, resets both headers from that tense's strings,
		// records the tense with selectButton, shows the tense tables and rebuilds the rows.
		// Present uses p12 and Past and Future use p12_.
		presentButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				tenseImage = rootView.findViewById(R.id.imageView2);
				tenseImage.setImageResource(R.mipmap.p12);
				tenseImage = rootView.findViewById(R.id.imageView2pv);
				tenseImage.setImageResource(R.mipmap.p12);
				activeVoiceView.setText(Html.fromHtml(TenseHelper.applyMarkup(getString(R.string.stActiveVoice2Present))));
				passiveVoiceView.setText(Html.fromHtml(getString(R.string.stPassiveVoicePresent)));
				selectButton(R.id.button_Present);
				tensesLayout.setVisibility(View.VISIBLE);
				futureInThePastLayout.setVisibility(View.GONE);
				setPresentTexts(rootView, R.id.textView11, R.id.textView12, R.id.textView13, R.id.textView14, R.id.textView15, R.id.textView16, R.id.textView17, R.id.textView18, R.id.textView11pv, R.id.textView12pv, R.id.textView13pv, R.id.textView14pv, R.id.textView15pv, R.id.textView16pv);
			}
		});
		pastButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				tenseImage = rootView.findViewById(R.id.imageView2);
				tenseImage.setImageResource(R.mipmap.p12_);
				tenseImage = rootView.findViewById(R.id.imageView2pv);
				tenseImage.setImageResource(R.mipmap.p12_);
				activeVoiceView.setText(Html.fromHtml(TenseHelper.applyMarkup(getString(R.string.stActiveVoice2Past))));
				passiveVoiceView.setText(Html.fromHtml(getString(R.string.stPassiveVoicePast)));
				selectButton(R.id.button_Past);
				tensesLayout.setVisibility(View.VISIBLE);
				futureInThePastLayout.setVisibility(View.GONE);
				setPastTexts(rootView, R.id.textView11, R.id.textView12, R.id.textView13, R.id.textView14, R.id.textView15, R.id.textView16, R.id.textView17, R.id.textView18, R.id.textView11pv, R.id.textView12pv, R.id.textView13pv, R.id.textView14pv, R.id.textView15pv, R.id.textView16pv);
			}
		});
		futureButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				tenseImage = rootView.findViewById(R.id.imageView2);
				tenseImage.setImageResource(R.mipmap.p12_);
				tenseImage = rootView.findViewById(R.id.imageView2pv);
				tenseImage.setImageResource(R.mipmap.p12_);
				activeVoiceView.setText(Html.fromHtml(TenseHelper.applyMarkup(getString(R.string.stActiveVoice2Future))));
				passiveVoiceView.setText(Html.fromHtml(getString(R.string.stPassiveVoiceFuture)));
				selectButton(R.id.button_Future);
				tensesLayout.setVisibility(View.VISIBLE);
				futureInThePastLayout.setVisibility(View.GONE);
				setFutureTexts(rootView, R.id.textView11, R.id.textView12, R.id.textView13, R.id.textView14, R.id.textView15, R.id.textView16, R.id.textView17, R.id.textView18, R.id.textView11pv, R.id.textView12pv, R.id.textView13pv, R.id.textView14pv, R.id.textView15pv, R.id.textView16pv);
			}
		});
		// Future in the Past only records tense 4 and swaps the layouts. Its texts were set once
		// in onCreateView and are not rebuilt.
		futureInThePastButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				selectButton(R.id.button_F_in_the_P);
				tensesLayout.setVisibility(View.GONE);
				futureInThePastLayout.setVisibility(View.VISIBLE);
            }
		});
		// Five groups and ten verb buttons follow. A RadioGroup keeps buttons exclusive only
		// within itself, so each verb listener clears other groups by hand; here every group
		// starts empty.
		final RadioGroup radiogroup1 =  rootView.findViewById(R.id.radiogroup_1);
		final RadioGroup radiogroup2 =  rootView.findViewById(R.id.radiogroup_2);
		final RadioGroup radiogroup3 =  rootView.findViewById(R.id.radiogroup_3);
		final RadioGroup radiogroup4 =  rootView.findViewById(R.id.radiogroup_4);
		final RadioGroup radiogroup5 =  rootView.findViewById(R.id.radiogroup_5);
		//Сбрасываем выбор во всех группах радиокнопок
		radiogroup1.clearCheck();
		radiogroup2.clearCheck();
		radiogroup3.clearCheck();
		radiogroup4.clearCheck();
		radiogroup5.clearCheck();
		final RadioButton radioButton1 = rootView.findViewById(R.id.radioButton1);
		final RadioButton radioButton2 = rootView.findViewById(R.id.radioButton2);
		final RadioButton radioButton3 = rootView.findViewById(R.id.radioButton3);
		final RadioButton radioButton4 = rootView.findViewById(R.id.radioButton4);
		final RadioButton radioButton5 = rootView.findViewById(R.id.radioButton5);
		final RadioButton radioButton6 = rootView.findViewById(R.id.radioButton6);
		final RadioButton radioButton7 = rootView.findViewById(R.id.radioButton7);
		final RadioButton radioButton8 = rootView.findViewById(R.id.radioButton8);
		final RadioButton radioButton9 = rootView.findViewById(R.id.radioButton9);
		final RadioButton radioButton10 = rootView.findViewById(R.id.radioButton10);

		// Only the first view of this instance gets radioButton1 checked. toggle() changes the
		// check without calling the click listener, so the verb in MainActivity is left as it is.
		if (firstLaunch) {
			radioButton1.toggle();
			firstLaunch = false;
		}
		// Where the screen diagonal is below 4.1 inches, radio labels shrink to 12 sp with a -5 px
		// left padding.
		if (TenseHelper.getScreenDiagonal(getActivity()) < 4.1) {
			radioButton1.setTextSize(12);
			radioButton1.setPadding(-5, 0, 0, 0);
			radioButton2.setTextSize(12);
			radioButton2.setPadding(-5, 0, 0, 0);
			radioButton3.setTextSize(12);
			radioButton3.setPadding(-5, 0, 0, 0);
			radioButton4.setTextSize(12);
			radioButton4.setPadding(-5, 0, 0, 0);
			radioButton5.setTextSize(12);
			radioButton5.setPadding(-5, 0, 0, 0);
			radioButton6.setTextSize(12);
			radioButton6.setPadding(-5, 0, 0, 0);
			radioButton7.setTextSize(12);
			radioButton7.setPadding(-5, 0, 0, 0);
			radioButton8.setTextSize(12);
			radioButton8.setPadding(-5, 0, 0, 0);
			radioButton9.setTextSize(12);
			radioButton9.setPadding(-5, 0, 0, 0);
			radioButton10.setTextSize(12);
			radioButton10.setPadding(-5, 0, 0, 0);
		}
		TextView verbView = rootView.findViewById(R.id.tv_IV_frag_1);
		// verbTextView and verbText are static on MainActivity, and refreshTenseTexts writes
		// verbTextView. A new view shows the verb that is still picked.
		MainActivity.verbTextView = verbView;
		// "v_" plus the English verb names the label resource; "meet" gives "v_meet".
		// getIdentifier returns 0 if no such string exists, and setText and getString then throw
		// Resources.NotFoundException.
		int verbLabel = getResources().getIdentifier("v_" + MainActivity.englishVerb, "string", MainActivity.appPackageName);
		verbView.setText(verbLabel);
		MainActivity.verbText = getString(verbLabel);
		MainActivity.compactCheckBox.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
        	   if (MainActivity.englishVerb.equals("ask")) {radioButton1.callOnClick();}
			   if (MainActivity.englishVerb.equals("tell")) {radioButton2.callOnClick();}
			   if (MainActivity.englishVerb.equals("pay")) {radioButton3.callOnClick();}
			   if (MainActivity.englishVerb.equals("give")) {radioButton4.callOnClick();}
			   if (MainActivity.englishVerb.equals("allow")) {radioButton5.callOnClick();}
			   if (MainActivity.englishVerb.equals("invite")) {radioButton6.callOnClick();}
			   if (MainActivity.englishVerb.equals("send")) {radioButton7.callOnClick();}
			   if (MainActivity.englishVerb.equals("meet")) {radioButton8.callOnClick();}
			   if (MainActivity.englishVerb.equals("choose")) {radioButton9.callOnClick();}
			   if (MainActivity.englishVerb.equals("deceive")) {radioButton10.callOnClick();}
           }
        });
		// Unlike the other nine listeners, this one has no isChecked guard and also sets the
		// Spanish verb.
		radioButton1.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
        	   radiogroup2.clearCheck();
               radiogroup3.clearCheck();
               radiogroup4.clearCheck();
			   radiogroup5.clearCheck();
			   MainActivity.englishVerb = "ask";
			   MainActivity.russianVerb = "спрашиваю";
			   MainActivity.spanishVerb = "pregunto";
               // Rebuilds first for the recorded tense, then re-clicks the Past or Future button
               // so its own method, pictures and headers run for the new verb.
               refreshTenseTexts();
			   clickSelectedButton();
		   }
		});
		radioButton2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Acts only when the click leaves this button checked; a callOnClick on an
				// unchecked button changes nothing.
				if (radioButton2.isChecked()) {
					radiogroup2.clearCheck();
					radiogroup3.clearCheck();
					radiogroup4.clearCheck();
					radiogroup5.clearCheck();
					MainActivity.englishVerb = "tell";
					MainActivity.russianVerb = "говорю";
					refreshTenseTexts();
					clickSelectedButton();
				}
			}
		});
		// "pay" pairs with "плачу", for which setTenseText has its own passive phrase and the
		// participle "платящий".
		radioButton3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (radioButton3.isChecked()) {
					radiogroup1.clearCheck();
					radiogroup3.clearCheck();
					radiogroup4.clearCheck();
					radiogroup5.clearCheck();
					MainActivity.englishVerb = "pay";
					MainActivity.russianVerb = "плачу";
					refreshTenseTexts();
					clickSelectedButton();
				}
			}
		});
		// "give" pairs with "даю", whose passive phrase in setTenseText is "мне никогда не дают".
		radioButton4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (radioButton4.isChecked()) {
					radiogroup1.clearCheck();
					radiogroup3.clearCheck();
					radiogroup4.clearCheck();
					radiogroup5.clearCheck();
					MainActivity.englishVerb = "give";
					MainActivity.russianVerb = "даю";
					refreshTenseTexts();
					clickSelectedButton();
				}
			}
		});
		// "allow" pairs with "разрешаю"; the QQ notes in setTenseText append "[это]" or "[делать
		// это]" to its Russian phrases.
		radioButton5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (radioButton5.isChecked()) {
					radiogroup1.clearCheck();
					radiogroup2.clearCheck();
					radiogroup4.clearCheck();
					radiogroup5.clearCheck();
					MainActivity.englishVerb = "allow";
					MainActivity.russianVerb = "разрешаю";
					refreshTenseTexts();
					clickSelectedButton();
				}
			}
		});
		// "invite" pairs with "приглашаю", which becomes "приглашающий" in rows 1 to 3.
		radioButton6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (radioButton6.isChecked()) {
					radiogroup1.clearCheck();
					radiogroup2.clearCheck();
					radiogroup4.clearCheck();
					radiogroup5.clearCheck();
					MainActivity.englishVerb = "invite";
					MainActivity.russianVerb = "приглашаю";
					refreshTenseTexts();
					clickSelectedButton();
				}
			}
		});
		// "send" pairs with "посылаю", which becomes "посылающий" in rows 1 to 3.
		radioButton7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (radioButton7.isChecked()) {
					radiogroup1.clearCheck();
					radiogroup2.clearCheck();
					radiogroup3.clearCheck();
					radiogroup5.clearCheck();
					MainActivity.englishVerb = "send";
					MainActivity.russianVerb = "посылаю";
					refreshTenseTexts();
					clickSelectedButton();
				}
			}
		});
		// "meet" pairs with "встречаю", whose passive phrase is "меня никогда не встречают".
		radioButton8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (radioButton8.isChecked()) {
					radiogroup1.clearCheck();
					radiogroup2.clearCheck();
					radiogroup3.clearCheck();
					radiogroup5.clearCheck();
					MainActivity.englishVerb = "meet";
					MainActivity.russianVerb = "встречаю";
					refreshTenseTexts();
					clickSelectedButton();
				}
			}
		});
		// "choose" pairs with "выбираю", which becomes "выбирающий" in rows 1 to 3.
		radioButton9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (radioButton9.isChecked()) {
					radiogroup1.clearCheck();
					radiogroup2.clearCheck();
					radiogroup3.clearCheck();
					radiogroup4.clearCheck();
					MainActivity.englishVerb = "choose";
					MainActivity.russianVerb = "выбираю";
					refreshTenseTexts();
					clickSelectedButton();
				}
			}
		});
		// "deceive" pairs with "обманываю", whose passive phrase is "меня никогда не обманывают".
		radioButton10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (radioButton10.isChecked()) {
					radiogroup1.clearCheck();
					radiogroup2.clearCheck();
					radiogroup3.clearCheck();
					radiogroup4.clearCheck();
					MainActivity.englishVerb = "deceive";
					MainActivity.russianVerb = "обманываю";
					refreshTenseTexts();
					clickSelectedButton();
				}
			}
		});

		// Checking sets compactMode and compactEnabled. Unchecking clears them and the two other
		// compact flags. Either way the rows are rebuilt, so setTenseText chooses
		// formatCompactText or formatText from the new compactMode.
		MainActivity.compactCheckBox.setOnClickListener(new View.OnClickListener() {
	           @Override
	           public void onClick(View v) {
				if (MainActivity.compactCheckBox.isChecked()) {
					MainActivity.compactMode = MainActivity.compactEnabled = true;
				} else {
					MainActivity.compactMode = MainActivity.compactEnabled = MainActivity.compactSubFlag = MainActivity.compactExtraFlag = false;
				}
				refreshTenseTexts();
			    clickSelectedButton();
           	}
        });

		// Tips show only while MainActivity.showTips is set.
		tipView = rootView.findViewById(R.id.sovet0);
		voiceHintView = rootView.findViewById(R.id.textViewAV1);
		if (MainActivity.showTips) {
			tipView.setVisibility(View.VISIBLE);
			voiceHintView.setVisibility(
					View.VISIBLE);
			// Handlers created here post to the main thread's looper, where onCreateView runs, so
			// the delayed runnables can change the views directly.
			final Handler handler = new Handler();
			final Handler handler2 = new Handler();
			//30 секунд
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					tipView.setVisibility(
							View.GONE);
					// Clearing the flag on the 30-second timer stops views created after that from
					// showing the tips. Views created sooner show them again.
					MainActivity.showTips = false;
				}
			}, 30000);
			//90 секунд
			handler2.postDelayed(new Runnable() {
				@Override
				public void run() {
					voiceHintView.setVisibility(
							View.GONE);
				}
			}, 90000);
		}
		final TextView tvFP = rootView.findViewById(R.id.tvFP);
		LinearLayout ll_perevod = rootView.findViewById(R.id.ll_perevod);
		LinearLayout ll_perevod2 = rootView.findViewById(R.id.ll_perevod2);
		// The translation blocks stay visible only when the app language is "ru".
		if (!MainActivity.language.equals("ru")) {
			ll_perevod.setVisibility(View.GONE);
			ll_perevod2.setVisibility(View.GONE);
		}
		// applyMarkup runs before highlightCompactText, so the latter adds its font tags to text
		// that is already marked up.
		tvFP.setText(Html.fromHtml(highlightCompactText(TenseHelper.applyMarkup(tvFP.getText().toString()))));
		final TextView tv_fip0 = rootView.findViewById(R.id.tv_fip0);
		// This heading is only parsed as HTML, without the highlighting the other tv_fip fields
		// get.
		tv_fip0.setText(Html.fromHtml(tv_fip0.getText().toString()));
		final TextView tv_fip11 = rootView.findViewById(R.id.tv_fip11);
		// Each tv_fip field below is highlighted through highlightPerfectText and then parsed as
		// HTML.
		tv_fip11.setText(Html.fromHtml(highlightPerfectText(tv_fip11.getText().toString())));
		final TextView tv_fip12 = rootView.findViewById(R.id.tv_fip12);
		tv_fip12.setText(Html.fromHtml(highlightPerfectText(tv_fip12.getText().toString())));
		final TextView tv_fip13 = rootView.findViewById(R.id.tv_fip13);
		tv_fip13.setText(Html.fromHtml(highlightPerfectText(tv_fip13.getText().toString())));
		final TextView tv_fip21 = rootView.findViewById(R.id.tv_fip21);
		tv_fip21.setText(Html.fromHtml(highlightPerfectText(tv_fip21.getText().toString())));
		final TextView tv_fip22 = rootView.findViewById(R.id.tv_fip22);
		tv_fip22.setText(Html.fromHtml(highlightPerfectText(tv_fip22.getText().toString())));
		final TextView tv_fip23 = rootView.findViewById(R.id.tv_fip23);
		tv_fip23.setText(Html.fromHtml(highlightPerfectText(tv_fip23.getText().toString())));
		final TextView tv_fip31 = rootView.findViewById(R.id.tv_fip31);
		tv_fip31.setText(Html.fromHtml(highlightPerfectText(tv_fip31.getText().toString())));
		final TextView tv_fip32 = rootView.findViewById(R.id.tv_fip32);
		tv_fip32.setText(Html.fromHtml(highlightPerfectText(tv_fip32.getText().toString())));
		final TextView tv_fip33 = rootView.findViewById(R.id.tv_fip33);
		tv_fip33.setText(Html.fromHtml(highlightPerfectText(tv_fip33.getText().toString())));
		final TextView tv_fip41 = rootView.findViewById(R.id.tv_fip41);
		tv_fip41.setText(Html.fromHtml(highlightPerfectText(tv_fip41.getText().toString())));
		final TextView tv_fip42 = rootView.findViewById(R.id.tv_fip42);
		tv_fip42.setText(Html.fromHtml(highlightPerfectText(tv_fip42.getText().toString())));
		final TextView tv_fip43 = rootView.findViewById(R.id.tv_fip43);
		tv_fip43.setText(Html.fromHtml(highlightPerfectText(tv_fip43.getText().toString())));
		final TextView tv_fip11per = rootView.findViewById(R.id.tv_fip11per);
		tv_fip11per.setText(Html.fromHtml(highlightPerfectText(tv_fip11per.getText().toString())));
		final TextView tv_fip12per = rootView.findViewById(R.id.tv_fip12per);
		tv_fip12per.setText(Html.fromHtml(highlightPerfectText(tv_fip12per.getText().toString())));
		final TextView tv_fip13per = rootView.findViewById(R.id.tv_fip13per);
		tv_fip13per.setText(Html.fromHtml(highlightPerfectText(tv_fip13per.getText().toString())));
		final TextView tv_fip31per = rootView.findViewById(R.id.tv_fip31per);
		tv_fip31per.setText(Html.fromHtml(highlightPerfectText(tv_fip31per.getText().toString())));
		final TextView tv_fip32per = rootView.findViewById(R.id.tv_fip32per);
		tv_fip32per.setText(Html.fromHtml(highlightPerfectText(tv_fip32per.getText().toString())));
		final TextView tv_fip33per = rootView.findViewById(R.id.tv_fip33per);
		tv_fip33per.setText(Html.fromHtml(highlightPerfectText(tv_fip33per.getText().toString())));
		return rootView;
	}

	/**
	 * The framework recreates fragments through this public no-argument constructor, so a
	 * recreated fragment again has firstLaunch true.
	 */
	public TensesFragment() {
		this.tenseHelper = new TenseHelper();
		this.firstLaunch = true;
	}

	/**
	 * The order defines the tense numbers stored in MainActivity.selectedTense: Present 1, Past 2,
	 * Future 3, Future in the Past 4.
	 */
	int[] buttonIds = {
            R.id.button_Present,
            R.id.button_Past,
            R.id.button_Future,
            R.id.button_F_in_the_P
    };

    /**
     * Boxed Boolean, set true by the constructor and cleared after the first onCreateView of this
     * instance.
     */
    Boolean firstLaunch;

    /**
     * Returns the 1-based position of ID in buttonIds, so button_Future gives 3, or 0 when ID is
     * not listed.
     */
    int indexOfButtonId(int ID) {
        for (int i = 0; i < buttonIds.length; i++) {
            if (buttonIds[i] == ID) {
                return i + 1;
            }
        }
        return 0;
    }

    /**
     * Resets all four tense buttons to the plain selector, then gives the selected one the
     * underscored selector. buttonIds[selectedTense - 1] turns the 1-based number back into an
     * index; 3 gives index 2, button_Future.
     */
    void updateButtonBackgrounds() {
        for (int i = 0; i < buttonIds.length; i++) {
            Button button = rootView.findViewById(buttonIds[i]);
            button.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.selector_pusto_ot_knopki_2));
        }
        if (MainActivity.selectedTense > -1) {
            Button button = rootView.findViewById(buttonIds[MainActivity.selectedTense - 1]);
            button.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.selector_pusto_ot_knopki_2_));
        }
    }

    /**
     * Stores the tense number before repainting because updateButtonBackgrounds reads it from
     * MainActivity.
     */
    void selectButton(int ID) {
        MainActivity.selectedTense = indexOfButtonId(ID);
        updateButtonBackgrounds();
    }

    /**
     * Wraps fixed substrings in font and bold tags for the tv_fip fields. Matches are plain
     * substrings applied in this order, so each pattern also sees tags added by earlier lines.
     * "invited" becomes "invit<font color='blue'>ed</font>", and "2f/3f" becomes a blue "2f" and a
     * navy "3f".
     */
    public String highlightPerfectText(String text) {
        text = text.replace("invited", "invit<font color='blue'>ed</font>");
        text = text.replace("done", "<font color='navy'>done</font>");
        text = text.replace("2f of RV", "<font color='blue'>2f of RV</font>");
        text = text.replace("_ed", "_<font color='blue'>ed</font>");
        text = text.replace("3f of IV", "<font color='navy'>3f of IV</font>");
        text = text.replace("2f/3f", "<font color='blue'>2f</font>/<font color='navy'>3f</font>");
        // The trailing space leaves "been" untouched, so the "have been" pattern below still
        // matches whole.
        text = text.replace("be ", "<font color='blue'>be </font>");
        text = text.replace("would", "<font color='blue'>would</font>");
        text = text.replace("have been", "<font color='blue'>have been</font>");
        text = text.replace("Simple", "<font color='black'><b>Simple</b></font>");
        text = text.replace("Perfect", "<font color='black'><b>Perfect</b></font>");
        text = text.replace("Continuous", "<font color='black'><b>Continuous</b></font>");
        text = text.replace("F in the P", "<b>F in the P</b>");
        text = text.replace("Passive", "<b>Passive</b>");
        text = text.replace("by ", "<font color='fuchsia'>by </font>");
        return text;
    }

    /**
     * Only Past (2) and Future (3) are re-clicked. Present relies on refreshTenseTexts having
     * already rebuilt the rows with "Pres", and Future in the Past (4) has no rows to rebuild.
     */
    void clickSelectedButton() {
        if (MainActivity.selectedTense == 2) {
            selectedButton = rootView.findViewById(R.id.button_Past);
            selectedButton.callOnClick();
        }
        if (MainActivity.selectedTense == 3) {
            selectedButton = rootView.findViewById(R.id.button_Future);
            selectedButton.callOnClick();
        }
    }

    /**
     * Highlights fixed words in the tvFP text; "working" becomes "work<font
     * color='blue'>ing</font>". "written" and "writing" are matched separately because neither
     * contains the other.
     */
    public String highlightCompactText(String text) {
        text = text.replace("Future in the Past", "<font color='#800000'><b>Future in the Past</b></font>");
        text = text.replace("Simple", "<font color='black'><b>Simple</b></font>");
        text = text.replace("Perfect", "<font color='black'><b>Perfect</b></font>");
        text = text.replace("Continuous", "<font color='black'><b>Continuous</b></font>");
        text = text.replace("worked", "work<font color='blue'>ed</font>");
        text = text.replace("working", "work<font color='blue'>ing</font>");
        text = text.replace("wrote", "<font color='blue'>wrote</font>");
        text = text.replace("written", "<font color='blue'>written</font>");
        text = text.replace("writing", "writ<font color='blue'>ing</font>");
        return text;
    }
	
	/**
	 * Loads the Future templates st31 to st38 and st31pv to st36pv and passes each to setTenseText
	 * with tag "Futu". Row pairs share a number: textView11/12 use 1, 13/14 use 2, 15/16 use 3 and
	 * 17/18 use 4, while the passive pairs 11pv/12pv, 13pv/14pv and 15pv/16pv use 5, 6 and 7.
	 * Before each pair, the view named by the odd ID argument is restyled with highlightTenses and
	 * then applyMarkup.
	 */
	void setFutureTexts(View view, int ID1, int ID2, int ID3, int ID4, int ID5, 
	int ID6, int ID7, int ID8, int ID9, int ID10, int ID11, int ID12, int ID13, int ID14) {
		currentTextView = view.findViewById(ID1);
		//Text Html Handled
		String SetTextView001 = currentTextView.getText().toString();
		SetTextView001 = TenseHelper.highlightTenses(SetTextView001);
		SetTextView001 = TenseHelper.applyMarkup(SetTextView001);
		currentTextView.setText(Html.fromHtml(SetTextView001));
		
		String str_ru;
		// getIdentifier looks the name up in the package named by MainActivity.appPackageName and
		// returns 0 if no such string exists; getString then throws Resources.NotFoundException.
		MainActivity.stringResId = getResources().getIdentifier("st31", "string", MainActivity.appPackageName);
		str_ru = getString(MainActivity.stringResId);
		// textView11 and textView12 both use row 1, so they get the same swaps applied to
		// different templates.
		setTenseText("Futu", R.id.textView11, 1, rootView, str_ru);
	    
		String str_ru2;
		MainActivity.stringResId = getResources().getIdentifier("st32", "string", MainActivity.appPackageName);
		str_ru2 = getString(MainActivity.stringResId);
		setTenseText("Futu", R.id.textView12, 1, rootView, str_ru2);
		
		currentTextView = view.findViewById(ID3);
		//Text Html Handled
		String SetTextView002 = currentTextView.getText().toString();
		SetTextView002 = TenseHelper.highlightTenses(SetTextView002);
		SetTextView002 = TenseHelper.applyMarkup(SetTextView002);
        currentTextView.setText(Html.fromHtml(SetTextView002));
		
		String str_ru3;
		MainActivity.stringResId = getResources().getIdentifier("st33", "string", MainActivity.appPackageName);
		str_ru3 = getString(MainActivity.stringResId);
		setTenseText("Futu", R.id.textView13, 2, rootView, str_ru3);
	    
		String str_ru4;
		MainActivity.stringResId = getResources().getIdentifier("st34", "string", MainActivity.appPackageName);
		str_ru4 = getString(MainActivity.stringResId);
		setTenseText("Futu", R.id.textView14, 2, rootView, str_ru4);
		
		currentTextView = view.findViewById(ID5);
		//Text Html Handled
		String SetTextView003 = currentTextView.getText().toString();
		SetTextView003 = TenseHelper.highlightTenses(SetTextView003);
		SetTextView003 = TenseHelper.applyMarkup(SetTextView003);
        currentTextView.setText(Html.fromHtml(SetTextView003));
		
		String str_ru5;
		MainActivity.stringResId = getResources().getIdentifier("st35", "string", MainActivity.appPackageName);
		str_ru5 = getString(MainActivity.stringResId);
		setTenseText("Futu", R.id.textView15, 3, rootView, str_ru5);
	    
		String str_ru6;
		MainActivity.stringResId = getResources().getIdentifier("st36", "string", MainActivity.appPackageName);
		str_ru6 = getString(MainActivity.stringResId);
		setTenseText("Futu", R.id.textView16, 3, rootView, str_ru6);
		
		currentTextView = view.findViewById(ID7);
		//Text Html Handled
		String SetTextView004 = currentTextView.getText().toString();
		SetTextView004 = TenseHelper.highlightTenses(SetTextView004);
		SetTextView004 = TenseHelper.applyMarkup(SetTextView004);
        currentTextView.setText(Html.fromHtml(SetTextView004));
		
		String str_ru7;
		MainActivity.stringResId = getResources().getIdentifier("st37", "string", MainActivity.appPackageName);
		str_ru7 = getString(MainActivity.stringResId);
		setTenseText("Futu", R.id.textView17, 4, rootView, str_ru7);
	    
		String str_ru8;
		MainActivity.stringResId = getResources().getIdentifier("st38", "string", MainActivity.appPackageName);
		str_ru8 = getString(MainActivity.stringResId);
		setTenseText("Futu", R.id.textView18, 4, rootView, str_ru8);
		
		currentTextView = view.findViewById(ID9);
		//Text Html Handled
		String SetTextView001pv = currentTextView.getText().toString();
		SetTextView001pv = TenseHelper.highlightTenses(SetTextView001pv);
		SetTextView001pv = TenseHelper.applyMarkup(SetTextView001pv);
        currentTextView.setText(Html.fromHtml(SetTextView001pv));
		
		String str_ru9;
		MainActivity.stringResId = getResources().getIdentifier("st31pv", "string", MainActivity.appPackageName);
		str_ru9 = getString(MainActivity.stringResId);
		// From here on the passive templates, whose names end in pv, use rows 5 to 7.
		setTenseText("Futu", R.id.textView11pv, 5, rootView, str_ru9);
	    
		String str_ru10;
		MainActivity.stringResId = getResources().getIdentifier("st32pv", "string", MainActivity.appPackageName);
		str_ru10 = getString(MainActivity.stringResId);
		setTenseText("Futu", R.id.textView12pv, 5, rootView, str_ru10);
		
		currentTextView = view.findViewById(ID11);
		//Text Html Handled
		String SetTextView002pv = currentTextView.getText().toString();
		SetTextView002pv = TenseHelper.highlightTenses(SetTextView002pv);
		SetTextView002pv = TenseHelper.applyMarkup(SetTextView002pv);
        currentTextView.setText(Html.fromHtml(SetTextView002pv));
		
		String str_ru11;
		MainActivity.stringResId = getResources().getIdentifier("st33pv", "string", MainActivity.appPackageName);
		str_ru11 = getString(MainActivity.stringResId);
		setTenseText("Futu", R.id.textView13pv, 6, rootView, str_ru11);
	    
		String str_ru12;
		MainActivity.stringResId = getResources().getIdentifier("st34pv", "string", MainActivity.appPackageName);
		str_ru12 = getString(MainActivity.stringResId);
		setTenseText("Futu", R.id.textView14pv, 6, rootView, str_ru12);
		
		currentTextView = view.findViewById(ID13);
		//Text Html Handled
		String SetTextView003pv = currentTextView.getText().toString();
		SetTextView003pv = TenseHelper.highlightTenses(SetTextView003pv);
		SetTextView003pv = TenseHelper.applyMarkup(SetTextView003pv);
        currentTextView.setText(Html.fromHtml(SetTextView003pv));
		
		String str_ru13;
		MainActivity.stringResId = getResources().getIdentifier("st35pv", "string", MainActivity.appPackageName);
		str_ru13 = getString(MainActivity.stringResId);
		setTenseText("Futu", R.id.textView15pv, 7, rootView, str_ru13);
	    
		String str_ru14;
		MainActivity.stringResId = getResources().getIdentifier("st36pv", "string", MainActivity.appPackageName);
		str_ru14 = getString(MainActivity.stringResId);
		setTenseText("Futu", R.id.textView16pv, 7, rootView, str_ru14);
	}
	
	/**
	 * Same steps as setFutureTexts, with templates st21 to st28 and st21pv to st26pv and tag
	 * "Past"; the Past button listener calls it.
	 */
	void setPastTexts(View view, int ID1, int ID2, int ID3, int ID4, int ID5, 
	int ID6, int ID7, int ID8, int ID9, int ID10, int ID11, int ID12, int ID13, int ID14) {
		currentTextView = view.findViewById(ID1);
		//Text Html Handled
		String SetTextView001 = currentTextView.getText().toString();
		SetTextView001 = TenseHelper.highlightTenses(SetTextView001);
		SetTextView001 = TenseHelper.applyMarkup(SetTextView001);
        currentTextView.setText(Html.fromHtml(SetTextView001));
		
		String str_ru;
		MainActivity.stringResId = getResources().getIdentifier("st21", "string", MainActivity.appPackageName);
		str_ru = getString(MainActivity.stringResId);
		setTenseText("Past", R.id.textView11, 1, rootView, str_ru);
	    
		String str_ru2;
		MainActivity.stringResId = getResources().getIdentifier("st22", "string", MainActivity.appPackageName);
		str_ru2 = getString(MainActivity.stringResId);
		setTenseText("Past", R.id.textView12, 1, rootView, str_ru2);
		
		currentTextView = view.findViewById(ID3);
		//Text Html Handled
		String SetTextView002 = currentTextView.getText().toString();
		SetTextView002 = TenseHelper.highlightTenses(SetTextView002);
		SetTextView002 = TenseHelper.applyMarkup(SetTextView002);
        currentTextView.setText(Html.fromHtml(SetTextView002));
		
		String str_ru3;
		MainActivity.stringResId = getResources().getIdentifier("st23", "string", MainActivity.appPackageName);
		str_ru3 = getString(MainActivity.stringResId);
		setTenseText("Past", R.id.textView13, 2, rootView, str_ru3);
	    
		String str_ru4;
		MainActivity.stringResId = getResources().getIdentifier("st24", "string", MainActivity.appPackageName);
		str_ru4 = getString(MainActivity.stringResId);
		setTenseText("Past", R.id.textView14, 2, rootView, str_ru4);
		
		currentTextView = view.findViewById(ID5);
		//Text Html Handled
		String SetTextView003 = currentTextView.getText().toString();
		SetTextView003 = TenseHelper.highlightTenses(SetTextView003);
		SetTextView003 = TenseHelper.applyMarkup(SetTextView003);
        currentTextView.setText(Html.fromHtml(SetTextView003));
		
		String str_ru5;
		MainActivity.stringResId = getResources().getIdentifier("st25", "string", MainActivity.appPackageName);
		str_ru5 = getString(MainActivity.stringResId);
		setTenseText("Past", R.id.textView15, 3, rootView, str_ru5);
	    
		String str_ru6;
		MainActivity.stringResId = getResources().getIdentifier("st26", "string", MainActivity.appPackageName);
		str_ru6 = getString(MainActivity.stringResId);
		setTenseText("Past", R.id.textView16, 3, rootView, str_ru6);
		
		currentTextView = view.findViewById(ID7);
		//Text Html Handled
		String SetTextView004 = currentTextView.getText().toString();
		SetTextView004 = TenseHelper.highlightTenses(SetTextView004);
		SetTextView004 = TenseHelper.applyMarkup(SetTextView004);
        currentTextView.setText(Html.fromHtml(SetTextView004));
		
		String str_ru7;
		MainActivity.stringResId = getResources().getIdentifier("st27", "string", MainActivity.appPackageName);
		str_ru7 = getString(MainActivity.stringResId);
		setTenseText("Past", R.id.textView17, 4, rootView, str_ru7);
	    
		String str_ru8;
		MainActivity.stringResId = getResources().getIdentifier("st28", "string", MainActivity.appPackageName);
		str_ru8 = getString(MainActivity.stringResId);
		setTenseText("Past", R.id.textView18, 4, rootView, str_ru8);
		
		currentTextView = view.findViewById(ID9);
		//Text Html Handled
		String SetTextView001pv = currentTextView.getText().toString();
		SetTextView001pv = TenseHelper.highlightTenses(SetTextView001pv);
		SetTextView001pv = TenseHelper.applyMarkup(SetTextView001pv);
        currentTextView.setText(Html.fromHtml(SetTextView001pv));
		
		String str_ru9;
		MainActivity.stringResId = getResources().getIdentifier("st21pv", "string", MainActivity.appPackageName);
		str_ru9 = getString(MainActivity.stringResId);
		setTenseText("Past", R.id.textView11pv, 5, rootView, str_ru9);
	    
		String str_ru10;
		MainActivity.stringResId = getResources().getIdentifier("st22pv", "string", MainActivity.appPackageName);
		str_ru10 = getString(MainActivity.stringResId);
		setTenseText("Past", R.id.textView12pv, 5, rootView, str_ru10);
		
		currentTextView = view.findViewById(ID11);
		//Text Html Handled
		String SetTextView002pv = currentTextView.getText().toString();
		SetTextView002pv = TenseHelper.highlightTenses(SetTextView002pv);
		SetTextView002pv = TenseHelper.applyMarkup(SetTextView002pv);
        currentTextView.setText(Html.fromHtml(SetTextView002pv));
		
		String str_ru11;
		MainActivity.stringResId = getResources().getIdentifier("st23pv", "string", MainActivity.appPackageName);
		str_ru11 = getString(MainActivity.stringResId);
		setTenseText("Past", R.id.textView13pv, 6, rootView, str_ru11);
	    
		String str_ru12;
		MainActivity.stringResId = getResources().getIdentifier("st24pv", "string", MainActivity.appPackageName);
		str_ru12 = getString(MainActivity.stringResId);
		setTenseText("Past", R.id.textView14pv, 6, rootView, str_ru12);
		
		currentTextView = view.findViewById(ID13);
		//Text Html Handled
		String SetTextView003pv = currentTextView.getText().toString();
		SetTextView003pv = TenseHelper.highlightTenses(SetTextView003pv);
		SetTextView003pv = TenseHelper.applyMarkup(SetTextView003pv);
        currentTextView.setText(Html.fromHtml(SetTextView003pv));
		
		String str_ru13;
		MainActivity.stringResId = getResources().getIdentifier("st25pv", "string", MainActivity.appPackageName);
		str_ru13 = getString(MainActivity.stringResId);
		setTenseText("Past", R.id.textView15pv, 7, rootView, str_ru13);
	    
		String str_ru14;
		MainActivity.stringResId = getResources().getIdentifier("st26pv", "string", MainActivity.appPackageName);
		str_ru14 = getString(MainActivity.stringResId);
		setTenseText("Past", R.id.textView16pv, 7, rootView, str_ru14);
	}
	
	/**
	 * Same steps as setFutureTexts, with templates st11 to st18 and st11pv to st16pv and tag
	 * "Pres"; onCreateView and the Present button call it.
	 */
	void setPresentTexts(View view, int ID1, int ID2, int ID3, int ID4, int ID5, 
	int ID6, int ID7, int ID8, int ID9, int ID10, int ID11, int ID12, int ID13, int ID14) {
		currentTextView = view.findViewById(ID1);
        //Text Html Handled
		String SetTextView001 = currentTextView.getText().toString();
		SetTextView001 = TenseHelper.highlightTenses(SetTextView001);
		SetTextView001 = TenseHelper.applyMarkup(SetTextView001);
        currentTextView.setText(Html.fromHtml(SetTextView001));
		
		String str_ru;
		MainActivity.stringResId = getResources().getIdentifier("st11", "string", MainActivity.appPackageName);
		str_ru = getString(MainActivity.stringResId);
		setTenseText("Pres", R.id.textView11, 1, rootView, str_ru);

		String str_ru2;
		MainActivity.stringResId = getResources().getIdentifier("st12", "string", MainActivity.appPackageName);
		str_ru2 = getString(MainActivity.stringResId);
		setTenseText("Pres", R.id.textView12, 1, rootView, str_ru2);
		
		currentTextView = view.findViewById(ID3);
		//Text Html Handled
		String SetTextView002 = currentTextView.getText().toString();
		SetTextView002 = TenseHelper.highlightTenses(SetTextView002);
		SetTextView002 = TenseHelper.applyMarkup(SetTextView002);
        currentTextView.setText(Html.fromHtml(SetTextView002));
		
		String str_ru3;
		MainActivity.stringResId = getResources().getIdentifier("st13", "string", MainActivity.appPackageName);
		str_ru3 = getString(MainActivity.stringResId);
		setTenseText("Pres", R.id.textView13, 2, rootView, str_ru3);
	    
		String str_ru4;
		MainActivity.stringResId = getResources().getIdentifier("st14", "string", MainActivity.appPackageName);
		str_ru4 = getString(MainActivity.stringResId);
		setTenseText("Pres", R.id.textView14, 2, rootView, str_ru4);
		
		currentTextView = view.findViewById(ID5);
		//Text Html Handled
		String SetTextView003 = currentTextView.getText().toString();
		SetTextView003 = TenseHelper.highlightTenses(SetTextView003);
		SetTextView003 = TenseHelper.applyMarkup(SetTextView003);
        currentTextView.setText(Html.fromHtml(SetTextView003));
		
		String str_ru5;
		MainActivity.stringResId = getResources().getIdentifier("st15", "string", MainActivity.appPackageName);
		str_ru5 = getString(MainActivity.stringResId);
		setTenseText("Pres", R.id.textView15, 3, rootView, str_ru5);
	    
		String str_ru6;
		MainActivity.stringResId = getResources().getIdentifier("st16", "string", MainActivity.appPackageName);
		str_ru6 = getString(MainActivity.stringResId);
		setTenseText("Pres", R.id.textView16, 3, rootView, str_ru6);
		
		currentTextView = view.findViewById(ID7);
		//Text Html Handled
		String SetTextView004 = currentTextView.getText().toString();
		SetTextView004 = TenseHelper.highlightTenses(SetTextView004);
		SetTextView004 = TenseHelper.applyMarkup(SetTextView004);
        currentTextView.setText(Html.fromHtml(SetTextView004));
		
		String str_ru7;
		MainActivity.stringResId = getResources().getIdentifier("st17", "string", MainActivity.appPackageName);
		str_ru7 = getString(MainActivity.stringResId);
		setTenseText("Pres", R.id.textView17, 4, rootView, str_ru7);
	    
		String str_ru8;
		MainActivity.stringResId = getResources().getIdentifier("st18", "string", MainActivity.appPackageName);
		str_ru8 = getString(MainActivity.stringResId);
		setTenseText("Pres", R.id.textView18, 4, rootView, str_ru8);
		
		currentTextView = view.findViewById(ID9);
		//Text Html Handled
		String SetTextView001pv = currentTextView.getText().toString();
		SetTextView001pv = TenseHelper.highlightTenses(SetTextView001pv);
		SetTextView001pv = TenseHelper.applyMarkup(SetTextView001pv);
        currentTextView.setText(Html.fromHtml(SetTextView001pv));
		
		String str_ru9;
		MainActivity.stringResId = getResources().getIdentifier("st11pv", "string", MainActivity.appPackageName);
		str_ru9 = getString(MainActivity.stringResId);
		setTenseText("Pres", R.id.textView11pv, 5, rootView, str_ru9);
	    
		String str_ru10;
		MainActivity.stringResId = getResources().getIdentifier("st12pv", "string", MainActivity.appPackageName);
		str_ru10 = getString(MainActivity.stringResId);
		setTenseText("Pres", R.id.textView12pv, 5, rootView, str_ru10);
		
		currentTextView = view.findViewById(ID11);
		//Text Html Handled
		String SetTextView002pv = currentTextView.getText().toString();
		SetTextView002pv = TenseHelper.highlightTenses(SetTextView002pv);
		SetTextView002pv = TenseHelper.applyMarkup(SetTextView002pv);
        currentTextView.setText(Html.fromHtml(SetTextView002pv));
		
		String str_ru11;
		MainActivity.stringResId = getResources().getIdentifier("st13pv", "string", MainActivity.appPackageName);
		str_ru11 = getString(MainActivity.stringResId);
		setTenseText("Pres", R.id.textView13pv, 6, rootView, str_ru11);
	    
		String str_ru12;
		MainActivity.stringResId = getResources().getIdentifier("st14pv", "string", MainActivity.appPackageName);
		str_ru12 = getString(MainActivity.stringResId);
		setTenseText("Pres", R.id.textView14pv, 6, rootView, str_ru12);
		
		currentTextView = view.findViewById(ID13);
		//Text Html Handled
		String SetTextView003pv = currentTextView.getText().toString();
		SetTextView003pv = TenseHelper.highlightTenses(SetTextView003pv);
		SetTextView003pv = TenseHelper.applyMarkup(SetTextView003pv);
        currentTextView.setText(Html.fromHtml(SetTextView003pv));
		
		String str_ru13;
		MainActivity.stringResId = getResources().getIdentifier("st15pv", "string", MainActivity.appPackageName);
		str_ru13 = getString(MainActivity.stringResId);
		setTenseText("Pres", R.id.textView15pv, 7, rootView, str_ru13);
	    
		String str_ru14;
		MainActivity.stringResId = getResources().getIdentifier("st16pv", "string", MainActivity.appPackageName);
		str_ru14 = getString(MainActivity.stringResId);
		setTenseText("Pres", R.id.textView16pv, 7, rootView, str_ru14);
	}

	/**
	 * Resets the verb label and rebuilds all fourteen row fields for the current verb and recorded
	 * tense. It always reads the st1x templates; for Past and Future, the clickSelectedButton call
	 * that follows in every shown caller rebuilds the rows from their own templates.
	 */
	public void refreshTenseTexts(){
		//глагол + tense
		if (MainActivity.englishVerb.equals("ask"))
		{MainActivity.verbTextView.setText(R.string.v_ask);}
		if (MainActivity.englishVerb.equals("tell"))
		{MainActivity.verbTextView.setText(R.string.v_tell);}
		if (MainActivity.englishVerb.equals("pay"))
		{MainActivity.verbTextView.setText(R.string.v_pay);}
		if (MainActivity.englishVerb.equals("give"))
		{MainActivity.verbTextView.setText(R.string.v_give);}
		if (MainActivity.englishVerb.equals("allow"))
		{MainActivity.verbTextView.setText(R.string.v_allow);}
		if (MainActivity.englishVerb.equals("invite"))
		{MainActivity.verbTextView.setText(R.string.v_invite);}
		if (MainActivity.englishVerb.equals("send"))
		{MainActivity.verbTextView.setText(R.string.v_send);}
		if (MainActivity.englishVerb.equals("meet"))
		{MainActivity.verbTextView.setText(R.string.v_meet);}
		if (MainActivity.englishVerb.equals("choose"))
		{MainActivity.verbTextView.setText(R.string.v_choose);}
		if (MainActivity.englishVerb.equals("deceive"))
		{MainActivity.verbTextView.setText(R.string.v_deceive);}
		// selectedTense 1, 2 and 3 map to "Pres", "Past" and "Futu"; 4 (Future in the Past) leaves
		// the tag empty.
		String z = "";
		if (MainActivity.selectedTense == 1)
		{z = "Pres";}
		if (MainActivity.selectedTense == 2)
		{z = "Past";}
		if (MainActivity.selectedTense == 3)
		{z = "Futu";}
		
		//АВ1
		String str11_ru20;
		MainActivity.stringResId = getResources().getIdentifier("st11", "string", MainActivity.appPackageName);
		str11_ru20 = getString(MainActivity.stringResId);		
		// Odd rows are rebuilt first, then the even rows from textView12 on, each with the row
		// number its pair uses in the tense methods.
		setTenseText(z, R.id.textView11, 1, rootView, str11_ru20);
		//АВ3
		String str13_ru20;
		MainActivity.stringResId = getResources().getIdentifier("st13", "string", MainActivity.appPackageName);
		str13_ru20 = getString(MainActivity.stringResId);		
		setTenseText(z, R.id.textView13, 2, rootView, str13_ru20);
		//АВ5
		String str15_ru20;
		MainActivity.stringResId = getResources().getIdentifier("st15", "string", MainActivity.appPackageName);
		str15_ru20 = getString(MainActivity.stringResId);		
		setTenseText(z, R.id.textView15, 3, rootView, str15_ru20);
		//АВ7
		String str17_ru20;
		MainActivity.stringResId = getResources().getIdentifier("st17", "string", MainActivity.appPackageName);
		str17_ru20 = getString(MainActivity.stringResId);		
		setTenseText(z, R.id.textView17, 4, rootView, str17_ru20);
		//PV1
		String str11pv_ru20;
		MainActivity.stringResId = getResources().getIdentifier("st11pv", "string", MainActivity.appPackageName);
		str11pv_ru20 = getString(MainActivity.stringResId);
		setTenseText(z, R.id.textView11pv, 5, rootView, str11pv_ru20);
		//PV3
		String str13pv_ru20;
		MainActivity.stringResId = getResources().getIdentifier("st13pv", "string", MainActivity.appPackageName);
		str13pv_ru20 = getString(MainActivity.stringResId);
		setTenseText(z, R.id.textView13pv, 6, rootView, str13pv_ru20);
		//PV5
		String str15pv_ru20;
		MainActivity.stringResId = getResources().getIdentifier("st15pv", "string", MainActivity.appPackageName);
		str15pv_ru20 = getString(MainActivity.stringResId);
		setTenseText(z, R.id.textView15pv, 7, rootView, str15pv_ru20);
		//АВ2
		String str12_ru20;
		MainActivity.stringResId = getResources().getIdentifier("st12", "string", MainActivity.appPackageName);
		str12_ru20 = getString(MainActivity.stringResId);
		// Even rows repeat the numbers of their odd partners: textView12 uses 1 like textView11.
		setTenseText(z, R.id.textView12, 1, rootView, str12_ru20);
		//АВ4
		String str14_ru20;
		MainActivity.stringResId = getResources().getIdentifier("st14", "string", MainActivity.appPackageName);
		str14_ru20 = getString(MainActivity.stringResId);
		setTenseText(z, R.id.textView14, 2, rootView, str14_ru20);
		//АВ6
		String str16_ru20;
		MainActivity.stringResId = getResources().getIdentifier("st16", "string", MainActivity.appPackageName);
		str16_ru20 = getString(MainActivity.stringResId);
		setTenseText(z, R.id.textView16, 3, rootView, str16_ru20);
		//АВ8
		String str18_ru20;
		MainActivity.stringResId = getResources().getIdentifier("st18", "string", MainActivity.appPackageName);
		str18_ru20 = getString(MainActivity.stringResId);
		setTenseText(z, R.id.textView18, 4, rootView, str18_ru20);
		//PV2
		String str12pv_ru20;
		MainActivity.stringResId = getResources().getIdentifier("st12pv", "string", MainActivity.appPackageName);
		str12pv_ru20 = getString(MainActivity.stringResId);
		setTenseText(z, R.id.textView12pv, 5, rootView, str12pv_ru20);
		//PV4
		String str14pv_ru20;
		MainActivity.stringResId = getResources().getIdentifier("st14pv", "string", MainActivity.appPackageName);
		str14pv_ru20 = getString(MainActivity.stringResId);
		setTenseText(z, R.id.textView14pv, 6, rootView, str14pv_ru20);
		//PV6
		String str16pv_ru20;
		MainActivity.stringResId = getResources().getIdentifier("st16pv", "string", MainActivity.appPackageName);
		str16pv_ru20 = getString(MainActivity.stringResId);
		// Last passive row; textView17pv and textView18pv keep the text onCreateView gave them.
		setTenseText(z, R.id.textView16pv, 7, rootView, str16pv_ru20);
	}
}
