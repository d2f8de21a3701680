package app.content.queries;

import collections.CollectionsKt;
import collections.Lists;

import app.definitions.BooleanSchema;
import app.definitions.StringSchema;

import graphql.Directive;
import graphql.Field;

import java.util.List;

/**
 * Flat selection of icon, text and premiumOnly, each with a locale directive and no nested fields
 * or filter variables.
 */
public final class ExtraCtaSelections {
    public static final ExtraCtaSelections INSTANCE = new ExtraCtaSelections();
    public static final List extraCtaFields = CollectionsKt.listOf(
            new Field.Builder("icon", StringSchema.Companion.getDefinition()).directives(Lists.of(new Directive.Builder("locale").build())).build(),
            new Field.Builder("text", StringSchema.Companion.getDefinition()).directives(Lists.of(new Directive.Builder("locale").build())).build(),
            new Field.Builder("premiumOnly", BooleanSchema.Companion.getDefinition()).directives(Lists.of(new Directive.Builder("locale").build())).build()
    );

    /**
     * Returns the same shared list on every call.
     */
    public final List getFields() {
        return extraCtaFields;
    }
}
