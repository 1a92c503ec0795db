/*
 * Wires a SubmitCartUseCase for Dagger from nine collaborators: use cases that read and calculate
 * the cart, product lookups, updaters for the local cart and cart state, a coroutine dispatcher,
 * the trip configuration provider and a choice mapper. Providers stay unresolved until get(),
 * which fetches each one once and passes the results to a fresh use case. The constructor, create,
 * get and newInstance all share one argument order, and it is not the order in which the fields
 * are declared.
 */
package com.elviren.selfscan.shared.cart.domain;

import com.elviren.selfscan.shared.cart.domain.mapper.ChoiceMapper;
import com.elviren.selfscan.shared.configuration.domain.ShoppingTripConfigProvider;
import com.elviren.selfscan.shared.product.domain.GetProductDetailsUseCase;
import com.elviren.selfscan.shared.product.domain.GetProductUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SubmitCartUseCase_Factory implements Factory<SubmitCartUseCase> {
    /**
     * The fields are declared in a different order from the constructor parameters; for example,
     * the calculated-cart provider comes before the cart provider here but second in every
     * signature. Assignment is by name, so declaration order has no effect, but edits must follow
     * the signatures.
     */
    private final Provider<GetCalculatedCartUseCase> getCalculatedCartUseCaseProvider;
    private final Provider<GetCartUseCase> getCartUseCaseProvider;
    private final Provider<GetProductUseCase> getProductUseCaseProvider;
    /**
     * The dispatcher is fourth among the fields but fifth in the signatures, after the local cart
     * updater.
     */
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    private final Provider<UpdateLocalCartUseCase> updateLocalCartUseCaseProvider;
    private final Provider<GetProductDetailsUseCase> getProductDetailsUseCaseProvider;
    private final Provider<ShoppingTripConfigProvider> shoppingTripConfigProviderProvider;
    private final Provider<UpdateCartStateUseCase> updateCartStateUseCaseProvider;
    private final Provider<ChoiceMapper> choiceMapperProvider;

    public SubmitCartUseCase_Factory(Provider<GetCartUseCase> getCartUseCaseProvider, Provider<GetCalculatedCartUseCase> getCalculatedCartUseCaseProvider, Provider<GetProductUseCase> getProductUseCaseProvider, Provider<UpdateLocalCartUseCase> updateLocalCartUseCaseProvider, Provider<CoroutineDispatcher> dispatcherProvider, Provider<GetProductDetailsUseCase> getProductDetailsUseCaseProvider, Provider<ShoppingTripConfigProvider> shoppingTripConfigProviderProvider, Provider<UpdateCartStateUseCase> updateCartStateUseCaseProvider, Provider<ChoiceMapper> choiceMapperProvider) {
        this.getCartUseCaseProvider = getCartUseCaseProvider;
        this.getCalculatedCartUseCaseProvider = getCalculatedCartUseCaseProvider;
        this.getProductUseCaseProvider = getProductUseCaseProvider;
        this.updateLocalCartUseCaseProvider = updateLocalCartUseCaseProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.getProductDetailsUseCaseProvider = getProductDetailsUseCaseProvider;
        this.shoppingTripConfigProviderProvider = shoppingTripConfigProviderProvider;
        this.updateCartStateUseCaseProvider = updateCartStateUseCaseProvider;
        this.choiceMapperProvider = choiceMapperProvider;
    }

    @Override
    public SubmitCartUseCase get() {
        // Resolves the nine providers left to right in signature order, from the cart use case to
        // the choice mapper; a provider that throws stops the chain, so the providers after it are
        // not called.
        return newInstance(this.getCartUseCaseProvider.get(), this.getCalculatedCartUseCaseProvider.get(), this.getProductUseCaseProvider.get(), this.updateLocalCartUseCaseProvider.get(), this.dispatcherProvider.get(), this.getProductDetailsUseCaseProvider.get(), this.shoppingTripConfigProviderProvider.get(), this.updateCartStateUseCaseProvider.get(), this.choiceMapperProvider.get());
    }

    /**
     * Returns a new factory on each call. The nine parameter types are all distinct, so passing
     * arguments out of order fails to compile rather than silently swapping dependencies.
     */
    public static SubmitCartUseCase_Factory create(Provider<GetCartUseCase> getCartUseCaseProvider, Provider<GetCalculatedCartUseCase> getCalculatedCartUseCaseProvider, Provider<GetProductUseCase> getProductUseCaseProvider, Provider<UpdateLocalCartUseCase> updateLocalCartUseCaseProvider, Provider<CoroutineDispatcher> dispatcherProvider, Provider<GetProductDetailsUseCase> getProductDetailsUseCaseProvider, Provider<ShoppingTripConfigProvider> shoppingTripConfigProviderProvider, Provider<UpdateCartStateUseCase> updateCartStateUseCaseProvider, Provider<ChoiceMapper> choiceMapperProvider) {
        return new SubmitCartUseCase_Factory(getCartUseCaseProvider, getCalculatedCartUseCaseProvider, getProductUseCaseProvider, updateLocalCartUseCaseProvider, dispatcherProvider, getProductDetailsUseCaseProvider, shoppingTripConfigProviderProvider, updateCartStateUseCaseProvider, choiceMapperProvider);
    }

    public static SubmitCartUseCase newInstance(GetCartUseCase getCartUseCase, GetCalculatedCartUseCase getCalculatedCartUseCase, GetProductUseCase getProductUseCase, UpdateLocalCartUseCase updateLocalCartUseCase, CoroutineDispatcher dispatcher, GetProductDetailsUseCase getProductDetailsUseCase, ShoppingTripConfigProvider shoppingTripConfigProvider, UpdateCartStateUseCase updateCartStateUseCase, ChoiceMapper choiceMapper) {
        return new SubmitCartUseCase(getCartUseCase, getCalculatedCartUseCase, getProductUseCase, updateLocalCartUseCase, dispatcher, getProductDetailsUseCase, shoppingTripConfigProvider, updateCartStateUseCase, choiceMapper);
    }
}
