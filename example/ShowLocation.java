import javax.microedition.location.Coordinates;
import javax.microedition.location.Location;
import javax.microedition.location.LocationListener;
import javax.microedition.location.LocationProvider;
import javax.microedition.location.LocationProviderManager;

import fr.weltanor.adele.util.location.LocationUtil;
import fr.weltanor.adele.util.location.MapServerUtil;

/**
 * Registers a provider whose location is built from the arguments latitude, longitude and
 * altitude, then prints the latest known location and the map links for it.
 * The provider stands in for a device's positioning hardware.
 */
public class ShowLocation {

	public static void main(String[] args) {
		float latitude = Float.parseFloat(args[0]);
		float longitude = Float.parseFloat(args[1]);
		Coordinates coordinates = new Coordinates(latitude, longitude, Float.parseFloat(args[2]));
		LocationProviderManager.register(new FixedProvider(new Location(1, 0f, 0f, System.currentTimeMillis(), true, coordinates)));
		Location location = LocationProviderManager.getLatestKnownLocation();
		System.out.println(LocationUtil.toText(null, location));
		System.out.println(LocationUtil.toXml(null, location));
		System.out.println(LocationUtil.toJavaScript(null, location));
		System.out.println(MapServerUtil.listMapsInHtml(null, latitude, longitude, 400, 300, MapServerUtil.scales));
	}

}

/**
 * Stand-in for a device's positioning hardware: always reports the location it was given.
 */
class FixedProvider implements LocationProvider {

	private final Location location;

	FixedProvider(Location location) {
		this.location = location;
	}

	public Location getLatestKnownLocation() {
		return location;
	}

	public Location getLocation(int timeout) {
		return location;
	}

	public int getState() {
		return AVAILABLE;
	}

	public void reset() {
	}

	public void addLocationListener(LocationListener listener, int interval) {
	}

	public void removeLocationListener(LocationListener listener) {
	}

}
