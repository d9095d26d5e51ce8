package com.obmevia.naatiserif;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	static final String ZAFER = "Örnek metin: zafer klasörü.\nBu dosya uygulamanın yer tutucusudur.\n"
			+ "Şu satırda ş, ğ, ı ve İ harfleri görünür.\n";

	private static Intent showIntent(String filename, int idx) {
		return new Intent(RuntimeEnvironment.getApplication(), ShowActivity.class)
				.putExtra("filename", filename).putExtra("idx", idx);
	}

	private static ShowActivity show(Intent intent) {
		return Robolectric.buildActivity(ShowActivity.class, intent).setup().get();
	}

	private static TextView text(Activity a) {
		return (TextView) a.findViewById(R.id.txtNaat);
	}

	@Test
	@SuppressWarnings("unchecked")
	public void launcherListsTextsAndOpensTheTappedOne() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		Activity main = Robolectric.buildActivity(cls, launch).setup().get();

		ListView list = ((MainActivity) main).getListView();
		assertEquals(6, list.getAdapter().getCount());
		assertEquals("zafer.txt", list.getAdapter().getItem(0));
		assertEquals("urdu.txt", list.getAdapter().getItem(5));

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
		ShowActivity a = show(showIntent("zafer.txt", 1));
		assertEquals(ZAFER, text(a).getText().toString());
		assertEquals("NAAT-I ŞERİF   -   Kemal Demir", a.getTitle().toString());
		ShowActivity created = Robolectric.buildActivity(ShowActivity.class, showIntent("zafer.txt", 1)).create().get();
		assertNotNull(text(created).getAnimation());

		assertEquals("", text(show(showIntent("yok.txt", 1))).getText().toString());
	}
}
