package app.query;

import java.util.List;

import collections.ArrayLists;
import collections.Lists;
import app.graphql.types.ContentRatingPreferenceType;
import app.graphql.types.IdScalar;
import app.graphql.types.IntScalar;
import app.graphql.types.StringScalar;
import app.graphql.types.ElveRioChoicesType;
import gql.GqlField;
import gql.GqlTypes;

public final class ElveRioChoicesQuery {

    public static final ElveRioChoicesQuery INSTANCE = new ElveRioChoicesQuery();

    /**
     * All four choice fields are declared non-null, including sortOrder and byline.
     */
    public static final List CHOICE_FIELDS = ArrayLists.listOf(new GqlField[]{ new GqlField.Builder("id", GqlTypes.notNull(IdScalar.Companion.getIdScalar())).build(), new GqlField.Builder("displayName", GqlTypes.notNull(StringScalar.Companion.getStringScalar())).build(), new GqlField.Builder("sortOrder", GqlTypes.notNull(IntScalar.Companion.getIntScalar())).build(), new GqlField.Builder("byline", GqlTypes.notNull(StringScalar.Companion.getStringScalar())).build() });
    /**
     * A non-null list whose entries are also non-null.
     */
    public static final List PREFERENCE_FIELDS = Lists.listOf(new GqlField.Builder("contentRatingPreferences", GqlTypes.notNull(GqlTypes.list(GqlTypes.notNull(ContentRatingPreferenceType.Companion.getContentRatingPreferenceType())))).selections(CHOICE_FIELDS).build());
    /**
     * The root field is non-null too and takes no arguments, so the query binds no variables.
     */
    public static final List SELECTIONS = Lists.listOf(new GqlField.Builder("elveRioChoices", GqlTypes.notNull(ElveRioChoicesType.Companion.getElveRioChoicesType())).selections(PREFERENCE_FIELDS).build());

    public final List getSelections() {
        return SELECTIONS;
    }
}
