package app.content.mapper

import app.fragments.TorchFragment
import app.model.Tag

/**
 * Extension wrapper over GenreMapper for use in list mapping.
 */
fun TorchFragment.TorchTag.toGenre(): Tag = GenreMapper.toDomainGenre(this)
