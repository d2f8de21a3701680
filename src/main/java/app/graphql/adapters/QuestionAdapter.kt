package app.graphql.adapters

import app.graphql.AllGuildQuestionsQuery
import ng.a_2
import ng.y_2
import rg.f_2
import rg.g_2

/**
 * Maps one AnswerItem; all ten fields are nullable, and a key absent from the response leaves its
 * field null.
 */
object QuestionAdapter : a_2<AllGuildQuestionsQuery.AnswerItem> {
    val RESPONSE_NAMES = listOf("id", "text", "nextQuestion", "alignment", "interest", "investAmount", "unfinishedReason", "ageGroups", "skipped", "watchLater")

    override fun a(reader: f_2, customScalarAdapters: y_2): AllGuildQuestionsQuery.AnswerItem {
        var id: String? = null
        var text: String? = null
        var nextQuestion: AllGuildQuestionsQuery.NextQuestion? = null
        var alignment: String? = null
        var interest: String? = null
        var investAmount: Int? = null
        var unfinishedReason: String? = null
        var ageGroups: String? = null
        var skipped: Boolean? = null
        var watchLater: Boolean? = null

        while (true) {
            // Indexes 0 to 9 match positions in RESPONSE_NAMES, so adding or reordering a name
            // means renumbering these branches. Anything else ends the loop.
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> id = ng.i.a(reader, customScalarAdapters)
                1 -> text = ng.i.a(reader, customScalarAdapters)
                // nextQuestion is the only nested object; it uses QuestionIdFragmentAdapter here
                // and in b, so both must change together.
                2 -> nextQuestion = ng.b(ng.c(QuestionIdFragmentAdapter)).a(reader, customScalarAdapters)
                3 -> alignment = ng.i.a(reader, customScalarAdapters)
                4 -> interest = ng.i.a(reader, customScalarAdapters)
                // investAmount is an Int and skipped and watchLater are Booleans, so they use ng.k
                // and ng.l rather than ng.i.
                5 -> investAmount = ng.k.a(reader, customScalarAdapters)
                6 -> unfinishedReason = ng.i.a(reader, customScalarAdapters)
                7 -> ageGroups = ng.i.a(reader, customScalarAdapters)
                8 -> skipped = ng.l.a(reader, customScalarAdapters)
                9 -> watchLater = ng.l.a(reader, customScalarAdapters)
                else -> break
            }
        }

        return AllGuildQuestionsQuery.AnswerItem(
            id = id,
            text = text,
            nextQuestion = nextQuestion,
            alignment = alignment,
            interest = interest,
            investAmount = investAmount,
            unfinishedReason = unfinishedReason,
            ageGroups = ageGroups,
            skipped = skipped,
            watchLater = watchLater
        )
    }

    /**
     * Writes the same ten keys in RESPONSE_NAMES order, each name directly before its value.
     */
    override fun b(writer: g_2, customScalarAdapters: y_2, value: AllGuildQuestionsQuery.AnswerItem) {
        writer.u1("id")
        ng.i.b(writer, customScalarAdapters, value.id)
        writer.u1("text")
        ng.i.b(writer, customScalarAdapters, value.text)
        writer.u1("nextQuestion")
        ng.b(ng.c(QuestionIdFragmentAdapter)).b(writer, customScalarAdapters, value.nextQuestion)
        writer.u1("alignment")
        ng.i.b(writer, customScalarAdapters, value.alignment)
        writer.u1("interest")
        ng.i.b(writer, customScalarAdapters, value.interest)
        writer.u1("investAmount")
        ng.k.b(writer, customScalarAdapters, value.investAmount)
        writer.u1("unfinishedReason")
        ng.i.b(writer, customScalarAdapters, value.unfinishedReason)
        writer.u1("ageGroups")
        ng.i.b(writer, customScalarAdapters, value.ageGroups)
        writer.u1("skipped")
        ng.l.b(writer, customScalarAdapters, value.skipped)
        writer.u1("watchLater")
        ng.l.b(writer, customScalarAdapters, value.watchLater)
    }
}
