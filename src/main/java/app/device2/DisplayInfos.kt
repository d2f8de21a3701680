package app.device2

import app.device.DisplayInfo as Display

/** A display's size and density, by name. */
internal fun DisplayInfo(width: Int, height: Int, density: Int) = Display(width, height, density)
