package config

/** The kind of device the app runs on. */
interface DeviceType

/** A Fire TV device. */
object TvDevice : DeviceType
