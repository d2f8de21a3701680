package carousel.rows

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Data class representing the configuration and state of a button.
 *
 * @property buttonShape The visual shape of the button.
 * @property text The optional text to display on the button.
 * @property iconFlow A state flow holding the icon to display.
 * @property progress The progress shown on the button, -1f by default.
 * @property onClick The callback invoked when the button is clicked.
 */
data class ButtonData(
    val buttonShape: ButtonShape = ButtonShape.DEFAULT,
    val text: String? = null,
    val iconFlow: MutableStateFlow<Int> = MutableStateFlow(-1),
    val progress: Float = -1f,
    val onClick: () -> Unit = {}
) {
  /**
   * Secondary constructor allowing initialization of the data class with a non-flow icon. The
   * [iconResId] is automatically wrapped in a [MutableStateFlow].
   */
  constructor(
      buttonShape: ButtonShape = ButtonShape.DEFAULT,
      text: String? = null,
      iconResId: Int,
      progress: Float = -1f,
      onClick: () -> Unit
  ) : this(buttonShape, text, MutableStateFlow(iconResId), progress, onClick)
}
