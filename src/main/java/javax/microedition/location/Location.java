package javax.microedition.location;

/**
 * Holds a position as a provider reports it: the positioning method (1, 2, 4, 8, 16 or 32),
 * speed, course, timestamp in milliseconds since the epoch, whether it is valid, and the
 * coordinates, which may be null.
 */
public class Location {

	protected int locationMethod;
	protected float speed;
	protected float course;
	protected long timestamp;
	protected boolean isValid;
	protected Coordinates coordinates;

	public Location(int locationMethod, float speed, float course, long timestamp, boolean isValid, Coordinates coordinates) {
		this.locationMethod = locationMethod;
		this.speed = speed;
		this.course = course;
		this.timestamp = timestamp;
		this.isValid = isValid;
		this.coordinates = coordinates;
	}

	public int getLocationMethod() {
		return locationMethod;
	}

	public float getSpeed() {
		return speed;
	}

	public float getCourse() {
		return course;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public boolean isValid() {
		return isValid;
	}

	public Coordinates getCoordinates() {
		return coordinates;
	}

}
