package com.elviren.selfscan.shared.cart.domain;

import com.elviren.selfscan.shared.cart.domain.mapper.ChoiceMapper;
import com.elviren.selfscan.shared.configuration.domain.ShoppingTripConfigProvider;
import com.elviren.selfscan.shared.product.domain.GetProductDetailsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SubmitCartUseCase_Factory implements Factory<SubmitCartUseCase> {
    private final Provider<GetCalculatedCartUseCase> getCalculatedCartUseCaseProvider;
    private final Provider<GetProductDetailsUseCase> getProductDetailsUseCaseProvider;
    private final Provider<ShoppingTripConfigProvider> shoppingTripConfigProviderProvider;
    private final Provider<UpdateCartStateUseCase> updateCartStateUseCaseProvider;
    private final Provider<ChoiceMapper> choiceMapperProvider;

    public SubmitCartUseCase_Factory(Provider<GetCalculatedCartUseCase> getCalculatedCartUseCaseProvider, Provider<GetProductDetailsUseCase> getProductDetailsUseCaseProvider, Provider<ShoppingTripConfigProvider> shoppingTripConfigProviderProvider, Provider<UpdateCartStateUseCase> updateCartStateUseCaseProvider, Provider<ChoiceMapper> choiceMapperProvider) {
        this.getCalculatedCartUseCaseProvider = getCalculatedCartUseCaseProvider;
        this.getProductDetailsUseCaseProvider = getProductDetailsUseCaseProvider;
        this.shoppingTripConfigProviderProvider = shoppingTripConfigProviderProvider;
        this.updateCartStateUseCaseProvider = updateCartStateUseCaseProvider;
        this.choiceMapperProvider = choiceMapperProvider;
    }

    @Override
    public SubmitCartUseCase get() {
        // Resolves the dependencies in constructor order and builds a new use case on every get().
        return newInstance(this.getCalculatedCartUseCaseProvider.get(), this.getProductDetailsUseCaseProvider.get(), this.shoppingTripConfigProviderProvider.get(), this.updateCartStateUseCaseProvider.get(), this.choiceMapperProvider.get());
    }

    public static SubmitCartUseCase_Factory create(Provider<GetCalculatedCartUseCase> getCalculatedCartUseCaseProvider, Provider<GetProductDetailsUseCase> getProductDetailsUseCaseProvider, Provider<ShoppingTripConfigProvider> shoppingTripConfigProviderProvider, Provider<UpdateCartStateUseCase> updateCartStateUseCaseProvider, Provider<ChoiceMapper> choiceMapperProvider) {
        return new SubmitCartUseCase_Factory(getCalculatedCartUseCaseProvider, getProductDetailsUseCaseProvider, shoppingTripConfigProviderProvider, updateCartStateUseCaseProvider, choiceMapperProvider);
    }

    public static SubmitCartUseCase newInstance(GetCalculatedCartUseCase getCalculatedCartUseCase, GetProductDetailsUseCase getProductDetailsUseCase, ShoppingTripConfigProvider shoppingTripConfigProvider, UpdateCartStateUseCase updateCartStateUseCase, ChoiceMapper choiceMapper) {
        return new SubmitCartUseCase(getCalculatedCartUseCase, getProductDetailsUseCase, shoppingTripConfigProvider, updateCartStateUseCase, choiceMapper);
    }
}
