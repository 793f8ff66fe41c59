// Stand-in for the Facebook SDK's base request listener: logs errors and leaves the answer to its
// subclass.
package facebook.android;

import android.util.Log;

public abstract class BaseRequestListener implements AsyncFacebookRunner.RequestListener {
	@Override
	public void onError(Exception error) {
		Log.e("Facebook", "Request failed", error);
	}
}
