/*
 * Describes the elveRioChoices query for Apollo: a non-null elveRioChoices object whose
 * contentRatingPreferences field is a non-null list of non-null entries, each with a non-null id,
 * displayName, sortOrder and byline. Child lists are declared before their parents because static
 * initializers run top to bottom.
 */
package app.query;

import com.apollographql.apollo.api.*;
import kotlin.collections.CollectionsKt;

import java.util.List;

import app.graphql.types.ContentRatingPreferenceType;
import app.graphql.types.IdScalar;
import app.graphql.types.IntScalar;
import app.graphql.types.StringScalar;
import app.graphql.types.ElveRioChoicesType;

public final class ElveRioChoicesQuery {

    public static final ElveRioChoicesQuery INSTANCE = new ElveRioChoicesQuery();

    public static final List<CompiledSelection> CHOICE_FIELDS = CollectionsKt.<CompiledSelection>listOf(new CompiledField[]{ new CompiledField.Builder("id", new CompiledNotNullType(IdScalar.Companion.getIdScalar())).build(), new CompiledField.Builder("displayName", new CompiledNotNullType(StringScalar.Companion.getStringScalar())).build(), new CompiledField.Builder("sortOrder", new CompiledNotNullType(IntScalar.Companion.getIntScalar())).build(), new CompiledField.Builder("byline", new CompiledNotNullType(StringScalar.Companion.getStringScalar())).build() });
    /**
     * The triple wrap reads as a non-null list of non-null ContentRatingPreference items.
     */
    public static final List<CompiledSelection> PREFERENCE_FIELDS = CollectionsKt.<CompiledSelection>listOf(new CompiledField.Builder("contentRatingPreferences", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(ContentRatingPreferenceType.Companion.getContentRatingPreferenceType())))).selections(CHOICE_FIELDS).build());
    public static final List<CompiledSelection> SELECTIONS = CollectionsKt.<CompiledSelection>listOf(new CompiledField.Builder("elveRioChoices", new CompiledNotNullType(ElveRioChoicesType.Companion.getElveRioChoicesType())).selections(PREFERENCE_FIELDS).build());

    /**
     * Returns the root selection list, the same static instance each time.
     */
    public final List<CompiledSelection> getSelections() {
        return SELECTIONS;
    }
}
