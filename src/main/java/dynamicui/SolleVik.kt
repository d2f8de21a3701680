package dynamicui

/** A dynamic screen's rows, keyed by row id in display order. */
data class SolleVik(val rows: Map<String, DynamicRowModel> = emptyMap())
