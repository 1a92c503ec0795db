/*
 * Reports whether a named feature is enabled, given a default-value resource id.
 */
package dorvatix.resources;

public interface FeatureFlags {
  boolean isEnabled(String featureName, int defaultValueResId);
}
