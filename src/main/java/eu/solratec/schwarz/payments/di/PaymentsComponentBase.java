/*
 * Adds to PaymentsComponent a nested Factory interface through which a component is created from
 * what the host supplies. Its single method create4 takes the Android Context; user, environment
 * and string sources; navigation and wallet callbacks; biometric support; event, config, analytics
 * and marker hooks; and a base URL String. It returns the finished PaymentsComponent.
 */
package eu.solratec.schwarz.payments.di;

import android.content.Context;

import eu.solratec.schwarz.payments.internalrequirements.BiometricSupport;
import eu.solratec.schwarz.payments.presentation.wallet.main.WalletLoginNavigator;
import eu.solratec.schwarz.payments.presentation.wallet.main.WalletMainListener;
import eu.solratec.schwarz.payments.presentation.wallet.main.WalletMainObserver;
import eu.solratec.schwarz.payments.requirements.ActivityAction;
import eu.solratec.schwarz.payments.requirements.AnalyticsLogger;
import eu.solratec.schwarz.payments.requirements.AppEnvironmentInfo;
import eu.solratec.schwarz.payments.requirements.ConfigProvider;
import eu.solratec.schwarz.payments.requirements.EnvironmentProvider;
import eu.solratec.schwarz.payments.requirements.EventSink2;
import eu.solratec.schwarz.payments.requirements.LocalizedStringProvider;
import eu.solratec.schwarz.payments.requirements.RequirementMarker;
import eu.solratec.schwarz.payments.requirements.StringSupplier;
import eu.solratec.schwarz.payments.requirements.SuspendAction;
import eu.solratec.schwarz.payments.requirements.UserInfoProvider;

/**
 * Base class for the {@link PaymentsComponent}.
 */
public abstract class PaymentsComponentBase extends PaymentsComponent {

    /**
     * Creates a new {@link PaymentsComponent}
     */
    public interface Factory {
        /**
         * Inside this class the simple name Factory means this nested interface, not the package's
         * generic Factory that the providers implement. Parameters are positional. Most have
         * distinct types, so a swap between them would not compile. baseUrl is the one plain
         * String, so only its last position identifies it.
         */
        PaymentsComponent create4(Context context,
                                  UserInfoProvider userInfoProvider,
                                  AppEnvironmentInfo appEnvironmentInfo,
                                  StringSupplier stringSupplier,
                                  ActivityAction restartAction,
                                  WalletLoginNavigator navigator,
                                  SuspendAction suspendAction,
                                  EnvironmentProvider environmentSupplier,
                                  BiometricSupport biometricSupport,
                                  WalletMainObserver observer,
                                  WalletMainListener walletMainListener,
                                  EventSink2 eventSink,
                                  ConfigProvider configProvider,
                                  LocalizedStringProvider localizedStringProvider,
                                  AnalyticsLogger analyticsLogger,
                                  RequirementMarker screenTagMarker,
                                  String baseUrl);
    }
}
