/*
 * Four location priorities, running from high accuracy down to passive.
 */
package eu.solratec.schwarz.emobility.maps.model;

public enum LocationPriority {
    PRIORITY_HIGH_ACCURACY,
    PRIORITY_BALANCED_POWER_ACCURACY,
    PRIORITY_LOW_POWER,
    PRIORITY_PASSIVE;

}
