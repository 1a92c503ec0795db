/*
 * Builds the object graph for a payments feature with the Dagger runtime. A Factory takes the host
 * app's providers and a base URL and returns a PaymentsComponent, which fills activities and
 * fragments through their members injectors and hands out one child component per screen. Objects
 * reach a screen by two routes: plain methods that build a fresh chain on every call from the
 * component's final fields, and Provider fields wired once by initialize, initialize2 and
 * initialize3, which back the presenter factories. The only DoubleCheck holds the features cache,
 * so both routes share that one cache object inside a component. Each child component keeps the
 * parent plus the screen's fragment, activity or coroutine scope, and builds its presenter from
 * the parent's plain methods.
 */
package eu.solratec.schwarz.payments.di;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import eu.solratec.schwarz.payments.data.PaymentMethodsRepositoryImpl;
import eu.solratec.schwarz.payments.data.api.paymentmethods.PaymentMethodsApi;
import eu.solratec.schwarz.payments.data.api.profile.ProfileApi;
import eu.solratec.schwarz.payments.data.api.psp.PspApi;
import eu.solratec.schwarz.payments.data.api.uniqueaccount.UniqueAccountAddressApi;
import eu.solratec.schwarz.payments.data.datasource.EnrollmentPspApiDataSourceImpl;
import eu.solratec.schwarz.payments.data.datasource.PaymentMethodNetworkDataSourceImpl;
import eu.solratec.schwarz.payments.data.datasource.PaymentMethodNetworkDataSourceImpl_Factory;
import eu.solratec.schwarz.payments.data.datasource.ProfileNetworkDataSourceImpl;
import eu.solratec.schwarz.payments.data.datasource.ProfileNetworkDataSourceImpl_Factory;
import eu.solratec.schwarz.payments.data.datasource.PspDataSource;
import eu.solratec.schwarz.payments.data.datasource.PspTransactionDataSourceImpl;
import eu.solratec.schwarz.payments.data.datasource.QRDataSourceImpl;
import eu.solratec.schwarz.payments.data.datasource.UniqueAccountAddressDatasourceImpl;
import eu.solratec.schwarz.payments.data.datasource.UniqueAccountAddressDatasourceImpl_Factory;
import eu.solratec.schwarz.payments.data.datasource.UniqueAccountUrlsDataSourceImpl;
import eu.solratec.schwarz.payments.data.datasource.UniqueAccountUrlsDataSourceImpl_Factory;
import eu.solratec.schwarz.payments.data.datasource.mapper.AddressMapper;
import eu.solratec.schwarz.payments.data.datasource.mapper.AddressMapper_Factory;
import eu.solratec.schwarz.payments.data.datasource.mapper.CardResponseMapperImpl;
import eu.solratec.schwarz.payments.data.datasource.mapper.CardResponseMapperImpl_Factory;
import eu.solratec.schwarz.payments.data.datasource.mapper.PaymentMethodsMapperImpl;
import eu.solratec.schwarz.payments.data.datasource.mapper.PaymentMethodsMapperImpl_Factory;
import eu.solratec.schwarz.payments.data.datasource.mapper.PreAuthResponseMapperImpl;
import eu.solratec.schwarz.payments.data.datasource.mapper.PspUrlMapperImpl;
import eu.solratec.schwarz.payments.data.datasource.mapper.SepaPaymentLimitResponseMapperImpl;
import eu.solratec.schwarz.payments.data.datasource.mapper.SepaPaymentLimitResponseMapperImpl_Factory;
import eu.solratec.schwarz.payments.data.datasource.mapper.SepaResponseMapperImpl;
import eu.solratec.schwarz.payments.data.datasource.mapper.SepaResponseMapperImpl_Factory;
import eu.solratec.schwarz.payments.data.environments.Environment;
import eu.solratec.schwarz.payments.data.network.AcceptLanguageInterceptor;
import eu.solratec.schwarz.payments.data.network.AcceptLanguageInterceptor_Factory;
import eu.solratec.schwarz.payments.data.network.OperatingSystemInterceptor;
import eu.solratec.schwarz.payments.data.network.OperatingSystemInterceptor_Factory;
import eu.solratec.schwarz.payments.data.network.RetrofitApiCreator;
import eu.solratec.schwarz.payments.data.network.RetrofitApiCreatorImpl;
import eu.solratec.schwarz.payments.data.network.RetrofitApiCreatorImpl_Factory;
import eu.solratec.schwarz.payments.data.network.VersionInterceptor;
import eu.solratec.schwarz.payments.data.network.VersionInterceptor_Factory;
import eu.solratec.schwarz.payments.domain.model.PaymentType;
import eu.solratec.schwarz.payments.domain.tmx.SecurityIdProfilerHelperImpl;
import eu.solratec.schwarz.payments.domain.usecase.CreateProfileUseCaseImpl;
import eu.solratec.schwarz.payments.domain.usecase.CreateProfileUseCaseImpl_Factory;
import eu.solratec.schwarz.payments.domain.usecase.FeaturesCacheUseCase;
import eu.solratec.schwarz.payments.domain.usecase.FeaturesCacheUseCaseImpl_Factory;
import eu.solratec.schwarz.payments.domain.usecase.GeneratePaymentQrUseCaseImpl;
import eu.solratec.schwarz.payments.domain.usecase.GetPaymentMethodsUseCaseImpl;
import eu.solratec.schwarz.payments.domain.usecase.GetProfileAndCreateProfileUseCaseImpl;
import eu.solratec.schwarz.payments.domain.usecase.GetProfileAndCreateProfileUseCaseImpl_Factory;
import eu.solratec.schwarz.payments.domain.usecase.GetProfileUseCase;
import eu.solratec.schwarz.payments.domain.usecase.GetProfileUseCaseImpl;
import eu.solratec.schwarz.payments.domain.usecase.GetProfileUseCaseImpl_Factory;
import eu.solratec.schwarz.payments.domain.usecase.GetUniqueAccountAddressListUseCaseImpl_Factory;
import eu.solratec.schwarz.payments.domain.usecase.GetUniqueAccountEditAddressUrlUseCaseImpl;
import eu.solratec.schwarz.payments.domain.usecase.GetUniqueAccountEditAddressUrlUseCaseImpl_Factory;
import eu.solratec.schwarz.payments.domain.usecase.InvalidateCachedPaymentMethodsUseCaseImpl;
import eu.solratec.schwarz.payments.domain.usecase.MigratePasscodeUseCase;
import eu.solratec.schwarz.payments.domain.usecase.MigratePasscodeUseCaseImpl;
import eu.solratec.schwarz.payments.domain.usecase.PinValidationTokenUseCase;
import eu.solratec.schwarz.payments.domain.usecase.PinValidationTokenUseCase_Factory;
import eu.solratec.schwarz.payments.domain.usecase.UpdatePaymentMethodUseCaseImpl;
import eu.solratec.schwarz.payments.domain.usecase.ValidatePinUseCaseImpl;
import eu.solratec.schwarz.payments.domain.usecase.ValidatePinUseCaseImpl_Factory;
import eu.solratec.schwarz.payments.domain.usecase.address.SendAddressUseCaseImpl_Factory;
import eu.solratec.schwarz.payments.domain.usecase.emobility.GetPreAuthAmountUseCaseImpl;
import eu.solratec.schwarz.payments.domain.usecase.emobility.GetPreAuthUseCaseImpl;
import eu.solratec.schwarz.payments.domain.usecase.emobility.GetSepaPaymentLimitUseCaseImpl;
import eu.solratec.schwarz.payments.domain.usecase.enrollment.CheckValidEmailUseCaseImpl_Factory;
import eu.solratec.schwarz.payments.domain.usecase.enrollment.GetEnrollmentUrlUseCaseImpl;
import eu.solratec.schwarz.payments.domain.usecase.enrollment.IsFinalEnrollmentUrlUseCaseImpl;
import eu.solratec.schwarz.payments.domain.usecase.enrollment.SendValidationEmailUseCaseImpl_Factory;
import eu.solratec.schwarz.payments.domain.usecase.lidlpluscard.UpdateLidlPayActivationUseCase;
import eu.solratec.schwarz.payments.domain.usecase.lidlpluscard.UpdateLidlPayActivationUseCaseImpl;
import eu.solratec.schwarz.payments.domain.usecase.pay.GetCachedPaymentMethodsUseCaseImpl;
import eu.solratec.schwarz.payments.domain.usecase.sca.GetScaUrlUseCaseImpl;
import eu.solratec.schwarz.payments.domain.usecase.security.ChangePinUseCaseImpl_Factory;
import eu.solratec.schwarz.payments.domain.usecase.security.CreatePinUseCaseImpl_Factory;
import eu.solratec.schwarz.payments.domain.usecase.security.ForgotPinUseCaseImpl_Factory;
import eu.solratec.schwarz.payments.domain.usecase.security.GetAdditionalInfoUseCaseImpl;
import eu.solratec.schwarz.payments.domain.usecase.security.RequestOTPUseCaseImpl;
import eu.solratec.schwarz.payments.domain.usecase.security.ShowForgotPinLinkUseCaseImpl_Factory;
import eu.solratec.schwarz.payments.domain.usecase.security.ValidateDefaultPaymentMethodInfoUseCaseImpl;
import eu.solratec.schwarz.payments.domain.usecase.security.ValidateOTPUseCaseImpl;
import eu.solratec.schwarz.payments.domain.usecase.wallet.DeleteCardUseCaseImpl;
import eu.solratec.schwarz.payments.domain.usecase.wallet.DeleteCardUseCaseImpl_Factory;
import eu.solratec.schwarz.payments.domain.usecase.wallet.DeleteLidlPayProfileUseCaseImpl_Factory;
import eu.solratec.schwarz.payments.domain.usecase.wallet.GetAddressStatusUseCaseImpl;
import eu.solratec.schwarz.payments.domain.usecase.wallet.GetAddressStatusUseCaseImpl_Factory;
import eu.solratec.schwarz.payments.domain.usecase.wallet.GetLidlPayAppTransactionUseCaseImpl;
import eu.solratec.schwarz.payments.internalrequirements.InternalCurrencyFormatterImpl;
import eu.solratec.schwarz.payments.internalrequirements.InternalLocalStorageUseCaseImpl;
import eu.solratec.schwarz.payments.internalrequirements.InternalLocalStorageUseCaseImpl_Factory;
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider;
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProviderImpl;
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProviderImpl_Factory;
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayTrackEventUseCaseImpl;
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayTrackEventUseCaseImpl_Factory;
import eu.solratec.schwarz.payments.internalrequirements.InternalSepaRequirementsProvider;
import eu.solratec.schwarz.payments.presentation.address.AddressAdapter;
import eu.solratec.schwarz.payments.presentation.address.AddressAdapter_Factory;
import eu.solratec.schwarz.payments.presentation.address.AddressAdapter_Factory_Impl;
import eu.solratec.schwarz.payments.presentation.address.AddressManagerActivity;
import eu.solratec.schwarz.payments.presentation.address.AddressManagerFragment;
import eu.solratec.schwarz.payments.presentation.address.AddressManagerFragment_MembersInjector;
import eu.solratec.schwarz.payments.presentation.address.AddressManagerPresenter;
import eu.solratec.schwarz.payments.presentation.address.AddressManagerPresenter_Factory;
import eu.solratec.schwarz.payments.presentation.address.AddressManagerPresenter_Factory_Impl;
import eu.solratec.schwarz.payments.presentation.address.EditAddressFragment;
import eu.solratec.schwarz.payments.presentation.address.EditAddressFragment_MembersInjector;
import eu.solratec.schwarz.payments.presentation.address.EditAddressPresenter;
import eu.solratec.schwarz.payments.presentation.address.EditAddressPresenter_Factory;
import eu.solratec.schwarz.payments.presentation.address.EditAddressPresenter_Factory_Impl;
import eu.solratec.schwarz.payments.presentation.address.PayAddressFragment;
import eu.solratec.schwarz.payments.presentation.address.PayAddressFragment_MembersInjector;
import eu.solratec.schwarz.payments.presentation.chrometab.ChromeTabLauncher2;
import eu.solratec.schwarz.payments.presentation.customviews.CustomDialogFragment;
import eu.solratec.schwarz.payments.presentation.customviews.expiredpaymentmethodonebutton.ExpiredPaymentOneButtonDialogFragment;
import eu.solratec.schwarz.payments.presentation.enrollment.PaymentProcessResultFragment;
import eu.solratec.schwarz.payments.presentation.enrollment.PaymentProcessResultFragment_MembersInjector;
import eu.solratec.schwarz.payments.presentation.enrollment.SepaEnrollmentTermsAndConditionsFragment;
import eu.solratec.schwarz.payments.presentation.enrollment.SepaEnrollmentTermsAndConditionsFragment_MembersInjector;
import eu.solratec.schwarz.payments.presentation.enrollment.SepaOnBoardingFragment;
import eu.solratec.schwarz.payments.presentation.enrollment.SepaOnBoardingFragment_MembersInjector;
import eu.solratec.schwarz.payments.presentation.enrollment.checkemail.CheckEmailFragment;
import eu.solratec.schwarz.payments.presentation.enrollment.checkemail.CheckEmailFragment_MembersInjector;
import eu.solratec.schwarz.payments.presentation.enrollment.checkemail.CheckEmailPresenter;
import eu.solratec.schwarz.payments.presentation.enrollment.checkemail.CheckEmailPresenter_Factory;
import eu.solratec.schwarz.payments.presentation.enrollment.checkemail.CheckEmailPresenter_Factory_Impl;
import eu.solratec.schwarz.payments.presentation.enrollment.personaldata.PersonalDataWebviewFragment;
import eu.solratec.schwarz.payments.presentation.enrollment.personaldata.PersonalDataWebviewFragment_MembersInjector;
import eu.solratec.schwarz.payments.presentation.enrollment.personaldata.PersonalDataWebviewPresenter;
import eu.solratec.schwarz.payments.presentation.enrollment.personaldata.PersonalDataWebviewPresenter_Factory;
import eu.solratec.schwarz.payments.presentation.enrollment.personaldata.PersonalDataWebviewPresenter_Factory_Impl;
import eu.solratec.schwarz.payments.presentation.enrollment.result.EnrollmentResultFragment;
import eu.solratec.schwarz.payments.presentation.enrollment.result.EnrollmentResultFragment_EnrollmentResultFragmentModule_Companion_ProvidesCoroutineScopeFactory;
import eu.solratec.schwarz.payments.presentation.enrollment.result.EnrollmentResultFragment_MembersInjector;
import eu.solratec.schwarz.payments.presentation.enrollment.result.EnrollmentResultPresenterImpl;
import eu.solratec.schwarz.payments.presentation.enrollment.result.EnrollmentResultTrackerImpl;
import eu.solratec.schwarz.payments.presentation.enrollment.sca.ScaInfoBottomSheetDialogFragment;
import eu.solratec.schwarz.payments.presentation.enrollment.sca.ScaInfoBottomSheetDialogFragment_MembersInjector;
import eu.solratec.schwarz.payments.presentation.enrollment.sca.ScaInfoBottomSheetDialogTrackerImpl;
import eu.solratec.schwarz.payments.presentation.enrollment.tracking.ProcessResultTrackerImpl;
import eu.solratec.schwarz.payments.presentation.enrollment.verifyemail.SsoUrlsProxyImpl;
import eu.solratec.schwarz.payments.presentation.enrollment.verifyemail.SsoUrlsProxyImpl_Factory;
import eu.solratec.schwarz.payments.presentation.enrollment.verifyemail.VerifyEmailFragment;
import eu.solratec.schwarz.payments.presentation.enrollment.verifyemail.VerifyEmailFragment_MembersInjector;
import eu.solratec.schwarz.payments.presentation.enrollment.verifyemail.VerifyEmailPresenter;
import eu.solratec.schwarz.payments.presentation.enrollment.verifyemail.VerifyEmailPresenter_Factory;
import eu.solratec.schwarz.payments.presentation.enrollment.verifyemail.VerifyEmailPresenter_Factory_Impl;
import eu.solratec.schwarz.payments.presentation.enrollment.webview.EnrollmentWebViewFragment;
import eu.solratec.schwarz.payments.presentation.enrollment.webview.EnrollmentWebViewFragment_MembersInjector;
import eu.solratec.schwarz.payments.presentation.enrollment.webview.EnrollmentWebViewFragment_PaymentWebViewFragmentModule_Companion_ProvidesCoroutineScopeFactory;
import eu.solratec.schwarz.payments.presentation.enrollment.webview.EnrollmentWebViewPresenter;
import eu.solratec.schwarz.payments.presentation.enrollment.webview.EnrollmentWebViewTrackerImpl;
import eu.solratec.schwarz.payments.presentation.entrypoints.changecard.ChangeCardFlow;
import eu.solratec.schwarz.payments.presentation.entrypoints.changecard.ChangeCardFlowImpl;
import eu.solratec.schwarz.payments.presentation.entrypoints.changecard.ChangeCardNavigatorImpl;
import eu.solratec.schwarz.payments.presentation.entrypoints.paytoken.GetPaymentMethodsPayTokenUseCaseImpl;
import eu.solratec.schwarz.payments.presentation.entrypoints.paytoken.GetProfilePayTokenUseCaseImpl;
import eu.solratec.schwarz.payments.presentation.entrypoints.paytoken.NavigatorImpl;
import eu.solratec.schwarz.payments.presentation.entrypoints.paytoken.PaymentTokenFlow;
import eu.solratec.schwarz.payments.presentation.entrypoints.paytoken.PaymentTokenFlowImpl;
import eu.solratec.schwarz.payments.presentation.entrypoints.paytoken.RequestNotificationsUseCaseImpl;
import eu.solratec.schwarz.payments.presentation.entrypoints.paytoken.TrackerImpl;
import eu.solratec.schwarz.payments.presentation.entrypoints.paytoken.ValidateUserPinImpl;
import eu.solratec.schwarz.payments.presentation.entrypoints.paytoken.sepa.CheckSepaCanPayErrorStatesUseCaseImpl;
import eu.solratec.schwarz.payments.presentation.onboarding.OnboardingActivity;
import eu.solratec.schwarz.payments.presentation.onboarding.OnboardingActivity_MembersInjector;
import eu.solratec.schwarz.payments.presentation.onboarding.OnboardingTrackerImpl;
import eu.solratec.schwarz.payments.presentation.onboarding.viewmodel.OnboardingViewModel;
import eu.solratec.schwarz.payments.presentation.pay.PreAuthFlowPresenter;
import eu.solratec.schwarz.payments.presentation.pay.paymentmethodselector.PaymentMethodSelectorFragment;
import eu.solratec.schwarz.payments.presentation.pay.paymentmethodselector.PaymentMethodSelectorFragment_MembersInjector;
import eu.solratec.schwarz.payments.presentation.pay.paymentmethodselector.PaymentMethodSelectorModule_Companion_ProvidesCoroutineScopeFactory;
import eu.solratec.schwarz.payments.presentation.pay.paymentmethodselector.PaymentMethodSelectorPresenter;
import eu.solratec.schwarz.payments.presentation.pay.paymentmethodselector.PaymentMethodSelectorSubComponent;
import eu.solratec.schwarz.payments.presentation.pay.paymentmethodselector.PaymentMethodSelectorTrackerImpl;
import eu.solratec.schwarz.payments.presentation.pay.preauth.PreAuthTrackerImpl;
import eu.solratec.schwarz.payments.presentation.pay.preauth.PreauthBottomSheetFragment;
import eu.solratec.schwarz.payments.presentation.pay.preauth.PreauthBottomSheetFragment_MembersInjector;
import eu.solratec.schwarz.payments.presentation.pay.preauth.PreauthBottomSheetFragment_PreAuthBottomSheetFragmentModule_Companion_ProvideCustomerArgFactory;
import eu.solratec.schwarz.payments.presentation.pay.preauth.PreauthBottomSheetFragment_PreAuthBottomSheetFragmentModule_Companion_ProvideFragmentFactory;
import eu.solratec.schwarz.payments.presentation.pay.preauth.PreauthBottomSheetFragment_PreAuthBottomSheetFragmentModule_Companion_ProvideReferenceArgFactory;
import eu.solratec.schwarz.payments.presentation.pay.preauth.PreauthBottomSheetFragment_PreAuthBottomSheetFragmentModule_Companion_ProvideVendorIdArgFactory;
import eu.solratec.schwarz.payments.presentation.pay.preauth.PreauthBottomSheetFragment_PreAuthBottomSheetFragmentModule_Companion_ProvidesCoroutineScopeFactory;
import eu.solratec.schwarz.payments.presentation.sca.preauth.SCAPreAuthFragmentTrackerImpl;
import eu.solratec.schwarz.payments.presentation.sca.preauth.ScaPreAuthUrlWebViewFragment;
import eu.solratec.schwarz.payments.presentation.sca.preauth.ScaPreAuthUrlWebViewFragment_MembersInjector;
import eu.solratec.schwarz.payments.presentation.sca.preauth.ScaPreAuthUrlWebViewPresenter;
import eu.solratec.schwarz.payments.presentation.sca.qr.ScaQrWebViewFragment;
import eu.solratec.schwarz.payments.presentation.sca.qr.ScaQrWebViewFragment_MembersInjector;
import eu.solratec.schwarz.payments.presentation.sca.qr.ScaQrWebViewFragment_ScaQrWebViewFragmentModule_Companion_ProvidesCoroutineScopeFactory;
import eu.solratec.schwarz.payments.presentation.sca.qr.ScaQrWebViewPresenter;
import eu.solratec.schwarz.payments.presentation.sca.qr.ScaQrWebViewTrackerImpl;
import eu.solratec.schwarz.payments.presentation.security.ActivateBiometricFragment;
import eu.solratec.schwarz.payments.presentation.security.ActivateBiometricFragment_MembersInjector;
import eu.solratec.schwarz.payments.presentation.security.CardsDeletedFragment;
import eu.solratec.schwarz.payments.presentation.security.CardsDeletedFragment_MembersInjector;
import eu.solratec.schwarz.payments.presentation.security.OtpDialogFragment;
import eu.solratec.schwarz.payments.presentation.security.OtpDialogFragment_MembersInjector;
import eu.solratec.schwarz.payments.presentation.security.SecurityActivity;
import eu.solratec.schwarz.payments.presentation.security.SecurityFragment;
import eu.solratec.schwarz.payments.presentation.security.SecurityFragment_MembersInjector;
import eu.solratec.schwarz.payments.presentation.security.SecurityPresenter;
import eu.solratec.schwarz.payments.presentation.security.SecurityPresenter_Factory;
import eu.solratec.schwarz.payments.presentation.security.SecurityPresenter_Factory_Impl;
import eu.solratec.schwarz.payments.presentation.security.biometricshelper.BiometricHelper;
import eu.solratec.schwarz.payments.presentation.security.biometricshelper.BiometricHelperImpl;
import eu.solratec.schwarz.payments.presentation.security.biometricshelper.BiometricHelperTracker;
import eu.solratec.schwarz.payments.presentation.security.profileblocked.ProfileBlockedActivity;
import eu.solratec.schwarz.payments.presentation.security.profileblocked.ProfileBlockedActivity_MembersInjector;
import eu.solratec.schwarz.payments.presentation.security.profileblocked.viewmodel.ProfileBlockedViewModel;
import eu.solratec.schwarz.payments.presentation.security.rememberpin.AdditionalInfoToStateMapper;
import eu.solratec.schwarz.payments.presentation.security.rememberpin.Animations;
import eu.solratec.schwarz.payments.presentation.security.rememberpin.ErrorFragment;
import eu.solratec.schwarz.payments.presentation.security.rememberpin.ErrorFragment_MembersInjector;
import eu.solratec.schwarz.payments.presentation.security.rememberpin.OTPCodeFragment;
import eu.solratec.schwarz.payments.presentation.security.rememberpin.OTPCodeFragment_MembersInjector;
import eu.solratec.schwarz.payments.presentation.security.rememberpin.OTPCodeFragment_OTPCodeModule_Companion_ProvidesCoroutineScopeFactory;
import eu.solratec.schwarz.payments.presentation.security.rememberpin.OTPCodeFragment_OTPCodeModule_Companion_ProvidesRememberPinNavigatorFactory;
import eu.solratec.schwarz.payments.presentation.security.rememberpin.OTPCodePresenter;
import eu.solratec.schwarz.payments.presentation.security.rememberpin.RememberPinFragment;
import eu.solratec.schwarz.payments.presentation.security.rememberpin.RememberPinFragment_MembersInjector;
import eu.solratec.schwarz.payments.presentation.security.rememberpin.RememberPinFragment_RememberPinModule_Companion_ProvidesCoroutineScopeFactory;
import eu.solratec.schwarz.payments.presentation.security.rememberpin.RememberPinFragment_RememberPinModule_Companion_ProvidesRememberPinNavigatorFactory;
import eu.solratec.schwarz.payments.presentation.security.rememberpin.RememberPinNavigator;
import eu.solratec.schwarz.payments.presentation.security.rememberpin.RememberPinNavigatorImpl;
import eu.solratec.schwarz.payments.presentation.security.rememberpin.RememberPinPresenter;
import eu.solratec.schwarz.payments.presentation.security.rememberpin.ValidateInfoToStateMapper;
import eu.solratec.schwarz.payments.presentation.security.sepalaunch.SecuritySepaLaunchFragment;
import eu.solratec.schwarz.payments.presentation.security.sepalaunch.SecuritySepaLaunchFragment_MembersInjector;
import eu.solratec.schwarz.payments.presentation.security.sepalaunch.SecuritySepaLaunchPresenter;
import eu.solratec.schwarz.payments.presentation.security.sepalaunch.SecuritySepaLaunchPresenter_Factory;
import eu.solratec.schwarz.payments.presentation.security.sepalaunch.SecuritySepaLaunchPresenter_Factory_Impl;
import eu.solratec.schwarz.payments.presentation.tracking.AddressManagerTrackingImpl_Factory;
import eu.solratec.schwarz.payments.presentation.tracking.BiometricTrackerImpl;
import eu.solratec.schwarz.payments.presentation.tracking.PaySettingsTracker_Factory;
import eu.solratec.schwarz.payments.presentation.tracking.PinTrackerImpl;
import eu.solratec.schwarz.payments.presentation.tracking.PinTrackerImpl_Factory;
import eu.solratec.schwarz.payments.presentation.tracking.WalletTrackerImpl;
import eu.solratec.schwarz.payments.presentation.wallet.carddetail.CardDetailActivity;
import eu.solratec.schwarz.payments.presentation.wallet.carddetail.CardDetailActivity_MembersInjector;
import eu.solratec.schwarz.payments.presentation.wallet.carddetail.CardDetailPresenter;
import eu.solratec.schwarz.payments.presentation.wallet.carddetail.CardDetailTrackerImpl;
import eu.solratec.schwarz.payments.presentation.wallet.carddetail.PaymentMethodDetailUIMapperImpl;
import eu.solratec.schwarz.payments.presentation.wallet.deletedatasepa.ConfirmDeleteFragment;
import eu.solratec.schwarz.payments.presentation.wallet.deletedatasepa.ConfirmDeleteFragment_MembersInjector;
import eu.solratec.schwarz.payments.presentation.wallet.deletedatasepa.ConfirmDeletePresenter;
import eu.solratec.schwarz.payments.presentation.wallet.deletedatasepa.ConfirmDeletePresenter_Factory;
import eu.solratec.schwarz.payments.presentation.wallet.deletedatasepa.ConfirmDeletePresenter_Factory_Impl;
import eu.solratec.schwarz.payments.presentation.wallet.lastpurchase.LastPurchaseFragment;
import eu.solratec.schwarz.payments.presentation.wallet.lastpurchase.LastPurchaseFragment_MembersInjector;
import eu.solratec.schwarz.payments.presentation.wallet.main.InternalWalletOutShoppingListNavigatorImpl;
import eu.solratec.schwarz.payments.presentation.wallet.main.InternalWalletOutTicketsNavigatorImpl;
import eu.solratec.schwarz.payments.presentation.wallet.main.SchwarzPayShoppingListProvider;
import eu.solratec.schwarz.payments.presentation.wallet.main.SchwarzPayTicketsProvider;
import eu.solratec.schwarz.payments.presentation.wallet.main.SchwarzPayWalletOutLoginNavigator;
import eu.solratec.schwarz.payments.presentation.wallet.main.WalletFragment;
import eu.solratec.schwarz.payments.presentation.wallet.main.WalletFragment_MembersInjector;
import eu.solratec.schwarz.payments.presentation.wallet.main.WalletFragment_WalletFragmentModule_Companion_ProvidesCoroutineScopeFactory;
import eu.solratec.schwarz.payments.presentation.wallet.main.WalletPresenter;
import eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist.PaymentMethodListActivity;
import eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist.PaymentMethodListActivity_MembersInjector;
import eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist.PaymentMethodListActivity_PaymentMethodListFragmentModule_Companion_ProvidesCustomerArgFactory;
import eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist.PaymentMethodListActivity_PaymentMethodListFragmentModule_Companion_ProvidesPaymentTypeArgFactory;
import eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist.PaymentMethodListNavigatorImpl;
import eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist.PaymentMethodListPresenter;
import eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist.PaymentMethodListTrackerImpl;
import eu.solratec.schwarz.payments.presentation.wallet.sepadetail.SepaDetailEventTrackerImpl;
import eu.solratec.schwarz.payments.presentation.wallet.sepadetail.SepaDetailFragment;
import eu.solratec.schwarz.payments.presentation.wallet.sepadetail.SepaDetailFragment_MembersInjector;
import eu.solratec.schwarz.payments.presentation.wallet.sepadetail.SepaDetailFragment_SepaDetailFragmentModule_Companion_ProvidesCoroutineScopeFactory;
import eu.solratec.schwarz.payments.presentation.wallet.sepadetail.SepaDetailPresenter;
import eu.solratec.schwarz.payments.presentation.wallet.settings.PaySettingsFragment;
import eu.solratec.schwarz.payments.presentation.wallet.settings.PaySettingsFragment_MembersInjector;
import eu.solratec.schwarz.payments.presentation.wallet.settings.PaySettingsPresenter;
import eu.solratec.schwarz.payments.presentation.wallet.settings.PaySettingsPresenter_Factory;
import eu.solratec.schwarz.payments.presentation.wallet.settings.PaySettingsPresenter_Factory_Impl;
import eu.solratec.schwarz.payments.presentation.webview.LegalTermsWebViewActivity;
import eu.solratec.schwarz.payments.presentation.webview.LegalTermsWebViewActivity_MembersInjector;
import eu.solratec.schwarz.payments.presentation.webview.WebViewActivity;
import eu.solratec.schwarz.payments.presentation.webview.WebViewActivity_MembersInjector;
import eu.solratec.schwarz.payments.requirements.ReadKeyUseCase;
import eu.solratec.schwarz.payments.requirements.SchwarzPayAccessTokenProvider;
import eu.solratec.schwarz.payments.requirements.SchwarzPayCurrencyFormatter;
import eu.solratec.schwarz.payments.requirements.SchwarzPayEnvironmentProvider;
import eu.solratec.schwarz.payments.requirements.SchwarzPayLiteralsProvider;
import eu.solratec.schwarz.payments.requirements.SchwarzPayMarketLauncherProvider;
import eu.solratec.schwarz.payments.requirements.SchwarzPayPersonalDataProvider;
import eu.solratec.schwarz.payments.requirements.SchwarzPaySessionDataProvider;
import eu.solratec.schwarz.payments.requirements.SchwarzPayTenderProvider;
import eu.solratec.schwarz.payments.requirements.SchwarzPayTrackEventUseCase;
import eu.solratec.schwarz.payments.requirements.WriteKeyUseCase;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Has no instance members of its own and, being abstract, is never built directly; callers reach
 * the graph through factory() and the nested classes.
 */
