/*
 * Registers one lazily created QrCodeManager in Koin, built from AppConfig's application type.
 */
package app.qrcode2

import config.AppConfig
import org.koin.dsl.module

val qrModule = module {
  single<QrCodeManager> { QrCodeManagerImpl(get<AppConfig>().APPLICATION_TYPE) }
}
