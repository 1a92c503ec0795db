package dorvatix.stampcard

import dorvatix.di.SdkComponent
import dorvatix.di.StampcardComponent

/**
 * The stamp card screen's injector factory as the component hands it out
 * (requireContext().getEmobilityComponent().stampcardComponentFactory()).
 */
fun SdkComponent.stampcardComponentFactory(): StampcardComponent.Factory = StampcardComponent.Factory(`yield`.component)
