/*
 * Empty interface with no methods, serving only as a type.
 */
package dorvatix.charging2;

public interface StateMarker {
}
