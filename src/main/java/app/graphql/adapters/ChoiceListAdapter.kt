package app.graphql.adapters

import app.graphql.AllGuildQuestionsQuery
import ng.a_2
import ng.y_2
import rg.f_2
import rg.g_2

object ChoiceListAdapter : a_2<AllGuildQuestionsQuery.GuildQuestionCollection> {
    val RESPONSE_NAMES = listOf("items")

    override fun a(reader: f_2, customScalarAdapters: y_2): AllGuildQuestionsQuery.GuildQuestionCollection {
        var items: List<CtaButton?>? = null

        while (true) {
            // 0 is the index of "items" in RESPONSE_NAMES; any other result ends the loop.
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> items = ng.a(ng.b(ng.c(QuestionFragmentAdapter))).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // When "items" was never read, ng.a(reader, "items") provides the value rather than null.
        return AllGuildQuestionsQuery.GuildQuestionCollection(
            items = items ?: ng.a(reader, "items")
        )
    }

    override fun b(writer: g_2, customScalarAdapters: y_2, value: AllGuildQuestionsQuery.GuildQuestionCollection) {
        writer.u1("items")
        ng.a(ng.b(ng.c(QuestionFragmentAdapter))).d(writer, customScalarAdapters, value.items)
    }
}
