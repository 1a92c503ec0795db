/*
 * Dagger module of @Binds declarations that resolve the payments use-case interfaces to
 * implementations, grouped by area. The areas are profile, QR, payment methods and their cache,
 * PIN, SEPA limit, enrollment, activation, SCA, security checks and wallet actions. Most
 * interfaces have their own Impl class. The PIN-validation-token pair is the exception: one class
 * serves two interfaces. Each bound implementation must itself be creatable by the graph, and any
 * scope it declares applies to the interface too.
 */
package eu.solratec.schwarz.payments.di

import dagger.Binds
import dagger.Module
import eu.solratec.schwarz.payments.domain.usecase.CreateProfileUseCase
import eu.solratec.schwarz.payments.domain.usecase.CreateProfileUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.GeneratePaymentQrUseCase
import eu.solratec.schwarz.payments.domain.usecase.GeneratePaymentQrUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.GetPaymentMethodsUseCase
import eu.solratec.schwarz.payments.domain.usecase.GetPaymentMethodsUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.GetPinValidationTokenUseCase
import eu.solratec.schwarz.payments.domain.usecase.GetProfileAndCreateProfileUseCase
import eu.solratec.schwarz.payments.domain.usecase.GetProfileAndCreateProfileUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.GetProfileUseCase
import eu.solratec.schwarz.payments.domain.usecase.GetProfileUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.GetUniqueAccountEditAddressUrlUseCase
import eu.solratec.schwarz.payments.domain.usecase.GetUniqueAccountEditAddressUrlUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.InvalidateCachedPaymentMethodsUseCase
import eu.solratec.schwarz.payments.domain.usecase.InvalidateCachedPaymentMethodsUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.MigratePasscodeUseCase
import eu.solratec.schwarz.payments.domain.usecase.MigratePasscodeUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.PinValidationTokenUseCase
import eu.solratec.schwarz.payments.domain.usecase.SavePinValidationTokenUseCase
import eu.solratec.schwarz.payments.domain.usecase.UpdatePaymentMethodUseCase
import eu.solratec.schwarz.payments.domain.usecase.UpdatePaymentMethodUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.ValidatePinUseCase
import eu.solratec.schwarz.payments.domain.usecase.ValidatePinUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.emobility.GetSepaPaymentLimitUseCase
import eu.solratec.schwarz.payments.domain.usecase.emobility.GetSepaPaymentLimitUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.enrollment.GetEnrollmentUrlUseCase
import eu.solratec.schwarz.payments.domain.usecase.enrollment.GetEnrollmentUrlUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.lidlpluscard.UpdateLidlPayActivationUseCase
import eu.solratec.schwarz.payments.domain.usecase.lidlpluscard.UpdateLidlPayActivationUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.pay.GetCachedPaymentMethodsUseCase
import eu.solratec.schwarz.payments.domain.usecase.pay.GetCachedPaymentMethodsUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.sca.GetScaUrlUseCase
import eu.solratec.schwarz.payments.domain.usecase.sca.GetScaUrlUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.security.GetAdditionalInfoUseCase
import eu.solratec.schwarz.payments.domain.usecase.security.GetAdditionalInfoUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.security.RequestOTPUseCase
import eu.solratec.schwarz.payments.domain.usecase.security.RequestOTPUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.security.ValidateDefaultPaymentMethodInfoUseCase
import eu.solratec.schwarz.payments.domain.usecase.security.ValidateDefaultPaymentMethodInfoUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.security.ValidateOTPUseCase
import eu.solratec.schwarz.payments.domain.usecase.security.ValidateOTPUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.wallet.DeleteCardUseCase
import eu.solratec.schwarz.payments.domain.usecase.wallet.DeleteCardUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.wallet.GetAddressStatusUseCase
import eu.solratec.schwarz.payments.domain.usecase.wallet.GetAddressStatusUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.wallet.GetLidlPayAppTransactionUseCase
import eu.solratec.schwarz.payments.domain.usecase.wallet.GetLidlPayAppTransactionUseCaseImpl

/**
 * Binds the use cases of the payments graph to their interfaces.
 */
@Module
internal interface PaymentsDomainModule {

    @Binds
    fun bindCreateProfileUseCase(impl: CreateProfileUseCaseImpl): CreateProfileUseCase

    @Binds
    fun bindGeneratePaymentQrUseCase(impl: GeneratePaymentQrUseCaseImpl): GeneratePaymentQrUseCase

