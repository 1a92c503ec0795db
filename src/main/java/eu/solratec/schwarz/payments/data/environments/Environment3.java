/*
 * Three fixed constants, PAYMENTS, UNIQUE_ACCOUNT and SSO, with no fields or behavior.
 */
package eu.solratec.schwarz.payments.data.environments;

public enum Environment3 {
    PAYMENTS,
    UNIQUE_ACCOUNT,
    SSO
}
