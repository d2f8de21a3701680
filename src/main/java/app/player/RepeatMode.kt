package app.player

import androidx.media3.common.Player

/**
 * Whether the player repeats the item; [value] is the player's repeat mode.
 */
enum class RepeatMode(val value: Int) {
    OFF(Player.REPEAT_MODE_OFF),
    ONE(Player.REPEAT_MODE_ONE),
    ALL(Player.REPEAT_MODE_ALL);

    fun toPlayerRepeatMode(): Int = value

    companion object {
        fun fromValue(value: Int): RepeatMode = entries.firstOrNull { it.value == value } ?: OFF
    }
}
