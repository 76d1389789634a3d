package javax.microedition.location;

/**
 * Holds latitude, longitude and altitude. Values are stored as given, with no range checks.
 */
public class Coordinates {

	protected float latitude;
	protected float longitude;
	protected float altitude;

	public Coordinates(float latitude, float longitude, float altitude) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.altitude = altitude;
	}

	public float getLatitude() {
		return latitude;
	}

	public float getLongitude() {
		return longitude;
	}

	public float getAltitude() {
		return altitude;
	}

}
