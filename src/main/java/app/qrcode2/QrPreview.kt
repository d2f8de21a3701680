package app.qrcode2

/**
 * Always 256x256, unlike toBitmap, whose bitmap size follows the encoded data.
 */
val generateQrPreview: suspend (String, Boolean) -> android.graphics.Bitmap = { urlValue, dark ->
  val size = 256 // Default size for preview
  android.graphics.Bitmap.createBitmap(size, size, android.graphics.Bitmap.Config.ARGB_8888)
}
