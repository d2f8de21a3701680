/*
 * Closed set of content kinds, each a singleton carrying a type string. Video and Livestream add a
 * second level whose members share one content type and differ only by sub-type.
 */
package com.ixdetix.common.model.data

import kotlinx.serialization.Serializable

@Serializable
sealed class ContentType(val contentStringType: String = "") {
    object Unknown : ContentType()

    object Episode : ContentType("episode")

    object Stories : ContentType("stories")

    object GuildUpdate : ContentType("guild-update")

    object Torch : ContentType("torch")

    /**
     * Bonus and Other both carry "video" as content type, so only videoType, which toString
     * returns, tells them apart.
     */
    sealed class Video(val videoType: String) : ContentType("video") {
        fun getName() = videoType

        object Bonus : Video("bonus")

        object Other : Video("other")
    }

    sealed class Livestream(val streamType: String) : ContentType("livestream") {
        fun getName() = streamType

        object Live : Livestream("live")

        object Replay : Livestream("replay")
    }

    // Video and livestream kinds print their sub-type rather than the shared content type.
    override fun toString(): String =
        when (this) {
            is Video -> getName()
            is Livestream -> getName()
            else -> contentStringType
        }
}
