package com.fenletro.yogaasanas;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** The main list: the ten asana pictures; tapping one opens its detail screen. */
public class MainActivity extends Activity {

	// The order matches the "How" dialog of MultiTouchActivity, whose "id" extra indexes it.
	public static int[] images = { R.drawable.ardha_matsyendrasana, R.drawable.bhujangasana,
			R.drawable.dhanurasana, R.drawable.garudasana, R.drawable.naukasana, R.drawable.pranayama,
			R.drawable.shavasana, R.drawable.trikonasana, R.drawable.tuladandasana, R.drawable.ushtrasana };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		LinearLayout list = (LinearLayout) findViewById(R.id.list);
		for (int i = 0; i < images.length; i++) {
			// A fresh final copy on each pass, because the anonymous listener cannot capture the
			// changing loop variable i. Each picture keeps its own index.
			final int id = i;
			ImageView picture = new ImageView(this);
			picture.setImageResource(images[i]);
			// Padding is in pixels, not dp.
			picture.setPadding(0, 8, 0, 8);
			picture.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The "id" extra is the tapped picture's index in images, from 0 to 9.
					startActivity(new Intent(MainActivity.this, MultiTouchActivity.class).putExtra("id", id));
				}
			});
			list.addView(picture);
		}
	}
}
