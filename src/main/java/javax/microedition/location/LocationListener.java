package javax.microedition.location;

/**
 * Notified by a LocationProvider of new locations and of changes to its state, which is one of
 * the LocationProvider constants.
 */
public interface LocationListener {

	void locationUpdated(LocationProvider provider, Location location);
	void providerStateChanged(LocationProvider provider, int newState);

}
