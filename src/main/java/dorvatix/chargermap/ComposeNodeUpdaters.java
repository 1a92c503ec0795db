/*
 * Pushes a layout node's measure policy into composer and its resolved composition locals into
 * localsComposer through Compose's Updater, in that order, then returns the companion's
 * composite-key-hash setter so the caller applies that one itself.
 */
package dorvatix.chargermap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function2;

public abstract class ComposeNodeUpdaters {

  public static Function2 applyNodeUpdates(
      ComposeUiNode.Companion companion,
      Composer composer,
      MeasurePolicy measurePolicy,
      Composer localsComposer,
      CompositionLocalMap locals
  ) {
    Updater.set_impl_2(composer, measurePolicy, companion.getSetMeasurePolicy());
    Updater.set_impl_2(localsComposer, locals, companion.getSetResolvedCompositionLocals());
    return companion.getSetCompositeKeyHash();
  }
}
