/*
 * Wraps a fixed EmobilityComponentImpl reference. ServiceLocator.getSchedule returns this type.
 */
package dorvatix.component;

public final class CacheHolder {

    public final EmobilityComponentImpl delegate;

    public CacheHolder(EmobilityComponentImpl delegate) {
        this.delegate = delegate;
    }

}