public abstract class DaggerPaymentsComponentImpl {

    /**
     * Every call returns a new, stateless Factory. Components made by separate create calls share
     * nothing: each has its own provider graph and its own DoubleCheck-held features cache.
     */
    public static PaymentsComponentImpl.Factory factory() {
        return new Factory();
    }

    /**
     * Stateless entry point that turns the host's providers into a PaymentsComponent; it keeps no
     * reference to the components it returns.
     */
    public static final class Factory implements PaymentsComponentImpl.Factory {
        /**
         * Null checks run before any wiring, and Preconditions.checkNotNull throws a
         * NullPointerException on the first null among the nine arguments from context through
         * internalSepaRequirementsProvider. The tickets, shopping-list, write-key, read-key,
         * literals, track-event and currency arguments and baseUrl are passed on unchecked. Each
         * call creates a new PaymentsCoreNetworkModule, which becomes the module every network
         * method of the new component reads.
         */
        @Override
        public PaymentsComponentImpl create(
                Context context,
                SchwarzPayPersonalDataProvider personalDataProvider,
                SchwarzPaySessionDataProvider sessionDataProvider,
                SchwarzPayTenderProvider tenderProvider,
                SchwarzPayMarketLauncherProvider marketLauncherProvider,
                SchwarzPayWalletOutLoginNavigator walletOutLoginNavigator,
                SchwarzPayAccessTokenProvider accessTokenProvider,
                SchwarzPayEnvironmentProvider environmentProvider,
                InternalSepaRequirementsProvider internalSepaRequirementsProvider,
                SchwarzPayTicketsProvider schwarzPayTicketsProvider,
                SchwarzPayShoppingListProvider schwarzPayShoppingListProvider,
                WriteKeyUseCase schwarzPayWriteKeyUseCase,
                ReadKeyUseCase schwarzPayReadKeyUseCase,
                SchwarzPayLiteralsProvider schwarzPayLiteralsProvider,
                SchwarzPayTrackEventUseCase schwarzPayTrackEventUseCase,
                SchwarzPayCurrencyFormatter currencyFormatter,
                String baseUrl
        ) {
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(personalDataProvider);
            Preconditions.checkNotNull(sessionDataProvider);
            Preconditions.checkNotNull(tenderProvider);
            Preconditions.checkNotNull(marketLauncherProvider);
            Preconditions.checkNotNull(walletOutLoginNavigator);
            Preconditions.checkNotNull(accessTokenProvider);
            Preconditions.checkNotNull(environmentProvider);
            Preconditions.checkNotNull(internalSepaRequirementsProvider);
            // The module goes first; the other arguments follow in the same order as this method's
            // parameters, so swapping two parameters of the same type here would wire the wrong
            // provider without a compile error.
            return new PaymentsComponent(
                    new PaymentsCoreNetworkModule(),
                    context,
                    personalDataProvider,
                    sessionDataProvider,
                    tenderProvider,
                    marketLauncherProvider,
                    walletOutLoginNavigator,
                    accessTokenProvider,
                    environmentProvider,
                    internalSepaRequirementsProvider,
                    schwarzPayTicketsProvider,
                    schwarzPayShoppingListProvider,
                    schwarzPayWriteKeyUseCase,
                    schwarzPayReadKeyUseCase,
                    schwarzPayLiteralsProvider,
                    schwarzPayTrackEventUseCase,
                    currencyFormatter, baseUrl
            );
        }
    }

