/*
 * Empty interface declaring no members, usable only as a type tag.
 */
package dorvatix.chargepoints;

public interface WritableMarker {
}
