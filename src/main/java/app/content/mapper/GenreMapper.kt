/*
 * Maps a tag fragment to the domain Tag; a null type stays null and skips toTagType.
 */
package app.content.mapper

import app.fragments.TorchFragment
import app.model.Tag
import app.model.toTagType

object GenreMapper {
    fun toDomainGenre(source: TorchFragment.TorchTag): Tag = Tag(
        id = source.id,
        type = source.type?.toTagType(),
        name = source.name,
    )
}
