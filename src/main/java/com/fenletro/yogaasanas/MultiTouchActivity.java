/*
 * Shows one numbered pose picture full screen with pinch zoom, an ad banner and four actions: step
 * to the next or previous pose, read the pose's help text, share the picture through another app,
 * or post it to Facebook. The pose index comes from the launching intent and drives the picture,
 * the help dialog and the navigation targets. The Facebook path runs in a fixed order: authorize,
 * save the session, fetch the user name on a worker thread, hand it back to the UI thread through
 * a Handler, then post the picture asynchronously. A single progress dialog is shared across those
 * steps.
 */
package com.fenletro.yogaasanas;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import facebook.android.AsyncFacebookRunner;
import facebook.android.BaseRequestListener;
import facebook.android.DialogError;
import facebook.android.Facebook;
import facebook.android.FacebookError;
import facebook.android.SessionStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Activity for one pose, rebuilt from scratch for each index because navigation launches a fresh
 * instance instead of swapping content in place.
 */
@SuppressWarnings("deprecation")
public class MultiTouchActivity extends Activity {
	 
	/**
	 * Only the mail handler assigns and closes this stream, once per press, so it never outlives a
	 * single click.
	 */
	private FileOutputStream fo;
	/**
	 * Set once in onCreate from the intent extra; next and back read it to work out the
	 * neighbouring pose, and the help button reads it to pick the dialog.
	 */
	private int index;
	private int totalimages=50;
	Context context;
	 private String extStorageDirectory;
	AdView  adView;
	private Bitmap bmImg;

	ImageButton next, back,mail,facebook;
	/**
	 * Shared by getFbName ("Finalizing") and postToFacebook ("Posting"). The name handler
	 * dismisses it, and WallPostListener cancels it when the post ends.
	 */
	public ProgressDialog mProgress;
	private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	public static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
	  /**
	   * Requested from Facebook when the share button starts authorization.
	   */
	  public static final String[] PERMISSIONS = new String[] {"publish_stream", "read_stream", "offline_access" };
	  public Facebook mFacebook;

		/**
		 * Created with the activity on the main thread, so runnables posted to it from the request
		 * listener's thread run on the UI thread.
		 */
		public Handler mRunOnUi = new Handler();


		/**
		 * Receives the result of getFbName's worker thread on the UI thread, where toasts and
		 * dialogs may be touched. what is 0 when the name was read and 1 when the request or the
		 * JSON parsing failed; obj carries the name or an empty string.
		 */
		private Handler mFbHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// The "Finalizing" dialog is closed first in both branches, so it never stays up
				// after the name lookup ends.
				mProgress.dismiss();

