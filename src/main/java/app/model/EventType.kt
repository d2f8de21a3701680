package app.model

sealed class EventType(val label: String = "") {
  sealed class Livestream(val value: String) : EventType(label = "livestream") {
    object ReplayEvent : Livestream("replay")
    object LiveEvent : Livestream("live")

    companion object {
      /** The live kind, by the name the home rows use. */
      val Live: Livestream get() = LiveEvent
    }
  }

  sealed class Video(val value: String) : EventType(label = "video") {
    object OtherVideo : Video("other")
    object BonusVideo : Video("bonus")
  }

  object GuildUpdate : EventType("guild-update")
  object Stories : EventType("stories")
  object Torch : EventType("torch")
  object Episode : EventType("episode")
  /** A single video outside any playlist: the player saves its watch position at once. */
  object Standalone : EventType("standalone")
  object UnknownEvent : EventType()

  /**
   * Subtypes print their own value, so LiveEvent prints "live", not "livestream"; UnknownEvent
   * prints "".
   */
  companion object {
    /** The playlist's name for [Episode]. */
    val Episodes: EventType get() = Episode
  }

  override fun toString(): String {
    return when (this) {
      is Livestream -> value
      is Video -> value
      else -> label
    }
  }
}
