/*
 * Describes, as Apollo compiled selections, the fields read for one episode: scalar details, a
 * nested source, a watch position, a minimal upNext reference, and availability fields taken from
 * ProjectAvailabilityFields. The lists are static and built once at class load. The nested lists
 * come before episodeFields, which reads them while the class initializes. Two parts depend on
 * operation variables: vmapUrl is selected only when includeVmapUrl is true, and the availability
 * fragment only when includePrerelease is true. ProjectFields reaches this list through INSTANCE,
 * so changes here also change every project query that embeds it.
 */
package graphql.fields;

import com.apollographql.apollo.api.*;
import kotlin.collections.CollectionsKt;



import java.util.List;

import app.graphql.types.BooleanScalar;
import app.graphql.types.CloudinaryScalar;
import app.graphql.types.EpisodeSourceType;
import app.graphql.types.EpisodeType;
import app.graphql.types.IdScalar;
import app.graphql.types.IntScalar;
import app.graphql.types.IsoDateTimeScalar;
import app.graphql.types.StringScalar;
import app.graphql.types.WatchPositionType;

public final class EpisodeDetailFields {

    public static final EpisodeDetailFields INSTANCE = new EpisodeDetailFields();
    /**
     * Fields selected under the episode's source object. All four are nullable, since none is
     * wrapped in CompiledNotNullType.
     */
    public static final List<CompiledSelection> sourceFields = CollectionsKt.<CompiledSelection>listOf(new CompiledField[]{new CompiledField.Builder("captions", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("credits", IntScalar.Companion.getIntScalar()).build(), new CompiledField.Builder("duration", IntScalar.Companion.getIntScalar()).build(), new CompiledField.Builder("url", StringScalar.Companion.getStringScalar()).build()});
    /**
     * Watch position fields. ProjectFields and ProjectVideosFields declare the same three fields
     * again in their own lists, so an edit here does not carry over to them.
     */
    public static final List<CompiledSelection> watchPositionFields = CollectionsKt.<CompiledSelection>listOf(new CompiledField[]{new CompiledField.Builder("id", IdScalar.Companion.getIdScalar()).build(), new CompiledField.Builder("position", IntScalar.Companion.getIntScalar()).build(), new CompiledField.Builder("updatedAt", IsoDateTimeScalar.Companion.getType()).build()});
    /**
     * upNext selects only guid and seasonId, not episodeFields, so the selection does not recurse
     * into itself.
     */
    public static final List<CompiledSelection> upNextFields = CollectionsKt.<CompiledSelection>listOf(new CompiledField[]{new CompiledField.Builder("guid", IdScalar.Companion.getIdScalar()).build(), new CompiledField.Builder("seasonId", IdScalar.Companion.getIdScalar()).build()});
    /**
     * __typename is the only non-null field, and it lets the Episode fragment match on the
     * returned type. A CompiledCondition with false keeps its selection only when the named
     * variable is true. For example, with includeVmapUrl false the response has no vmapUrl, and
     * with includePrerelease false the whole availability fragment is skipped.
     */
    public static final List<CompiledSelection> episodeFields = CollectionsKt.<CompiledSelection>listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalar.Companion.getStringScalar())).build(), new CompiledField.Builder("guid", IdScalar.Companion.getIdScalar()).build(), new CompiledField.Builder("description", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("episodeNumber", IntScalar.Companion.getIntScalar()).build(), new CompiledField.Builder("id", IdScalar.Companion.getIdScalar()).build(), new CompiledField.Builder("name", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("posterCloudinaryPath", CloudinaryScalar.Companion.getCloudinaryScalar()).build(), new CompiledField.Builder("posterLandscapeCloudinaryPath", CloudinaryScalar.Companion.getCloudinaryScalar()).build(), new CompiledField.Builder("projectSlug", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("seasonId", IdScalar.Companion.getIdScalar()).build(), new CompiledField.Builder("seasonNumber", IntScalar.Companion.getIntScalar()).build(), new CompiledField.Builder("slug", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("subtitle", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("vaSlug", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("vmapUrl", StringScalar.Companion.getStringScalar()).condition(CollectionsKt.listOf(new CompiledCondition("includeVmapUrl", false))).build(), new CompiledField.Builder("isTrailerM3u8", BooleanScalar.Companion.getBooleanScalar()).build(), new CompiledField.Builder("introStartTime", IntScalar.Companion.getIntScalar()).build(), new CompiledField.Builder("introEndTime", IntScalar.Companion.getIntScalar()).build(), new CompiledField.Builder("source", EpisodeSourceType.Companion.getEpisodeSourceType()).selections(sourceFields).build(), new CompiledField.Builder("watchPosition", WatchPositionType.Companion.getWatchPositionType()).selections(watchPositionFields).build(), new CompiledField.Builder("upNext", EpisodeType.Companion.getEpisodeType()).selections(upNextFields).build(), new CompiledFragment.Builder("Episode", CollectionsKt.listOf("Episode")).condition(CollectionsKt.listOf(new CompiledCondition("includePrerelease", false))).selections(ProjectAvailabilityFields.INSTANCE.getAvailabilityFieldList()).build()});

    public final List<CompiledSelection> getEpisodeFields() {
        return episodeFields;
    }
}
