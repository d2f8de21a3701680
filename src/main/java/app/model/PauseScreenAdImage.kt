package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Imagen de anuncio de la pantalla de pausa.
 *
 * @param id Identificador de la imagen.
 * @param cloudinaryPath Ruta de la imagen en Cloudinary.
 */
@Serializable
@SerialName("com.ixdetix.common.model.data.PauseScreenAdImage")
data class PauseScreenAdImage(
    val id: String,
    val cloudinaryPath: String
)
