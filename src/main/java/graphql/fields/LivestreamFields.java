/*
 * Declares the full Apollo compiled selection for a livestream as one flat list of nullable
 * scalars, with no nested objects, arguments or conditions. ProjectFields places it inside the
 * Livestream fragment of currentLivestream. The list is built once at class load and exposed
 * through INSTANCE and getLivestreamFieldList.
 */
package graphql.fields;

import com.apollographql.apollo.api.*;
import kotlin.collections.CollectionsKt;



import java.util.List;

import app.graphql.types.BooleanScalar;
import app.graphql.types.CloudinaryScalar;
import app.graphql.types.IdScalar;
import app.graphql.types.IntScalar;
import app.graphql.types.IsoDateTimeScalar;
import app.graphql.types.StringScalar;

public final class LivestreamFields {

    public static final LivestreamFields INSTANCE = new LivestreamFields();
    /**
     * id is read as IntScalar while guid uses IdScalar. Compared with LivestreamSummaryFields,
     * this list adds guid, url, partyCode, description, activeDate and isLiveRetryIntervalSeconds,
     * for 14 fields against 8. All dates go through IsoDateTimeScalar.
     */
    public static final List<CompiledSelection> livestreamFieldList = CollectionsKt.<CompiledSelection>listOf(new CompiledField[]{new CompiledField.Builder("id", IntScalar.Companion.getIntScalar()).build(), new CompiledField.Builder("guid", IdScalar.Companion.getIdScalar()).build(), new CompiledField.Builder("name", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("projectSlug", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("bannerCloudinaryPath", CloudinaryScalar.Companion.getCloudinaryScalar()).build(), new CompiledField.Builder("live", BooleanScalar.Companion.getBooleanScalar()).build(), new CompiledField.Builder("startAt", IsoDateTimeScalar.Companion.getType()).build(), new CompiledField.Builder("url", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("partyCode", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("description", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("activeDate", IsoDateTimeScalar.Companion.getType()).build(), new CompiledField.Builder("inactiveDate", IsoDateTimeScalar.Companion.getType()).build(), new CompiledField.Builder("endedAt", IsoDateTimeScalar.Companion.getType()).build(), new CompiledField.Builder("isLiveRetryIntervalSeconds", IntScalar.Companion.getIntScalar()).build()});

    public final List<CompiledSelection> getLivestreamFieldList() {
        return livestreamFieldList;
    }
}
