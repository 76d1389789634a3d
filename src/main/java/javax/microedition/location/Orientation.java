/*
 * Holds a compass bearing, a magnetic-bearing flag, pitch and roll, set by the constructor and
 * read through getters. Subclasses can change the protected fields. The static getOrientation
 * always returns null.
 */
package javax.microedition.location;

public class Orientation {

	protected float bearing;
	protected boolean isMagnetic;
	protected float pitch;
	protected float roll;

	public Orientation(float bearing, boolean isMagnetic, float pitch, float roll) {
		this.bearing = bearing;
		this.isMagnetic = isMagnetic;
		this.pitch = pitch;
		this.roll = roll;
	}

	public float getCompassBearing() {
		return bearing;
	}

	public static Orientation getOrientation() {
		return null;
	}

	public float getPitch() {
		return pitch;
	}

	public float getRoll() {
		return roll;
	}

	public boolean isOrientationMagnetic() {
		return isMagnetic;
	}

}
