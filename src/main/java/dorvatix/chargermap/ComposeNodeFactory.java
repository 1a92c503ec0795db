/*
 * Helps emit a Compose layout node. It writes the measure policy and the resolved composition
 * locals into the node through Updater, then returns the companion's composite-key-hash setter for
 * the caller to apply next.
 */
package dorvatix.chargermap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function2;

public abstract class ComposeNodeFactory {
    // Applies the measure policy and the composition locals and hands back the composite key hash setter.
    public static Function2 setMeasurePolicyAndLocals(ComposeUiNode.Companion companion, Composer composer,
            MeasurePolicy measurePolicy, Composer localsComposer, CompositionLocalMap compositionLocalMap) {
        // The policy and the locals go through two separate composer arguments, so callers may
        // pass different composers for each write.
        Updater.set_impl_2(composer, measurePolicy, companion.getSetMeasurePolicy());
        Updater.set_impl_2(localsComposer, compositionLocalMap, companion.getSetResolvedCompositionLocals());
        return companion.getSetCompositeKeyHash();
    }
}
