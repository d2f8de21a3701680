package app.content.mapper

import app.fragments.TorchFragment
import app.model.CategoryTag

/**
 * Extension wrapper over GenreMapper for use in list mapping.
 */
fun TorchFragment.Tag.toGenre(): CategoryTag = GenreMapper.toDomainGenre(this)
