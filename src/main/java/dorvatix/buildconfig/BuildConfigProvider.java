/*
 * Empty BuildConfig implementation; PriceModelFactory builds a fresh one on each get call.
 */
package dorvatix.buildconfig;

public final class BuildConfigProvider implements BuildConfig {
}
