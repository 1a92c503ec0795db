/*
 * Declares settingsFlow(), which returns a c0, and watch(boolean), which returns an h.
 */
package dorvatix.repository;

import kotlinx.coroutines.flow.h;

public interface PreferenceSource {
  kotlinx.coroutines.flow.c0 settingsFlow();

  h watch(boolean initialNotify);
}
