/*
 * Two-method callback for painting a chargers view state and toggling an enabled flag.
 */
package dorvatix.chargermap;

public interface ChargerMapChannel {
    void onPaint(ChargersViewState chargersViewState);

    void onToggle(boolean enabled);
}