    /**
     * Fetching payment methods, invalidating their cache and reading the cached list are separate
     * interfaces, each mapped to its own implementation.
     */
    @Binds
    fun bindGetPaymentMethodsUseCase(impl: GetPaymentMethodsUseCaseImpl): GetPaymentMethodsUseCase

    @Binds
    fun bindGetProfileAndCreateProfileUseCase(impl: GetProfileAndCreateProfileUseCaseImpl): GetProfileAndCreateProfileUseCase

    @Binds
    fun bindGetProfileUseCase(impl: GetProfileUseCaseImpl): GetProfileUseCase

    @Binds
    fun bindGetUniqueAccountEditAddressUrlUseCase(impl: GetUniqueAccountEditAddressUrlUseCaseImpl): GetUniqueAccountEditAddressUrlUseCase

    @Binds
    fun bindInvalidateCachedPaymentMethodsUseCase(impl: InvalidateCachedPaymentMethodsUseCaseImpl): InvalidateCachedPaymentMethodsUseCase

    @Binds
    fun bindMigratePasscodeUseCase(impl: MigratePasscodeUseCaseImpl): MigratePasscodeUseCase

    @Binds
    fun bindUpdatePaymentMethodUseCase(impl: UpdatePaymentMethodUseCaseImpl): UpdatePaymentMethodUseCase

    /**
     * Validating a PIN is bound here. Reading and saving the PIN validation token are bound at the
     * end of the module to one shared class.
     */
    @Binds
    fun bindValidatePinUseCase(impl: ValidatePinUseCaseImpl): ValidatePinUseCase

    /**
     * These bindings come from the area subpackages. The package an interface lives in does not
     * affect how Dagger resolves it; only the requested type matters.
     */
    @Binds
    fun bindGetSepaPaymentLimitUseCase(impl: GetSepaPaymentLimitUseCaseImpl): GetSepaPaymentLimitUseCase

    @Binds
    fun bindGetEnrollmentUrlUseCase(impl: GetEnrollmentUrlUseCaseImpl): GetEnrollmentUrlUseCase

    @Binds
    fun bindUpdateLidlPayActivationUseCase(impl: UpdateLidlPayActivationUseCaseImpl): UpdateLidlPayActivationUseCase

    @Binds
    fun bindGetCachedPaymentMethodsUseCase(impl: GetCachedPaymentMethodsUseCaseImpl): GetCachedPaymentMethodsUseCase

    @Binds
    fun bindGetScaUrlUseCase(impl: GetScaUrlUseCaseImpl): GetScaUrlUseCase

    /**
     * Security bindings: additional info, OTP request and validation, and default-payment-method
     * checks.
     */
    @Binds
    fun bindGetAdditionalInfoUseCase(impl: GetAdditionalInfoUseCaseImpl): GetAdditionalInfoUseCase

    @Binds
    fun bindRequestOTPUseCase(impl: RequestOTPUseCaseImpl): RequestOTPUseCase

    @Binds
    fun bindValidateDefaultPaymentMethodInfoUseCase(impl: ValidateDefaultPaymentMethodInfoUseCaseImpl): ValidateDefaultPaymentMethodInfoUseCase

    @Binds
    fun bindValidateOTPUseCase(impl: ValidateOTPUseCaseImpl): ValidateOTPUseCase

    /**
     * Wallet bindings for deleting a card, reading the address status and fetching an app
     * transaction.
     */
    @Binds
    fun bindDeleteCardUseCase(impl: DeleteCardUseCaseImpl): DeleteCardUseCase

    @Binds
    fun bindGetAddressStatusUseCase(impl: GetAddressStatusUseCaseImpl): GetAddressStatusUseCase

    @Binds
    fun bindGetLidlPayAppTransactionUseCase(impl: GetLidlPayAppTransactionUseCaseImpl): GetLidlPayAppTransactionUseCase

    @Binds
    fun bindGetPinValidationTokenUseCase(impl: PinValidationTokenUseCase): GetPinValidationTokenUseCase

    /**
     * This is the write side of the same class. Removing either of the two bindings leaves its
     * interface without a provider, while the other still resolves.
     */
    @Binds
    fun bindSavePinValidationTokenUseCase(impl: PinValidationTokenUseCase): SavePinValidationTokenUseCase
}
