/*
 * Wraps the injection component in a final field assigned by constructor.
 */
package dorvatix.di;

public final class ItemHolder {

    public final DaggerEmobilityComponent component;

    public ItemHolder(DaggerEmobilityComponent component) {
        this.component = component;
    }
}