    /**
     * Root of the graph. Its public final fields keep the host's arguments for the plain builder
     * methods and for child components, which read them through their component reference. Its
     * Provider fields form a second, lazily evaluated graph used only behind the presenter and
     * adapter factories. Apart from the features cache, nothing built here is stored, so each
     * injection gets new objects.
     */
    public static final class PaymentsComponent extends PaymentsComponentImpl {
        /**
         * Built with InstanceFactory.createNullable, so it accepts a null baseUrl; both the
         * payments Retrofit provider and the address API provider read it.
         */
        public Provider baseUrlInstance;
        /**
         * Typed as the concrete factory because initialize3 passes it to
         * PersonalDataWebviewPresenter_Factory_Impl.createFactoryProvider; each field typed with a
         * _Factory class is handed to the matching _Factory_Impl in the same way.
         */
        public PersonalDataWebviewPresenter_Factory personalDataWebviewPresenterProvider;
        /**
         * Combines the Retrofit builder provider, the environment provider and baseUrlInstance,
         * and is not wrapped in DoubleCheck; the profile API and payment-methods API providers are
         * derived from it.
         */
        public Provider providesPaymentsRetrofitProvider;
        /**
         * Read by injectPersonalDataWebviewFragment, which casts the result of get() to
         * PersonalDataWebviewPresenter.Factory.
         */
        public Provider personalDataWebviewPresenterFactoryProvider;
        /**
         * Its only consumer is profileNetworkDataSourceImplProvider, and through it the PIN,
         * profile, email, address-send and profile-deletion use-case providers.
         */
        public Provider providesProfileApiProvider;
        /**
         * Shared by the pay-settings presenter factory and the confirm-delete presenter factory,
         * both set up in initialize3.
         */
        public Provider deleteLidlPayProfileUseCaseImplProvider;
        /**
         * Made with InstanceFactory.create, which rejects null; Factory.create has already checked
         * the tender provider, so this cannot throw here.
         */
        public Provider tenderProviderInstance;
        public Provider paySettingsTrackerProvider;
        /**
         * Made with createNullable because Factory.create does not check the write-key use case;
         * the read-key wrapper below follows the same rule.
         */
        public Provider writeKeyUseCaseInstance;
        public Provider getAddressStatusUseCaseImplProvider;
        public Provider readKeyUseCaseInstance;
        /**
         * Presenter factory for pay settings, built from the profile-deletion, tracker and
         * address-status providers; only its wrapped factory provider is read by a fragment.
         */
        public PaySettingsPresenter_Factory paySettingsPresenterProvider;
        public Provider contextInstance;
        public Provider paySettingsPresenterFactoryProvider;
        /**
         * Feeds the PIN validation token provider; the plain path builds its own local-storage
         * wrapper through internalLocalStorageUseCaseImpl instead.
         */
        public Provider internalLocalStorageUseCaseImplProvider;
        public Provider providesPaymentMethodsApiProvider;
        public Provider pinValidationTokenUseCaseProvider;
        public Provider paymentMethodsMapperImplProvider;
        public Provider profileNetworkDataSourceImplProvider;
        public Provider paymentMethodNetworkDataSourceImplProvider;
        public Provider createPinUseCaseImplProvider;
        public Provider deleteCardUseCaseImplProvider;
        public Provider validatePinUseCaseImplProvider;
        public ConfirmDeletePresenter_Factory confirmDeletePresenterProvider;
        public Provider changePinUseCaseImplProvider;
        public Provider confirmDeletePresenterFactoryProvider;
        public Provider forgotPinUseCaseImplProvider;
        public Provider trackEventUseCaseInstance;
        public Provider internalSchwarzPayTrackEventUseCaseImplProvider;
        public Provider pinTrackerImplProvider;
        /**
         * Set in initialize2 as the only DoubleCheck in the graph. The plain methods
         * getLidlPayAppTransactionUseCaseImpl and getProfileAndCreateProfileUseCaseImpl read this
         * field too, which is how the two routes share the one cache object.
         */
        public Provider featuresCacheUseCaseImplProvider;
        public Provider showForgotPinLinkUseCaseImplProvider;
        public SecurityPresenter_Factory securityPresenterProvider;
        public Provider securityPresenterFactoryProvider;
        public Provider getProfileUseCaseImplProvider;
        public Provider createProfileUseCaseImplProvider;
        public Provider getProfileAndCreateProfileUseCaseImplProvider;
        public SecuritySepaLaunchPresenter_Factory securitySepaLaunchPresenterProvider;
        public Provider securitySepaLaunchPresenterFactoryProvider;
        public Provider sendAddressUseCaseImplProvider;
        public Provider retrofitApiCreatorImplProvider;
        public Provider provideRetrofitApiCreatorProvider;
        public Provider providesAddressApiProvider;
        public Provider uniqueAccountAddressDatasourceImplProvider;
        public Provider getUniqueAccountAddressListUseCaseImplProvider;
        public Provider addressManagerTrackingImplProvider;
        public AddressManagerPresenter_Factory addressManagerPresenterProvider;
        public Provider addressManagerPresenterFactoryProvider;
        public Provider literalsProviderInstance;
        public Provider internalSchwarzPayLiteralsProviderImplProvider;
        public AddressAdapter_Factory addressAdapterProvider;
        public Provider addressAdapterFactoryProvider;
        public Provider getUniqueAccountEditAddressUrlUseCaseImplProvider;
        public EditAddressPresenter_Factory editAddressPresenterProvider;
        public Provider editAddressPresenterFactoryProvider;
        public Provider checkValidEmailUseCaseImplProvider;
        /**
         * Moshi provider used twice: by the converter-factory provider and directly by the profile
         * and payment-method data source providers.
         */
        public Provider providesMoshiProvider;
        public Provider sendValidationEmailUseCaseImplProvider;
        public Provider providesMoshiConverterFactoryProvider;
        public Provider sepaRequirementsProviderInstance;
        public Provider accessTokenProviderInstance;
        public Provider provideUniqueAccountUrlProvider;
        public Provider sessionDataProviderInstance;
        public Provider provideSsoUrlProvider;
        public Provider acceptLanguageInterceptorProvider;
        public Provider ssoUrlsProxyImplProvider;
        public Provider providesOkHttpProvider;
        public VerifyEmailPresenter_Factory verifyEmailPresenterProvider;
        /**
         * Yields the Retrofit.Builder, matching retrofitBuilder(), which calls
         * providesRetrofitBuilder on the same factory class; the payments Retrofit provider and
         * the Retrofit API creator provider both start from it.
         */
        public Provider providesRetrofitProvider;
        public Provider verifyEmailPresenterFactoryProvider;
        public Provider environmentProviderInstance;
        public CheckEmailPresenter_Factory checkEmailPresenterProvider;
        public Provider providesEnvironmentProvider;
        public Provider checkEmailPresenterFactoryProvider;
        /**
         * Handed to each child component factory so the children can reach this component's plain
         * methods and public fields; it always equals this.
         */
        public final PaymentsComponent self = this;
        /**
         * The final fields below keep the constructor arguments as they arrived, including the
         * unchecked ones, so any of literalsProvider, writeKeyUseCase, readKeyUseCase,
         * trackEventUseCase, ticketsProvider, shoppingListProvider, currencyFormatter and baseUrl
         * may be null.
         */
        public final SchwarzPayLiteralsProvider literalsProvider;
        public final WriteKeyUseCase writeKeyUseCase;
        public final ReadKeyUseCase readKeyUseCase;
        public final SchwarzPayEnvironmentProvider environmentProvider;
        public final Context context;
        public final SchwarzPayTrackEventUseCase trackEventUseCase;
        public final SchwarzPaySessionDataProvider sessionDataProvider;
        public final SchwarzPayTenderProvider tenderProvider;
        public final InternalSepaRequirementsProvider internalSepaRequirementsProvider;
        public final SchwarzPayAccessTokenProvider accessTokenProvider;
        /**
         * The module created in Factory.create; every module function called from a plain method
         * receives this same instance.
         */
        public final PaymentsCoreNetworkModule paymentsCoreNetworkModule;
        public final String baseUrl;
        public final SchwarzPayPersonalDataProvider personalDataProvider;
        public final SchwarzPayWalletOutLoginNavigator walletOutLoginNavigator;
        public final SchwarzPayMarketLauncherProvider marketLauncherProvider;
        public final SchwarzPayTicketsProvider ticketsProvider;
        public final SchwarzPayShoppingListProvider shoppingListProvider;
        public final SchwarzPayCurrencyFormatter currencyFormatter;

        /**
         * The final fields are assigned before the initialize calls because the plain builder
         * methods read the fields, never the constructor parameters. The three initialize methods
         * read only their own parameters, so they do not depend on these assignments. The
         * schwarzPayTicketsProvider, schwarzPayShoppingListProvider and currencyFormatter
         * parameters are passed on to initialize and are also kept in fields.
         */
        public PaymentsComponent(PaymentsCoreNetworkModule paymentsCoreNetworkModuleParam, Context contextParam,
                SchwarzPayPersonalDataProvider personalDataProviderParam,
                SchwarzPaySessionDataProvider sessionDataProviderParam, SchwarzPayTenderProvider tenderProviderParam,
                SchwarzPayMarketLauncherProvider marketLauncherProviderParam,
                SchwarzPayWalletOutLoginNavigator walletOutLoginNavigatorParam,
                SchwarzPayAccessTokenProvider accessTokenProviderParam,
                SchwarzPayEnvironmentProvider environmentProviderParam,
                InternalSepaRequirementsProvider internalSepaRequirementsProviderParam,
                SchwarzPayTicketsProvider schwarzPayTicketsProviderParam,
                SchwarzPayShoppingListProvider schwarzPayShoppingListProviderParam,
                WriteKeyUseCase writeKeyUseCaseParam, ReadKeyUseCase readKeyUseCaseParam,
                SchwarzPayLiteralsProvider literalsProviderParam, SchwarzPayTrackEventUseCase trackEventUseCaseParam,
                SchwarzPayCurrencyFormatter currencyFormatterParam, String baseUrlParam) {
            literalsProvider = literalsProviderParam;
            writeKeyUseCase = writeKeyUseCaseParam;
            readKeyUseCase = readKeyUseCaseParam;
            environmentProvider = environmentProviderParam;
            context = contextParam;
            trackEventUseCase = trackEventUseCaseParam;
            sessionDataProvider = sessionDataProviderParam;
            tenderProvider = tenderProviderParam;
            internalSepaRequirementsProvider = internalSepaRequirementsProviderParam;
            accessTokenProvider = accessTokenProviderParam;
            paymentsCoreNetworkModule = paymentsCoreNetworkModuleParam;
            baseUrl = baseUrlParam;
            personalDataProvider = personalDataProviderParam;
            walletOutLoginNavigator = walletOutLoginNavigatorParam;
            marketLauncherProvider = marketLauncherProviderParam;
            ticketsProvider = schwarzPayTicketsProviderParam;
            shoppingListProvider = schwarzPayShoppingListProviderParam;
            currencyFormatter = currencyFormatterParam;
            // The three calls must stay in this order. initialize2 feeds providers set by
            // initialize, such as createPinUseCaseImplProvider and
            // internalSchwarzPayTrackEventUseCaseImplProvider, into new factories, and initialize3
            // starts by wrapping editAddressPresenterProvider from initialize2. A reordered call
            // would hand null providers to those factories.
            initialize(paymentsCoreNetworkModuleParam, contextParam, personalDataProviderParam, sessionDataProviderParam, tenderProviderParam, marketLauncherProviderParam, walletOutLoginNavigatorParam, accessTokenProviderParam, environmentProviderParam, internalSepaRequirementsProviderParam, schwarzPayTicketsProviderParam, schwarzPayShoppingListProviderParam, writeKeyUseCaseParam, readKeyUseCaseParam, literalsProviderParam, trackEventUseCaseParam, currencyFormatterParam, baseUrlParam);
            initialize2(paymentsCoreNetworkModuleParam, contextParam, personalDataProviderParam, sessionDataProviderParam, tenderProviderParam, marketLauncherProviderParam, walletOutLoginNavigatorParam, accessTokenProviderParam, environmentProviderParam, internalSepaRequirementsProviderParam, schwarzPayTicketsProviderParam, schwarzPayShoppingListProviderParam, writeKeyUseCaseParam, readKeyUseCaseParam, literalsProviderParam, trackEventUseCaseParam, currencyFormatterParam, baseUrlParam);
            initialize3(paymentsCoreNetworkModuleParam, contextParam, personalDataProviderParam, sessionDataProviderParam, tenderProviderParam, marketLauncherProviderParam, walletOutLoginNavigatorParam, accessTokenProviderParam, environmentProviderParam, internalSepaRequirementsProviderParam, schwarzPayTicketsProviderParam, schwarzPayShoppingListProviderParam, writeKeyUseCaseParam, readKeyUseCaseParam, literalsProviderParam, trackEventUseCaseParam, currencyFormatterParam, baseUrlParam);
        }

        /**
         * Like the other one-line inject overrides, it hands the work to the matching injectX
         * method, which sets the members and returns the same object; the return value is dropped
         * here.
         */
        @Override
        public void inject(OtpDialogFragment fragment) {
            injectOtpDialogFragment(fragment);
        }

        /**
         * A new interceptor per call, built from the host's session data provider; okHttpClient()
         * calls this each time it builds a client.
         */
        public final AcceptLanguageInterceptor acceptLanguageInterceptor() {
            return new AcceptLanguageInterceptor(sessionDataProvider);
        }

        /**
         * Builds a new PaymentsRepositoryImpl over a new network data source on every call.
         * invalidateCachedPaymentMethodsUseCaseImpl also calls paymentMethodsRepositoryImpl() for
         * itself, so a cached-read use case and an invalidate use case made here never hold the
         * same repository object.
         */
        public final GetCachedPaymentMethodsUseCaseImpl getCachedPaymentMethodsUseCaseImpl() {
            return new GetCachedPaymentMethodsUseCaseImpl(paymentMethodsRepositoryImpl());
        }

        /**
         * The body is empty, so the activity receives no members from this component.
         */
        @Override
        public void inject(SecurityActivity activity) {}

        /**
         * The presenter and adapter factories come from the provider graph wired in initialize2,
         * the literals provider is built fresh, and the tender provider is the host's own
         * instance. inject(AddressManagerFragment) is the caller.
         */
        public final AddressManagerFragment injectAddressManagerFragment(AddressManagerFragment fragment) {
            AddressManagerFragment_MembersInjector.injectPresenterFactory(fragment, (AddressManagerPresenter.Factory) addressManagerPresenterFactoryProvider.get());
            AddressManagerFragment_MembersInjector.injectLiteralsProvider(fragment, internalSchwarzPayLiteralsProviderImpl());
            AddressManagerFragment_MembersInjector.injectAddressAdapterFactory(fragment, (AddressAdapter.Factory) addressAdapterFactoryProvider.get());
            AddressManagerFragment_MembersInjector.injectTenderProvider(fragment, tenderProvider);
            return fragment;
        }

        /**
         * Wraps a freshly built Retrofit.Builder, so each creator owns its own builder, converter
         * and OkHttp client.
         */
        public final RetrofitApiCreatorImpl retrofitApiCreatorImpl() {
            return new RetrofitApiCreatorImpl(retrofitBuilder());
        }

        /**
         * Leads to a presenter factory taken from the provider graph, unlike most fragment
         * injections here, which build their collaborators on the plain path.
         */
        @Override
        public void inject(SecurityFragment fragment) {
            injectSecurityFragment(fragment);
        }

        /**
         * Sets only the presenter factory. It comes from editAddressPresenterFactoryProvider,
         * which initialize3 wraps around the presenter provider made at the end of initialize2.
         */
        public final EditAddressFragment injectEditAddressFragment(EditAddressFragment fragment) {
            EditAddressFragment_MembersInjector.injectPresenterFactory(fragment, (EditAddressPresenter.Factory) editAddressPresenterFactoryProvider.get());
            return fragment;
        }

        /**
         * Backed by a new enrollment PSP data source per call; the enrollment web view child
         * component is its caller.
         */
        public final GetEnrollmentUrlUseCaseImpl getEnrollmentUrlUseCaseImpl() {
            return new GetEnrollmentUrlUseCaseImpl(enrollmentPspApiDataSourceImpl());
        }

        @Override
        public void inject(ProfileBlockedActivity activity) {
            injectProfileBlockedActivity(activity);
        }

        /**
         * The literals provider and track-event use case are new per injection, and the tender
         * provider is the host's shared instance.
         */
        public final PayAddressFragment injectPayAddressFragment(PayAddressFragment fragment) {
            PayAddressFragment_MembersInjector.injectLiteralsProvider(fragment, internalSchwarzPayLiteralsProviderImpl());
            PayAddressFragment_MembersInjector.injectTrackEventUseCase(fragment, internalSchwarzPayTrackEventUseCaseImpl());
            PayAddressFragment_MembersInjector.injectTenderProvider(fragment, tenderProvider);
            return fragment;
        }

        /**
         * Each call builds a new converter factory and a new OkHttp client and hands both, with
         * the shared module, to the module's builder function. retrofitApiCreatorImpl and
         * paymentsRetrofit both call this, so each of profileApi, pspApi, paymentMethodsApi and
         * addressApi starts from a fresh builder.
         */
        public final Retrofit.Builder retrofitBuilder() {
            return PaymentsCoreNetworkModule_ProvidesRetrofitFactory.providesRetrofitBuilder(paymentsCoreNetworkModule, converterFactory(), okHttpClient());
        }

        @Override
        public void inject(ErrorFragment fragment) {
            injectErrorFragment(fragment);
        }

        /**
         * Sets four members. The process-result tracker and the track-event use case each wrap
         * their own InternalSchwarzPayTrackEventUseCaseImpl, so this fragment ends up holding two
         * separate internal track-event objects.
         */
        public final PaymentProcessResultFragment injectPaymentProcessResultFragment(PaymentProcessResultFragment fragment) {
            PaymentProcessResultFragment_MembersInjector.injectLiteralsProvider(fragment, internalSchwarzPayLiteralsProviderImpl());
            PaymentProcessResultFragment_MembersInjector.injectProcessResultTracker(fragment, processResultTrackerImpl());
            PaymentProcessResultFragment_MembersInjector.injectTrackEventUseCase(fragment, internalSchwarzPayTrackEventUseCaseImpl());
            PaymentProcessResultFragment_MembersInjector.injectTenderProvider(fragment, tenderProvider);
            return fragment;
        }

        /**
         * Mixes the two routes: a new PSP transaction data source per call, plus the
         * DoubleCheck-held features cache, so every instance made by one component sees the same
         * cache object.
         */
        public final GetLidlPayAppTransactionUseCaseImpl getLidlPayAppTransactionUseCaseImpl() {
            return new GetLidlPayAppTransactionUseCaseImpl(pspTransactionDataSourceImpl(), (FeaturesCacheUseCase) featuresCacheUseCaseImplProvider.get());
        }

        @Override
        public void inject(SecuritySepaLaunchFragment fragment) {
            injectSecuritySepaLaunchFragment(fragment);
        }

        /**
         * A new ChromeTabLauncher2 is made for each injection, as in every other inject method
         * here that sets a URL or custom-tab launcher.
         */
        public final SepaEnrollmentTermsAndConditionsFragment injectSepaEnrollmentTermsAndConditionsFragment(SepaEnrollmentTermsAndConditionsFragment fragment) {
            SepaEnrollmentTermsAndConditionsFragment_MembersInjector.injectLiteralsProvider(fragment, internalSchwarzPayLiteralsProviderImpl());
            SepaEnrollmentTermsAndConditionsFragment_MembersInjector.injectTrackEventUseCase(fragment, internalSchwarzPayTrackEventUseCaseImpl());
            SepaEnrollmentTermsAndConditionsFragment_MembersInjector.injectUrlLauncher(fragment, new ChromeTabLauncher2());
            return fragment;
        }

        /**
         * Like every tracker method in this component, it wraps a new
         * InternalSchwarzPayTrackEventUseCaseImpl, which in turn holds the host's track-event use
         * case and session data provider.
         */
        public final SCAPreAuthFragmentTrackerImpl sCAPreAuthFragmentTrackerImpl() {
            return new SCAPreAuthFragmentTrackerImpl(internalSchwarzPayTrackEventUseCaseImpl());
        }

        @Override
        public void inject(ConfirmDeleteFragment fragment) {
            injectConfirmDeleteFragment(fragment);
        }

        /**
         * The SEPA requirements provider is the host's instance, already null-checked in
         * Factory.create; the launcher, literals and track-event objects are new per injection.
         */
        public final SepaOnBoardingFragment injectSepaOnBoardingFragment(SepaOnBoardingFragment fragment) {
            SepaOnBoardingFragment_MembersInjector.injectLiteralsProvider(fragment, internalSchwarzPayLiteralsProviderImpl());
            SepaOnBoardingFragment_MembersInjector.injectUrlLauncher(fragment, new ChromeTabLauncher2());
            SepaOnBoardingFragment_MembersInjector.injectSepaRequirementsProvider(fragment, internalSepaRequirementsProvider);
            SepaOnBoardingFragment_MembersInjector.injectTrackEventUseCase(fragment, internalSchwarzPayTrackEventUseCaseImpl());
            return fragment;
        }

        /**
         * Pairs an invalidate use case with a get use case. Each has its own network data source,
         * and the invalidate one also sits on its own new repository.
         */
        public final GetPaymentMethodsPayTokenUseCaseImpl getPaymentMethodsPayTokenUseCase() {
            return new GetPaymentMethodsPayTokenUseCaseImpl(invalidateCachedPaymentMethodsUseCaseImpl(), getPaymentMethodsUseCase());
        }

