/*
 * Wraps a fixed EmobilityComponentImpl reference. ServiceLocator.getVehicle returns this type.
 */
package dorvatix.component;

public final class SettingsHolder {

    public final EmobilityComponentImpl delegate;

    public SettingsHolder(EmobilityComponentImpl delegate) {
        this.delegate = delegate;
    }

}
