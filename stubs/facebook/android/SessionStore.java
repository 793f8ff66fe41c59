// Stand-in for the Facebook SDK's session store: keeps the session's token and expiry, and the
// user's name, in the app's SharedPreferences.
package facebook.android;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionStore {
	private static final String KEY = "facebook-session";

	public static void save(Facebook session, Context context) {
		preferences(context).edit().putString("access_token", session.getAccessToken())
				.putLong("expires_in", session.getAccessExpires()).commit();
	}

	public static void restore(Facebook session, Context context) {
		SharedPreferences saved = preferences(context);
		session.setAccessToken(saved.getString("access_token", null));
		session.setAccessExpires(saved.getLong("expires_in", 0));
	}

	public static void saveName(String name, Context context) {
		preferences(context).edit().putString("name", name).commit();
	}

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences(KEY, Context.MODE_PRIVATE);
	}
}
