/*
 * Declares the smallest shared Apollo compiled selection: an id read as an Int and a url read as a
 * string. ProjectAvailabilityFields nests it in both of its Livestream fragments.
 */
package graphql.fields;

import com.apollographql.apollo.api.*;
import kotlin.collections.CollectionsKt;



import java.util.List;

import app.graphql.types.IntScalar;
import app.graphql.types.StringScalar;

public final class ThumbnailFields {

    public static final ThumbnailFields INSTANCE = new ThumbnailFields();
    public static final List<CompiledSelection> thumbnailFieldList = CollectionsKt.<CompiledSelection>listOf(new CompiledField[]{new CompiledField.Builder("id", IntScalar.Companion.getIntScalar()).build(), new CompiledField.Builder("url", StringScalar.Companion.getStringScalar()).build()});

    public final List<CompiledSelection> getThumbnailFieldList() {
        return thumbnailFieldList;
    }
}
