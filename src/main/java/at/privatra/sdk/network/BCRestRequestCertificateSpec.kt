/*
 * Pairs the alias of a client certificate with the alias of its private key; secure requests pass
 * it to the socket factory.
 */
package at.privatra.sdk.network

class BCRestRequestCertificateSpec(val clientCertificateAlias: String, val clientCertificatePrivateKeyAlias: String)
