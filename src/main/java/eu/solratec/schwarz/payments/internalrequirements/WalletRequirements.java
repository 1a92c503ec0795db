/*
 * Empty extension of ConfigProvider, adding no members of its own.
 */
package eu.solratec.schwarz.payments.internalrequirements;

import eu.solratec.schwarz.payments.requirements.ConfigProvider;

public interface WalletRequirements extends ConfigProvider {
}
