/*
 * Creates a FocusState during composition: one MutableInteractionSource is remembered across
 * recompositions, two Boolean States are collected from it, and their current values are copied
 * into a new FocusState on each call.
 */
package app.focus;

import androidx.compose.foundation.interaction.FocusInteractionKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

public abstract class FocusStateKt {
    public static final FocusState createFocusState(Composer composer, int changed) {
        // Opens the outer replaceable group, which the endReplaceableGroup just before the return
        // must close, or the composer's group stack goes out of step.
        composer.startReplaceableGroup(564841271);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(564841271, changed, -1, "com.example.common.ui.model.createFocusState (FocusState.kt:16)");
        }
        composer.startReplaceableGroup(-1192895662);
        Object objRememberedValue = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        // Only the first composition finds the Empty sentinel and creates a source; later
        // recompositions get back the stored instance, so interactions keep reaching the same
        // object.
        if (objRememberedValue == companion.getEmpty()) {
            objRememberedValue = InteractionSourceKt.MutableInteractionSource();
            composer.updateRememberedValue(objRememberedValue);
        }
        MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) objRememberedValue;
        composer.endReplaceableGroup();
        State stateCollectIsFocusedAsState = FocusInteractionKt.collectIsFocusedAsState(mutableInteractionSource, composer, 6);
        State stateCollectIsHoveredAsState = a0.r_2.a(mutableInteractionSource, composer, 6);
        FocusState focusState = new FocusState(mutableInteractionSource, isFocused(stateCollectIsFocusedAsState), isHovered(stateCollectIsHoveredAsState));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return focusState;
    }

    /**
     * Reading getValue during composition subscribes the caller, so a change to the flag triggers
     * recomposition; unboxing a null value would throw.
     */
    public static final boolean isFocused(State<Boolean> state) {
        return state.getValue().booleanValue();
    }

    public static final boolean isHovered(State<Boolean> state) {
        return state.getValue().booleanValue();
    }
}
