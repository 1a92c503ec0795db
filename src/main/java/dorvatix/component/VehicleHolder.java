/*
 * Wraps a fixed EmobilityComponentImpl reference. ServiceLocator.getClock returns this type.
 */
package dorvatix.component;

public final class VehicleHolder {

    public final EmobilityComponentImpl delegate;

    public VehicleHolder(EmobilityComponentImpl delegate) {
        this.delegate = delegate;
    }

}
