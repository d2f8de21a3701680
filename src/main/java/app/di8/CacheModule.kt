/*
 * Registers one app-wide Apollo in-memory normalized cache factory capped at 25 MiB (26,214,400
 * bytes).
 */
package app.di8

import org.koin.dsl.module
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import com.apollographql.apollo.cache.normalized.api.NormalizedCacheFactory

val cacheModule = module {
  single<NormalizedCacheFactory> {
    MemoryCacheFactory(25 * 1024 * 1024)
  }
}
