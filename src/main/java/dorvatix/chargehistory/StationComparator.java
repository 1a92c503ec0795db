/*
 * Comparator over ChargeLogHistory items that swaps its arguments before comparing their charge
 * dates.
 */
package dorvatix.chargehistory;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import dorvatix.model2.ChargeLogHistory;

// orders by charge date, newest first
public final class StationComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // compareValues ranks null lowest, so with the arguments reversed, entries without a date
        // sort last.
        return ComparisonsKt.compareValues(((ChargeLogHistory) second).getChargeDate(), ((ChargeLogHistory) first).getChargeDate());
    }
}
