/*
 * Names mobile payment screens by the page-type text each constant carries.
 */
package zalrelio.com.analytics.analytics.util

@Suppress("unused")
enum class PrivaTraPageTypeEnum(val pageType: String) {
    ONBOARDING("Mobile Payment Onboarding"),
    TUTORIAL("Mobile Payment Tutorial Privatra"),
    REGISTRATION_START("Mobile Payment Registration Start"),
    REGISTRATION_CONTINUATION("Mobile Payment Registration Continuation"),
    BANK_ACCOUNT("Mobile Payment Bank Account"),
    CONFIGURATION("Mobile Payment Configuration"),
    PARTNERS("Mobile Payment Privatra Partners"),
    PIN("Mobile Payment PIN"),
    REMINDER("Mobile Payment Registration Reminder"),
    CANCEL_COMPLETION("Mobile Payment Cancel Completion"),
    REGISTRATION_REMINDER("Mobile Payment Registration Reminder"),
    DATA_PROTECTION("Mobile Payment Data Protection");
}
