package app.graphql2;

import app.definitions.BooleanSchema;
import app.definitions.FloatSchema;
import app.definitions.GuildAnswerSchema;
import app.definitions.GuildQuestionAnswersCollectionHolder;
import app.definitions.GuildQuestionCollectionDefinition;
import app.definitions.GuildQuestionHolder;
import app.definitions.IntSchema;
import app.definitions.StringSchema;

import java.util.List;

import kotlin.collections.CollectionsKt;

import ng.n_2;
import ng.p_2;
import ng.r_2;
import ng.x_2;

/**
 * Holds the field selection lists for the guild question query. Each list nests one built before
 * it.
 */
public final class QuestionQueries {
    public static final QuestionQueries INSTANCE = new QuestionQueries();
    public static final List questionRefFields;
    public static final List questionFields;
    public static final List questionsItemFields;
    public static final List answerFields;
    public static final List questionsItems;
    public static final List guildQuestionQuery;

    static {
        // The lists are assigned in this order because each later list embeds an earlier one.
        // Reordering would use a list before it is assigned. nextQuestion selects only id through
        // this list, so the next question's other fields are not fetched.
        questionRefFields = CollectionsKt.listOf(new p_2.a_2("id", StringSchema.INSTANCE.getDefinition()).a(CollectionsKt.listOf(new n_2.a_2("locale").a())).b());
        // Only the top-level query gives locale and preview a value. Nested fields name these
        // arguments without one.
        questionFields = CollectionsKt.listOf((Object[]) new p_2[]{
                new p_2.a_2("id", StringSchema.INSTANCE.getDefinition()).a(CollectionsKt.listOf(new n_2.a_2("locale").a())).b(),
                new p_2.a_2("text", StringSchema.INSTANCE.getDefinition()).a(CollectionsKt.listOf(new n_2.a_2("locale").a())).b(),
                new p_2.a_2("nextQuestion", GuildQuestionHolder.INSTANCE.getCollection()).a(CollectionsKt.listOf((Object[]) new n_2[]{new n_2.a_2("locale").a(), new n_2.a_2("preview").a(), new n_2.a_2("where").a()})).d(questionRefFields).b(),
                new p_2.a_2("alignment", StringSchema.INSTANCE.getDefinition()).a(CollectionsKt.listOf(new n_2.a_2("locale").a())).b(),
                new p_2.a_2("interest", StringSchema.INSTANCE.getDefinition()).a(CollectionsKt.listOf(new n_2.a_2("locale").a())).b(),
                new p_2.a_2("investAmount", IntSchema.INSTANCE.getDefinition()).a(CollectionsKt.listOf(new n_2.a_2("locale").a())).b(),
                new p_2.a_2("unfinishedReason", StringSchema.INSTANCE.getDefinition()).a(CollectionsKt.listOf(new n_2.a_2("locale").a())).b(),
                new p_2.a_2("ageGroups", StringSchema.INSTANCE.getDefinition()).a(CollectionsKt.listOf(new n_2.a_2("locale").a())).b(),
                new p_2.a_2("skipped", BooleanSchema.INSTANCE.getDefinition()).a(CollectionsKt.listOf(new n_2.a_2("locale").a())).b(),
                new p_2.a_2("watchLater", BooleanSchema.INSTANCE.getDefinition()).a(CollectionsKt.listOf(new n_2.a_2("locale").a())).b()});
        // Answer items reuse questionFields, so they carry the same ten fields as a question.
        questionsItemFields = CollectionsKt.listOf(new p_2.a_2("items", r_2.b(r_2.a(GuildAnswerSchema.INSTANCE.getDefinition()))).d(questionFields).b());
        // answersCollection asks for up to 100 answers per question, starting at offset 0.
        answerFields = CollectionsKt.listOf((Object[]) new p_2[]{
                new p_2.a_2("id", StringSchema.INSTANCE.getDefinition()).a(CollectionsKt.listOf(new n_2.a_2("locale").a())).b(),
                new p_2.a_2("questionText", StringSchema.INSTANCE.getDefinition()).a(CollectionsKt.listOf(new n_2.a_2("locale").a())).b(),
                new p_2.a_2("supplementalTextTitle", StringSchema.INSTANCE.getDefinition()).a(CollectionsKt.listOf(new n_2.a_2("locale").a())).b(),
                new p_2.a_2("supplementalTextBody", StringSchema.INSTANCE.getDefinition()).a(CollectionsKt.listOf(new n_2.a_2("locale").a())).b(),
                new p_2.a_2("questionType", StringSchema.INSTANCE.getDefinition()).a(CollectionsKt.listOf(new n_2.a_2("locale").a())).b(),
                new p_2.a_2("votingProgressText", StringSchema.INSTANCE.getDefinition()).a(CollectionsKt.listOf(new n_2.a_2("locale").a())).b(),
                new p_2.a_2("votingProgressValue", FloatSchema.INSTANCE.getDefinition()).a(CollectionsKt.listOf(new n_2.a_2("locale").a())).b(),
                new p_2.a_2("answersCollection", GuildQuestionAnswersCollectionHolder.INSTANCE.getCollection()).a(CollectionsKt.listOf((Object[]) new n_2[]{new n_2.a_2("limit").b(100).a(), new n_2.a_2("locale").a(), new n_2.a_2("order").a(), new n_2.a_2("preview").a(), new n_2.a_2("skip").b(0).a(), new n_2.a_2("where").a()})).d(questionsItemFields).b()});
        // The top-level items wrap answerFields, so answer details nest inside each question item.
        questionsItems = CollectionsKt.listOf(new p_2.a_2("items", r_2.b(r_2.a(GuildQuestionHolder.INSTANCE.getCollection()))).d(answerFields).b());
        // The outer collection asks for up to 50 questions from offset 0. It takes locale and
        // preview from the values named "locale" and "preview".
        guildQuestionQuery = CollectionsKt.listOf(new p_2.a_2("guildQuestionCollection", GuildQuestionCollectionDefinition.INSTANCE.getDefinition()).a(CollectionsKt.listOf((Object[]) new n_2[]{new n_2.a_2("limit").b(50).a(), new n_2.a_2("locale").b(new x_2("locale")).a(), new n_2.a_2("order").a(), new n_2.a_2("preview").b(new x_2("preview")).a(), new n_2.a_2("skip").b(0).a(), new n_2.a_2("where").a()})).d(questionsItems).b());
    }

    /**
     * Returns the same shared list on every call.
     */
    public final List getGuildQuestionQuery() {
        return guildQuestionQuery;
    }
}
