package dorvatix.chargehistory;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import dorvatix.model.ChargeLogHistory;

/**
 * Items must be ChargeLogHistory or the cast throws; with the swapped arguments, null dates sort
 * last.
 */
public final class ChargePointSorter<T> implements Comparator<T> {
    @Override
    public final int compare(T o1, T o2) {
        // Arguments are swapped to sort by charge date in descending order
        return ComparisonsKt.compareValues(((ChargeLogHistory) o2).getChargeDate(),
                ((ChargeLogHistory) o1).getChargeDate());
    }
}
