package app.livestream.countdown

/** The watch party's channels service (evsaro's registry), under the name that di7's socket module binds it by. */
typealias EvsaRoService = Navigator

/** The events that the watch party's channels push. */
enum class ChannelEvent(val event: String) {
    USER_COUNT_UPDATE("user_count_update"),
}

/** The keys of a watch-party payload. */
enum class PayloadKey(val key: String) {
    COUNT("count"),
}

/** The statuses of a channel's reply to a push (a join), as Phoenix sends them. */
enum class ResponseType(val status: String) {
    OK("ok"),
    ERROR("error"),
}
