/*
 * Checked exception for location failures, with an optional message.
 */
package javax.microedition.location;

public class LocationException extends Exception {

	public LocationException() {
	}

	public LocationException(String msg) {
		super(msg);
	}

}
