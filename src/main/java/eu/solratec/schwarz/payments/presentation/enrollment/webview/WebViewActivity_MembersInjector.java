/*
 * Static setters that write each dependency straight into a field of EnrollmentWebViewFragment,
 * one dependency per method. Each assigns directly and checks nothing, so the fragment keeps
 * exactly the instance the caller passes. The fields must be visible to this package for these
 * assignments to compile. Field names do not match the injected types, so look up fields by the
 * names used here.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.webview;

import dagger.MembersInjector;

import eu.solratec.schwarz.payments.domain.tmx.TmxSessionManager;
import eu.solratec.schwarz.payments.internalrequirements.LocalizedStrings;
import eu.solratec.schwarz.payments.presentation.chrometab.ChromeTabHelper;
import eu.solratec.schwarz.payments.requirements.AppEnvironmentInfo;

public abstract class WebViewActivity_MembersInjector implements MembersInjector<EnrollmentWebViewFragment> {
    /**
     * The presenter field has type EnrollmentJsCallback, so the fragment passes web view events to
     * it.
     */
    public static void injectPresenter(EnrollmentWebViewFragment enrollmentWebViewFragment, EnrollmentJsCallback enrollmentJsCallback) {
        enrollmentWebViewFragment.presenter = enrollmentJsCallback;
    }

    /**
     * The TMX session manager is stored under the name securityIdProfilerHelper.
     */
    public static void injectSecurityIdProfilerHelper(EnrollmentWebViewFragment enrollmentWebViewFragment, TmxSessionManager tmxSessionManager) {
        enrollmentWebViewFragment.securityIdProfilerHelper = tmxSessionManager;
    }

    /**
     * The tracker field receives the EnrollmentResultListener that records enrollment events.
     */
    public static void injectTracker(EnrollmentWebViewFragment enrollmentWebViewFragment, EnrollmentResultListener enrollmentResultListener) {
        enrollmentWebViewFragment.tracker = enrollmentResultListener;
    }

    public static void injectLiteralsProvider(EnrollmentWebViewFragment enrollmentWebViewFragment, LocalizedStrings localizedStrings) {
        enrollmentWebViewFragment.literalsProvider = localizedStrings;
    }

    /**
     * App environment info is stored as sessionDataProvider.
     */
    public static void injectSessionDataProvider(EnrollmentWebViewFragment enrollmentWebViewFragment, AppEnvironmentInfo appEnvironmentInfo) {
        enrollmentWebViewFragment.sessionDataProvider = appEnvironmentInfo;
    }

    public static void injectUrlLauncher(EnrollmentWebViewFragment enrollmentWebViewFragment, ChromeTabHelper chromeTabHelper) {
        enrollmentWebViewFragment.urlLauncher = chromeTabHelper;
    }
}
