package com.fenletro.yogaasanas;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric as the phone's launcher would and prints what its screen shows.
 * Run it with: mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Takes the launcher activity from the manifest instead of naming MainActivity, so it
		// starts whatever the manifest marks as the launcher.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// setup() runs create, start and resume, so the list is filled before it is read.
		Activity screen = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		LinearLayout list = (LinearLayout) screen.findViewById(R.id.list);
		System.out.println(screen.getTitle() + ": " + screen.getLocalClassName() + " shows a list of "
				+ list.getChildCount() + " asana pictures; tap one to open it.");
	}
}
