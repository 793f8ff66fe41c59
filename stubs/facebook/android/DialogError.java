// Stand-in for the Facebook SDK's error of the sign-in dialog.
package facebook.android;

public class DialogError extends Exception {
}
