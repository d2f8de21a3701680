package graphql.fields;

import collections.ListFactory;
import collections.Lists;

import graphql.ConditionImpl;
import graphql.FieldImpl;
import graphql.InlineFragmentImpl;
import graphql.Selection;
import graphql.ToNonNullableType;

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
     * These three lists must stay above episodeFields, which reads them during static
     * initialization.
     */
    public static final List sourceFields = ListFactory.of(new FieldImpl[]{new FieldImpl.FieldImpl_("captions", StringScalar.INSTANCE.getStringScalar()).build(), new FieldImpl.FieldImpl_("credits", IntScalar.INSTANCE.getIntScalar()).build(), new FieldImpl.FieldImpl_("duration", IntScalar.INSTANCE.getIntScalar()).build(), new FieldImpl.FieldImpl_("url", StringScalar.INSTANCE.getStringScalar()).build()});
    /**
     * Same id, position and updatedAt shape as the watch-position lists in ProjectFields and
     * ProjectVideosFields.
     */
    public static final List watchPositionFields = ListFactory.of(new FieldImpl[]{new FieldImpl.FieldImpl_("id", IdScalar.INSTANCE.getIdScalar()).build(), new FieldImpl.FieldImpl_("position", IntScalar.INSTANCE.getIntScalar()).build(), new FieldImpl.FieldImpl_("updatedAt", IsoDateTimeScalar.INSTANCE.getType()).build()});
    public static final List upNextFields = ListFactory.of(new FieldImpl[]{new FieldImpl.FieldImpl_("guid", IdScalar.INSTANCE.getIdScalar()).build(), new FieldImpl.FieldImpl_("seasonId", IdScalar.INSTANCE.getIdScalar()).build()});
    /**
     * __typename is requested as non-null so the client can tell whether the Episode inline
     * fragment applies. vmapUrl is selected only under the includeVmapUrl condition, and the
     * availability fields only under includePrerelease, so either may be absent from a response.
     * upNext uses the Episode type but selects only guid and seasonId.
     */
    public static final List episodeFields = ListFactory.of(new Selection[]{new FieldImpl.FieldImpl_("__typename", ToNonNullableType.notNull(StringScalar.INSTANCE.getStringScalar())).build(), new FieldImpl.FieldImpl_("guid", IdScalar.INSTANCE.getIdScalar()).build(), new FieldImpl.FieldImpl_("description", StringScalar.INSTANCE.getStringScalar()).build(), new FieldImpl.FieldImpl_("episodeNumber", IntScalar.INSTANCE.getIntScalar()).build(), new FieldImpl.FieldImpl_("id", IdScalar.INSTANCE.getIdScalar()).build(), new FieldImpl.FieldImpl_("name", StringScalar.INSTANCE.getStringScalar()).build(), new FieldImpl.FieldImpl_("posterCloudinaryPath", CloudinaryScalar.INSTANCE.getCloudinaryScalar()).build(), new FieldImpl.FieldImpl_("posterLandscapeCloudinaryPath", CloudinaryScalar.INSTANCE.getCloudinaryScalar()).build(), new FieldImpl.FieldImpl_("projectSlug", StringScalar.INSTANCE.getStringScalar()).build(), new FieldImpl.FieldImpl_("seasonId", IdScalar.INSTANCE.getIdScalar()).build(), new FieldImpl.FieldImpl_("seasonNumber", IntScalar.INSTANCE.getIntScalar()).build(), new FieldImpl.FieldImpl_("slug", StringScalar.INSTANCE.getStringScalar()).build(), new FieldImpl.FieldImpl_("subtitle", StringScalar.INSTANCE.getStringScalar()).build(), new FieldImpl.FieldImpl_("vaSlug", StringScalar.INSTANCE.getStringScalar()).build(), new FieldImpl.FieldImpl_("vmapUrl", StringScalar.INSTANCE.getStringScalar()).condition(Lists.of(new ConditionImpl("includeVmapUrl", false))).build(), new FieldImpl.FieldImpl_("isTrailerM3u8", BooleanScalar.INSTANCE.getBooleanScalar()).build(), new FieldImpl.FieldImpl_("introStartTime", IntScalar.INSTANCE.getIntScalar()).build(), new FieldImpl.FieldImpl_("introEndTime", IntScalar.INSTANCE.getIntScalar()).build(), new FieldImpl.FieldImpl_("source", EpisodeSourceType.INSTANCE.getEpisodeSourceType()).selections(sourceFields).build(), new FieldImpl.FieldImpl_("watchPosition", WatchPositionType.INSTANCE.getWatchPositionType()).selections(watchPositionFields).build(), new FieldImpl.FieldImpl_("upNext", EpisodeType.INSTANCE.getEpisodeType()).selections(upNextFields).build(), new InlineFragmentImpl.InlineFragmentImpl_("Episode", Lists.of("Episode")).condition(Lists.of(new ConditionImpl("includePrerelease", false))).selections(ProjectAvailabilityFields.INSTANCE.getAvailabilityFieldList()).build()});

    /**
     * Returns the shared list. ProjectFields nests it inside each season's episodes.
     */
    public final List getEpisodeFields() {
        return episodeFields;
    }
}
