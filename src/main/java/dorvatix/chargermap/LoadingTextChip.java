/*
 * Draws a white pill-shaped chip whose inner content is built by LoadingTextChipContent from the
 * search term and the loading flag. The function follows Compose's restart protocol: it works out
 * which arguments changed, skips the body when none did, and registers LoadingTextChipRestart so
 * the runtime can run it again.
 */
package dorvatix.chargermap;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function2;

import dorvatix.theme.EsdkColors;

public abstract class LoadingTextChip {
    public static final void LoadingTextChip(
            Modifier modifier, boolean isLoading, String searchTerm, Composer $composer, int $changed) {
        // The group key ties this call site to its stored group on recomposition and reappears in
        // the trace event.
        Composer restartComposer = $composer.startRestartGroup(-1654988262);
        // Bits of $changed mark arguments the caller already knows to be unchanged.
        int $dirty = $changed;
        // Each argument owns a three-bit slot, three bits apart: modifier gives 4 or 2, isLoading
        // 32 or 16, searchTerm 256 or 128, the higher value meaning changed.
        if (($changed & 0xe) == 0) {
            $dirty |= restartComposer.changed(modifier) ? 4 : 2;
        }
        if (($changed & 0x70) == 0) {
            $dirty |= restartComposer.changed(isLoading) ? 32 : 16;
        }
        if (($changed & 0x380) == 0) {
            $dirty |= restartComposer.changed(searchTerm) ? 256 : 128;
        }
        Modifier modifier2;
        // 146 under mask 0x2db means no argument changed, so the whole body may be skipped.
        if (($dirty & 0x2db) == 146 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
            // On skip the incoming modifier is still recorded so the restart lambda replays the
            // same argument.
            modifier2 = modifier;
        } else {
            Modifier companion = modifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -1654988262, $dirty, -1, "eu.solratec.schwarz.emobility.presentation.chargers.LoadingTextChip (LoadingTextChip.kt:24)"
                );
            }
            long white = EsdkColors.white;
            // requiredHeight forces 32 dp whatever the incoming constraints; a 16 dp corner
            // radius, half that height, gives fully round ends, with 4 dp elevation.
            SurfaceKt.Surface_F_jzlyU(SizeKt.requiredHeight_3ABfNKs(companion, Dp.constructor_impl(32)),
                    RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(16)), white, 0L, null,
                    Dp.constructor_impl(4),
                    (Function2) ComposableLambdaKt.rememberComposableLambda(
                            773441630, true, new LoadingTextChipContent(searchTerm, isLoading), restartComposer, 54),
                    restartComposer, 1769856, 24);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            modifier2 = companion;
        }
        final ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        // endRestartGroup returns null when nothing read here can invalidate this scope; otherwise
        // the scope gets a lambda that reruns this function with the same modifier, flag and term.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new LoadingTextChipRestart(modifier2, isLoading, searchTerm, $changed));
        }
    }
}
