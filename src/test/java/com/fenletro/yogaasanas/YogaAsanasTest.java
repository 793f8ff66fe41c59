/*
 * Runs the list and detail screens under Robolectric to check list taps, the How dialog, next and
 * back stepping, sharing, the back key, and Facebook sign-in with posting. The open helpers build
 * a detail screen for an id. The tap helper clicks a button and returns the intent that
 * Robolectric recorded instead of starting it.
 */
package com.fenletro.yogaasanas;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class YogaAsanasTest {
	/**
	 * Used as facebook.dir, so posted files land in a fresh folder for each test.
	 */
	@Rule
	public TemporaryFolder posted = new TemporaryFolder();

	/**
	 * setup takes the activity through create, start and resume, so its views exist.
	 */
	private static MultiTouchActivity open(Intent intent) {
		return Robolectric.buildActivity(MultiTouchActivity.class, intent).setup().get();
	}

	private static MultiTouchActivity open(int id) {
		return open(new Intent().putExtra("id", id));
	}

	/**
	 * Returns null if the click started nothing.
	 */
	private static Intent tap(MultiTouchActivity screen, int button) {
		screen.findViewById(button).performClick();
		return shadowOf(screen).getNextStartedActivity();
	}

	@Test
	public void tappingAnEntryOfTheListOpensItsDetailScreenWithTheAdSlot() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		LinearLayout list = (LinearLayout) main.findViewById(R.id.list);
		// One picture for each entry of MainActivity.images.
		assertEquals(10, list.getChildCount());
		list.getChildAt(3).performClick();
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(MultiTouchActivity.class.getName(), started.getComponent().getClassName());
		// The extra is the loop index of the tapped picture, so child 3 carries 3.
		assertEquals(3, started.getIntExtra("id", -1));
		MultiTouchActivity screen = open(started);
		assertTrue(((LinearLayout) screen.findViewById(R.id.admobAD)).getChildAt(0) instanceof AdView);
		assertTrue(((LinearLayout) screen.findViewById(R.id.kotilayout)).getChildAt(0) instanceof TouchImageView);
	}

	@Test
	public void howShowsTheAsanasOwnTitleAndOkClosesIt() {
		open(3).findViewById(R.id.howbutton).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Id 3 is the fourth picture, in the order of MainActivity.images.
		assertEquals("Garudasana", shadowOf(dialog).getTitle().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Lets the posted dismissal run before checking that the dialog is no longer showing.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void nextAndBackStepAndWrapBetweenEightAndZero() {
		// imageButton2 steps forward and imageButton1 steps back, wrapping within 0 to 8. So 4
		// goes to 5 and 8 goes to 0 forward, while 4 goes to 3 and 0 goes to 8 back.
		assertEquals(5, tap(open(4), R.id.imageButton2).getIntExtra("id", -1));
		assertEquals(0, tap(open(8), R.id.imageButton2).getIntExtra("id", -1));
		assertEquals(3, tap(open(4), R.id.imageButton1).getIntExtra("id", -1));
		assertEquals(8, tap(open(0), R.id.imageButton1).getIntExtra("id", -1));
	}

	@Test
	public void shareWritesThePictureAndOpensAChooserForIt() {
		Intent chooser = tap(open(1), R.id.imageButton3);
		// A non-zero length shows the picture bytes were written to the root of external storage.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "exercise.jpg").length() > 0);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/*", share.getType());
		assertEquals(Uri.parse("file:///sdcard/exercise.jpg"), share.getParcelableExtra(Intent.EXTRA_STREAM));
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Hi this is"));
	}

	@Test
	public void backKeyOpensTheMainList() {
		MultiTouchActivity screen = open(2);
		// Only a key-down is sent, and it alone must start the list screen.
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Polls up to 200 times, 25 ms apart, for about five seconds. Each pass idles the main looper
	 * so that work posted from the request thread can run.
	 */
	private static void waitForToast(String text) throws InterruptedException {
		for (int i = 0; i < 200 && !ShadowToast.showedToast(text); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(text, ShadowToast.showedToast(text));
	}

	@Test
	public void facebookSignsInNamesTheUserPostsThePictureAndKeepsTheSession() throws Exception {
		// Facebook.request answers "me" with facebook.name and saves each POST's picture as a .jpg
		// in facebook.dir.
		System.setProperty("facebook.dir", posted.getRoot().getPath());
		System.setProperty("facebook.name", "Asha");
		MultiTouchActivity screen = open(6);
		screen.findViewById(R.id.imageButton4).performClick();
		waitForToast("Connected to Facebook as Asha");
		waitForToast("Posted to Facebook");
		// Exactly one .jpg means exactly one POST, and its bytes must equal the screen's image.
		File[] pictures = posted.getRoot().listFiles((dir, name) -> name.endsWith(".jpg"));
		assertEquals(1, pictures.length);
		assertArrayEquals(screen.image, Files.readAllBytes(pictures[0].toPath()));

		System.setProperty("facebook.name", "");
		MultiTouchActivity again = open(6);
		// The second screen reads back the session the first one stored, so both hold the same
		// token.
		assertEquals(screen.mFacebook.getAccessToken(), again.mFacebook.getAccessToken());
		again.findViewById(R.id.imageButton4).performClick();
		// An empty name is expected to show as No Name.
		waitForToast("Connected to Facebook as No Name");
		System.clearProperty("facebook.name");
		System.clearProperty("facebook.dir");
	}
}
