// Stand-in for the Facebook SDK's asynchronous runner: runs a Graph request of the Facebook
// stand-in on a new thread and hands its answer, or its error, to the listener.
package facebook.android;

import android.os.Bundle;

import java.io.IOException;

public class AsyncFacebookRunner {
	private final Facebook facebook;

	public AsyncFacebookRunner(Facebook facebook) {
		this.facebook = facebook;
	}

	public void request(final String graphPath, final Bundle params, final String httpMethod,
			final RequestListener listener) {
		new Thread() {
			@Override
			public void run() {
				String response;
				try {
					response = facebook.request(graphPath, params, httpMethod);
				} catch (IOException | FacebookError e) {
					// Both failures reach onError. The SDK's listener has separate callbacks for
					// them.
					listener.onError(e);
					return;
				}
				listener.onComplete(response);
			}
		}.start();
	}

	public interface RequestListener {
		void onComplete(String response);

		void onError(Exception error);
	}
}
