/*
 * Source of positions: callers read the latest known or a fresh Location, query a state code
 * matching one of the three constants, reset the provider, and add or remove listeners with an
 * interval.
 */
package javax.microedition.location;

public interface LocationProvider {
	
	static final int AVAILABLE = 1;
	static final int TEMPORARILY_UNAVAILABLE = 3;
	static final int PERMANENTLY_UNAVAILABLE = 2;
	
	Location getLatestKnownLocation();
	Location getLocation(int timeout);
	int getState();
	void reset();
	void addLocationListener(LocationListener listener, int interval);
	void removeLocationListener(LocationListener listener);

}