				// Only the success case saves the name and goes on to post. On failure the user
				// sees a connected toast but nothing is posted.
				if (msg.what == 0) {
					String username = (String) msg.obj;
					// A profile with an empty name field is saved as "No Name" so the toast and
					// the stored name are never blank.
					if (username.equals(""))
						username = "No Name";
					SessionStore.saveName(username, MultiTouchActivity.this);
					Toast.makeText(MultiTouchActivity.this, "Connected to Facebook as " + username,
							Toast.LENGTH_SHORT).show();
					// This line is the only caller of postToFacebook, so a photo is posted only
					// after login and the name lookup have both succeeded.
					postToFacebook("Best Collection Of SMS...Try This");
				} else {
					Toast.makeText(MultiTouchActivity.this, "Connected to Facebook", Toast.LENGTH_SHORT).show();
				}
			}
		};
		LinearLayout layout;
		/**
		 * JPEG bytes of the pose picture, made once in onCreate and sent later as the "picture"
		 * field of the Facebook post.
		 */
		public byte[] image;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.details);
	
	
	// The banner is built in code and inserted into the admobAD container; onDestroy releases it.
	adView = new AdView(this);
	adView.setAdSize(AdSize.BANNER);
	adView.setAdUnitId(AD_UNIT_ID);
	LinearLayout layout = (LinearLayout)findViewById(R.id.admobAD);
	
	layout.addView(adView);
	AdRequest adRequest = new AdRequest.Builder()
	.build();
	adView.loadAd(adRequest);
	
	
	
	next = (ImageButton) findViewById(R.id.imageButton2);
	back=  (ImageButton) findViewById(R.id.imageButton1);
	mail=  (ImageButton) findViewById(R.id.imageButton3);
	facebook = (ImageButton) findViewById(R.id.imageButton4);
	LinearLayout imageLayout = (LinearLayout) findViewById(R.id.kotilayout);
	 extStorageDirectory = Environment.getExternalStorageDirectory().toString();
	

	mProgress = new ProgressDialog(MultiTouchActivity.this);
	mFacebook = new Facebook(APP_ID);
	// Loads any saved Facebook session into mFacebook so a prior login can carry over between pose
	// screens.
	SessionStore.restore(mFacebook, this);
	// The launching intent must carry extras with an "id" int. It indexes MainActivity.images and
	// picks both the picture and the help text.
	index = getIntent().getExtras().getInt("id");
	// The bitmap is decoded once and reused: here for the post bytes and in the mail handler for
	// the shared file. For example, id 3 decodes MainActivity.images[3] and compresses it at JPEG
	// quality 100, the highest setting.
	bmImg = BitmapFactory.decodeResource(getResources(),MainActivity.images[index]);
	ByteArrayOutputStream bos = new ByteArrayOutputStream();
	bmImg.compress(Bitmap.CompressFormat.JPEG, 100, bos);
	image = bos.toByteArray();
	// The zoomable view shows the same resource as bmImg. It fills the kotilayout container and
	// lets the user zoom in up to 4x.
	final TouchImageView img = new TouchImageView(this);
		img.setImageResource(MainActivity.images[index]);
		img.setMinimumHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
		img.setMinimumWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				
    LinearLayout.LayoutParams.FILL_PARENT,
    LinearLayout.LayoutParams.FILL_PARENT);
	img.setLayoutParams(layoutParams);
	img.setMaxZoom(4f);	
	imageLayout.addView(img);
