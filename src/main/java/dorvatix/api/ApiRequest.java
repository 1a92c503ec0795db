/*
 * Empty interface with no methods, serving only as a type.
 */
package dorvatix.api;

public interface ApiRequest {
}
