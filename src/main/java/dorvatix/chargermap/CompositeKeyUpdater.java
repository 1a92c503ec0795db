/*
 * Records rememberedValue in the composer's slot, then schedules block to run with value against
 * the current node.
 */
package dorvatix.chargermap;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public abstract class CompositeKeyUpdater {
    public static void updateCompositeKeyHash(int rememberedValue, Composer composer, int value, Function2 block) {
        composer.updateRememberedValue(Integer.valueOf(rememberedValue));
        composer.apply(Integer.valueOf(value), block);
    }
}