Button how =(Button)findViewById(R.id.howbutton);
	// Each if tests one index from 0 to 9 and builds its own dialog with a title and instructions.
	// An index outside that range shows nothing, and at most one branch can match.
	how.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if(index==0){
				AlertDialog alertDialog = new AlertDialog.Builder(MultiTouchActivity.this).create();
			alertDialog.setTitle("ARDHA MATSYENDRASANA");
			alertDialog.setMessage("Bend the left leg and place the left foot on the ground over the right knee. Bend the right leg and fold it so that it is resting on the ground with the right heel near the left buttock. Bring the right hand over the left leg and grab the big toe of the left foot");
			// The OK listener is empty because an AlertDialog button closes the dialog by itself;
			// nothing else needs to happen.
			alertDialog.setButton("OK",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						}
					});
			alertDialog.show();
		}if(index==1){
			AlertDialog alertDialog = new AlertDialog.Builder(MultiTouchActivity.this).create();
			alertDialog.setTitle("Bhujangasana");
			alertDialog.setMessage("Lie face down on the floor on a yoga mat with your palms flat, placed beneath your shoulders. The tops of your feet should be flat on the floor.Engage your abs by tilting your pelvis and drawing your belly button toward your spine. You want to engage your abs to protect your lower back. Spread your fingers and press your palms into the floor. Rotate your shoulders back and down\ufffdaway from your ears. Push your upper body off the floor and straighten your arms as much as is comfortable while keeping your hips, legs and feet planted on the mat. Tilt your chin upward and lift your chest toward the ceiling. Hold for 5 full breaths then release.");
			alertDialog.setButton("OK",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						}
					});
			alertDialog.show();
		}if(index==2){
			AlertDialog alertDialog = new AlertDialog.Builder(MultiTouchActivity.this).create();
			alertDialog.setTitle("Dhanurasana");
			alertDialog.setMessage("Lie on your stomach with your feet hip-width apart and your arms by the side of your body.\n" +
					"Fold your knees and hold your ankles.\n" +
					"Breathing in, lift your chest off the ground and pull your legs up and back.\n" +
					"Look straight ahead with a smile on your face. Curve your lips to match the curve of your body!\n" +
					"Keep the pose stable while paying attention to your breath. Your body is now taut as a bow.\n" +
					"Continue to take long deep breaths as you relax in this pose. But don\u2019t get carried away! Do not overdo the stretch.\n" +
					"After 15 -20 seconds, as you exhale, gently bring your legs and chest to the ground. Release the ankles and relax.");
			alertDialog.setButton("OK",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						}
					});
			alertDialog.show();
		}
		if(index==3){
			AlertDialog alertDialog = new AlertDialog.Builder(MultiTouchActivity.this).create();
			alertDialog.setTitle("Garudasana");
			alertDialog.setMessage("1. Stand with feet hip width apart, toes splayed for extra balance. Make sure you are tall through your spine and engaging your core.\n" +
					"2. This next bit is the tricky bit. Raise your hands above your head, arms straight, then swing them down in front of your body and cross your left arm over your right so your elbows are on top of each other.\n" +
					"3. Bend your elbows and wrap your forearms around each other until your palms are touching. Fingers should be pointed to the ceiling\n" +
					"4. Bend your knees a little and then shift your weight to the left leg.\n" +
					"5. Cross your right leg over your left leg just above the left knee.\n" +
					"6. Now move you right foot behind your left leg and hook your foot over your left calf muscle. Don't worry if you can't get the foot behind the other calf just yet - it take some people several months to achieve this part. If you can't then make the pose a bit more challenging for you by bending your standing knee a little more and sinking down a little more while keeping your back straight.\n" +
					"7. Point the crown of your head towards the ceiling and look straight ahead with your eyes and face relaxed\n" +
					"8. Hold for 30 seconds to 3 minutes then place both feet on the floor, straighten up, release your arms upwards above your head and repeat on the other side.");
			alertDialog.setButton("OK",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						}
					});
			alertDialog.show();
	}if(index==4){
		AlertDialog alertDialog = new AlertDialog.Builder(MultiTouchActivity.this).create();
		alertDialog.setTitle("Naukasana");
		alertDialog.setMessage("Lie flat on your back on the yoga mat with your arms by your side. Relax in this position for some time and keep breathing normally. Now inhale slowly and lift your both legs as per shown in the above image. Keep legs straight and should not be bent. Raise your upper body to touch your legs with both hands. Try to maintain the angle of 45 degrees. Hold your breath and the posture for 10-15 seconds. You can increase the time of holding posture by practicing regularly. Now exhale slowly and get back to your starting position");
		alertDialog.setButton("OK",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});
		alertDialog.show();
}if(index==5){
	AlertDialog alertDialog = new AlertDialog.Builder(MultiTouchActivity.this).create();
	alertDialog.setTitle("PRANAYAMA");
	alertDialog.setMessage("Sit in Sukha Asana and take a deep breathe. Exhale the air by pushing the stomach inside and let the process of fresh air inhalation be done with least effort. Repeat this process of exhaling the air by pushing the stomach inside and inhaling fresh air with least efforts atleast 200 times or say for about 15 minutes.");
	alertDialog.setButton("OK",
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
			});
	alertDialog.show();
}
if(index==6){
	AlertDialog alertDialog = new AlertDialog.Builder(MultiTouchActivity.this).create();
	alertDialog.setTitle("Shavasana");
	alertDialog.setMessage("Find a dark, quiet place that doesn't have any distractions.Lie on your back with your feet spread slightly apart from each " +
			"other. Put your arms at your side with your palms facing up, your fingers curling naturally. Your eyes should be closed as well.");
	alertDialog.setButton("OK",
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
			});
	alertDialog.show();
}
if(index==7){
	AlertDialog alertDialog = new AlertDialog.Builder(MultiTouchActivity.this).create();
	alertDialog.setTitle("Trikonasana");
	alertDialog.setMessage("Stand straight. Separate your feet comfortably wide apart (about 31/2 to 4 ft).\n" +
			"Turn your right foot out 90 degrees and left foot in by 15 degrees.\n" +
			"Now align your center of right heel with the center of your arch of left foot.\n" +
			"Ensure that your feet are pressing the ground and the weight of your body is equally balanced on both the feet.\n" +
			"Inhale deeply and as you exhale, bend your body to the right, downward from the hips, keeping the waist straight, allowing your left hand to come up in the air while your right hand comes down towards floor. Keep both arms in straight line.\n" +
			"Rest your right hand on your shin, ankle, or the floor outside your right foot, whatever is possible without distorting the sides of the waist. Stretch your left arm toward the ceiling, in line with the tops of your shoulders. Keep your head in a neutral position or turn it to the left, eyes gazing softly at the left palm.\n" +
			"Ascertain that your body is bent sideways and not backward or forward. Pelvis and chest are wide open.\n" +
			"Stretch maximum and be steady. Keep taking in long deep breaths. With each exhalation, relax the body more and more. Just be with the body and the breath.\n" +
			"As you inhale, come up, bring your arms down to your sides, and straighten your feet.\n" +
			"Repeat the same on the other side.");
	alertDialog.setButton("OK",
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
			});
	alertDialog.show();
}
if(index==8){
	AlertDialog alertDialog = new AlertDialog.Builder(MultiTouchActivity.this).create();
	alertDialog.setTitle("Tuladandasana");
	alertDialog.setMessage("Stand at the bottom of your yoga mat in Tadasana or Mountain Pose. Find a spot in front of you to focus your gaze (Drishti)." +
			"Raise both of your arms towards the sky in prayer. Interlace your fingers and release your index fingers so that they point upwards towards the sky. Keep your forearms close to your ears.");
	alertDialog.setButton("OK",
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
			});
	alertDialog.show();
}
if(index==9){
	AlertDialog alertDialog = new AlertDialog.Builder(MultiTouchActivity.this).create();
	alertDialog.setTitle("Ushtrasana");
	alertDialog.setMessage("Sit on knees and bend backwards. Hold right ankles or heel with right hand and left ankle or heel with left hand. Now " +
			"bend your neck and head backwards as much as you can and push waist area slightly forward. Breathing should be normal for 6 " +
			"to 10 seconds in this position. After 6 to 10 seconds return to the first position by bending forward.  Release your hands from heels. This is your one round of Ushtra Asana. Repeat this for some more rounds.");
	alertDialog.setButton("OK",
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
			});
	alertDialog.show();
}
		}
	});
	// Moves forward one pose and wraps after 8. From index 7 the target is 8; from index 8 the sum
	// is 9, which fails the test, so the target becomes 0. Next and back therefore only cycle
	// through 0 to 8.
	next.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			int index=MultiTouchActivity.this.index+1;
			
			if(index<9){
				// Each press starts a new instance with the new id. This instance is not finished,
				// so earlier poses stay behind it.
				startActivity(new Intent(MultiTouchActivity.this, MultiTouchActivity.class).putExtra("id", index).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				
			}
			else{
				index=0;
				startActivity(new Intent(MultiTouchActivity.this, MultiTouchActivity.class).putExtra("id", index).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				
			}
			
		}
	});
	
	// Moves back one pose and wraps below 0. From index 0 the target is -1, which is reset to 8;
	// from index 5 the target is 4.
	back.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			int index=MultiTouchActivity.this.index-1;
			if(index<0){
				index=8;
				startActivity(new Intent(MultiTouchActivity.this, MultiTouchActivity.class).putExtra("id", index).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			}
			else{
			startActivity(new Intent(MultiTouchActivity.this, MultiTouchActivity.class).putExtra("id", index).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));	
			}
			
		}
	});
	
	// Writes the pose picture to a file in external storage and offers it, with a subject, title
	// and text, to any app that accepts ACTION_SEND for images.
	mail.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			  Intent share = new Intent(Intent.ACTION_SEND);
	            share.setType("image/*");

	            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	            // The JPEG is encoded again from bmImg rather than reusing the image bytes. The
	            // result is the same quality-100 encoding.
	            bmImg.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
	            File f = new File(Environment.getExternalStorageDirectory() + File.separator + "exercise.jpg");
	            try {
	                // createNewFile returns false when the file already exists, and the
	                // FileOutputStream that follows truncates it. Each share overwrites the
	                // previous exercise.jpg.
	                f.createNewFile();
	                fo = new FileOutputStream(f);
	                // The inner finally closes the stream even if the write throws. Any
	                // IOException is only logged, and the share chooser below still opens.
	                try {
	                    fo.write(bytes.toByteArray());
	                } finally {
	                    fo.close();
	                }
	            } catch (IOException e) {
	                e.printStackTrace();
	            }
	           
	            // The attached stream is given as a fixed file URI string, not one derived from f.
	            share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///sdcard/exercise.jpg"));
	            share.putExtra(Intent.EXTRA_TITLE, "Swiss Ball Exercise");
	            share.putExtra(Intent.EXTRA_SUBJECT, "Swiss Ball Exercise");
	            share.putExtra(Intent.EXTRA_TEXT, "Hi this is Swiss Ball Exercise App,I liked it Plz Check it Once\nhttps://play.google.com/store/apps/details?id=com.exercise.swiss_ball.weight_loss.slim_exercise&rdid=com.exercise.swiss_ball.weight_loss.slim_exercise&feature=md");

	            // createChooser makes the system ask for a target app each time, instead of using
	            // a remembered default.
	            startActivity(Intent.createChooser(share, "share"));
			
			 
		}
	});
	facebook.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Starts login with the PERMISSIONS list. Everything after this is driven by
			// FbLoginDialogListener's callbacks.
			mFacebook.authorize(MultiTouchActivity.this, PERMISSIONS, -1, new FbLoginDialogListener());
				
			
		}
	});
	
}



	
	/**
	 * Callbacks for the login dialog. Only onComplete continues the flow; the two error callbacks
	 * just toast.
	 */
	private final class FbLoginDialogListener implements Facebook.DialogListener {
		@Override
		public void onComplete(Bundle values) {
			// The session is stored before the name request, so the token is kept even if that
			// request fails.
			SessionStore.save(mFacebook, MultiTouchActivity.this);
			getFbName();
		}

		public void onFacebookError(FacebookError error) {
			Toast.makeText(MultiTouchActivity.this, "Facebook connection failed", Toast.LENGTH_SHORT).show();
		}

		public void onError(DialogError error) {
			Toast.makeText(MultiTouchActivity.this, "Facebook connection failed", Toast.LENGTH_SHORT).show();
		}

		/**
		 * A cancelled login has nothing to undo, since no progress dialog is shown until
		 * onComplete runs.
		 */
		public void onCancel() {
		}
		
		
	}
	/**
	 * Shows the progress dialog, then performs the blocking "me" request off the UI thread,
	 * because mFacebook.request is synchronous network I/O. The outcome returns only through
	 * mFbHandler.
	 */
	private void getFbName() {
		mProgress.setMessage("Finalizing ...");
		mProgress.show();

		new Thread() {
			@Override
			public void run() {
				// These defaults are the failure message: what 1 with an empty name. They are sent
				// unchanged if any step throws.
				String name = "";
				int what = 1;

				try {
					String me = mFacebook.request("me");
					
					// The response is parsed as a JSON object and its "name" field is read. A
					// missing field or a non-object reply throws, and the catch below handles
					// both.
					JSONObject jsonObj = (JSONObject) new JSONTokener(me).nextValue();
					name = jsonObj.getString("name");
					
					// what is set to 0 only after the name was read, so a partial success still
					// reports failure.
					what = 0;
				} catch (Exception ex) {
					ex.printStackTrace();
				}

				// This line runs whether or not the request threw, so the handler always gets a
				// message and always dismisses the progress dialog.
				mFbHandler.sendMessage(mFbHandler.obtainMessage(what, name));
			}
		}.start();
	}
	
	/**
	 * onComplete and onError are not guaranteed to arrive on the UI thread, so the toasts and dialog
	 * cancels are posted through mRunOnUi.
	 */
	private final class WallPostListener extends BaseRequestListener {
		public void onComplete(final String response) {
			mRunOnUi.post(new Runnable() {
				@Override
				public void run() {
					mProgress.cancel();
					Toast.makeText(MultiTouchActivity.this, "Posted to Facebook",
							Toast.LENGTH_SHORT).show();
				}
			});
		}

		@Override
		public void onError(Exception error) {
			// The base listener's error handling runs first; then the UI thread updates the dialog
			// and shows a toast.
			super.onError(error);
			mRunOnUi.post(new Runnable() {
				@Override
				public void run() {
					mProgress.cancel();
					Toast.makeText(MultiTouchActivity.this, "Posting to Facebook failed",
							Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
	/**
	 * This shows the progress dialog and posts the image as a photo. WallPostListener cancels the
	 * dialog when the post completes or fails.
	 */
	private void postToFacebook(String review) {
		// The dialog is shown before the request is queued. WallPostListener is the only code that
		// closes it after this point.
		mProgress.setMessage("Posting ...");
		mProgress.show();

		// AsyncFacebookRunner performs the request on its own thread and reports through the
		// listener, so this method returns right away.
		AsyncFacebookRunner asyncFbRunner = new AsyncFacebookRunner(mFacebook);

		Bundle params = new Bundle();
		params.putString("message", review);
		params.putString("name", "Swiss Ball Exercise Hi,\n I tried  Swiss Ball Exercise android app, It's nice  app .\nAll Swiss Ball Exercise are very nice . I recommend to try it once, Follow the link to install it from Google Play Markethttps://play.google.com/store/apps/details?id=com.exercise.swiss_ball.weight_loss.slim_exercise&rdid=com.exercise.swiss_ball.weight_loss.slim_exercise&rdot=1&feature=md");
		params.putString("caption", "www.appmaker.example");
		params.putString("link", "https://play.google.com/store/apps/details?id=com.exercise.swiss_ball.weight_loss.slim_exercise&rdid=com.exercise.swiss_ball.weight_loss.slim_exercise&rdot=1&feature=md");
		// A Bundle keeps one value per key, so the put on the next line replaces this text as the
		// description.
		params.putString("description", "Swiss Ball Exercise");
		params.putString("description", "https://play.google.com/store/apps/details?id=com.exercise.swiss_ball.weight_loss.slim_exercise&rdid=com.exercise.swiss_ball.weight_loss.slim_exercise&rdot=1&feature=md");
		// The photo content is the bytes built in onCreate, which are the current pose's picture
		// at quality 100.
		params.putByteArray("picture", image);
		// POST to the user's photos edge, carrying the message, the other fields and the picture
		// bytes.
		asyncFbRunner.request("me/photos", params, "POST",new WallPostListener());
	}
@Override
protected void onDestroy() {
	// The banner is destroyed before the activity's own teardown so it stops loading and frees its
	// resources with this screen.
	adView.destroy();
	super.onDestroy();
}
@Override
public void onBackPressed() {
	// Keeps the default behaviour; back-key handling for this screen is in onKeyDown.
	super.onBackPressed();
}
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
	// Back key also opens the main list
	if (keyCode == KeyEvent.KEYCODE_BACK) {
		
		// Starting MainActivity through the application context brings up the main list on top of
		// any pose instances left by next and back.
		Intent intent = new Intent(
				getApplicationContext(),MainActivity.class);
		startActivity(intent);
	}
	// The key still goes on to the default handling, so the usual back behaviour for this activity
	// also runs.
	return super.onKeyDown(keyCode, event);
}

}
