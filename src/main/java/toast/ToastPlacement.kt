package toast

import androidx.compose.ui.unit.Dp

/** Where the player's toast shows. */
sealed class ToastPlacement {
    /** Centred at the bottom, [offset] above the edge. */
    data class Bottom(val offset: Dp) : ToastPlacement()
}