        @Override
        public void inject(LastPurchaseFragment fragment) {
            injectLastPurchaseFragment(fragment);
        }

        /**
         * The presenter factory comes from initialize3, built over the send-email and check-email
         * providers and the wrapped SEPA requirements provider. The fragment also gets that same
         * host SEPA requirements object directly.
         */
        public final CheckEmailFragment injectCheckEmailFragment(CheckEmailFragment fragment) {
            CheckEmailFragment_MembersInjector.injectPresenterFactory(fragment, (CheckEmailPresenter.Factory) checkEmailPresenterFactoryProvider.get());
            CheckEmailFragment_MembersInjector.injectLiteralsProvider(fragment, internalSchwarzPayLiteralsProviderImpl());
            CheckEmailFragment_MembersInjector.injectSepaRequirementsProvider(fragment, internalSepaRequirementsProvider);
            return fragment;
        }

        public final ScaInfoBottomSheetDialogTrackerImpl scaInfoBottomSheetDialogTrackerImpl() {
            return new ScaInfoBottomSheetDialogTrackerImpl(internalSchwarzPayTrackEventUseCaseImpl());
        }

        @Override
        public void inject(PaySettingsFragment fragment) {
            injectPaySettingsFragment(fragment);
        }

        /**
         * The injected string is the unique-account URL computed from the environment provider
         * during this call. The edit-address URL use case is a plain-path instance, separate from
         * the one the provider graph would give the presenter factory.
         */
        public final PersonalDataWebviewFragment injectPersonalDataWebviewFragment(PersonalDataWebviewFragment fragment) {
            PersonalDataWebviewFragment_MembersInjector.injectLiteralsProvider(fragment, internalSchwarzPayLiteralsProviderImpl());
            PersonalDataWebviewFragment_MembersInjector.injectPresenterFactory(fragment, (PersonalDataWebviewPresenter.Factory) personalDataWebviewPresenterFactoryProvider.get());
            PersonalDataWebviewFragment_MembersInjector.injectString(fragment, uniqueAccountUrl());
            PersonalDataWebviewFragment_MembersInjector.injectEditAddressUrlUseCase(fragment, getUniqueAccountEditAddressUrlUseCaseImpl());
            PersonalDataWebviewFragment_MembersInjector.injectEnvironmentProvider(fragment, environmentProvider);
            return fragment;
        }

        /**
         * A new use case over a new data source per call. The wallet, SEPA detail and
         * payment-method list presenters use it, and so does the pay-token use case.
         */
        public final GetPaymentMethodsUseCaseImpl getPaymentMethodsUseCase() {
            return new GetPaymentMethodsUseCaseImpl(paymentMethodNetworkDataSourceImpl());
        }

        @Override
        public void inject(LegalTermsWebViewActivity activity) {
            injectLegalTermsWebViewActivity(activity);
        }

        /**
         * The presenter factory depends on the SSO URL proxy provider from initialize3, so its
         * URLs are taken from the environment provider when the proxy is provided, not when this
         * fragment is injected.
         */
        public final VerifyEmailFragment injectVerifyEmailFragment(VerifyEmailFragment fragment) {
            VerifyEmailFragment_MembersInjector.injectPresenterFactory(fragment, (VerifyEmailPresenter.Factory) verifyEmailPresenterFactoryProvider.get());
            VerifyEmailFragment_MembersInjector.injectLiteralsProvider(fragment, internalSchwarzPayLiteralsProviderImpl());
            VerifyEmailFragment_MembersInjector.injectSepaRequirementsProvider(fragment, internalSepaRequirementsProvider);
            return fragment;
        }

        public final ScaQrWebViewTrackerImpl scaQrWebViewTrackerImpl() {
            return new ScaQrWebViewTrackerImpl(internalSchwarzPayTrackEventUseCaseImpl());
        }

        @Override
        public void inject(WebViewActivity activity) {
            injectWebViewActivity(activity);
        }

        /**
         * A new OnboardingViewModel is built on each injection, together with a new literals
         * provider and onboarding tracker.
         */
        public final OnboardingActivity injectOnboardingActivity(OnboardingActivity activity) {
            OnboardingActivity_MembersInjector.injectViewModel(activity, onboardingViewModel());
            return activity;
        }

        /**
         * Uses the currency formatter passed to Factory.create, which was not null-checked there,
         * wrapped in a new InternalCurrencyFormatterImpl.
         */
        public final GetPreAuthAmountUseCaseImpl getPreAuthAmountUseCaseImpl() {
            return new GetPreAuthAmountUseCaseImpl(pspDataSource(), sessionDataProvider, tenderProvider, internalCurrencyFormatterImpl());
        }

        /**
         * Returns a new factory bound to this component on every call. Like the other
         * child-component factory methods, the factory holds only the parent.
         */
        @Override
        public OTPCodeFragment.Component.Factory otpCodeComponentFactory() {
            return new OtpCodeComponentFactory(self);
        }

        /**
         * The biometric helper and biometric tracker are plain-path instances; the helper holds
         * its own tracker, separate from the one set on the fragment.
         */
        public final ActivateBiometricFragment injectActivateBiometricFragment(ActivateBiometricFragment fragment) {
            ActivateBiometricFragment_MembersInjector.injectBiometricHelper(fragment, biometricHelperImpl());
            ActivateBiometricFragment_MembersInjector.injectLiteralsProvider(fragment, internalSchwarzPayLiteralsProviderImpl());
            ActivateBiometricFragment_MembersInjector.injectBiometricTracker(fragment, biometricTrackerImpl());
            ActivateBiometricFragment_MembersInjector.injectTenderProvider(fragment, tenderProvider);
            return fragment;
        }

        public final SepaDetailEventTrackerImpl sepaDetailEventTrackerImpl() {
            return new SepaDetailEventTrackerImpl(internalSchwarzPayTrackEventUseCaseImpl());
        }

        /**
         * The factory it returns takes the activity and a coroutine scope; the child keeps both
         * for the screen's presenter.
         */
        @Override
        public PaymentMethodListActivity.Component.Factory paymentMethodListComponentFactory() {
            return new PaymentMethodListComponentFactory(self);
        }

        /**
         * Four members are set: a new literals provider, a new custom-tab launcher, a new
         * track-event use case and the host's tender provider.
         */
        public final CardsDeletedFragment injectCardsDeletedFragment(CardsDeletedFragment fragment) {
            CardsDeletedFragment_MembersInjector.injectLiteralsProvider(fragment, internalSchwarzPayLiteralsProviderImpl());
            CardsDeletedFragment_MembersInjector.injectCustomTabLauncher(fragment, new ChromeTabLauncher2());
            CardsDeletedFragment_MembersInjector.injectTrackEventUseCase(fragment, internalSchwarzPayTrackEventUseCaseImpl());
            CardsDeletedFragment_MembersInjector.injectTenderProvider(fragment, tenderProvider);
            return fragment;
        }

        /**
         * A new SecurityIdProfilerHelperImpl and a new PIN validation token use case per call; the
         * token use case reads through a new local-storage wrapper.
         */
        public final GetPreAuthUseCaseImpl getPreAuthUseCaseImpl() {
            return new GetPreAuthUseCaseImpl(pspDataSource(), sessionDataProvider, tenderProvider, new SecurityIdProfilerHelperImpl(), pinValidationTokenUseCase());
        }

        @Override
        public PreauthBottomSheetFragment.Component.Factory preauthBottomSheetComponentFactory() {
            return new PreauthBottomSheetComponentFactory(self);
        }

        /**
         * Only the literals provider is set on this dialog.
         */
        public final OtpDialogFragment injectOtpDialogFragment(OtpDialogFragment fragment) {
            OtpDialogFragment_MembersInjector.injectLiteralsProvider(fragment, internalSchwarzPayLiteralsProviderImpl());
            return fragment;
        }

        /**
         * Both URLs come from the environment provider at the time of this call, not when the
         * component was created; the other three inputs are the host's own instances.
         */
        public final SsoUrlsProxyImpl ssoUrlsProxyImpl() {
            return new SsoUrlsProxyImpl(sessionDataProvider, internalSepaRequirementsProvider, accessTokenProvider, uniqueAccountUrl(), ssoUrl());
        }

        @Override
        public RememberPinFragment.Component.Factory rememberPinComponentFactory() {
            return new RememberPinComponentFactory(self);
        }

        /**
         * The presenter factory comes from the provider graph, while the biometric helper and PIN
         * tracker are built on the plain path. The presenter's tracker comes from
         * pinTrackerImplProvider, so the fragment and its presenter never hold the same tracker
         * object.
         */
        public final SecurityFragment injectSecurityFragment(SecurityFragment fragment) {
            SecurityFragment_MembersInjector.injectPresenterFactory(fragment, (SecurityPresenter.Factory) securityPresenterFactoryProvider.get());
            SecurityFragment_MembersInjector.injectLiteralsProvider(fragment, internalSchwarzPayLiteralsProviderImpl());
            SecurityFragment_MembersInjector.injectBiometricHelper(fragment, biometricHelperImpl());
            SecurityFragment_MembersInjector.injectPinTracker(fragment, pinTrackerImpl());
            return fragment;
        }

        /**
         * The get and create use cases each receive their own profile data source, so only the
         * features cache is shared between them.
         */
        public final GetProfileAndCreateProfileUseCaseImpl getProfileAndCreateProfileUseCaseImpl() {
            return new GetProfileAndCreateProfileUseCaseImpl(getProfileUseCaseImpl(), createProfileUseCaseImpl(), (FeaturesCacheUseCase) featuresCacheUseCaseImplProvider.get());
        }

        @Override
        public ScaInfoBottomSheetDialogFragment.Component.Factory scaInfoBottomSheetDialogComponentFactory() {
            return new ScaInfoBottomSheetDialogComponentFactory(self);
        }

        /**
         * Gets a new ProfileBlockedViewModel, built over a new literals provider.
         */
        public final ProfileBlockedActivity injectProfileBlockedActivity(ProfileBlockedActivity activity) {
            ProfileBlockedActivity_MembersInjector.injectViewModel(activity, profileBlockedViewModel());
            return activity;
        }

        /**
         * Returns a TrackerImpl for the pay-token flow. paymentTokenFlowImpl gets one directly and
         * one more each inside validateUserPinImpl and navigatorImpl, so a single flow holds three
         * separate TrackerImpl objects.
         */
        public final TrackerImpl paymentTokenTrackerImpl() {
            return new TrackerImpl(internalSchwarzPayTrackEventUseCaseImpl());
        }

        @Override
        public ScaPreAuthUrlWebViewFragment.Component.Factory scaPreAuthUrlWebViewComponentFactory() {
            return new ScaPreAuthUrlWebViewComponentFactory(self);
        }

        /**
         * Only the literals provider is set.
         */
        public final ErrorFragment injectErrorFragment(ErrorFragment fragment) {
            ErrorFragment_MembersInjector.injectLiteralsProvider(fragment, internalSchwarzPayLiteralsProviderImpl());
            return fragment;
        }

        /**
         * Wraps a new get-or-create profile use case, which brings its own two profile data
         * sources and the shared features cache.
         */
        public final GetProfilePayTokenUseCaseImpl getProfilePayTokenUseCaseImpl() {
            return new GetProfilePayTokenUseCaseImpl(getProfileAndCreateProfileUseCaseImpl());
        }

        @Override
        public ScaQrWebViewFragment.Component.Factory scaQrWebViewComponentFactory() {
            return new ScaQrWebViewComponentFactory(self);
        }

        /**
         * The presenter factory comes from initialize2, built over the validate-PIN and
         * get-or-create profile providers; the biometric helper is a plain-path instance.
         */
        public final SecuritySepaLaunchFragment injectSecuritySepaLaunchFragment(SecuritySepaLaunchFragment fragment) {
            SecuritySepaLaunchFragment_MembersInjector.injectBiometricHelper(fragment, biometricHelperImpl());
            SecuritySepaLaunchFragment_MembersInjector.injectPresenterFactory(fragment, (SecuritySepaLaunchPresenter.Factory) securitySepaLaunchPresenterFactoryProvider.get());
            return fragment;
        }

        /**
         * Unlike profileApi, pspApi and paymentMethodsApi, which read from paymentsRetrofit, the
         * address API goes through a RetrofitApiCreator that wraps the raw builder and is given
         * the environment and base URL as separate arguments.
         */
        public final UniqueAccountAddressApi addressApi() {
            return PaymentsCoreNetworkModule_ProvidesAddressApiFactory.providesAddressApi(paymentsCoreNetworkModule, retrofitApiCreator(), environment(), baseUrl);
        }

        @Override
        public SepaDetailFragment.Component.Factory sepaDetailComponentFactory() {
            return new SepaDetailComponentFactory(self);
        }

        /**
         * The presenter factory comes from initialize3, built over the delete-card and
         * profile-deletion providers; the other three members are new per injection.
         */
        public final ConfirmDeleteFragment injectConfirmDeleteFragment(ConfirmDeleteFragment fragment) {
            ConfirmDeleteFragment_MembersInjector.injectPresenterFactory(fragment, (ConfirmDeletePresenter.Factory) confirmDeletePresenterFactoryProvider.get());
            ConfirmDeleteFragment_MembersInjector.injectLiteralsProvider(fragment, internalSchwarzPayLiteralsProviderImpl());
            ConfirmDeleteFragment_MembersInjector.injectCustomTabLauncher(fragment, new ChromeTabLauncher2());
            ConfirmDeleteFragment_MembersInjector.injectTrackEventUseCase(fragment, internalSchwarzPayTrackEventUseCaseImpl());
            return fragment;
        }

        /**
         * One new profile data source per call; the getProfileUseCase override returns this.
         */
        public final GetProfileUseCaseImpl getProfileUseCaseImpl() {
            return new GetProfileUseCaseImpl(profileNetworkDataSourceImpl());
        }

        @Override
        public WalletFragment.Component.Factory walletComponentFactory() {
            return new WalletComponentFactory(self);
        }

        /**
         * Only the literals provider is set.
         */
        public final LastPurchaseFragment injectLastPurchaseFragment(LastPurchaseFragment fragment) {
            LastPurchaseFragment_MembersInjector.injectLiteralsProvider(fragment, internalSchwarzPayLiteralsProviderImpl());
            return fragment;
        }

        /**
         * Each call builds a new address API and a new AddressMapper; the address-status use case
         * is its only plain-path caller.
         */
        public final UniqueAccountAddressDatasourceImpl uniqueAccountAddressDatasourceImpl() {
            return new UniqueAccountAddressDatasourceImpl(addressApi(), new AddressMapper());
        }

        /**
         * Shares its data source type with getEnrollmentUrlUseCaseImpl, but each call builds its
         * own enrollment PSP data source.
         */
        public final GetScaUrlUseCaseImpl getScaUrlUseCaseImpl() {
            return new GetScaUrlUseCaseImpl(enrollmentPspApiDataSourceImpl());
        }

        /**
         * The presenter factory comes from initialize3, and its address-status provider reads
         * through the provider-graph address data source; the biometric helper is a plain-path
         * instance.
         */
        public final PaySettingsFragment injectPaySettingsFragment(PaySettingsFragment fragment) {
            PaySettingsFragment_MembersInjector.injectPresenterFactory(fragment, (PaySettingsPresenter.Factory) paySettingsPresenterFactoryProvider.get());
            PaySettingsFragment_MembersInjector.injectLiteralsProvider(fragment, internalSchwarzPayLiteralsProviderImpl());
            PaySettingsFragment_MembersInjector.injectBiometricHelper(fragment, biometricHelperImpl());
            PaySettingsFragment_MembersInjector.injectTenderProvider(fragment, tenderProvider);
            return fragment;
        }

        /**
         * Returned by the updateLidlPayActivationUseCase override; it gets its own profile data
         * source.
         */
        public final UpdateLidlPayActivationUseCaseImpl updateLidlPayActivationUseCaseImpl() {
            return new UpdateLidlPayActivationUseCaseImpl(profileNetworkDataSourceImpl());
        }

        /**
         * Runs WebViewActivity's injector first, which takes the activity as a WebViewActivity, so
         * the access token and SSO proxy steps match injectWebViewActivity; the literals provider
         * is then set by the subclass's own injector.
         */
        public final LegalTermsWebViewActivity injectLegalTermsWebViewActivity(LegalTermsWebViewActivity activity) {
            WebViewActivity_MembersInjector.injectAccessTokenProvider(activity, accessTokenProvider);
            WebViewActivity_MembersInjector.injectSsoUrlsProxy(activity, ssoUrlsProxyImpl());
            LegalTermsWebViewActivity_MembersInjector.injectLiteralsProvider(activity, internalSchwarzPayLiteralsProviderImpl());
            return activity;
        }

        /**
         * Reads limits through a new payment-method data source per call; the pre-auth bottom
         * sheet presenter is its caller.
         */
        public final GetSepaPaymentLimitUseCaseImpl getSepaPaymentLimitUseCaseImpl() {
            return new GetSepaPaymentLimitUseCaseImpl(paymentMethodNetworkDataSourceImpl());
        }

        /**
         * The SSO proxy is built during this injection, so its URLs reflect the environment
         * provider at that moment.
         */
        public final WebViewActivity injectWebViewActivity(WebViewActivity activity) {
            WebViewActivity_MembersInjector.injectAccessTokenProvider(activity, accessTokenProvider);
            WebViewActivity_MembersInjector.injectSsoUrlsProxy(activity, ssoUrlsProxyImpl());
            return activity;
        }

        /**
         * Each call builds its own payment-method data source; the card detail, SEPA detail and
         * list presenters and the pay-token flow each get a separate instance.
         */
        public final UpdatePaymentMethodUseCaseImpl getUpdatePaymentMethodUseCase() {
            return new UpdatePaymentMethodUseCaseImpl(paymentMethodNetworkDataSourceImpl());
        }

