// Stand-in for the Facebook SDK's error from the Graph API or sign-in.
package facebook.android;

public class FacebookError extends RuntimeException {
	public FacebookError(String message) {
		super(message);
	}
}
