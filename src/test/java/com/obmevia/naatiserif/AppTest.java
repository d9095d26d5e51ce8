/*
 * Runs the app's activities under Robolectric and checks what a user would see: the launcher list
 * and the intent a tap sends, the text and title ShowActivity shows, the size buttons and their
 * limits, sharing, the colour and size settings kept in shared preferences, the about screen and
 * music playback. Most tests open ShowActivity on zafer.txt with folder number 1, so the
 * preference keys they touch carry the prefix 1. Each test builds its own activities.
 */
package com.obmevia.naatiserif;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * Exact text expected from zafer.txt in folder 1, line breaks included; the share test
	 * compares both the clipboard and the send intent with it.
	 */
	static final String ZAFER = "Örnek metin: zafer klasörü.\nBu dosya uygulamanın yer tutucusudur.\n"
			+ "Şu satırda ş, ğ, ı ve İ harfleri görünür.\n";

	/**
	 * Builds the same intent a list tap sends, with the same two extra keys, so ShowActivity can
	 * be opened without going through the list.
	 */
	private static Intent showIntent(String filename, int idx) {
		return new Intent(RuntimeEnvironment.getApplication(), ShowActivity.class)
				.putExtra("filename", filename).putExtra("idx", idx);
	}

	/**
	 * setup() takes the activity through create, start and resume, so its views, menu and
	 * listeners are ready before a test uses them.
	 */
	private static ShowActivity show(Intent intent) {
		return Robolectric.buildActivity(ShowActivity.class, intent).setup().get();
	}

	private static TextView text(Activity a) {
		return a.findViewById(R.id.txtNaat);
	}

	/**
	 * Same file name and mode the settings screen saves to, as the save assertions below show.
	 */
	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("myprefs", Context.MODE_PRIVATE);
	}

	@Test
	@SuppressWarnings("unchecked")
	public void launcherListsTextsAndOpensTheTappedOne() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The launcher is resolved from the manifest instead of being named, so the cast to
		// MainActivity below also checks that it is the launch entry.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		Activity main = Robolectric.buildActivity(cls, launch).setup().get();

		ListView list = ((MainActivity) main).getListView();
		// Six rows mean one file per folder; row 0 comes from the first folder and row 5 from the
		// last, following the folder order.
		assertEquals(6, list.getAdapter().getCount());
		assertEquals("zafer.txt", list.getAdapter().getItem(0));
		assertEquals("urdu.txt", list.getAdapter().getItem(5));

		// Tapping row 5 must send urdu.txt with folder number 6, the position plus one, and a
		// ShowActivity opened from that very intent must show the urdu text.
		list.performItemClick(null, 5, 5);
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(ShowActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("urdu.txt", started.getStringExtra("filename"));
		assertEquals(6, started.getIntExtra("idx", 0));
		assertEquals("Sample text for the urdu folder.\nA placeholder of a few lines.\n",
				text(show(started)).getText().toString());
	}

	@Test
	public void showsTheAssetTextOrEmptyWhenMissing() {
		// create() alone is enough here, because only the loaded text, the title and the animation
		// are checked.
		ShowActivity a = Robolectric.buildActivity(ShowActivity.class, showIntent("zafer.txt", 1)).create().get();
		assertEquals(ZAFER, text(a).getText().toString());
		assertEquals("NAAT-I ŞERİF   -   Kemal Demir", a.getTitle().toString());
		assertNotNull(text(a).getAnimation());

		// A file that is not in the folder leaves the text empty instead of making the launch
		// fail.
		assertEquals("", text(show(showIntent("yok.txt", 1))).getText().toString());
	}

	@Test
	public void sizeButtonsStepThroughSizesAndStopAtTheEnds() {
		ShowActivity a = show(showIntent("zafer.txt", 1));
		Button inc = a.findViewById(R.id.btnIncrease);
		Button dec = a.findViewById(R.id.btnDecrease);
		// One click up from the starting size gives 16, and in a fresh activity one click down
		// gives 14, so each click moves by 1; forty clicks up stop at 40 and forty down stop at 8.
		inc.performClick();
		assertEquals(16f, text(a).getTextSize(), 0.01);
		for (int i = 0; i < 40; i++) inc.performClick();
		assertEquals(40f, text(a).getTextSize(), 0.01);
		for (int i = 0; i < 40; i++) dec.performClick();
		assertEquals(8f, text(a).getTextSize(), 0.01);

		ShowActivity b = show(showIntent("zafer.txt", 1));
		b.findViewById(R.id.btnDecrease).performClick();
		assertEquals(14f, text(b).getTextSize(), 0.01);
	}

	@Test
	public void shareCopiesTheTextAndOpensAChooser() {
		ShowActivity a = show(showIntent("zafer.txt", 1));
		// The share menu item both copies the text to the clipboard and starts a chooser that
		// wraps a plain-text send intent carrying the same text.
		shadowOf(a).clickMenuItem(R.id.menu_paylas);

		ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(ZAFER, clip.getPrimaryClip().getItemAt(0).getText().toString());
		Intent chooser = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(ZAFER, send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void settingsStartAtSavedValuesSaveThemAndColourTheText() {
		// The keys for folder 1 are written before launch, so the first colour comes from them:
		// rgb(10, 20, 30).
		prefs().edit().putInt("1fontred", 10).putInt("1fontgreen", 20).putInt("1fontblue", 30)
				.putInt("1fontsz", 18).commit();
		ShowActivity a = show(showIntent("zafer.txt", 1));
		assertEquals(Color.rgb(10, 20, 30), text(a).getCurrentTextColor());
		shadowOf(a).clickMenuItem(R.id.menu_ayarlar);
		IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(SetColorsActivity.class.getName(), request.intent.getComponent().getClassName());
		// The settings request carries con=1, matching the 1 prefix of the keys that are read
		// back.
		assertEquals(1, request.intent.getIntExtra("con", 0));

		SetColorsActivity s = Robolectric.buildActivity(SetColorsActivity.class, request.intent).setup().get();
		SeekBar red = s.findViewById(R.id.seekBarRed1);
		SeekBar size = s.findViewById(R.id.seekBarFontsize);
		EditText preview = s.findViewById(R.id.testEdit);
		TextView redLabel = s.findViewById(R.id.txtRedValue1);
		assertEquals(10, red.getProgress());
		assertEquals(18, size.getProgress());
		assertEquals("10", redLabel.getText().toString());
		assertEquals("18", ((TextView) s.findViewById(R.id.txtFontSizeValue)).getText().toString());

		// Moving the bars updates the labels and the preview at once, but the stored red stays 10
		// until save is pressed.
		red.setProgress(200);
		size.setProgress(30);
		assertEquals("200", redLabel.getText().toString());
		assertEquals(Color.rgb(200, 20, 30), preview.getCurrentTextColor());
		assertEquals(30f, preview.getTextSize(), 0.01);
		assertEquals(10, prefs().getInt("1fontred", -1));

		s.findViewById(R.id.save).performClick();
		assertEquals(200, prefs().getInt("1fontred", -1));
		assertEquals(20, prefs().getInt("1fontgreen", -1));
		assertEquals(30, prefs().getInt("1fontblue", -1));
		assertEquals(30, prefs().getInt("1fontsz", -1));

		// Back finishes with RESULT_OK; handing that result to ShowActivity recolours its text
		// from the saved values.
		s.findViewById(R.id.back).performClick();
		assertTrue(s.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
		shadowOf(a).receiveResult(request.intent, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
		assertEquals(Color.rgb(200, 20, 30), text(a).getCurrentTextColor());
	}

	@Test
	public void sizeOnlySaveKeepsDefaultColoursAndWrongTypeKeepsColour() {
		ShowActivity a = show(showIntent("zafer.txt", 1));
		SetColorsActivity s = Robolectric.buildActivity(SetColorsActivity.class,
				new Intent().putExtra("con", 1)).setup().get();
		((SeekBar) s.findViewById(R.id.seekBarFontsize)).setProgress(20);
		s.findViewById(R.id.save).performClick();
		// The colour is set to blue first, so that any change proves the result was applied.
		text(a).setTextColor(Color.BLUE);
		a.onActivityResult(1, Activity.RESULT_OK, new Intent());
		// Only the size was saved, so the colour keys are absent and the text takes the default
		// colour rgb(230, 211, 212).
		assertEquals(Color.rgb(230, 211, 212), text(a).getCurrentTextColor());

		// A string stored under an int key makes reading the colour fail, and the text then stays
		// blue.
		prefs().edit().putString("1fontred", "kırmızı").commit();
		text(a).setTextColor(Color.BLUE);
		a.onActivityResult(1, Activity.RESULT_OK, new Intent());
		assertEquals(Color.BLUE, text(a).getCurrentTextColor());
	}

	@Test
	public void aboutMenuOpensTheAboutScreen() {
		ShowActivity a = show(showIntent("zafer.txt", 1));
		shadowOf(a).clickMenuItem(R.id.menu_about);
		Intent about = shadowOf(a).getNextStartedActivity();
		assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
		AboutActivity screen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
		// The first child of the content view is the text view that holds the about line.
		TextView view = (TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("NAAT-I ŞERİF - Kemal Demir", view.getText().toString());
	}

	@Test
	public void playMusicLoopsAndReplacesAPlayingPlayer() {
		// A duration of 1000 ms and no preparation delay let the shadow player prepare and start
		// at once, whatever the source.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ShowActivity a = show(showIntent("zafer.txt", 1));
		a.PlayMusic("english/english.txt");
		MediaPlayer first = a.m;
		assertTrue(first.isPlaying());
		assertTrue(first.isLooping());

		// A second call while the first player is playing puts a new player in m.
		a.PlayMusic("urdu/urdu.txt");
		assertNotSame(first, a.m);
		assertTrue(a.m.isPlaying());
	}
}