        /**
         * Wires the network and PIN part of the provider graph: Moshi and its converter, OkHttp
         * with its interceptors, the Retrofit builder, the environment and payments Retrofit, the
         * profile API and data source, four PIN use cases and the internal track-event use case.
         * Host values checked in Factory.create are wrapped with InstanceFactory.create; unchecked
         * ones, such as the key use cases and the track-event use case, use createNullable. The
         * parameters shadow the final fields of the same names, so the bare names here read the
         * arguments.
         */
        public final void initialize(PaymentsCoreNetworkModule module, Context context,
                SchwarzPayPersonalDataProvider personalDataProvider,
                SchwarzPaySessionDataProvider sessionDataProvider, SchwarzPayTenderProvider tenderProvider,
                SchwarzPayMarketLauncherProvider marketLauncherProvider,
                SchwarzPayWalletOutLoginNavigator walletOutLoginNavigator,
                SchwarzPayAccessTokenProvider accessTokenProvider, SchwarzPayEnvironmentProvider environmentProvider,
                InternalSepaRequirementsProvider sepaRequirementsProvider, SchwarzPayTicketsProvider ticketsProvider,
                SchwarzPayShoppingListProvider shoppingListProvider, WriteKeyUseCase writeKeyUseCase,
                ReadKeyUseCase readKeyUseCase, SchwarzPayLiteralsProvider literalsProvider,
                SchwarzPayTrackEventUseCase trackEventUseCase, SchwarzPayCurrencyFormatter currencyFormatter,
                String baseUrl) {
            providesMoshiProvider = PaymentsCoreNetworkModule_ProvidesMoshiFactory.create(module);
            providesMoshiConverterFactoryProvider = PaymentsCoreNetworkModule_ProvidesMoshiConverterFactoryFactory.create(module, providesMoshiProvider);
            accessTokenProviderInstance = InstanceFactory.create(accessTokenProvider);
            sessionDataProviderInstance = InstanceFactory.create(sessionDataProvider);
            acceptLanguageInterceptorProvider = AcceptLanguageInterceptor_Factory.create(sessionDataProviderInstance);
            // The OkHttp provider takes the access-token and session providers directly, plus
            // three interceptor providers; the operating-system and version interceptor providers
            // are created inline and kept in no field.
            providesOkHttpProvider = PaymentsCoreNetworkModule_ProvidesOkHttpFactory.create(module,
                    accessTokenProviderInstance, acceptLanguageInterceptorProvider, OperatingSystemInterceptor_Factory.create(),
                    VersionInterceptor_Factory.create(), sessionDataProviderInstance);
            providesRetrofitProvider = PaymentsCoreNetworkModule_ProvidesRetrofitFactory.create(module, providesMoshiConverterFactoryProvider, providesOkHttpProvider);
            environmentProviderInstance = InstanceFactory.create(environmentProvider);
            providesEnvironmentProvider = PaymentsCoreNetworkModule_ProvidesEnvironmentFactory.create(module, environmentProviderInstance);
            // createNullable accepts a null baseUrl, whereas InstanceFactory.create would throw on
            // it.
            baseUrlInstance = InstanceFactory.createNullable(baseUrl);
            providesPaymentsRetrofitProvider = PaymentsCoreNetworkModule_ProvidesPaymentsRetrofitFactory.create(module, providesRetrofitProvider, providesEnvironmentProvider, baseUrlInstance);
            providesProfileApiProvider = PaymentsCoreNetworkModule_ProvidesProfileApiFactory.create(module, providesPaymentsRetrofitProvider);
            tenderProviderInstance = InstanceFactory.create(tenderProvider);
            writeKeyUseCaseInstance = InstanceFactory.createNullable(writeKeyUseCase);
            readKeyUseCaseInstance = InstanceFactory.createNullable(readKeyUseCase);
            contextInstance = InstanceFactory.create(context);
            // Built from both key wrappers, the environment wrapper and the context wrapper; the
            // two key wrappers may hold null.
            internalLocalStorageUseCaseImplProvider = InternalLocalStorageUseCaseImpl_Factory.create(writeKeyUseCaseInstance,
                    readKeyUseCaseInstance, environmentProviderInstance, contextInstance);
            pinValidationTokenUseCaseProvider = PinValidationTokenUseCase_Factory.create(internalLocalStorageUseCaseImplProvider);
            // Takes the same seven inputs, in the same order, as the plain-path
            // profileNetworkDataSourceImpl(); the mapper factories are passed as raw Provider
            // casts.
            profileNetworkDataSourceImplProvider = ProfileNetworkDataSourceImpl_Factory.create(providesProfileApiProvider, sessionDataProviderInstance,
                    tenderProviderInstance, pinValidationTokenUseCaseProvider, providesMoshiProvider,
                    (Provider) CardResponseMapperImpl_Factory.create(), (Provider) SepaResponseMapperImpl_Factory.create());
            createPinUseCaseImplProvider = CreatePinUseCaseImpl_Factory.create(profileNetworkDataSourceImplProvider);
            validatePinUseCaseImplProvider = ValidatePinUseCaseImpl_Factory.create(profileNetworkDataSourceImplProvider);
            // Unlike the other three PIN use cases, change-PIN also gets the PIN validation token
            // provider besides the profile data source.
            changePinUseCaseImplProvider = ChangePinUseCaseImpl_Factory.create(profileNetworkDataSourceImplProvider, pinValidationTokenUseCaseProvider);
            forgotPinUseCaseImplProvider = ForgotPinUseCaseImpl_Factory.create(profileNetworkDataSourceImplProvider);
            // createNullable, because Factory.create did not check the track-event use case; every
            // tracker provider wired after this line depends on it.
            trackEventUseCaseInstance = InstanceFactory.createNullable(trackEventUseCase);
            internalSchwarzPayTrackEventUseCaseImplProvider = InternalSchwarzPayTrackEventUseCaseImpl_Factory.create(trackEventUseCaseInstance, sessionDataProviderInstance);
        }

        /**
         * Each call builds a new UniqueAccountUrlsDataSourceImpl together with the host's
         * environment and session providers.
         */
        public final GetUniqueAccountEditAddressUrlUseCaseImpl getUniqueAccountEditAddressUrlUseCaseImpl() {
            return new GetUniqueAccountEditAddressUrlUseCaseImpl(new UniqueAccountUrlsDataSourceImpl(), environmentProvider, sessionDataProvider);
        }

        /**
         * The first two arguments are two separate InternalLocalStorageUseCaseImpl objects, each
         * built from the same key use cases, environment and context, followed by a new literals
         * provider and a new biometric helper tracker. biometricHelper() returns this method's
         * result, so every caller gets its own helper.
         */
        public final BiometricHelperImpl biometricHelperImpl() {
            return new BiometricHelperImpl(internalLocalStorageUseCaseImpl(), internalLocalStorageUseCaseImpl(), internalSchwarzPayLiteralsProviderImpl(), biometricHelperTracker());
        }

        /**
         * Used only by the remember-PIN presenter, through a new payment-method data source per
         * call.
         */
        public final ValidateDefaultPaymentMethodInfoUseCaseImpl validateDefaultPaymentMethodInfoUseCaseImpl() {
            return new ValidateDefaultPaymentMethodInfoUseCaseImpl(paymentMethodNetworkDataSourceImpl());
        }

        /**
         * Wires the PIN screen, profile, address and edit-address parts of the provider graph on
         * top of what initialize set up, for example the profile data source provider and
         * internalSchwarzPayTrackEventUseCaseImplProvider. It ends with the raw edit-address
         * presenter provider, which initialize3 then wraps.
         */
        public final void initialize2(PaymentsCoreNetworkModule module, Context context,
                SchwarzPayPersonalDataProvider personalDataProvider,
                SchwarzPaySessionDataProvider sessionDataProvider, SchwarzPayTenderProvider tenderProvider,
                SchwarzPayMarketLauncherProvider marketLauncherProvider,
                SchwarzPayWalletOutLoginNavigator walletOutLoginNavigator,
                SchwarzPayAccessTokenProvider accessTokenProvider, SchwarzPayEnvironmentProvider environmentProvider,
                InternalSepaRequirementsProvider sepaRequirementsProvider, SchwarzPayTicketsProvider ticketsProvider,
                SchwarzPayShoppingListProvider shoppingListProvider, WriteKeyUseCase writeKeyUseCase,
                ReadKeyUseCase readKeyUseCase, SchwarzPayLiteralsProvider literalsProvider,
                SchwarzPayTrackEventUseCase trackEventUseCase, SchwarzPayCurrencyFormatter currencyFormatter,
                String baseUrl) {
            pinTrackerImplProvider = PinTrackerImpl_Factory.create(internalSchwarzPayTrackEventUseCaseImplProvider);
            // DoubleCheck builds the cache on the first get() and returns that object on every
            // later get(); this is the one piece of shared state in the component.
            featuresCacheUseCaseImplProvider = DoubleCheck.provider(FeaturesCacheUseCaseImpl_Factory.create());
            showForgotPinLinkUseCaseImplProvider = ShowForgotPinLinkUseCaseImpl_Factory.create(featuresCacheUseCaseImplProvider);
            // Six providers go into the security presenter: create, validate, change and forgot
            // PIN, the PIN tracker and show-forgot-PIN-link, which itself reads the shared
            // features cache.
            securityPresenterProvider = SecurityPresenter_Factory.create(createPinUseCaseImplProvider, validatePinUseCaseImplProvider,
                    changePinUseCaseImplProvider, forgotPinUseCaseImplProvider, pinTrackerImplProvider, showForgotPinLinkUseCaseImplProvider);
            securityPresenterFactoryProvider = SecurityPresenter_Factory_Impl.createFactoryProvider(securityPresenterProvider);
            getProfileUseCaseImplProvider = GetProfileUseCaseImpl_Factory.create(profileNetworkDataSourceImplProvider);
            createProfileUseCaseImplProvider = CreateProfileUseCaseImpl_Factory.create(profileNetworkDataSourceImplProvider);
            getProfileAndCreateProfileUseCaseImplProvider = GetProfileAndCreateProfileUseCaseImpl_Factory.create(getProfileUseCaseImplProvider,
                    createProfileUseCaseImplProvider, featuresCacheUseCaseImplProvider);
            // Validate-PIN and get-or-create profile, both derived from the single profile data
            // source provider made in initialize.
            securitySepaLaunchPresenterProvider = SecuritySepaLaunchPresenter_Factory.create(validatePinUseCaseImplProvider, getProfileAndCreateProfileUseCaseImplProvider);
            securitySepaLaunchPresenterFactoryProvider = SecuritySepaLaunchPresenter_Factory_Impl.createFactoryProvider(securitySepaLaunchPresenterProvider);
            sendAddressUseCaseImplProvider = SendAddressUseCaseImpl_Factory.create(profileNetworkDataSourceImplProvider);
            // Built from the Retrofit builder provider, not from the payments Retrofit, matching
            // the plain-path retrofitApiCreatorImpl().
            retrofitApiCreatorImplProvider = RetrofitApiCreatorImpl_Factory.create(providesRetrofitProvider);
            provideRetrofitApiCreatorProvider = PaymentsCoreNetworkModule_ProvideRetrofitApiCreatorFactory.create(module, retrofitApiCreatorImplProvider);
            // The provider-graph twin of addressApi(): a creator, an environment and the possibly
            // null base URL.
            providesAddressApiProvider = PaymentsCoreNetworkModule_ProvidesAddressApiFactory.create(module,
                    provideRetrofitApiCreatorProvider, providesEnvironmentProvider, baseUrlInstance);
            uniqueAccountAddressDatasourceImplProvider = UniqueAccountAddressDatasourceImpl_Factory.create(providesAddressApiProvider, AddressMapper_Factory.create());
            getUniqueAccountAddressListUseCaseImplProvider = GetUniqueAccountAddressListUseCaseImpl_Factory.create(uniqueAccountAddressDatasourceImplProvider);
            addressManagerTrackingImplProvider = AddressManagerTrackingImpl_Factory.create(internalSchwarzPayTrackEventUseCaseImplProvider);
            // Sends addresses through the profile data source while listing them through the
            // address data source, so the presenter touches two separate APIs.
            addressManagerPresenterProvider = AddressManagerPresenter_Factory.create(sendAddressUseCaseImplProvider,
                    getUniqueAccountAddressListUseCaseImplProvider, sessionDataProviderInstance, addressManagerTrackingImplProvider);
            addressManagerPresenterFactoryProvider = AddressManagerPresenter_Factory_Impl.createFactoryProvider(addressManagerPresenterProvider);
            // createNullable, because the literals provider is not checked in Factory.create.
            literalsProviderInstance = InstanceFactory.createNullable(literalsProvider);
            internalSchwarzPayLiteralsProviderImplProvider = InternalSchwarzPayLiteralsProviderImpl_Factory.create(literalsProviderInstance);
            addressAdapterProvider = AddressAdapter_Factory.create(internalSchwarzPayLiteralsProviderImplProvider);
            addressAdapterFactoryProvider = AddressAdapter_Factory_Impl.createFactoryProvider(addressAdapterProvider);
            // The raw cast on the URL data source factory lets it match the parameter type; the
            // environment and session wrappers are the ones made in initialize.
            getUniqueAccountEditAddressUrlUseCaseImplProvider = GetUniqueAccountEditAddressUrlUseCaseImpl_Factory.create((Provider) UniqueAccountUrlsDataSourceImpl_Factory.create(),
                    environmentProviderInstance, sessionDataProviderInstance);
            // Only the raw presenter factory is made here; its factory provider is wrapped at the
            // start of initialize3, which is one reason the order of the three initialize calls
            // matters.
            editAddressPresenterProvider = EditAddressPresenter_Factory.create(getUniqueAccountEditAddressUrlUseCaseImplProvider, accessTokenProviderInstance);
        }

        /**
         * Returns a new factory each call; the factory's create takes a coroutine scope that the
         * caller must supply non-null.
         */
        @Override
        public CardDetailActivity.Component.Factory cardDetailComponentFactory() {
            return new CardDetailComponentFactory(self);
        }

        /**
         * Wraps the host's currency formatter, which may be null since Factory.create does not
         * check it.
         */
        public final InternalCurrencyFormatterImpl internalCurrencyFormatterImpl() {
            return new InternalCurrencyFormatterImpl(currencyFormatter);
        }

        /**
         * Gives the pre-auth bottom sheet its tracker, through a new internal track-event use case
         * per call.
         */
        public final PreAuthTrackerImpl preAuthTrackerImpl() {
            return new PreAuthTrackerImpl(internalSchwarzPayTrackEventUseCaseImpl());
        }

        @Override
        public EnrollmentResultFragment.Component.Factory enrollmentResultComponentFactory() {
            return new EnrollmentResultComponentFactory(self);
        }

        /**
         * Its own profile data source per call; the OTP code presenter receives this together with
         * requestOTPUseCaseImpl, each with a separate data source.
         */
        public final ValidateOTPUseCaseImpl validateOTPUseCaseImpl() {
            return new ValidateOTPUseCaseImpl(profileNetworkDataSourceImpl());
        }

        /**
         * Each biometricHelperImpl call builds one of these, so every helper has its own tracker.
         */
        public final BiometricHelperTracker biometricHelperTracker() {
            return new BiometricHelperTracker(internalSchwarzPayTrackEventUseCaseImpl());
        }

        @Override
        public EnrollmentWebViewFragment.Component.Factory enrollmentWebViewComponentFactory() {
            return new EnrollmentWebViewComponentFactory(self);
        }

        /**
         * Reads the fields, not a provider, so each call gives a new wrapper; the write and read
         * key use cases may be null here, since Factory.create did not check them.
         */
        public final InternalLocalStorageUseCaseImpl internalLocalStorageUseCaseImpl() {
            return new InternalLocalStorageUseCaseImpl(writeKeyUseCase, readKeyUseCase, environmentProvider, context);
        }

        /**
         * Wires email verification, SSO URLs, personal data, pay settings, payment methods and
         * card deletion. It reads providers from both earlier methods, for example
         * profileNetworkDataSourceImplProvider from initialize, and
         * getUniqueAccountAddressListUseCaseImplProvider and
         * uniqueAccountAddressDatasourceImplProvider from initialize2.
         */
        public final void initialize3(PaymentsCoreNetworkModule module, Context context,
                SchwarzPayPersonalDataProvider personalDataProvider,
                SchwarzPaySessionDataProvider sessionDataProvider, SchwarzPayTenderProvider tenderProvider,
                SchwarzPayMarketLauncherProvider marketLauncherProvider,
                SchwarzPayWalletOutLoginNavigator walletOutLoginNavigator,
                SchwarzPayAccessTokenProvider accessTokenProvider, SchwarzPayEnvironmentProvider environmentProvider,
                InternalSepaRequirementsProvider sepaRequirementsProvider, SchwarzPayTicketsProvider ticketsProvider,
                SchwarzPayShoppingListProvider shoppingListProvider, WriteKeyUseCase writeKeyUseCase,
                ReadKeyUseCase readKeyUseCase, SchwarzPayLiteralsProvider literalsProvider,
                SchwarzPayTrackEventUseCase trackEventUseCase, SchwarzPayCurrencyFormatter currencyFormatter,
                String baseUrl) {
            editAddressPresenterFactoryProvider = EditAddressPresenter_Factory_Impl.createFactoryProvider(editAddressPresenterProvider);
            checkValidEmailUseCaseImplProvider = CheckValidEmailUseCaseImpl_Factory.create(profileNetworkDataSourceImplProvider);
            sendValidationEmailUseCaseImplProvider = SendValidationEmailUseCaseImpl_Factory.create(profileNetworkDataSourceImplProvider);
            // InstanceFactory.create is safe to call here only because Factory.create already
            // rejected a null SEPA requirements provider.
            sepaRequirementsProviderInstance = InstanceFactory.create(sepaRequirementsProvider);
            // Both URL providers compute their value from the environment provider when get() is
            // called, not once at this point.
            provideUniqueAccountUrlProvider = PaymentsAndroidModule_Companion_ProvideUniqueAccountUrlFactory.create(environmentProviderInstance);
            provideSsoUrlProvider = PaymentsAndroidModule_Companion_ProvideSsoUrlFactory.create(environmentProviderInstance);
            // Same five inputs, in the same order, as ssoUrlsProxyImpl(): session, SEPA
            // requirements, access token, unique-account URL and SSO URL.
            ssoUrlsProxyImplProvider = SsoUrlsProxyImpl_Factory.create(sessionDataProviderInstance, sepaRequirementsProviderInstance,
                    accessTokenProviderInstance, provideUniqueAccountUrlProvider, provideSsoUrlProvider);
            verifyEmailPresenterProvider = VerifyEmailPresenter_Factory.create(checkValidEmailUseCaseImplProvider,
                    sendValidationEmailUseCaseImplProvider, ssoUrlsProxyImplProvider, internalSchwarzPayTrackEventUseCaseImplProvider);
            verifyEmailPresenterFactoryProvider = VerifyEmailPresenter_Factory_Impl.createFactoryProvider(verifyEmailPresenterProvider);
            checkEmailPresenterProvider = CheckEmailPresenter_Factory.create(sendValidationEmailUseCaseImplProvider,
                    checkValidEmailUseCaseImplProvider, sepaRequirementsProviderInstance);
            checkEmailPresenterFactoryProvider = CheckEmailPresenter_Factory_Impl.createFactoryProvider(checkEmailPresenterProvider);
            // The personal-data presenter factory lists addresses through the provider-graph
            // address use case and tracks through the internal track-event provider.
            personalDataWebviewPresenterProvider = PersonalDataWebviewPresenter_Factory.create(sessionDataProviderInstance,
                    accessTokenProviderInstance, getUniqueAccountAddressListUseCaseImplProvider, internalSchwarzPayTrackEventUseCaseImplProvider);
            personalDataWebviewPresenterFactoryProvider = PersonalDataWebviewPresenter_Factory_Impl.createFactoryProvider(personalDataWebviewPresenterProvider);
            deleteLidlPayProfileUseCaseImplProvider = DeleteLidlPayProfileUseCaseImpl_Factory.create(profileNetworkDataSourceImplProvider);
            paySettingsTrackerProvider = PaySettingsTracker_Factory.create(internalSchwarzPayTrackEventUseCaseImplProvider);
            // Address status reads through the same address data source provider as the address
            // list use case from initialize2.
            getAddressStatusUseCaseImplProvider = GetAddressStatusUseCaseImpl_Factory.create(uniqueAccountAddressDatasourceImplProvider,
                    sessionDataProviderInstance);
            paySettingsPresenterProvider = PaySettingsPresenter_Factory.create(deleteLidlPayProfileUseCaseImplProvider,
                    paySettingsTrackerProvider, getAddressStatusUseCaseImplProvider);
            paySettingsPresenterFactoryProvider = PaySettingsPresenter_Factory_Impl.createFactoryProvider(paySettingsPresenterProvider);
            // Derived from the payments Retrofit provider, like the profile API provider in
            // initialize.
            providesPaymentMethodsApiProvider = PaymentsCoreNetworkModule_ProvidesPaymentMethodsApiFactory.create(module, providesPaymentsRetrofitProvider);
            paymentMethodsMapperImplProvider = PaymentMethodsMapperImpl_Factory.create((Provider) CardResponseMapperImpl_Factory.create(),
                    (Provider) SepaResponseMapperImpl_Factory.create());
            // Same inputs, in the same order, as the plain-path
            // paymentMethodNetworkDataSourceImpl().
            paymentMethodNetworkDataSourceImplProvider = PaymentMethodNetworkDataSourceImpl_Factory.create(providesPaymentMethodsApiProvider,
                    tenderProviderInstance, sessionDataProviderInstance, paymentMethodsMapperImplProvider,
                    (Provider) SepaPaymentLimitResponseMapperImpl_Factory.create(), providesMoshiProvider);
            deleteCardUseCaseImplProvider = DeleteCardUseCaseImpl_Factory.create(paymentMethodNetworkDataSourceImplProvider);
            // Card deletion and profile deletion both go to the confirm-delete presenter, one
            // through the payment-method data source and one through the profile data source.
            confirmDeletePresenterProvider = ConfirmDeletePresenter_Factory.create(deleteCardUseCaseImplProvider, deleteLidlPayProfileUseCaseImplProvider);
            confirmDeletePresenterFactoryProvider = ConfirmDeletePresenter_Factory_Impl.createFactoryProvider(confirmDeletePresenterProvider);
        }

