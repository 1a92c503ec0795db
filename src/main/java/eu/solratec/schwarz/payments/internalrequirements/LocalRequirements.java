/*
 * Empty extension of AnalyticsLogger, adding no members of its own.
 */
package eu.solratec.schwarz.payments.internalrequirements;

import eu.solratec.schwarz.payments.requirements.AnalyticsLogger;

public interface LocalRequirements extends AnalyticsLogger {
}
