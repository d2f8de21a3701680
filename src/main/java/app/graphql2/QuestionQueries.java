/*
 * Holds a precompiled Apollo selection tree for a query on guildQuestionCollection, built once in
 * the static initializer from the leaves up. The root field pages questions, each question item
 * carries an answersCollection whose items carry their own fields, and each of those can point at
 * a nextQuestion reduced to its id. Every level follows one pattern: a CompiledField names the
 * field and its schema type, lists its arguments and takes the previously built list as its
 * selections. The root is returned by getGuildQuestionQuery, and the intermediate lists are public
 * static fields as well.
 */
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

import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledArgumentDefinition;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledListType;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledVariable;

public final class QuestionQueries {
    /**
     * Single shared instance; getGuildQuestionQuery is an instance method, so callers reach the
     * static tree through it.
     */
    public static final QuestionQueries INSTANCE = new QuestionQueries();
    /**
     * Raw List fields hold CompiledSelection elements, and each one is assigned once in the static
     * block.
     */
    public static final List questionRefFields;
    public static final List questionFields;
    public static final List questionsItemFields;
    public static final List answerFields;
    public static final List questionsItems;
    public static final List guildQuestionQuery;

    static {
        // Deepest level: a follow-up question is fetched by id alone. Each argument-bearing field
        // here declares locale; on the nested fields it carries no value, and only the root binds
        // it to the locale variable.
        questionRefFields = CollectionsKt.listOf(new CompiledField.Builder("id", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build());
        // Field set applied to every item of answersCollection through questionsItemFields;
        // nextQuestion nests questionRefFields, which must already be assigned when this line
        // runs, so the assignments keep their leaf-first order.
        questionFields = CollectionsKt.listOf((Object[]) new CompiledField[]{
                new CompiledField.Builder("id", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
                new CompiledField.Builder("text", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
                new CompiledField.Builder("nextQuestion", GuildQuestionHolder.Companion.getCollection()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("preview").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("where").build()).build()})).selections(questionRefFields).build(),
                new CompiledField.Builder("alignment", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
                new CompiledField.Builder("interest", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
                new CompiledField.Builder("investAmount", IntSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
                new CompiledField.Builder("unfinishedReason", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
                new CompiledField.Builder("ageGroups", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
                new CompiledField.Builder("skipped", BooleanSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
                new CompiledField.Builder("watchLater", BooleanSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build()});
        // Wraps the answer field set as a non-null list named items, typed by the answer schema;
        // answersCollection selects through this wrapper rather than through the fields directly.
        questionsItemFields = CollectionsKt.listOf(new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(GuildAnswerSchema.Companion.getDefinition()))).selections(questionFields).build());
        // Field set applied to every question item of the root collection, whatever the field name
        // suggests. answersCollection asks for the first 100 answers (limit 100, skip 0) and
        // leaves order, preview and where without values.
        answerFields = CollectionsKt.listOf((Object[]) new CompiledField[]{
                new CompiledField.Builder("id", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
                new CompiledField.Builder("questionText", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
                new CompiledField.Builder("supplementalTextTitle", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
                new CompiledField.Builder("supplementalTextBody", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
                new CompiledField.Builder("questionType", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
                new CompiledField.Builder("votingProgressText", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
                new CompiledField.Builder("votingProgressValue", FloatSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(),
                new CompiledField.Builder("answersCollection", GuildQuestionAnswersCollectionHolder.Companion.getCollection()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("limit").build()).value(100).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("order").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("preview").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("skip").build()).value(0).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("where").build()).build()})).selections(questionsItemFields).build()});
        // Non-null list of question items, each reading answerFields; the root field selects this
        // list.
        questionsItems = CollectionsKt.listOf(new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(GuildQuestionHolder.Companion.getCollection()))).selections(answerFields).build());
        // Root selection: limit 50 and skip 0 request the first page of up to 50 questions, and
        // locale and preview come from the query variables of those names. With up to 100 answers
        // per question, one response can hold at most 50 × 100 = 5,000 answer items, each with its
        // own nextQuestion id.
        guildQuestionQuery = CollectionsKt.listOf(new CompiledField.Builder("guildQuestionCollection", GuildQuestionCollectionDefinition.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("limit").build()).value(50).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).value(new CompiledVariable("locale")).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("order").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("preview").build()).value(new CompiledVariable("preview")).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("skip").build()).value(0).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("where").build()).build()})).selections(questionsItems).build());
    }

    /**
     * Returns the root list built in the static block; every call gets the same list instance.
     */
    public final List<CompiledSelection> getGuildQuestionQuery() {
        return guildQuestionQuery;
    }
}
