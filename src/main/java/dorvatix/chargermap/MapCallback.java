/*
 * Callbacks for a map toggle's enabled state and for presenting a ChargeState.
 */
package dorvatix.chargermap;

public interface MapCallback {
  void onToggle(boolean isEnabled);

  void onPresent(ChargeState chargeState);
}
