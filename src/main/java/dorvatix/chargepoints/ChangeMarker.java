/*
 * Empty interface with no members, serving as a type tag for implementers.
 */
package dorvatix.chargepoints;

public interface ChangeMarker {
}
