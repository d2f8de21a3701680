package app.locale3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LocaleMatchFlow(
    private val flow: Flow<List<String>>,
    private val label: String
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(
            LocaleMatchCollector(
                downstream =  collector,
                label = label
            )
        )
    }
    class LocaleMatchCollector(
        private val downstream: FlowCollector<String>,
        private val label : String
    ) : FlowCollector<List<String>> {
        /**
         * Example: label "de-AT" with ["en", "de-DE", "de-CH"] gives "de-CH". With no exact or
         * prefix match, or an empty list, the result is "en".
         */
        override suspend fun emit(value: List<String>) {
            // Exact match first, then the last locale sharing the language prefix, else English.
            downstream.emit(
                if (!value.contains(label))
                    value.findLast { label.startsWith(it.substringBefore('-')) } ?: "en"
                else label
            )
        }
    }
}
