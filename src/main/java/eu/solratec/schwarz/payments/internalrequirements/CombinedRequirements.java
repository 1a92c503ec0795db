/*
 * Joins WalletRequirements and ContextRequirements into one type without adding members.
 */
package eu.solratec.schwarz.payments.internalrequirements;

public interface CombinedRequirements extends WalletRequirements, ContextRequirements {
}
