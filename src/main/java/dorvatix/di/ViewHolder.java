/*
 * Wraps the injection component in a final field assigned by constructor.
 */
package dorvatix.di;

public final class ViewHolder {

    public final DaggerEmobilityComponent component;

    public ViewHolder(DaggerEmobilityComponent component) {
        this.component = component;
    }
}
