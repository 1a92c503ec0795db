/*
 * Empty interface with no methods, serving only as a type.
 */
package dorvatix.model;

public interface ModelMarker {
}
