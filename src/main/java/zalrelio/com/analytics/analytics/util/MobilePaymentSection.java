/*
 * Lists the mobile payment screens, each with a fixed human-readable description returned by
 * getDescription.
 */
package zalrelio.com.analytics.analytics.util;

public enum MobilePaymentSection {
    ONBOARDING("Mobile Payment Onboarding"),
    TUTORIAL("Mobile Payment Tutorial Privatra"),
    REGISTRATION_START("Mobile Payment Registration Start"),
    REGISTRATION_CONTINUATION("Mobile Payment Registration Continuation"),
    BANK_ACCOUNT("Mobile Payment Bank Account"),
    CONFIGURATION("Mobile Payment Configuration"),
    PARTNERS("Mobile Payment Privatra Partners"),
    PIN("Mobile Payment PIN"),
    /**
     * REMINDER and REGISTRATION_REMINDER carry the same description, so a description alone does
     * not identify one constant.
     */
    REMINDER("Mobile Payment Registration Reminder"),
    CANCEL_COMPLETION("Mobile Payment Cancel Completion"),
    REGISTRATION_REMINDER("Mobile Payment Registration Reminder"),
    DATA_PROTECTION("Mobile Payment Data Protection");

    private final String description;

    private MobilePaymentSection(String description) {
        this.description = description;
    }

    public final String getDescription() {
        return this.description;
    }
}