        /**
         * Exposes the helper through its interface; each call builds a new one, with its two
         * local-storage wrappers and its own tracker.
         */
        @Override
        public BiometricHelper biometricHelper() {
            return biometricHelperImpl();
        }

        /**
         * New profile data source per call; the wallet, pre-auth and pay-token paths each get
         * their own instance.
         */
        public final ValidatePinUseCaseImpl validatePinUseCaseImpl() {
            return new ValidatePinUseCaseImpl(profileNetworkDataSourceImpl());
        }

        public final ProcessResultTrackerImpl processResultTrackerImpl() {
            return new ProcessResultTrackerImpl(internalSchwarzPayTrackEventUseCaseImpl());
        }

        /**
         * Returns a new flow on each call, with a new navigator and a new QR use case.
         */
        @Override
        public ChangeCardFlow changeCardFlow() {
            return changeCardFlowImpl();
        }

        /**
         * A new wrapper per call around the host's literals provider, which may be null because
         * Factory.create does not check it; many inject methods call this once per screen.
         */
        public final InternalSchwarzPayLiteralsProviderImpl internalSchwarzPayLiteralsProviderImpl() {
            return new InternalSchwarzPayLiteralsProviderImpl(literalsProvider);
        }

        public final BiometricTrackerImpl biometricTrackerImpl() {
            return new BiometricTrackerImpl(internalSchwarzPayTrackEventUseCaseImpl());
        }

        /**
         * Exposes the plain-path use case; each call builds its own profile data source and
         * Retrofit chain.
         */
        @Override
        public GetProfileUseCase getProfileUseCase() {
            return getProfileUseCaseImpl();
        }

        /**
         * Combines a new pay-token tracker, a new biometric helper and a new validate-PIN use
         * case; paymentTokenFlowImpl and the payment-method list navigator are its callers.
         */
        public final ValidateUserPinImpl validateUserPinImpl() {
            return new ValidateUserPinImpl(paymentTokenTrackerImpl(), biometricHelperImpl(), validatePinUseCaseImpl());
        }

        /**
         * Goes through paymentsRetrofit(), so each call builds a new builder, converter and client
         * before the API is created.
         */
        public final ProfileApi profileApi() {
            return PaymentsCoreNetworkModule_ProvidesProfileApiFactory.providesProfileApi(paymentsCoreNetworkModule, paymentsRetrofit());
        }

        @Override
        public InternalSchwarzPayLiteralsProvider internalSchwarzPayLiteralsProvider() {
            return internalSchwarzPayLiteralsProviderImpl();
        }

        /**
         * Each tracker method in this component builds one of these; the host's track-event use
         * case may be null, since it was not checked in Factory.create.
         */
        public final InternalSchwarzPayTrackEventUseCaseImpl internalSchwarzPayTrackEventUseCaseImpl() {
            return new InternalSchwarzPayTrackEventUseCaseImpl(trackEventUseCase, sessionDataProvider);
        }

        public final CardDetailTrackerImpl cardDetailTrackerImpl() {
            return new CardDetailTrackerImpl(internalSchwarzPayTrackEventUseCaseImpl());
        }

        /**
         * Returned through its interface; the migration reads and writes through a new
         * local-storage wrapper.
         */
        @Override
        public MigratePasscodeUseCase migratePasscodeUseCase() {
            return migratePasscodeUseCaseImpl();
        }

        public final WalletTrackerImpl walletTrackerImpl() {
            return new WalletTrackerImpl(internalSchwarzPayTrackEventUseCaseImpl());
        }

        /**
         * The only input is a new literals provider.
         */
        public final ProfileBlockedViewModel profileBlockedViewModel() {
            return new ProfileBlockedViewModel(internalSchwarzPayLiteralsProviderImpl());
        }

        /**
         * The selector factory's create takes only the fragment; the child derives its coroutine
         * scope from that fragment.
         */
        @Override
        public PaymentMethodSelectorSubComponent.Factory paymentMethodSelectorSubComponentFactory() {
            return new PaymentMethodSelectorComponentFactory(self);
        }

        /**
         * Wraps the host's shopping-list provider, which may be null since Factory.create did not
         * check it; the tickets navigator below follows the same rule.
         */
        public final InternalWalletOutShoppingListNavigatorImpl internalWalletOutShoppingListNavigatorImpl() {
            return new InternalWalletOutShoppingListNavigatorImpl(shoppingListProvider);
        }

        /**
         * Both collaborators are new per call; the QR use case brings its own QR data source and
         * payments Retrofit chain.
         */
        public final ChangeCardFlowImpl changeCardFlowImpl() {
            return new ChangeCardFlowImpl(new ChangeCardNavigatorImpl(), generatePaymentQrUseCaseImpl());
        }

        /**
         * Builds the whole pay-token graph on every call; nothing in it is shared with earlier
         * flows except the host's own providers.
         */
        @Override
        public PaymentTokenFlow paymentTokenFlow() {
            return paymentTokenFlowImpl();
        }

        public final InternalWalletOutTicketsNavigatorImpl internalWalletOutTicketsNavigatorImpl() {
            return new InternalWalletOutTicketsNavigatorImpl(ticketsProvider);
        }

        /**
         * One call traces as: profileApi() to paymentsRetrofit() to retrofitBuilder(), which calls
         * converterFactory() (first providesMoshi call) and okHttpClient() (three new
         * interceptors); then pinValidationTokenUseCase() builds a local-storage wrapper, a second
         * providesMoshi call follows, and two new mappers are made. So a single data source costs
         * two providesMoshi calls and one OkHttp client.
         */
        public final ProfileNetworkDataSourceImpl profileNetworkDataSourceImpl() {
            return new ProfileNetworkDataSourceImpl(profileApi(), sessionDataProvider, tenderProvider, pinValidationTokenUseCase(),
                    PaymentsCoreNetworkModule_ProvidesMoshiFactory.providesMoshi(paymentsCoreNetworkModule), new CardResponseMapperImpl(),
                    new SepaResponseMapperImpl());
        }

        @Override
        public UpdateLidlPayActivationUseCase updateLidlPayActivationUseCase() {
            return updateLidlPayActivationUseCaseImpl();
        }

        /**
         * Builds its own repository, so invalidation acts on that repository object and not on any
         * repository held by a cached-read use case made elsewhere.
         */
        public final InvalidateCachedPaymentMethodsUseCaseImpl invalidateCachedPaymentMethodsUseCaseImpl() {
            return new InvalidateCachedPaymentMethodsUseCaseImpl(paymentMethodsRepositoryImpl());
        }

        /**
         * The module is copied to a local only so the same instance goes to both calls;
         * providesMoshi runs each time this method runs.
         */
        public final Converter.Factory converterFactory() {
            PaymentsCoreNetworkModule module = paymentsCoreNetworkModule;
            return PaymentsCoreNetworkModule_ProvidesMoshiConverterFactoryFactory.providesMoshiConverterFactory(module,
                    PaymentsCoreNetworkModule_ProvidesMoshiFactory.providesMoshi(module));
        }

        /**
         * The body is empty, so the activity receives no members from this component.
         */
        @Override
        public void inject(AddressManagerActivity activity) {}

        public final MigratePasscodeUseCaseImpl migratePasscodeUseCaseImpl() {
            return new MigratePasscodeUseCaseImpl(internalLocalStorageUseCaseImpl());
        }

        /**
         * Goes through paymentsRetrofit(); pspDataSource, pspTransactionDataSourceImpl and
         * enrollmentPspApiDataSourceImpl each call this for their own API object.
         */
        public final PspApi pspApi() {
            return PaymentsCoreNetworkModule_ProvidesPspApiFactory.providePspApi(paymentsCoreNetworkModule, paymentsRetrofit());
        }

        @Override
        public void inject(AddressManagerFragment fragment) {
            injectAddressManagerFragment(fragment);
        }

        /**
         * Recomputed from the environment provider on every call; ssoUrlsProxyImpl and
         * injectPersonalDataWebviewFragment read it this way.
         */
        public final String uniqueAccountUrl() {
            return PaymentsAndroidModule_Companion_ProvideUniqueAccountUrlFactory.provideUniqueAccountUrl(environmentProvider);
        }

        /**
         * Used only inside getProfileAndCreateProfileUseCaseImpl, with its own profile data
         * source.
         */
        public final CreateProfileUseCaseImpl createProfileUseCaseImpl() {
            return new CreateProfileUseCaseImpl(profileNetworkDataSourceImpl());
        }

        @Override
        public void inject(EditAddressFragment fragment) {
            injectEditAddressFragment(fragment);
        }

        /**
         * Like uniqueAccountUrl, computed from the environment provider on every call.
         */
        public final String ssoUrl() {
            return PaymentsAndroidModule_Companion_ProvideSsoUrlFactory.provideSsoUrl(environmentProvider);
        }

        /**
         * Both pre-auth use cases build one of these, so a pre-auth presenter holds two PSP data
         * sources, each on its own Retrofit chain.
         */
        public final PspDataSource pspDataSource() {
            return new PspDataSource(pspApi(), PaymentsCoreNetworkModule_ProvidesMoshiFactory.providesMoshi(paymentsCoreNetworkModule),
                    new PreAuthResponseMapperImpl());
        }

        @Override
        public void inject(PayAddressFragment fragment) {
            injectPayAddressFragment(fragment);
        }

        /**
         * Three inputs: a new literals provider, a new pay-token tracker and the host's tender
         * provider.
         */
        public final NavigatorImpl navigatorImpl() {
            return new NavigatorImpl(internalSchwarzPayLiteralsProviderImpl(), paymentTokenTrackerImpl(), tenderProvider);
        }

        public final DeleteCardUseCaseImpl deleteCardUseCaseImpl() {
            return new DeleteCardUseCaseImpl(paymentMethodNetworkDataSourceImpl());
        }

        /**
         * The body is empty, so the dialog receives no members from this component.
         */
        @Override
        public void inject(CustomDialogFragment fragment) {}

        /**
         * The interceptor objects are new per client, while the access token and session providers
         * are the host's shared instances.
         */
        public final OkHttpClient okHttpClient() {
            return PaymentsCoreNetworkModule_ProvidesOkHttpFactory.providesOkHttp(paymentsCoreNetworkModule, accessTokenProvider,
                    acceptLanguageInterceptor(), new OperatingSystemInterceptor(), new VersionInterceptor(), sessionDataProvider);
        }

        /**
         * The transaction data source reads tender and session data straight from the host's
         * providers on each call.
         */
        public final PspTransactionDataSourceImpl pspTransactionDataSourceImpl() {
            return new PspTransactionDataSourceImpl(pspApi(), tenderProvider, sessionDataProvider);
        }

        /**
         * The body is empty, so the dialog receives no members from this component.
         */
        @Override
        public void inject(ExpiredPaymentOneButtonDialogFragment fragment) {}

        public final OnboardingTrackerImpl onboardingTrackerImpl() {
            return new OnboardingTrackerImpl(internalSchwarzPayTrackEventUseCaseImpl());
        }

        /**
         * Seven inputs: a new PSP API, the host's session, tender, personal data and environment
         * providers, a new security profiler helper and a new PSP URL mapper.
         * getEnrollmentUrlUseCaseImpl and getScaUrlUseCaseImpl each build their own instance.
         */
        public final EnrollmentPspApiDataSourceImpl enrollmentPspApiDataSourceImpl() {
            return new EnrollmentPspApiDataSourceImpl(pspApi(), sessionDataProvider, tenderProvider, new SecurityIdProfilerHelperImpl(),
                    personalDataProvider, environmentProvider, new PspUrlMapperImpl());
        }

        @Override
        public void inject(PaymentProcessResultFragment fragment) {
            injectPaymentProcessResultFragment(fragment);
        }

        /**
         * A new literals provider and a new onboarding tracker per call, so each injected activity
         * gets its own pair.
         */
        public final OnboardingViewModel onboardingViewModel() {
            return new OnboardingViewModel(internalSchwarzPayLiteralsProviderImpl(), onboardingTrackerImpl());
        }

        /**
         * Reads through the payment-methods API, not the PSP API, with the host's tender provider.
         */
        public final QRDataSourceImpl qrDataSourceImpl() {
            return new QRDataSourceImpl(paymentMethodsApi(), tenderProvider);
        }

        @Override
        public void inject(SepaEnrollmentTermsAndConditionsFragment fragment) {
            injectSepaEnrollmentTermsAndConditionsFragment(fragment);
        }

        public final PaymentMethodListTrackerImpl paymentMethodListTrackerImpl() {
            return new PaymentMethodListTrackerImpl(internalSchwarzPayTrackEventUseCaseImpl());
        }

        public final EnrollmentWebViewTrackerImpl enrollmentWebViewTrackerImpl() {
            return new EnrollmentWebViewTrackerImpl(internalSchwarzPayTrackEventUseCaseImpl());
        }

        @Override
        public void inject(SepaOnBoardingFragment fragment) {
            injectSepaOnBoardingFragment(fragment);
        }

        /**
         * The plain-path twin of paymentMethodNetworkDataSourceImpl's provider in initialize3;
         * this call builds a new mapper pair and triggers two providesMoshi calls, one in
         * converterFactory and one here.
         */
        public final PaymentMethodNetworkDataSourceImpl paymentMethodNetworkDataSourceImpl() {
            return new PaymentMethodNetworkDataSourceImpl(paymentMethodsApi(), tenderProvider, sessionDataProvider, paymentMethodsMapperImpl(),
                    new SepaPaymentLimitResponseMapperImpl(), PaymentsCoreNetworkModule_ProvidesMoshiFactory.providesMoshi(paymentsCoreNetworkModule));
        }

        /**
         * Recomputed from the host's environment provider on each call; paymentsRetrofit and
         * addressApi each call it for themselves.
         */
        public final Environment environment() {
            return PaymentsCoreNetworkModule_ProvidesEnvironmentFactory.providesEnvironment(paymentsCoreNetworkModule, environmentProvider);
        }

        @Override
        public void inject(CheckEmailFragment fragment) {
            injectCheckEmailFragment(fragment);
        }

        public final PaymentMethodsApi paymentMethodsApi() {
            return PaymentsCoreNetworkModule_ProvidesPaymentMethodsApiFactory.providesPaymentMethodsApi(paymentsCoreNetworkModule, paymentsRetrofit());
        }

        /**
         * The session data provider is passed in both the second and the fifth position, so both
         * parameters see the same host object; the security profiler helper and the PIN token use
         * case are new.
         */
        public final GeneratePaymentQrUseCaseImpl generatePaymentQrUseCaseImpl() {
            return new GeneratePaymentQrUseCaseImpl(qrDataSourceImpl(), sessionDataProvider, pinValidationTokenUseCase(),
                    new SecurityIdProfilerHelperImpl(), sessionDataProvider);
        }

        @Override
        public void inject(PersonalDataWebviewFragment fragment) {
            injectPersonalDataWebviewFragment(fragment);
        }

        /**
         * The card and SEPA mappers are new per call, matching the mapper factories handed to the
         * provider graph.
         */
        public final PaymentMethodsMapperImpl paymentMethodsMapperImpl() {
            return new PaymentMethodsMapperImpl(new CardResponseMapperImpl(), new SepaResponseMapperImpl());
        }

        public final RequestOTPUseCaseImpl requestOTPUseCaseImpl() {
            return new RequestOTPUseCaseImpl(profileNetworkDataSourceImpl());
        }

        @Override
        public void inject(VerifyEmailFragment fragment) {
            injectVerifyEmailFragment(fragment);
        }

        /**
         * The only place that builds a repository; getCachedPaymentMethodsUseCaseImpl and
         * invalidateCachedPaymentMethodsUseCaseImpl each call it separately.
         */
        public final PaymentMethodsRepositoryImpl paymentMethodsRepositoryImpl() {
            return new PaymentMethodsRepositoryImpl(paymentMethodNetworkDataSourceImpl());
        }

        /**
         * New payment-method data source per call; the remember-PIN presenter gets this next to
         * validateDefaultPaymentMethodInfoUseCaseImpl, which has its own.
         */
        public final GetAdditionalInfoUseCaseImpl getAdditionalInfoUseCaseImpl() {
            return new GetAdditionalInfoUseCaseImpl(paymentMethodNetworkDataSourceImpl());
        }

        @Override
        public void inject(OnboardingActivity activity) {
            injectOnboardingActivity(activity);
        }

