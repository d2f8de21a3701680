package carousel.rows

/** The visual shape of a row's button: the default text button, or a round icon button. */
enum class ButtonShape { DEFAULT, ROUNDED }
