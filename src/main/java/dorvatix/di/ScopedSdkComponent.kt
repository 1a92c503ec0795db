package dorvatix.di

/**
 * The SDK component of one initialize call (DaggerEmobilityComponent extends it).
 */
abstract class ScopedSdkComponent : SdkComponent()
