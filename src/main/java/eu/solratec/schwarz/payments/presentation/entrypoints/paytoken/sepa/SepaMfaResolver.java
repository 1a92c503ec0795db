/*
 * Maps a raw list to one SepaVerificationMethod that names the required verification step.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken.sepa;

import java.util.List;

public interface SepaMfaResolver {
    SepaVerificationMethod resolve(List list);
}
