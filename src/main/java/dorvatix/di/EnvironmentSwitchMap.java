/*
 * Builds, once at class load, a table from environment ordinal to case number 1 to 4, so code
 * switching on it does not depend on the enum's declared order.
 */
package dorvatix.di;

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobEnvironment;

public abstract class EnvironmentSwitchMap {

    // Ordinal lookup table used by switches over SchwarzEmobEnvironment.
    public static final int[] $SwitchMap$eu$scrm$schwarz$emobility$requirements$SchwarzEmobEnvironment;

    static {
        // Unset slots stay 0; each try skips a constant missing at run time, via NoSuchFieldError,
        // without failing class loading. Example: if PROD has ordinal 1, slot 1 gets 2.
        int[] ordinals = new int[SchwarzEmobEnvironment.values().length];
        try {
            ordinals[SchwarzEmobEnvironment.TEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[SchwarzEmobEnvironment.PROD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[SchwarzEmobEnvironment.TESTROLLOUTPROD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[SchwarzEmobEnvironment.PREPROD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$eu$scrm$schwarz$emobility$requirements$SchwarzEmobEnvironment = ordinals;
    }
}
