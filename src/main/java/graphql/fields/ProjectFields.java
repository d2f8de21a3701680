package graphql.fields;

import collections.ListFactory;
import collections.Lists;

import graphql.ArgumentImpl;
import graphql.FieldImpl;
import graphql.InlineFragmentImpl;
import graphql.ReferenceImpl;
import graphql.Selection;
import graphql.ToNonNullableType;

import java.util.List;

import app.graphql.types.BooleanScalar;
import app.graphql.types.CloudinaryScalar;
import app.graphql.types.DateTimeScalar;
import app.graphql.types.EpisodeType;
import app.graphql.types.IdScalar;
import app.graphql.types.IntScalar;
import app.graphql.types.IsoDateTimeScalar;
import app.graphql.types.JsonScalar;
import app.graphql.types.LivestreamType;
import app.graphql.types.MetadataType;
import types.PhaseKind;
import app.graphql.types.PhaseType;
import app.graphql.types.SeasonType;
import app.graphql.types.SourceType;
import app.graphql.types.StringScalar;
import app.graphql.types.VideoType;
import app.graphql.types.WatchPositionType;

public final class ProjectFields {

    public static final ProjectFields INSTANCE = new ProjectFields();
    /**
     * Both type and active are non-null in each phase entry.
     */
    public static final List stateFieldList = ListFactory.of(new FieldImpl[]{new FieldImpl.FieldImpl_("type", ToNonNullableType.notNull(PhaseKind.INSTANCE.getType())).build(), new FieldImpl.FieldImpl_("active", ToNonNullableType.notNull(BooleanScalar.INSTANCE.getBooleanScalar())).build()});
    /**
     * genres is a nullable list whose entries may also be null.
     */
    public static final List metadataFieldList = ListFactory.of(new FieldImpl[]{new FieldImpl.FieldImpl_("contentRating", StringScalar.INSTANCE.getStringScalar()).build(), new FieldImpl.FieldImpl_("genres", ToNonNullableType.list(StringScalar.INSTANCE.getStringScalar())).build()});
    /**
     * Uses the full LivestreamFields selection behind a Livestream fragment. __typename decides
     * whether that fragment applies.
     */
    public static final List currentLivestreamFieldList = ListFactory.of(new Selection[]{new FieldImpl.FieldImpl_("__typename", ToNonNullableType.notNull(StringScalar.INSTANCE.getStringScalar())).build(), new InlineFragmentImpl.InlineFragmentImpl_("Livestream", Lists.of("Livestream")).selections(LivestreamFields.INSTANCE.getLivestreamFieldList()).build()});
    /**
     * Each episode gets the whole EpisodeDetailFields selection, including its conditional vmapUrl
     * and prerelease availability.
     */
    public static final List currentEpisodeFieldList = ListFactory.of(new Selection[]{new FieldImpl.FieldImpl_("__typename", ToNonNullableType.notNull(StringScalar.INSTANCE.getStringScalar())).build(), new InlineFragmentImpl.InlineFragmentImpl_("Episode", Lists.of("Episode")).selections(EpisodeDetailFields.INSTANCE.getEpisodeFields()).build()});
    /**
     * hideTrailers and region are built with no value. includePrerelease and includePresale are
     * bound to variables of the same name, which any query using this selection must declare.
     */
    public static final List seasonsFieldList = ListFactory.of(new FieldImpl[]{new FieldImpl.FieldImpl_("episodes", ToNonNullableType.list(EpisodeType.INSTANCE.getEpisodeType())).arguments(ListFactory.of(new ArgumentImpl[]{new ArgumentImpl.ArgumentImpl_("hideTrailers").build(), new ArgumentImpl.ArgumentImpl_("includePrerelease").value(new ReferenceImpl("includePrerelease")).build(), new ArgumentImpl.ArgumentImpl_("includePresale").value(new ReferenceImpl("includePresale")).build(), new ArgumentImpl.ArgumentImpl_("region").build()})).selections(currentEpisodeFieldList).build(), new FieldImpl.FieldImpl_("id", IdScalar.INSTANCE.getIdScalar()).build(), new FieldImpl.FieldImpl_("name", StringScalar.INSTANCE.getStringScalar()).build()});
    public static final List projectCreditsFieldList = ListFactory.of(new FieldImpl[]{new FieldImpl.FieldImpl_("id", StringScalar.INSTANCE.getStringScalar()).build(), new FieldImpl.FieldImpl_("name", StringScalar.INSTANCE.getStringScalar()).build(), new FieldImpl.FieldImpl_("credits", IntScalar.INSTANCE.getIntScalar()).build(), new FieldImpl.FieldImpl_("duration", IntScalar.INSTANCE.getIntScalar()).build(), new FieldImpl.FieldImpl_("url", StringScalar.INSTANCE.getStringScalar()).build()});
    /**
     * This is the watch-position selection nested in videoFieldList, not the selection for the
     * videos field.
     */
    public static final List videosFieldList = ListFactory.of(new FieldImpl[]{new FieldImpl.FieldImpl_("id", IdScalar.INSTANCE.getIdScalar()).build(), new FieldImpl.FieldImpl_("position", IntScalar.INSTANCE.getIntScalar()).build(), new FieldImpl.FieldImpl_("updatedAt", IsoDateTimeScalar.INSTANCE.getType()).build()});
    public static final List videoFieldList = ListFactory.of(new FieldImpl[]{new FieldImpl.FieldImpl_("name", StringScalar.INSTANCE.getStringScalar()).build(), new FieldImpl.FieldImpl_("posterCloudinaryPath", CloudinaryScalar.INSTANCE.getCloudinaryScalar()).build(), new FieldImpl.FieldImpl_("posterLandscapeCloudinaryPath", CloudinaryScalar.INSTANCE.getCloudinaryScalar()).build(), new FieldImpl.FieldImpl_("source", SourceType.INSTANCE.getSourceType()).selections(projectCreditsFieldList).build(), new FieldImpl.FieldImpl_("sourceId", IntScalar.INSTANCE.getIntScalar()).build(), new FieldImpl.FieldImpl_("enabled", BooleanScalar.INSTANCE.getBooleanScalar()).build(), new FieldImpl.FieldImpl_("guid", IdScalar.INSTANCE.getIdScalar()).build(), new FieldImpl.FieldImpl_("id", IntScalar.INSTANCE.getIntScalar()).build(), new FieldImpl.FieldImpl_("metadata", JsonScalar.INSTANCE.getType()).build(), new FieldImpl.FieldImpl_("page", StringScalar.INSTANCE.getStringScalar()).build(), new FieldImpl.FieldImpl_("pageOrder", IntScalar.INSTANCE.getIntScalar()).build(), new FieldImpl.FieldImpl_("slug", StringScalar.INSTANCE.getStringScalar()).build(), new FieldImpl.FieldImpl_("subtitle", StringScalar.INSTANCE.getStringScalar()).build(), new FieldImpl.FieldImpl_("title", StringScalar.INSTANCE.getStringScalar()).build(), new FieldImpl.FieldImpl_("watchPosition", WatchPositionType.INSTANCE.getWatchPositionType()).selections(videosFieldList).build()});
    /**
     * continueWatching needs only the episode guid.
     */
    public static final List continueWatchingFieldList = Lists.of(new FieldImpl.FieldImpl_("guid", IdScalar.INSTANCE.getIdScalar()).build());
    /**
     * Built last because it reads every list above; reordering would put nulls into the selection.
     * phases is a non-null list of non-null entries, so neither the list nor an element can be
     * null. The tags argument of currentLivestream and the limit and page arguments of videos are
     * built with no value. lastWatchedAt uses a different date-time scalar from releaseDate.
     */
    public static final List projectFieldList = ListFactory.of(new FieldImpl[]{new FieldImpl.FieldImpl_("id", IdScalar.INSTANCE.getIdScalar()).build(), new FieldImpl.FieldImpl_("name", StringScalar.INSTANCE.getStringScalar()).build(), new FieldImpl.FieldImpl_("slug", StringScalar.INSTANCE.getStringScalar()).build(), new FieldImpl.FieldImpl_("theaterDescription", StringScalar.INSTANCE.getStringScalar()).build(), new FieldImpl.FieldImpl_("logoCloudinaryPath", CloudinaryScalar.INSTANCE.getCloudinaryScalar()).build(), new FieldImpl.FieldImpl_("discoveryPosterCloudinaryPath", CloudinaryScalar.INSTANCE.getCloudinaryScalar()).build(), new FieldImpl.FieldImpl_("discoveryPosterLandscapeCloudinaryPath", StringScalar.INSTANCE.getStringScalar()).build(), new FieldImpl.FieldImpl_("discoveryPosterTransformation", StringScalar.INSTANCE.getStringScalar()).build(), new FieldImpl.FieldImpl_("pifExplainerText", StringScalar.INSTANCE.getStringScalar()).build(), new FieldImpl.FieldImpl_("pifExplainerVideoUrl", StringScalar.INSTANCE.getStringScalar()).build(), new FieldImpl.FieldImpl_("pifAvatar", CloudinaryScalar.INSTANCE.getCloudinaryScalar()).build(), new FieldImpl.FieldImpl_("pifBackgroundImage", CloudinaryScalar.INSTANCE.getCloudinaryScalar()).build(), new FieldImpl.FieldImpl_("pifDeepLink", StringScalar.INSTANCE.getStringScalar()).build(), new FieldImpl.FieldImpl_("pifEnabled", BooleanScalar.INSTANCE.getBooleanScalar()).build(), new FieldImpl.FieldImpl_("storeUrl", StringScalar.INSTANCE.getStringScalar()).build(), new FieldImpl.FieldImpl_("deepLink", StringScalar.INSTANCE.getStringScalar()).build(), new FieldImpl.FieldImpl_("projectType", StringScalar.INSTANCE.getStringScalar()).build(), new FieldImpl.FieldImpl_("releaseDate", IsoDateTimeScalar.INSTANCE.getType()).build(), new FieldImpl.FieldImpl_("lastWatchedAt", DateTimeScalar.INSTANCE.getDateTimeScalar()).build(), new FieldImpl.FieldImpl_("phases", ToNonNullableType.notNull(ToNonNullableType.list(ToNonNullableType.notNull(PhaseType.INSTANCE.getPhaseType())))).selections(stateFieldList).build(), new FieldImpl.FieldImpl_("metadata", MetadataType.INSTANCE.getType()).selections(metadataFieldList).build(), new FieldImpl.FieldImpl_("currentLivestream", LivestreamType.INSTANCE.getType()).arguments(Lists.of(new ArgumentImpl.ArgumentImpl_("tags").build())).selections(currentLivestreamFieldList).build(), new FieldImpl.FieldImpl_("seasons", ToNonNullableType.list(SeasonType.INSTANCE.getSeasonType())).selections(seasonsFieldList).build(), new FieldImpl.FieldImpl_("videos", ToNonNullableType.list(VideoType.INSTANCE.getType())).arguments(ListFactory.of(new ArgumentImpl[]{new ArgumentImpl.ArgumentImpl_("limit").build(), new ArgumentImpl.ArgumentImpl_("page").build()})).selections(videoFieldList).build(), new FieldImpl.FieldImpl_("continueWatching", EpisodeType.INSTANCE.getEpisodeType()).selections(continueWatchingFieldList).build()});

    /**
     * Returns the shared selection list.
     */
    public final List getProjectFieldList() {
        return projectFieldList;
    }
}
