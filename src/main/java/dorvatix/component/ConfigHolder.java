/*
 * Wraps a fixed EmobilityComponentImpl reference. ServiceLocator.getHistory returns this type.
 */
package dorvatix.component;

public final class ConfigHolder {

    public final EmobilityComponentImpl delegate;

    public ConfigHolder(EmobilityComponentImpl delegate) {
        this.delegate = delegate;
    }

}
