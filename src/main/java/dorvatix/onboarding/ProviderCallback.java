/*
 * Empty interface with no methods, serving only as a type.
 */
package dorvatix.onboarding;

public interface ProviderCallback {
}
