/*
 * Keeps a static set of providers that is shared by all callers. getLocationProvider returns
 * whichever provider the HashSet yields first, which is not ordered by registration.
 * getLatestKnownLocation asks every provider and keeps the one with the newest timestamp.
 */
package javax.microedition.location;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class LocationProviderManager {
	
	private static Set providers = new HashSet();

	public LocationProviderManager() {
	}

	public static LocationProvider getLocationProvider() {
		Iterator iter = providers.iterator();
		if (!iter.hasNext()) {
			// Callers get null when no provider is registered.
			return null;
		}
		return (LocationProvider) iter.next();
	}

	public static void register(LocationProvider provider) {
		if (!providers.contains(provider)) {
			providers.add(provider);
		}
	}
	
	public static void unregister(LocationProvider provider) {
		while (providers.remove(provider));
	}
	
	public static Location getLatestKnownLocation() {
		Location latestKnownLocation = null;
		Iterator iter = providers.iterator();
		while (iter.hasNext()) {
			LocationProvider locationProvider = (LocationProvider) iter.next();
			Location location = locationProvider.getLatestKnownLocation();
			// A null result from an earlier provider is replaced by the next one, but a later null
			// never replaces a found location.
			if (latestKnownLocation == null) {
				latestKnownLocation = location;
			} else if (location != null && location.getTimestamp() > latestKnownLocation.getTimestamp()) {
				latestKnownLocation = location;
			}
		}
		return latestKnownLocation;
	}

}
