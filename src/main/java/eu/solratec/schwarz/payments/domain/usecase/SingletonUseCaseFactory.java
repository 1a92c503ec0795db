/*
 * Hands out one shared factory through SingletonHolder, whose INSTANCE is created when the holder
 * class is first initialized. get still builds a new FeatureToggleUseCase on every call.
 */
package eu.solratec.schwarz.payments.domain.usecase;

import dagger.internal.Factory;

public final class SingletonUseCaseFactory implements Factory<FeatureToggleUseCase> {

    public static SingletonUseCaseFactory create() {
        return SingletonHolder.INSTANCE;
    }

    public static FeatureToggleUseCase newInstance() {
        return new FeatureToggleUseCase();
    }

    @Override
    public FeatureToggleUseCase get() {
        return newInstance();
    }

    public abstract static class SingletonHolder {
        public static final SingletonUseCaseFactory INSTANCE = new SingletonUseCaseFactory();
    }
}
