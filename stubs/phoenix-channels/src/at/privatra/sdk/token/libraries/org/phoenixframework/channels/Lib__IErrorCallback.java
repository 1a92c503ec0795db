// Stand-in for the Phoenix channels Java client, which the SDK carries relocated under its own
// package and which is neither in its tree nor served here. Called when the socket fails.
package at.privatra.sdk.token.libraries.org.phoenixframework.channels;

public interface Lib__IErrorCallback {
    void onError(String reason);
}
