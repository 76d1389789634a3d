/*
 * Tests for LocationProviderManager's registry, which is static and shared across tests, so each
 * test unregisters every provider it registers to keep the starting nulls true for the next one.
 */
package javax.microedition.location;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class LocationProviderManagerTest {

	/**
	 * Stands in for a caller's provider: reports the location it was given.
	 */
	private static class Provider implements LocationProvider {
		private final Location location;
		Provider(Location location) { this.location = location; }
		public Location getLatestKnownLocation() { return location; }
		public Location getLocation(int timeout) { return location; }
		public int getState() { return AVAILABLE; }
		public void reset() { }
		public void addLocationListener(LocationListener listener, int interval) { }
		public void removeLocationListener(LocationListener listener) { }
	}

	private static Location at(long timestamp) {
		return new Location(1, 0f, 0f, timestamp, true, null);
	}

	@Test
	public void registerHoldsAProviderOnce() {
		assertNull(LocationProviderManager.getLocationProvider());
		Provider provider = new Provider(at(1000));
		LocationProviderManager.register(provider);
		LocationProviderManager.register(provider);
		assertSame(provider, LocationProviderManager.getLocationProvider());
		// Registering the same provider twice and then unregistering it once leaves none, so a
		// duplicate is held only once.
		LocationProviderManager.unregister(provider);
		assertNull(LocationProviderManager.getLocationProvider());
	}

	@Test
	public void latestKnownLocationIsTheNewestAcrossProviders() {
		assertNull(LocationProviderManager.getLatestKnownLocation());
		Location newest = at(2000);
		// Providers with no location sit at both ends, so the search must skip nulls in first and
		// last place; the location at 2000 beats the one at 1000.
		Provider[] providers = { new Provider(null), new Provider(at(1000)), new Provider(newest), new Provider(null) };
		try {
			for (int i = 0; i < providers.length; i++) {
				LocationProviderManager.register(providers[i]);
			}
			// assertSame demands the very object the provider holds, not an equal copy.
			assertSame(newest, LocationProviderManager.getLatestKnownLocation());
		} finally {
			for (int i = 0; i < providers.length; i++) {
				LocationProviderManager.unregister(providers[i]);
			}
		}
	}

}
