package app.graphql.adapters

import app.graphql.AllGuildQuestionsQuery

/**
 * Reads and writes AllGuildQuestionsQuery.Item. Every field is optional: a key missing from the
 * input leaves its property null rather than failing the read.
 */
object QuestionFragmentAdapter : ng.a_2<AllGuildQuestionsQuery.Item> {
    /**
     * Branch numbers in a follow this list's order, so adding or reordering a name means
     * renumbering the when branches to match.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "questionText", "supplementalTextTitle", 
        "supplementalTextBody", "questionType", "votingProgressText", "votingProgressValue", 
        "answersCollection")

    override fun a(reader: rg.f_2, customScalarAdapters: ng.y_2):
            AllGuildQuestionsQuery.Item {
        var id: String? = null
        var questionText: String? = null
        var supplementalTextTitle: String? = null
        var supplementalTextBody: String? = null
        var questionType: String? = null
        var votingProgressText: String? = null
        var votingProgressValue: Double? = null
        var answersCollection: AllGuildQuestionsQuery.AnswersCollection? = null
        // Reading stops once reader.f1 returns a value with no branch. A key that appears twice
        // overwrites the earlier value.
        loop@ while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> id = ng.b_2.i.a(reader, customScalarAdapters)
                1 -> questionText = ng.b_2.i.a(reader, customScalarAdapters)
                2 -> supplementalTextTitle = ng.b_2.i.a(reader,
                        customScalarAdapters)
                3 -> supplementalTextBody = ng.b_2.i.a(reader,
                        customScalarAdapters)
                4 -> questionType = ng.b_2.i.a(reader, customScalarAdapters)
                5 -> votingProgressText = ng.b_2.i.a(reader,
                        customScalarAdapters)
                // votingProgressValue is the only field read through ng.b_2.j. The write side uses
                // the same adapter, so the value reads back as written.
                6 -> votingProgressValue = ng.b_2.j.a(reader,
                        customScalarAdapters)
                // The same wrapped ItemsFieldAdapter chain appears in b. Changing one without the
                // other breaks reading back what was written.
                7 -> answersCollection =
                    ng.b_2.b(ng.b_2.c(ItemsFieldAdapter, false)).a(reader,
                        customScalarAdapters)
                else -> break@loop
            }
        }
        return AllGuildQuestionsQuery.Item(
          id = id,
          questionText = questionText,
          supplementalTextTitle = supplementalTextTitle,
          supplementalTextBody = supplementalTextBody,
          questionType = questionType,
          votingProgressText = votingProgressText,
          votingProgressValue = votingProgressValue,
          answersCollection = answersCollection
        )
    }

    override fun b(
      writer: rg.g_2,
      customScalarAdapters: ng.y_2,
      value: AllGuildQuestionsQuery.Item
    ) {
        // Keys are written in RESPONSE_NAMES order. Null values are still passed to the adapters
        // rather than skipped.
        writer.u1("id")
        ng.b_2.i.b(writer, customScalarAdapters, value.id)
        writer.u1("questionText")
        ng.b_2.i.b(writer, customScalarAdapters, value.questionText)
        writer.u1("supplementalTextTitle")
        ng.b_2.i.b(writer, customScalarAdapters, value.supplementalTextTitle)
        writer.u1("supplementalTextBody")
        ng.b_2.i.b(writer, customScalarAdapters, value.supplementalTextBody)
        writer.u1("questionType")
        ng.b_2.i.b(writer, customScalarAdapters, value.questionType)
        writer.u1("votingProgressText")
        ng.b_2.i.b(writer, customScalarAdapters, value.votingProgressText)
        writer.u1("votingProgressValue")
        ng.b_2.j.b(writer, customScalarAdapters, value.votingProgressValue)
        writer.u1("answersCollection")
        ng.b_2.b(ng.b_2.c(ItemsFieldAdapter, false)).b(writer, customScalarAdapters,
          value.answersCollection)
    }
}
