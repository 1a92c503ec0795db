/*
 * Declares one getter that returns the current UserConfigurationFlow session.
 */
package dorvatix.repository;

public interface SessionProvider {
  UserConfigurationFlow getSession();
}
