package app.di8

import org.koin.dsl.module
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory as j_2
import com.apollographql.apollo.cache.normalized.api.NormalizedCacheFactory as l_2

val cacheModule = module {
  single<l_2> {
    // 25 * 1024 * 1024 = 26,214,400, that is 25 × 2^20.
    j_2(25 * 1024 * 1024)
  }
}
