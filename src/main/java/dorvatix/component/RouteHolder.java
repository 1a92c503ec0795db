/*
 * Wraps a fixed EmobilityComponentImpl reference. ServiceLocator.getUser returns this type.
 */
package dorvatix.component;

public final class RouteHolder {

    public final EmobilityComponentImpl delegate;

    public RouteHolder(EmobilityComponentImpl delegate) {
        this.delegate = delegate;
    }

}
