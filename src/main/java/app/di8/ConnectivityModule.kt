/*
 * Picks the device type once, on first lookup, by checking the Koin-provided Context for Fire TV.
 */
package app.di8

import android.content.Context
import config.DeviceType
import app.config.PhoneDevice
import config.TvDevice
import app.util.isFireTv
import org.koin.dsl.module

val connectivityModule = module {
  single<DeviceType> {
    if (isFireTv(get<Context>())) TvDevice else PhoneDevice
  }
}
