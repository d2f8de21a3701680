/*
 * Carries the state a scaffold row's content reads, plus the callbacks it uses to report focus
 * back.
 */
package lannoren

/**
 * With the defaults, the row is inactive and not long-pressed, and both callbacks do nothing.
 */
public data class LannoRenRowState(
    val isRowActive: Boolean = false,
    val isLongPress: Boolean = false,
    val onRowElementFocused: (withFocusColor: Boolean) -> Unit = {},
    val jumpToRow: ((LannoRenScrollableRowState) -> Unit) -> Unit = {},
    val scrollableRowState: LannoRenScrollableRowState = LannoRenScrollableRowState()
)
