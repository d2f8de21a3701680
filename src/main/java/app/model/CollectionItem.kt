package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps encoded data readable if this class is renamed or moved.
 */
@Serializable
@SerialName("com.ixdetix.common.model.data.CollectionItem")
data class CollectionItem(
    val id: String,
    val contentType: String,
    val projectSlug: String,
    val watchableId: String? = null,
    val posterCloudinaryId: String,
    val logoCloudinaryId: String? = null,
    val title: String? = null,
    val qrCodeCTA: QRCodeCTA? = null
)

/** The QR code of the item, under the name that the CTA mappers read. */
val CollectionItem.qrCodeCta: QrCodeCta? get() = qrCodeCTA
