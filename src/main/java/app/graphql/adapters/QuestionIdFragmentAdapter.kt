package app.graphql.adapters

import app.graphql.AllGuildQuestionsQuery

/**
 * Holds only the id of the next question. An absent key leaves id null rather than failing.
 */
object QuestionIdFragmentAdapter : ng.a_2<AllGuildQuestionsQuery.NextQuestion> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun a(reader: rg.f_2, customScalarAdapters: ng.y_2):
            AllGuildQuestionsQuery.NextQuestion {
        var id: String? = null
        loop@ while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> id = ng.b_2.i.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return AllGuildQuestionsQuery.NextQuestion(
          id = id
        )
    }

    override fun b(
      writer: rg.g_2,
      customScalarAdapters: ng.y_2,
      value: AllGuildQuestionsQuery.NextQuestion
    ) {
        // The key is written even when id is null.
        writer.u1("id")
        ng.b_2.i.b(writer, customScalarAdapters, value.id)
    }
}
