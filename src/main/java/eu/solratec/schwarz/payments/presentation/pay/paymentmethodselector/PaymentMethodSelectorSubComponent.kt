package eu.solratec.schwarz.payments.presentation.pay.paymentmethodselector

import dagger.BindsInstance
import dagger.Subcomponent

/**
 * Dependency graph for the [PaymentMethodSelectorFragment]
 */
@Subcomponent(
    modules = [
        PaymentMethodSelectorModule::class
    ]
)
/**
 * Dagger subcomponent created per fragment. The factory binds the fragment instance so module
 * providers can depend on it.
 */
internal interface PaymentMethodSelectorSubComponent {
    fun inject(fragment: PaymentMethodSelectorFragment)

    /**
     * Factory for creating a [PaymentMethodSelectorSubComponent]
     */
    @Subcomponent.Factory
    interface Factory {
        /**
         * Creates a [PaymentMethodSelectorSubComponent], making the [owner] available in the dependency tree
         */
        fun create(
            @BindsInstance owner: PaymentMethodSelectorFragment
        ): PaymentMethodSelectorSubComponent
    }
}
