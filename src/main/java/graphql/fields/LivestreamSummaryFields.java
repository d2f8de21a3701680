/*
 * Declares a reduced Apollo compiled selection for a livestream: eight nullable scalars in one
 * static list, shared through INSTANCE.
 */
package graphql.fields;

import com.apollographql.apollo.api.*;
import kotlin.collections.CollectionsKt;



import java.util.List;

import app.graphql.types.BooleanScalar;
import app.graphql.types.CloudinaryScalar;
import app.graphql.types.IntScalar;
import app.graphql.types.IsoDateTimeScalar;
import app.graphql.types.StringScalar;

public final class LivestreamSummaryFields {

    public static final LivestreamSummaryFields INSTANCE = new LivestreamSummaryFields();
    /**
     * Every field here also appears in LivestreamFields with the same scalar type, so this
     * selection is a subset of the full one. For example, id is an Int in both, and startAt,
     * endedAt and inactiveDate are IsoDateTimeScalar in both.
     */
    public static final List<CompiledSelection> livestreamSummaryFieldList = CollectionsKt.<CompiledSelection>listOf(new CompiledField[]{new CompiledField.Builder("id", IntScalar.Companion.getIntScalar()).build(), new CompiledField.Builder("name", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("bannerCloudinaryPath", CloudinaryScalar.Companion.getCloudinaryScalar()).build(), new CompiledField.Builder("live", BooleanScalar.Companion.getBooleanScalar()).build(), new CompiledField.Builder("startAt", IsoDateTimeScalar.Companion.getType()).build(), new CompiledField.Builder("endedAt", IsoDateTimeScalar.Companion.getType()).build(), new CompiledField.Builder("projectSlug", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("inactiveDate", IsoDateTimeScalar.Companion.getType()).build()});

    public final List<CompiledSelection> getLivestreamSummaryFieldList() {
        return livestreamSummaryFieldList;
    }
}
