package app.focus

import a0.m_2

/**
 * Being a data class, two states with equal fields compare equal.
 */
data class FocusState(
    val interactionSource: m_2,
    val isFocused: Boolean,
    val isPressed: Boolean
)
