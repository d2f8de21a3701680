package app.query;

import java.util.List;

import collections.ArrayLists;
import collections.Lists;
import app.graphql.types.BooleanScalar;
import app.graphql.types.CloudinaryScalar;
import app.graphql.types.DateTimeScalar;
import app.graphql.types.EpisodeType;
import app.graphql.types.IdScalar;
import app.graphql.types.IntScalar;
import app.graphql.types.IsoDateTimeScalar;
import app.graphql.types.LivestreamType;
import app.graphql.types.MetadataType;
import app.graphql.types.PhaseType;
import app.graphql.types.PhaseType2;
import app.graphql.types.ProjectType;
import app.graphql.types.SeasonType;
import app.graphql.types.StringScalar;
import app.graphql.types.WatchPositionType;
import gql.GqlArgument;
import gql.GqlCondition;
import gql.GqlField;
import gql.GqlFragment;
import gql.GqlSelection;
import gql.GqlTypes;
import graphql.fields.EpisodeListFields;

/**
 * Selection tree for the project detail query. Each constant nests only lists declared above it,
 * and that order must be kept.
 */
public final class ProjectDetailQuery {

    public static final ProjectDetailQuery INSTANCE = new ProjectDetailQuery();

    /**
     * Used for the seasons of a project.
     */
    public static final List ID_NAME_FIELDS = ArrayLists.listOf(new GqlField[]{ new GqlField.Builder("id", IdScalar.Companion.getIdScalar()).build(), new GqlField.Builder("name", StringScalar.Companion.getStringScalar()).build() });
    /**
     * Watch progress: position, plus the time it was updated.
     */
    public static final List POSITION_FIELDS = ArrayLists.listOf(new GqlField[]{ new GqlField.Builder("position", IntScalar.Companion.getIntScalar()).build(), new GqlField.Builder("updatedAt", IsoDateTimeScalar.companion.getType()).build() });
    public static final List EPISODE_FIELDS = ArrayLists.listOf(new GqlSelection[]{ new GqlField.Builder("__typename", GqlTypes.notNull(StringScalar.Companion.getStringScalar())).build(), new GqlFragment.Builder("Episode", Lists.listOf("Episode")).selections(EpisodeListFields.instance.getFields()).build() });
    public static final List UP_NEXT_SELECTIONS = Lists.listOf(new GqlField.Builder("upNext", EpisodeType.Companion.getEpisodeType()).selections(EPISODE_FIELDS).build());
    /**
     * Two Episode fragments: one nests upNext, the other EpisodeListFields. __typename lets the
     * response be matched to them.
     */
    public static final List WATCH_POSITION_SELECTIONS = ArrayLists.listOf(new GqlSelection[]{ new GqlField.Builder("__typename", GqlTypes.notNull(StringScalar.Companion.getStringScalar())).build(), new GqlField.Builder("watchPosition", WatchPositionType.Companion.getWatchPositionType()).selections(POSITION_FIELDS).build(), new GqlFragment.Builder("Episode", Lists.listOf("Episode")).selections(UP_NEXT_SELECTIONS).build(), new GqlFragment.Builder("Episode", Lists.listOf("Episode")).selections(EpisodeListFields.instance.getFields()).build() });
    /**
     * id here is an IntScalar, unlike the IdScalar ids in ID_NAME_FIELDS and PROJECT_FIELDS.
     */
    public static final List CURRENT_LIVESTREAM_FIELDS = ArrayLists.listOf(new GqlField[]{ new GqlField.Builder("id", IntScalar.Companion.getIntScalar()).build(), new GqlField.Builder("name", StringScalar.Companion.getStringScalar()).build(), new GqlField.Builder("projectSlug", StringScalar.Companion.getStringScalar()).build(), new GqlField.Builder("startAt", IsoDateTimeScalar.companion.getType()).build(), new GqlField.Builder("live", BooleanScalar.Companion.getBooleanScalar()).build(), new GqlField.Builder("activeDate", IsoDateTimeScalar.companion.getType()).build(), new GqlField.Builder("inactiveDate", IsoDateTimeScalar.companion.getType()).build(), new GqlField.Builder("endedAt", IsoDateTimeScalar.companion.getType()).build(), new GqlField.Builder("isLiveRetryIntervalSeconds", IntScalar.Companion.getIntScalar()).build() });
    /**
     * Both type and active are declared non-null.
     */
    public static final List PHASE_FIELDS = ArrayLists.listOf(new GqlField[]{ new GqlField.Builder("type", GqlTypes.notNull(PhaseType2.companion.getType())).build(), new GqlField.Builder("active", GqlTypes.notNull(BooleanScalar.Companion.getBooleanScalar())).build() });
    public static final List METADATA_FIELDS = ArrayLists.listOf(new GqlField[]{ new GqlField.Builder("contentRating", StringScalar.Companion.getStringScalar()).build(), new GqlField.Builder("genres", GqlTypes.list(StringScalar.Companion.getStringScalar())).build() });
    /**
     * continueWatching is requested only under the includeContinueWatching condition.
     * currentLivestream passes tags with no value. phases is a non-null list of non-null entries.
     * discoveryPosterLandscapeCloudinaryPath is a plain string rather than a CloudinaryScalar.
     * lastWatchedAt uses DateTimeScalar, while the other dates use IsoDateTimeScalar.
     */
    public static final List PROJECT_FIELDS = ArrayLists.listOf(new GqlField[]{ new GqlField.Builder("id", IdScalar.Companion.getIdScalar()).build(), new GqlField.Builder("name", StringScalar.Companion.getStringScalar()).build(), new GqlField.Builder("slug", StringScalar.Companion.getStringScalar()).build(), new GqlField.Builder("projectType", StringScalar.Companion.getStringScalar()).build(), new GqlField.Builder("discoveryDescription", StringScalar.Companion.getStringScalar()).build(), new GqlField.Builder("discoveryPosterCloudinaryPath", CloudinaryScalar.Companion.getCloudinaryScalar()).build(), new GqlField.Builder("discoveryPosterLandscapeCloudinaryPath", StringScalar.Companion.getStringScalar()).build(), new GqlField.Builder("discoveryPosterTransformation", StringScalar.Companion.getStringScalar()).build(), new GqlField.Builder("discoveryVideoUrl", StringScalar.Companion.getStringScalar()).build(), new GqlField.Builder("logoCloudinaryPath", CloudinaryScalar.Companion.getCloudinaryScalar()).build(), new GqlField.Builder("seasons", GqlTypes.list(SeasonType.Companion.getSeasonType())).selections(ID_NAME_FIELDS).build(), new GqlField.Builder("continueWatching", EpisodeType.Companion.getEpisodeType()).condition(Lists.listOf(new GqlCondition("includeContinueWatching", false))).selections(WATCH_POSITION_SELECTIONS).build(), new GqlField.Builder("currentLivestream", LivestreamType.companion.getType()).arguments(Lists.listOf(new GqlArgument.Builder("tags").build())).selections(CURRENT_LIVESTREAM_FIELDS).build(), new GqlField.Builder("phases", GqlTypes.notNull(GqlTypes.list(GqlTypes.notNull(PhaseType.Companion.getPhaseType())))).selections(PHASE_FIELDS).build(), new GqlField.Builder("metadata", MetadataType.companion.getType()).selections(METADATA_FIELDS).build(), new GqlField.Builder("releaseDate", IsoDateTimeScalar.companion.getType()).build(), new GqlField.Builder("lastWatchedAt", DateTimeScalar.Companion.getDateTimeScalar()).build() });
    /**
     * projects takes no arguments here. The only variable the tree uses is the
     * includeContinueWatching condition.
     */
    public static final List SELECTIONS = Lists.listOf(new GqlField.Builder("projects", GqlTypes.list(ProjectType.Companion.getProjectType())).selections(PROJECT_FIELDS).build());

    public final List getSelections() {
        return SELECTIONS;
    }
}
