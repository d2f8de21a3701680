package app.model

/**
 * Null and unmatched strings give UnknownEvent; the group labels "livestream" and "video" never
 * match.
 */
fun String?.parseEventType() = when (this) {
  EventType.Livestream.LiveEvent.value -> EventType.Livestream.LiveEvent
  EventType.Livestream.ReplayEvent.value -> EventType.Livestream.ReplayEvent
  EventType.Video.BonusVideo.value -> EventType.Video.BonusVideo
  EventType.Video.OtherVideo.value -> EventType.Video.OtherVideo
  EventType.Torch.label -> EventType.Torch
  EventType.Episode.label -> EventType.Episode
  EventType.Stories.label -> EventType.Stories
  else -> EventType.UnknownEvent
}

/** [parseEventType] as a plain function, the form that the route and the player call. */
@JvmName("parseEventTypeOf")
fun parseEventType(value: String?): EventType = value.parseEventType()
