/*
 * Turns a BigDecimal amount plus currency string into display text.
 */
package eu.solratec.schwarz.payments.internalrequirements;

import java.math.BigDecimal;

public interface AmountFormatter {
    String format(BigDecimal amount, String currency);
}
