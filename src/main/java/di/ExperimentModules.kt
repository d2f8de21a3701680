package di

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull
import org.koin.dsl.module

/**
 * In unwrapValue, strings stay strings. Other primitives try boolean first, then whole number as
 * Int (an integer variable), else Long, then Double. JSON null gives null, so 3 becomes Int 3 and 3.5 becomes Double 3.5.
 */
object ExperimentModules {

    // Turns a JSON tree into plain maps, lists and primitive values.
    internal fun JsonElement.unwrapValue(): Any? = when (this) {
        is JsonObject -> mapValues { (_, v) -> v.unwrapValue() }
        is JsonArray -> map { it.unwrapValue() }
        is JsonPrimitive -> if (isString) content else booleanOrNull
            ?: intOrNull
            ?: longOrNull
            ?: doubleOrNull
    }

    val appModule = module {
        // A single instance is shared by all callers. Each of the eight dependencies must be
        // registered, or resolution fails on first use.
        single<Experiment> {
            OptimizelyExperimentService(
                context = get(),
                applicationConfig = get(),
                optimizelyManager = get(),
                localeManager = get(),
                segmentConfig = get(),
                deviceInfo = get(),
                regionProvider = get(),
                accountUseCase = get()
            )
        }
    }
}
