// Stand-in for the Facebook SDK's session and Graph API: no Facebook service is reached here.
// authorize signs in at once as the local user. The Graph answers GET "me" with the name in the
// setting facebook.name (the machine's user name when unset), and saves a POST's "picture" bytes as
// a .jpg, with its other fields beside it, in the folder of the setting facebook.dir.
package facebook.android;

import android.app.Activity;
import android.os.Bundle;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Properties;
import java.util.UUID;

import org.json.JSONObject;

public class Facebook {
	private static final long SESSION_LENGTH = 60L * 24 * 60 * 60 * 1000;

	private final String appId;
	private String accessToken;
	private long accessExpires;

	public Facebook(String appId) {
		this.appId = appId;
	}

	/**
	 * Signs in at once with a random token, while the SDK shows a sign-in dialog first.
	 */
	public void authorize(Activity activity, String[] permissions, int activityCode, DialogListener listener) {
		accessToken = UUID.randomUUID().toString();
		accessExpires = System.currentTimeMillis() + SESSION_LENGTH;
		Bundle values = new Bundle();
		values.putString("access_token", accessToken);
		// Absolute milliseconds here, where the SDK's expires_in is seconds from now.
		values.putString("expires_in", String.valueOf(accessExpires));
		listener.onComplete(values);
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public long getAccessExpires() {
		return accessExpires;
	}

	public void setAccessExpires(long accessExpires) {
		this.accessExpires = accessExpires;
	}

	public String request(String graphPath) throws IOException {
		return request(graphPath, new Bundle(), "GET");
	}

	public String request(String graphPath, Bundle params, String httpMethod) throws IOException {
		if (accessToken == null || System.currentTimeMillis() >= accessExpires)
			throw new FacebookError("No valid session for app " + appId);
		if ("POST".equals(httpMethod)) {
			File dir = new File(System.getProperty("facebook.dir",
					System.getProperty("java.io.tmpdir") + File.separator + "facebook"));
			dir.mkdirs();
			File picture = File.createTempFile("photo", ".jpg", dir);
			Files.write(picture.toPath(), params.getByteArray("picture"));
			String id = picture.getName().replace(".jpg", "");
			Properties fields = new Properties();
			for (String key : params.keySet())
				if (!key.equals("picture"))
					fields.setProperty(key, params.getString(key));
			try (Writer out = new FileWriter(new File(dir, id + ".txt"))) {
				fields.store(out, httpMethod + " " + graphPath);
			}
			return new JSONObject(Collections.singletonMap("id", id)).toString();
		}
		if (graphPath.equals("me"))
			return new JSONObject(Collections.singletonMap("name",
					System.getProperty("facebook.name", System.getProperty("user.name")))).toString();
		throw new FacebookError("Unknown Graph path " + graphPath);
	}

	public interface DialogListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError error);

		void onError(DialogError error);

		void onCancel();
	}
}
