package dorvatix.marker;

/**
 * Declares no members, so implementing it adds no obligations.
 */
public interface Marker2 {}
