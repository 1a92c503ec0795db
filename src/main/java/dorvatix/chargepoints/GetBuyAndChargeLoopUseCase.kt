package dorvatix.chargepoints

/**
 * Gives the buy-and-charge loop offer when both the country offers one and the user is in it
 * (CountryConfigurationUseCaseImpl).
 */
interface GetBuyAndChargeLoopUseCase
