package dorvatix.marker;

/**
 * Declares no members, so implementing it adds no obligations.
 */
public interface Marker2 {
    /** Version name of the SDK, sent with requests and shown with technical errors. */
    String getVersionName();
}