        /**
         * Eleven collaborators. Counting nested calls, one flow holds three TrackerImpl objects
         * (direct, in validateUserPinImpl, in navigatorImpl), three literals providers (direct, in
         * the biometric helper, in the navigator) and two SecurityIdProfilerHelperImpl objects
         * (direct and inside generatePaymentQrUseCaseImpl).
         */
        public final PaymentTokenFlowImpl paymentTokenFlowImpl() {
            return new PaymentTokenFlowImpl(
                    generatePaymentQrUseCaseImpl(),
                    internalSchwarzPayLiteralsProviderImpl(),
                    validateUserPinImpl(),
                    paymentTokenTrackerImpl(),
                    getProfilePayTokenUseCaseImpl(),
                    getPaymentMethodsPayTokenUseCase(),
                    navigatorImpl(),
                    new RequestNotificationsUseCaseImpl(),
                    new CheckSepaCanPayErrorStatesUseCaseImpl(),
                    new SecurityIdProfilerHelperImpl(),
                    getUpdatePaymentMethodUseCase()
            );
        }

        /**
         * Builds a new Retrofit.Builder and re-reads the environment on each call, then lets the
         * module combine them with the possibly null baseUrl.
         */
        public final Retrofit paymentsRetrofit() {
            return PaymentsCoreNetworkModule_ProvidesPaymentsRetrofitFactory.providesPaymentsRetrofit(
                    paymentsCoreNetworkModule,
                    retrofitBuilder(),
                    environment(),
                    baseUrl);
        }

        @Override
        public void inject(ActivateBiometricFragment fragment) {
            injectActivateBiometricFragment(fragment);
        }

        /**
         * A new tracker per call; the security fragment gets one from here, while its presenter
         * gets another from pinTrackerImplProvider.
         */
        public final PinTrackerImpl pinTrackerImpl() {
            return new PinTrackerImpl(internalSchwarzPayTrackEventUseCaseImpl());
        }

        /**
         * The wallet presenter is its only plain-path caller; the address data source is new per
         * call.
         */
        public final GetAddressStatusUseCaseImpl getAddressStatusUseCaseImpl() {
            return new GetAddressStatusUseCaseImpl(uniqueAccountAddressDatasourceImpl(), sessionDataProvider);
        }

        @Override
        public void inject(CardsDeletedFragment fragment) {
            injectCardsDeletedFragment(fragment);
        }

        /**
         * Each call wraps a new local-storage wrapper built from the fields, so token reads and
         * writes go to whatever store the host key use cases use.
         */
        public final PinValidationTokenUseCase pinValidationTokenUseCase() {
            return new PinValidationTokenUseCase(internalLocalStorageUseCaseImpl());
        }

        /**
         * Hands a new RetrofitApiCreatorImpl to the module, which may return it as is or wrap it;
         * addressApi is the caller.
         */
        public final RetrofitApiCreator retrofitApiCreator() {
            return PaymentsCoreNetworkModule_ProvideRetrofitApiCreatorFactory.provideRetrofitApiCreator(paymentsCoreNetworkModule, retrofitApiCreatorImpl());
        }
    }

    /**
     * Child graph for the card detail screen. It keeps the parent and a caller-supplied coroutine
     * scope and builds a new presenter on each injection from the parent's plain methods.
     */
    public static final class CardDetailComponent implements CardDetailActivity.Component {
        public final CardDetailComponent self = this;
        public final PaymentsComponent component;
        public final CoroutineScope scope;

        public CardDetailComponent(PaymentsComponent component, CoroutineScope scope) {
            this.component = component;
            this.scope = scope;
        }

        @Override
        public void inject(CardDetailActivity activity) {
            injectCardDetailActivity(activity);
        }

        /**
         * The presenter is built first, then a new literals provider and a new UI mapper; nothing
         * is kept on this component between injections.
         */
        public final CardDetailActivity injectCardDetailActivity(CardDetailActivity activity) {
            CardDetailActivity_MembersInjector.injectPresenter(activity, cardDetailPresenter());
            CardDetailActivity_MembersInjector.injectLiteralsProvider(activity, component.internalSchwarzPayLiteralsProviderImpl());
            CardDetailActivity_MembersInjector.injectUIMapper(activity, new PaymentMethodDetailUIMapperImpl());
            return activity;
        }

        /**
         * The scope is the one passed to CardDetailComponentFactory.create, already checked
         * non-null there; update and delete use cases each have their own payment-method data
         * source.
         */
        public final CardDetailPresenter cardDetailPresenter() {
            return new CardDetailPresenter(scope, component.getUpdatePaymentMethodUseCase(), component.deleteCardUseCaseImpl(),
                    component.internalSchwarzPayLiteralsProviderImpl(), component.cardDetailTrackerImpl());
        }
    }

    /**
     * Child graph for the payment-method list. It keeps the activity and scope given to its
     * factory, and the argument readers and the navigator use that activity.
     */
    public static final class PaymentMethodListComponent implements PaymentMethodListActivity.Component {
        public final PaymentMethodListComponent self = this;
        public final PaymentsComponent component;
        public final PaymentMethodListActivity activity;
        public final CoroutineScope scope;

        public PaymentMethodListComponent(PaymentsComponent component, PaymentMethodListActivity activity, CoroutineScope scope) {
            this.component = component;
            this.activity = activity;
            this.scope = scope;
        }

        @Override
        public void inject(PaymentMethodListActivity paymentMethodListActivity) {
            injectPaymentMethodListActivity(paymentMethodListActivity);
        }

        /**
         * Read from the kept activity by the module function on each call;
         * paymentMethodListPresenter calls it once per build.
         */
        public final PaymentType paymentType() {
            return PaymentMethodListActivity_PaymentMethodListFragmentModule_Companion_ProvidesPaymentTypeArgFactory.providesPaymentTypeArg(activity);
        }

        /**
         * Only the presenter is set. The navigator and argument readers use the activity given to
         * the factory, so inject decides only which instance receives the presenter.
         */
        public final PaymentMethodListActivity injectPaymentMethodListActivity(PaymentMethodListActivity instance) {
            PaymentMethodListActivity_MembersInjector.injectPresenter(instance, paymentMethodListPresenter());
            return instance;
        }

        /**
         * Like paymentType, read from the kept activity each time the presenter is built.
         */
        public final String customerArg() {
            return PaymentMethodListActivity_PaymentMethodListFragmentModule_Companion_ProvidesCustomerArgFactory.providesCustomerArg(activity);
        }

        /**
         * Combines the kept activity with the parent's PIN validator, pay-token navigator and an
         * invalidate use case that owns its own repository.
         */
        public final PaymentMethodListNavigatorImpl paymentMethodListNavigatorImpl() {
            return new PaymentMethodListNavigatorImpl(activity, component.validateUserPinImpl(), component.navigatorImpl(),
                    component.invalidateCachedPaymentMethodsUseCaseImpl());
        }

        /**
         * Seven inputs: the customer and payment-type arguments, the factory's scope, a get use
         * case, a tracker, the navigator and an update use case, each use case on its own data
         * source.
         */
        public final PaymentMethodListPresenter paymentMethodListPresenter() {
            return new PaymentMethodListPresenter(customerArg(), paymentType(), scope, component.getPaymentMethodsUseCase(),
                    component.paymentMethodListTrackerImpl(), paymentMethodListNavigatorImpl(), component.getUpdatePaymentMethodUseCase());
        }
    }

    /**
     * Child graph for the payment-method selector; unlike the card detail and list children, it
     * derives its coroutine scope from the fragment rather than receiving one.
     */
    public static final class PaymentMethodSelectorComponent implements PaymentMethodSelectorSubComponent {
        public final PaymentMethodSelectorComponent self = this;
        public final PaymentsComponent component;
        public final PaymentMethodSelectorFragment fragment;

        public PaymentMethodSelectorComponent(PaymentsComponent component, PaymentMethodSelectorFragment fragment) {
            this.component = component;
            this.fragment = fragment;
        }

        @Override
        public void inject(PaymentMethodSelectorFragment paymentMethodSelectorFragment) {
            injectPaymentMethodSelectorFragment(paymentMethodSelectorFragment);
        }

        /**
         * Order matters only for what is built: the presenter builds its own tracker, and a second
         * tracker is built for the fragment itself.
         */
        public final PaymentMethodSelectorFragment injectPaymentMethodSelectorFragment(PaymentMethodSelectorFragment instance) {
            PaymentMethodSelectorFragment_MembersInjector.injectLiteralsProvider(instance, component.internalSchwarzPayLiteralsProviderImpl());
            PaymentMethodSelectorFragment_MembersInjector.injectPresenter(instance, paymentMethodSelectorPresenter());
            PaymentMethodSelectorFragment_MembersInjector.injectBiometricHelper(instance, component.biometricHelperImpl());
            PaymentMethodSelectorFragment_MembersInjector.injectTracker(instance, paymentMethodSelectorTracker());
            return instance;
        }

        /**
         * Derived from the kept fragment by the module function on every call; the presenter
         * receives the value from one such call.
         */
        public final CoroutineScope scope() {
            return PaymentMethodSelectorModule_Companion_ProvidesCoroutineScopeFactory.providesCoroutineScope(fragment);
        }

        /**
         * The cached-read and invalidate use cases each build their own repository over their own
         * data source, so the presenter holds two separate repository objects.
         */
        public final PaymentMethodSelectorPresenter paymentMethodSelectorPresenter() {
            return new PaymentMethodSelectorPresenter(fragment, component.getCachedPaymentMethodsUseCaseImpl(),
                    component.invalidateCachedPaymentMethodsUseCaseImpl(), scope(), component.internalSchwarzPayLiteralsProviderImpl(),
                    paymentMethodSelectorTracker());
        }

        /**
         * Called twice per injection, once inside the presenter and once for the fragment, so the
         * two hold different tracker objects.
         */
        public final PaymentMethodSelectorTrackerImpl paymentMethodSelectorTracker() {
            return new PaymentMethodSelectorTrackerImpl(component.internalSchwarzPayTrackEventUseCaseImpl());
        }
    }

    /**
     * Child graph for the OTP code screen. It keeps the fragment, from which it derives the scope
     * and the remember-PIN navigator.
     */
    public static final class OtpCodeComponent implements OTPCodeFragment.Component {
        public final OtpCodeComponent self = this;
        public final PaymentsComponent component;
        public final OTPCodeFragment fragment;

        public OtpCodeComponent(PaymentsComponent component, OTPCodeFragment fragment) {
            this.component = component;
            this.fragment = fragment;
        }

        @Override
        public void inject(OTPCodeFragment pinFragment) {
            injectOTPCodeFragment(pinFragment);
        }

        /**
         * Calls scope() on its own, separate from the presenter's call; whether both get the same
         * scope object is up to the module function.
         */
        public final Animations animations() {
            return new Animations(scope());
        }

        /**
         * Sets literals, presenter and animations in that order; building the presenter and the
         * animations calls scope() twice in total.
         */
        public final OTPCodeFragment injectOTPCodeFragment(OTPCodeFragment instance) {
            OTPCodeFragment_MembersInjector.injectLiteralsProvider(instance, component.internalSchwarzPayLiteralsProviderImpl());
            OTPCodeFragment_MembersInjector.injectPresenter(instance, pinPresenter());
            OTPCodeFragment_MembersInjector.injectAnimations(instance, animations());
            return instance;
        }

        public final CoroutineScope scope() {
            return OTPCodeFragment_OTPCodeModule_Companion_ProvidesCoroutineScopeFactory.providesCoroutineScope(fragment);
        }

        /**
         * The personal data provider is read straight from the parent's public field, and the
         * request and validate OTP use cases each have their own profile data source.
         */
        public final OTPCodePresenter pinPresenter() {
            return new OTPCodePresenter(fragment, component.personalDataProvider, component.requestOTPUseCaseImpl(),
                    component.validateOTPUseCaseImpl(), rememberPinNavigator(), scope());
        }

        /**
         * A new RememberPinNavigatorImpl.Factory is made on each call and given, with the kept
         * fragment, to the module function, which returns the navigator.
         */
        public final RememberPinNavigator rememberPinNavigator() {
            return OTPCodeFragment_OTPCodeModule_Companion_ProvidesRememberPinNavigatorFactory.providesRememberPinNavigator(new RememberPinNavigatorImpl.Factory(),
                    fragment);
        }
    }

    /**
     * Child graph for the remember-PIN screen, built the same way as the OTP code child but with
     * two state mappers in the presenter.
     */
    public static final class RememberPinComponent implements RememberPinFragment.Component {
        public final RememberPinComponent self = this;
        public final PaymentsComponent component;
        public final RememberPinFragment fragment;

        public RememberPinComponent(PaymentsComponent component, RememberPinFragment fragment) {
            this.component = component;
            this.fragment = fragment;
        }

        @Override
        public void inject(RememberPinFragment rememberPinFragment) {
            injectRememberPinFragment(rememberPinFragment);
        }

        /**
         * Combines a new literals provider with the host's tender provider from the parent's
         * field.
         */
        public final AdditionalInfoToStateMapper additionalInfoToStateMapper() {
            return new AdditionalInfoToStateMapper(component.internalSchwarzPayLiteralsProviderImpl(), component.tenderProvider);
        }

        /**
         * Animations are set before the presenter; between them, scope() is called twice, once for
         * each.
         */
        public final RememberPinFragment injectRememberPinFragment(RememberPinFragment instance) {
            RememberPinFragment_MembersInjector.injectAnimations(instance, animations());
            RememberPinFragment_MembersInjector.injectPresenter(instance, rememberPinPresenter());
            RememberPinFragment_MembersInjector.injectLiteralsProvider(instance, component.internalSchwarzPayLiteralsProviderImpl());
            return instance;
        }

        public final Animations animations() {
            return new Animations(scope());
        }

        public final CoroutineScope scope() {
            return RememberPinFragment_RememberPinModule_Companion_ProvidesCoroutineScopeFactory.providesCoroutineScope(fragment);
        }

        public final RememberPinNavigator rememberPinNavigator() {
            return RememberPinFragment_RememberPinModule_Companion_ProvidesRememberPinNavigatorFactory.providesRememberPinNavigator(new RememberPinNavigatorImpl.Factory(),
                    fragment);
        }

        /**
         * Eight inputs: two use cases with separate data sources, two state mappers, the
         * navigator, the kept fragment, the scope and the parent's personal data provider.
         */
        public final RememberPinPresenter rememberPinPresenter() {
            return new RememberPinPresenter(component.validateDefaultPaymentMethodInfoUseCaseImpl(), component.getAdditionalInfoUseCaseImpl(),
                    additionalInfoToStateMapper(), validateInfoToStateMapper(), rememberPinNavigator(), fragment, scope(),
                    component.personalDataProvider);
        }

        /**
         * Only input is a new literals provider; additionalInfoToStateMapper also takes the tender
         * provider.
         */
        public final ValidateInfoToStateMapper validateInfoToStateMapper() {
            return new ValidateInfoToStateMapper(component.internalSchwarzPayLiteralsProviderImpl());
        }
    }

    /**
     * Child graph for the SEPA detail screen, keeping only the parent and the fragment.
     */
    public static final class SepaDetailComponent implements SepaDetailFragment.Component {
        public final SepaDetailComponent self = this;
        public final PaymentsComponent component;
        public final SepaDetailFragment fragment;

        public SepaDetailComponent(PaymentsComponent component, SepaDetailFragment fragment) {
            this.component = component;
            this.fragment = fragment;
        }

        @Override
        public void inject(SepaDetailFragment sepaDetailFragment) {
            injectSepaDetailFragment(sepaDetailFragment);
        }

        public final SepaDetailFragment injectSepaDetailFragment(SepaDetailFragment instance) {
            SepaDetailFragment_MembersInjector.injectPresenter(instance, sepaDetailPresenter());
            SepaDetailFragment_MembersInjector.injectLiteralsProvider(instance, component.internalSchwarzPayLiteralsProviderImpl());
            return instance;
        }

        public final CoroutineScope scope() {
            return SepaDetailFragment_SepaDetailFragmentModule_Companion_ProvidesCoroutineScopeFactory.providesCoroutineScope(fragment);
        }

        /**
         * Three of the use cases each have their own payment-method data source, and the
         * invalidate one also owns its own repository.
         */
        public final SepaDetailPresenter sepaDetailPresenter() {
            return new SepaDetailPresenter(fragment, scope(), component.getPaymentMethodsUseCase(), component.getUpdatePaymentMethodUseCase(),
                    component.sepaDetailEventTrackerImpl(), component.invalidateCachedPaymentMethodsUseCaseImpl());
        }
    }

    /**
     * Child graph for the wallet screen, the widest injection here: it hands the fragment several
     * of the host's own providers straight from the parent's fields.
     */
    public static final class WalletComponent implements WalletFragment.Component {
        public final WalletComponent self = this;
        public final PaymentsComponent component;
        public final WalletFragment fragment;

        public WalletComponent(PaymentsComponent component, WalletFragment fragment) {
            this.component = component;
            this.fragment = fragment;
        }

        @Override
        public void inject(WalletFragment walletFragment) {
            injectWalletFragment(walletFragment);
        }

        /**
         * Ten members. The login navigator, SEPA requirements, market launcher and tender provider
         * are the host's instances; the two wallet-out navigators wrap the host's tickets and
         * shopping-list providers, which were not null-checked.
         */
        public final WalletFragment injectWalletFragment(WalletFragment instance) {
            WalletFragment_MembersInjector.injectPresenter(instance, presenter());
            WalletFragment_MembersInjector.injectLiteralsProvider(instance, component.internalSchwarzPayLiteralsProviderImpl());
            WalletFragment_MembersInjector.injectBiometricHelper(instance, component.biometricHelperImpl());
            WalletFragment_MembersInjector.injectWalletOutLoginNavigator(instance, component.walletOutLoginNavigator);
            WalletFragment_MembersInjector.injectSepaRequirementsProvider(instance, component.internalSepaRequirementsProvider);
            WalletFragment_MembersInjector.injectTicketsNavigator(instance, component.internalWalletOutTicketsNavigatorImpl());
            WalletFragment_MembersInjector.injectShoppingListNavigator(instance, component.internalWalletOutShoppingListNavigatorImpl());
            WalletFragment_MembersInjector.injectMarketLauncherProvider(instance, component.marketLauncherProvider);
            WalletFragment_MembersInjector.injectTenderProvider(instance, component.tenderProvider);
            WalletFragment_MembersInjector.injectCustomTabLauncher(instance, new ChromeTabLauncher2());
            return instance;
        }

        /**
         * Derived from the kept fragment each time; presenter() calls it once.
         */
        public final CoroutineScope scope() {
            return WalletFragment_WalletFragmentModule_Companion_ProvidesCoroutineScopeFactory.providesCoroutineScope(fragment);
        }

        /**
         * Ten inputs. The get-or-create profile use case and the transaction use case share only
         * the features cache; every use case otherwise brings its own data source and Retrofit
         * chain.
         */
        public final WalletPresenter presenter() {
            return new WalletPresenter(fragment, scope(), component.sessionDataProvider, component.getProfileAndCreateProfileUseCaseImpl(),
                    component.getLidlPayAppTransactionUseCaseImpl(), component.internalLocalStorageUseCaseImpl(),
                    component.validatePinUseCaseImpl(), component.walletTrackerImpl(), component.getAddressStatusUseCaseImpl(),
                    component.getPaymentMethodsUseCase());
        }
    }

