/*
 * Holds one final reference to the injection component, set once.
 */
package dorvatix.di;

public final class XmlHolder {

    public final DaggerEmobilityComponent component;

    public XmlHolder(DaggerEmobilityComponent component) {
        this.component = component;
    }
}
