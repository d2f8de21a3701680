package app.config

import config.DeviceType

/** Any device that is not a Fire TV. */
object PhoneDevice : DeviceType
