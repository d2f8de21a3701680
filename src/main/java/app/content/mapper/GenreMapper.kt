package app.content.mapper

import app.fragments.TorchFragment
import app.model.CategoryTag
import app.model.toTagType

object GenreMapper {
    /**
     * type stays null when the tag has no type; id and name pass through.
     */
    fun toDomainGenre(source: TorchFragment.Tag): CategoryTag = CategoryTag(
        id = source.id,
        type = source.type?.toTagType(),
        name = source.name,
    )
}
