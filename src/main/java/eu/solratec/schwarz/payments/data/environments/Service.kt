/*
 * Names the backend services that an Environment can resolve a base URL for.
 */
package eu.solratec.schwarz.payments.data.environments

enum class Service {
    PAYMENTS,
    UNIQUE_ACCOUNT,
    SSO
}
