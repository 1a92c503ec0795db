/*
 * Empty extension of EventSink2, adding no members of its own.
 */
package eu.solratec.schwarz.payments.internalrequirements;

import eu.solratec.schwarz.payments.requirements.EventSink2;

public interface ContextRequirements extends EventSink2 {
}