    /**
     * Child graph for the enrollment result screen; its presenter uses only a scope, the fragment
     * and a tracker.
     */
    public static final class EnrollmentResultComponent implements EnrollmentResultFragment.Component {
        public final EnrollmentResultComponent self = this;
        public final PaymentsComponent component;
        public final EnrollmentResultFragment fragment;

        public EnrollmentResultComponent(PaymentsComponent component, EnrollmentResultFragment fragment) {
            this.component = component;
            this.fragment = fragment;
        }

        @Override
        public void inject(EnrollmentResultFragment enrollmentResultFragment) {
            injectEnrollmentResultFragment(enrollmentResultFragment);
        }

        public final EnrollmentResultFragment injectEnrollmentResultFragment(EnrollmentResultFragment instance) {
            EnrollmentResultFragment_MembersInjector.injectLiteralsProvider(instance, component.internalSchwarzPayLiteralsProviderImpl());
            EnrollmentResultFragment_MembersInjector.injectPresenter(instance, enrollmentResultPresenterImpl());
            return instance;
        }

        public final CoroutineScope scope() {
            return EnrollmentResultFragment_EnrollmentResultFragmentModule_Companion_ProvidesCoroutineScopeFactory.providesCoroutineScope(fragment);
        }

        /**
         * Scope and tracker are built for this call; the fragment is the one given to the factory.
         */
        public final EnrollmentResultPresenterImpl enrollmentResultPresenterImpl() {
            return new EnrollmentResultPresenterImpl(scope(), fragment, enrollmentResultTrackerImpl());
        }

        public final EnrollmentResultTrackerImpl enrollmentResultTrackerImpl() {
            return new EnrollmentResultTrackerImpl(component.internalSchwarzPayTrackEventUseCaseImpl());
        }
    }

    /**
     * Child graph for the SCA pre-auth web view; unlike most children, its presenter needs no
     * scope or use case.
     */
    public static final class ScaPreAuthUrlWebViewComponent implements ScaPreAuthUrlWebViewFragment.Component {
        public final ScaPreAuthUrlWebViewComponent self = this;
        public final PaymentsComponent component;
        public final ScaPreAuthUrlWebViewFragment fragment;

        public ScaPreAuthUrlWebViewComponent(PaymentsComponent component, ScaPreAuthUrlWebViewFragment fragment) {
            this.component = component;
            this.fragment = fragment;
        }

        @Override
        public void inject(ScaPreAuthUrlWebViewFragment scaPreAuthUrlWebViewFragment) {
            injectScaPreAuthUrlWebViewFragment(scaPreAuthUrlWebViewFragment);
        }

        /**
         * Sets five members; the presenter comes last and receives only the kept fragment.
         */
        public final ScaPreAuthUrlWebViewFragment injectScaPreAuthUrlWebViewFragment(ScaPreAuthUrlWebViewFragment instance) {
            ScaPreAuthUrlWebViewFragment_MembersInjector.injectLiteralsProvider(instance, component.internalSchwarzPayLiteralsProviderImpl());
            ScaPreAuthUrlWebViewFragment_MembersInjector.injectCustomTabLauncher(instance, new ChromeTabLauncher2());
            ScaPreAuthUrlWebViewFragment_MembersInjector.injectSessionDataProvider(instance, component.sessionDataProvider);
            ScaPreAuthUrlWebViewFragment_MembersInjector.injectTracker(instance, component.sCAPreAuthFragmentTrackerImpl());
            ScaPreAuthUrlWebViewFragment_MembersInjector.injectPresenter(instance, scaPreAuthUrlWebViewPresenter());
            return instance;
        }

        public final ScaPreAuthUrlWebViewPresenter scaPreAuthUrlWebViewPresenter() {
            return new ScaPreAuthUrlWebViewPresenter(fragment);
        }
    }

    /**
     * Child graph for the pre-auth bottom sheet. It reads four screen arguments from the kept
     * fragment and feeds them, with many parent use cases, to one presenter.
     */
    public static final class PreauthBottomSheetComponent implements PreauthBottomSheetFragment.Component {
        public final PreauthBottomSheetComponent self = this;
        public final PaymentsComponent component;
        public final PreauthBottomSheetFragment fragment;

        public PreauthBottomSheetComponent(PaymentsComponent component, PreauthBottomSheetFragment fragment) {
            this.component = component;
            this.fragment = fragment;
        }

        @Override
        public void inject(PreauthBottomSheetFragment preauthBottomSheetFragment) {
            injectPreauthBottomSheetFragment(preauthBottomSheetFragment);
        }

        /**
         * Derived from the kept fragment by the module function, so the presenter receives the
         * fragment under its own type and also through this value.
         */
        public final BottomSheetDialogFragment bottomSheetDialogFragment() {
            return PreauthBottomSheetFragment_PreAuthBottomSheetFragmentModule_Companion_ProvideFragmentFactory.provideFragment(fragment);
        }

        public final PreauthBottomSheetFragment injectPreauthBottomSheetFragment(PreauthBottomSheetFragment instance) {
            PreauthBottomSheetFragment_MembersInjector.injectLiteralsProvider(instance, component.internalSchwarzPayLiteralsProviderImpl());
            PreauthBottomSheetFragment_MembersInjector.injectSessionDataProvider(instance, component.sessionDataProvider);
            PreauthBottomSheetFragment_MembersInjector.injectTenderProvider(instance, component.tenderProvider);
            PreauthBottomSheetFragment_MembersInjector.injectPresenter(instance, preAuthFlowPresenter());
            PreauthBottomSheetFragment_MembersInjector.injectTracker(instance, component.preAuthTrackerImpl());
            PreauthBottomSheetFragment_MembersInjector.injectCurrencyFormatter(instance, component.internalCurrencyFormatterImpl());
            return instance;
        }

        public final CoroutineScope scope() {
            return PreauthBottomSheetFragment_PreAuthBottomSheetFragmentModule_Companion_ProvidesCoroutineScopeFactory.providesCoroutineScope(fragment);
        }

        /**
         * Read through the module's Companion on each call; like the three string readers below,
         * it takes the value from the kept fragment.
         */
        public final int intArg() {
            return PreauthBottomSheetFragment.PreAuthBottomSheetFragmentModule.Companion.provideIntArg(fragment);
        }

        public final String customerArg() {
            return PreauthBottomSheetFragment_PreAuthBottomSheetFragmentModule_Companion_ProvideCustomerArgFactory.provideCustomerArg(fragment);
        }

        public final String referenceArg() {
            return PreauthBottomSheetFragment_PreAuthBottomSheetFragmentModule_Companion_ProvideReferenceArgFactory.provideReferenceArg(fragment);
        }

        public final String vendorIdArg() {
            return PreauthBottomSheetFragment_PreAuthBottomSheetFragmentModule_Companion_ProvideVendorIdArgFactory.provideVendorIdArg(fragment);
        }

        /**
         * Seventeen inputs. The four screen arguments come first in the order customer, int,
         * reference, vendor id. The pre-auth and pre-auth amount use cases each hold their own PSP
         * data source, and the cached-read and invalidate use cases each hold their own
         * repository.
         */
        public final PreAuthFlowPresenter preAuthFlowPresenter() {
            return new PreAuthFlowPresenter(customerArg(), intArg(), referenceArg(), vendorIdArg(), fragment, bottomSheetDialogFragment(), scope(),
                    component.getProfileAndCreateProfileUseCaseImpl(), component.getCachedPaymentMethodsUseCaseImpl(),
                    component.invalidateCachedPaymentMethodsUseCaseImpl(), component.getPreAuthUseCaseImpl(), component.biometricHelperImpl(),
                    component.validatePinUseCaseImpl(), new SecurityIdProfilerHelperImpl(), component.getPreAuthAmountUseCaseImpl(),
                    component.getSepaPaymentLimitUseCaseImpl(), component.sessionDataProvider);
        }
    }

    /**
     * Child graph for the SCA QR web view; its presenter asks getScaUrlUseCaseImpl for the URL and
     * checks pages with a new final-URL use case.
     */
    public static final class ScaQrWebViewComponent implements ScaQrWebViewFragment.Component {
        public final ScaQrWebViewComponent self = this;
        public final PaymentsComponent component;
        public final ScaQrWebViewFragment fragment;

        public ScaQrWebViewComponent(PaymentsComponent component, ScaQrWebViewFragment fragment) {
            this.component = component;
            this.fragment = fragment;
        }

        @Override
        public void inject(ScaQrWebViewFragment scaQrWebViewFragment) {
            injectScaQrWebViewFragment(scaQrWebViewFragment);
        }

        public final ScaQrWebViewFragment injectScaQrWebViewFragment(ScaQrWebViewFragment instance) {
            ScaQrWebViewFragment_MembersInjector.injectLiteralsProvider(instance, component.internalSchwarzPayLiteralsProviderImpl());
            ScaQrWebViewFragment_MembersInjector.injectPresenter(instance, scaQrWebViewPresenter());
            ScaQrWebViewFragment_MembersInjector.injectCustomTabLauncher(instance, new ChromeTabLauncher2());
            ScaQrWebViewFragment_MembersInjector.injectSessionDataProvider(instance, component.sessionDataProvider);
            ScaQrWebViewFragment_MembersInjector.injectTracker(instance, component.scaQrWebViewTrackerImpl());
            return instance;
        }

        public final CoroutineScope scope() {
            return ScaQrWebViewFragment_ScaQrWebViewFragmentModule_Companion_ProvidesCoroutineScopeFactory.providesCoroutineScope(fragment);
        }

        /**
         * A new IsFinalEnrollmentUrlUseCaseImpl per build, beside a new SCA URL use case with its
         * own enrollment data source.
         */
        public final ScaQrWebViewPresenter scaQrWebViewPresenter() {
            return new ScaQrWebViewPresenter(fragment, scope(), component.getScaUrlUseCaseImpl(), new IsFinalEnrollmentUrlUseCaseImpl());
        }
    }

    /**
     * Keeps only the parent; the fragment arrives through inject, so nothing here depends on which
     * fragment is injected.
     */
    public static final class ScaInfoBottomSheetDialogComponent implements ScaInfoBottomSheetDialogFragment.Component {
        public final ScaInfoBottomSheetDialogComponent self = this;
        public final PaymentsComponent component;

        public ScaInfoBottomSheetDialogComponent(PaymentsComponent component) {
            this.component = component;
        }

        @Override
        public void inject(ScaInfoBottomSheetDialogFragment fragment) {
            injectScaInfoBottomSheetDialogFragment(fragment);
        }

        /**
         * Only the tracker is set, through a new internal track-event use case.
         */
        public final ScaInfoBottomSheetDialogFragment injectScaInfoBottomSheetDialogFragment(ScaInfoBottomSheetDialogFragment fragment) {
            ScaInfoBottomSheetDialogFragment_MembersInjector.injectTracker(fragment, component.scaInfoBottomSheetDialogTrackerImpl());
            return fragment;
        }
    }

    /**
     * Child graph for the enrollment web view; its presenter fetches the enrollment URL and tracks
     * through the parent.
     */
    public static final class EnrollmentWebViewComponent implements EnrollmentWebViewFragment.Component {
        public final EnrollmentWebViewComponent self = this;
        public final PaymentsComponent component;
        public final EnrollmentWebViewFragment fragment;

        public EnrollmentWebViewComponent(PaymentsComponent component, EnrollmentWebViewFragment fragment) {
            this.component = component;
            this.fragment = fragment;
        }

        @Override
        public void inject(EnrollmentWebViewFragment enrollmentWebViewFragment) {
            injectEnrollmentWebViewFragment(enrollmentWebViewFragment);
        }

        /**
         * Six members; the security profiler helper and custom-tab launcher are new per injection,
         * and the session data provider is the host's.
         */
        public final EnrollmentWebViewFragment injectEnrollmentWebViewFragment(EnrollmentWebViewFragment instance) {
            EnrollmentWebViewFragment_MembersInjector.injectLiteralsProvider(instance, component.internalSchwarzPayLiteralsProviderImpl());
            EnrollmentWebViewFragment_MembersInjector.injectPresenter(instance, enrollmentWebViewPresenter());
            EnrollmentWebViewFragment_MembersInjector.injectCustomTabLauncher(instance, new ChromeTabLauncher2());
            EnrollmentWebViewFragment_MembersInjector.injectSessionDataProvider(instance, component.sessionDataProvider);
            EnrollmentWebViewFragment_MembersInjector.injectTracker(instance, component.enrollmentWebViewTrackerImpl());
            EnrollmentWebViewFragment_MembersInjector.injectSecurityIdProfilerHelper(instance, new SecurityIdProfilerHelperImpl());
            return instance;
        }

        public final CoroutineScope scope() {
            return EnrollmentWebViewFragment_PaymentWebViewFragmentModule_Companion_ProvidesCoroutineScopeFactory.providesCoroutineScope(fragment);
        }

        /**
         * Builds a new enrollment URL use case with its own PSP data source, a new final-URL check
         * and a new internal track-event use case.
         */
        public final EnrollmentWebViewPresenter enrollmentWebViewPresenter() {
            return new EnrollmentWebViewPresenter(fragment, scope(), component.getEnrollmentUrlUseCaseImpl(), new IsFinalEnrollmentUrlUseCaseImpl(),
                    component.internalSchwarzPayTrackEventUseCaseImpl(), component.sessionDataProvider);
        }
    }

    /**
     * Each child-component factory keeps only the parent and rejects null arguments through
     * Preconditions.checkNotNull, which throws a NullPointerException before any child is made.
     */
    public static final class CardDetailComponentFactory implements CardDetailActivity.Component.Factory {
        public final PaymentsComponent component;

        public CardDetailComponentFactory(PaymentsComponent component) {
            this.component = component;
        }

        /**
         * The scope is the only argument; a null scope throws here instead of reaching the
         * presenter.
         */
        @Override
        public CardDetailActivity.Component create(CoroutineScope scope) {
            Preconditions.checkNotNull(scope);
            return new CardDetailComponent(component, scope);
        }
    }

    public static final class PaymentMethodListComponentFactory implements PaymentMethodListActivity.Component.Factory {
        public final PaymentsComponent component;

        public PaymentMethodListComponentFactory(PaymentsComponent component) {
            this.component = component;
        }

        /**
         * Checks the activity first, then the scope; both are kept by the child for every later
         * presenter build.
         */
        @Override
        public PaymentMethodListActivity.Component create(PaymentMethodListActivity activity, CoroutineScope scope) {
            Preconditions.checkNotNull(activity);
            Preconditions.checkNotNull(scope);
            return new PaymentMethodListComponent(component, activity, scope);
        }
    }

    public static final class PaymentMethodSelectorComponentFactory implements PaymentMethodSelectorSubComponent.Factory {
        public final PaymentsComponent component;

        public PaymentMethodSelectorComponentFactory(PaymentsComponent component) {
            this.component = component;
        }

        @Override
        public PaymentMethodSelectorSubComponent create(PaymentMethodSelectorFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new PaymentMethodSelectorComponent(component, fragment);
        }
    }

    public static final class OtpCodeComponentFactory implements OTPCodeFragment.Component.Factory {
        public final PaymentsComponent component;

        public OtpCodeComponentFactory(PaymentsComponent component) {
            this.component = component;
        }

        @Override
        public OTPCodeFragment.Component create(OTPCodeFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new OtpCodeComponent(component, fragment);
        }
    }

    public static final class RememberPinComponentFactory implements RememberPinFragment.Component.Factory {
        public final PaymentsComponent component;

        public RememberPinComponentFactory(PaymentsComponent component) {
            this.component = component;
        }

        @Override
        public RememberPinFragment.Component create(RememberPinFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new RememberPinComponent(component, fragment);
        }
    }

    public static final class SepaDetailComponentFactory implements SepaDetailFragment.Component.Factory {
        public final PaymentsComponent component;

        public SepaDetailComponentFactory(PaymentsComponent component) {
            this.component = component;
        }

        @Override
        public SepaDetailFragment.Component create(SepaDetailFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new SepaDetailComponent(component, fragment);
        }
    }

    public static final class WalletComponentFactory implements WalletFragment.Component.Factory {
        public final PaymentsComponent component;

        public WalletComponentFactory(PaymentsComponent component) {
            this.component = component;
        }

        @Override
        public WalletFragment.Component create(WalletFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new WalletComponent(component, fragment);
        }
    }

    public static final class EnrollmentResultComponentFactory implements EnrollmentResultFragment.Component.Factory {
        public final PaymentsComponent component;

        public EnrollmentResultComponentFactory(PaymentsComponent component) {
            this.component = component;
        }

        @Override
        public EnrollmentResultFragment.Component create(EnrollmentResultFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new EnrollmentResultComponent(component, fragment);
        }
    }

    public static final class ScaPreAuthUrlWebViewComponentFactory implements ScaPreAuthUrlWebViewFragment.Component.Factory {
        public final PaymentsComponent component;

        public ScaPreAuthUrlWebViewComponentFactory(PaymentsComponent component) {
            this.component = component;
        }

        @Override
        public ScaPreAuthUrlWebViewFragment.Component create(ScaPreAuthUrlWebViewFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ScaPreAuthUrlWebViewComponent(component, fragment);
        }
    }

    public static final class PreauthBottomSheetComponentFactory implements PreauthBottomSheetFragment.Component.Factory {
        public final PaymentsComponent component;

        public PreauthBottomSheetComponentFactory(PaymentsComponent component) {
            this.component = component;
        }

        @Override
        public PreauthBottomSheetFragment.Component create(PreauthBottomSheetFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new PreauthBottomSheetComponent(component, fragment);
        }
    }

    public static final class ScaQrWebViewComponentFactory implements ScaQrWebViewFragment.Component.Factory {
        public final PaymentsComponent component;

        public ScaQrWebViewComponentFactory(PaymentsComponent component) {
            this.component = component;
        }

        @Override
        public ScaQrWebViewFragment.Component create(ScaQrWebViewFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ScaQrWebViewComponent(component, fragment);
        }
    }

    public static final class ScaInfoBottomSheetDialogComponentFactory implements ScaInfoBottomSheetDialogFragment.Component.Factory {
        public final PaymentsComponent component;

        public ScaInfoBottomSheetDialogComponentFactory(PaymentsComponent component) {
            this.component = component;
        }

        /**
         * Takes no arguments, so there is nothing to check; the child receives its fragment later
         * through inject.
         */
        @Override
        public ScaInfoBottomSheetDialogFragment.Component create() {
            return new ScaInfoBottomSheetDialogComponent(component);
        }
    }

    public static final class EnrollmentWebViewComponentFactory implements EnrollmentWebViewFragment.Component.Factory {
        public final PaymentsComponent component;

        public EnrollmentWebViewComponentFactory(PaymentsComponent component) {
            this.component = component;
        }

        @Override
        public EnrollmentWebViewFragment.Component create(EnrollmentWebViewFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new EnrollmentWebViewComponent(component, fragment);
        }
    }
}
