/*
 * Describes, for Apollo, a query over the projects list. For each project it selects identity,
 * discovery artwork and video, seasons, phases, metadata, dates, an optional continue-watching
 * episode and a current livestream. Small field lists are declared first and composed into
 * PROJECT_FIELDS, which SELECTIONS nests under projects. This order matters because static fields
 * initialize top to bottom, and a parent referencing a later list would capture null. Episode data
 * comes from the shared EpisodeListFields summary selection, reached through inline fragments on
 * Episode.
 */
package app.query;

import com.apollographql.apollo.api.*;
import kotlin.collections.CollectionsKt;

import java.util.List;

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
import graphql.fields.EpisodeListFields;

public final class ProjectDetailQuery {

    public static final ProjectDetailQuery INSTANCE = new ProjectDetailQuery();

    /**
     * Used for each season: a nullable id and name.
     */
    public static final List<CompiledSelection> ID_NAME_FIELDS = CollectionsKt.<CompiledSelection>listOf(new CompiledField[]{ new CompiledField.Builder("id", IdScalar.Companion.getIdScalar()).build(), new CompiledField.Builder("name", StringScalar.Companion.getStringScalar()).build() });
    /**
     * Watch progress: an integer position and an ISO date-time updatedAt.
     */
    public static final List<CompiledSelection> POSITION_FIELDS = CollectionsKt.<CompiledSelection>listOf(new CompiledField[]{ new CompiledField.Builder("position", IntScalar.Companion.getIntScalar()).build(), new CompiledField.Builder("updatedAt", IsoDateTimeScalar.Companion.getType()).build() });
    /**
     * An Episode fragment over the summary fields, with __typename selected so the fragment's type
     * condition can be checked.
     */
    public static final List<CompiledSelection> EPISODE_FIELDS = CollectionsKt.<CompiledSelection>listOf(new CompiledSelection[]{ new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalar.Companion.getStringScalar())).build(), new CompiledFragment.Builder("Episode", CollectionsKt.listOf("Episode")).selections(EpisodeListFields.INSTANCE.getEpisodeSummaryFields()).build() });
    /**
     * Wraps EPISODE_FIELDS as the nullable upNext episode.
     */
    public static final List<CompiledSelection> UP_NEXT_SELECTIONS = CollectionsKt.<CompiledSelection>listOf(new CompiledField.Builder("upNext", EpisodeType.Companion.getEpisodeType()).selections(EPISODE_FIELDS).build());
    /**
     * Selection for continueWatching: the episode's watchPosition, plus two inline fragments on
     * Episode, one adding upNext and one adding the summary fields; both type conditions match an
     * Episode object.
     */
    public static final List<CompiledSelection> WATCH_POSITION_SELECTIONS = CollectionsKt.<CompiledSelection>listOf(new CompiledSelection[]{ new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalar.Companion.getStringScalar())).build(), new CompiledField.Builder("watchPosition", WatchPositionType.Companion.getWatchPositionType()).selections(POSITION_FIELDS).build(), new CompiledFragment.Builder("Episode", CollectionsKt.listOf("Episode")).selections(UP_NEXT_SELECTIONS).build(), new CompiledFragment.Builder("Episode", CollectionsKt.listOf("Episode")).selections(EpisodeListFields.INSTANCE.getEpisodeSummaryFields()).build() });
    /**
     * Current livestream fields; here id is an IntScalar, while project and season ids use
     * IdScalar. The four dates are ISO date-times, and the retry interval is an integer count of
     * seconds.
     */
    public static final List<CompiledSelection> CURRENT_LIVESTREAM_FIELDS = CollectionsKt.<CompiledSelection>listOf(new CompiledField[]{ new CompiledField.Builder("id", IntScalar.Companion.getIntScalar()).build(), new CompiledField.Builder("name", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("projectSlug", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("startAt", IsoDateTimeScalar.Companion.getType()).build(), new CompiledField.Builder("live", BooleanScalar.Companion.getBooleanScalar()).build(), new CompiledField.Builder("activeDate", IsoDateTimeScalar.Companion.getType()).build(), new CompiledField.Builder("inactiveDate", IsoDateTimeScalar.Companion.getType()).build(), new CompiledField.Builder("endedAt", IsoDateTimeScalar.Companion.getType()).build(), new CompiledField.Builder("isLiveRetryIntervalSeconds", IntScalar.Companion.getIntScalar()).build() });
    /**
     * Each phase has a non-null PhaseType2 type and a non-null active flag.
     */
    public static final List<CompiledSelection> PHASE_FIELDS = CollectionsKt.<CompiledSelection>listOf(new CompiledField[]{ new CompiledField.Builder("type", new CompiledNotNullType(PhaseType2.Companion.getType())).build(), new CompiledField.Builder("active", new CompiledNotNullType(BooleanScalar.Companion.getBooleanScalar())).build() });
    /**
     * Metadata: a nullable contentRating and a nullable list of genre strings.
     */
    public static final List<CompiledSelection> METADATA_FIELDS = CollectionsKt.<CompiledSelection>listOf(new CompiledField[]{ new CompiledField.Builder("contentRating", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("genres", new CompiledListType(StringScalar.Companion.getStringScalar())).build() });
    /**
     * continueWatching is gated on the includeContinueWatching variable with the inverted flag
     * false, and currentLivestream declares a tags argument with no value. phases is a non-null
     * list of non-null entries, while every other field in this list is nullable. releaseDate uses
     * IsoDateTimeScalar and lastWatchedAt uses DateTimeScalar; the poster and logo paths use
     * CloudinaryScalar, and the landscape poster path uses StringScalar.
     */
    public static final List<CompiledSelection> PROJECT_FIELDS = CollectionsKt.<CompiledSelection>listOf(new CompiledField[]{ new CompiledField.Builder("id", IdScalar.Companion.getIdScalar()).build(), new CompiledField.Builder("name", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("slug", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("projectType", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("discoveryDescription", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("discoveryPosterCloudinaryPath", CloudinaryScalar.Companion.getCloudinaryScalar()).build(), new CompiledField.Builder("discoveryPosterLandscapeCloudinaryPath", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("discoveryPosterTransformation", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("discoveryVideoUrl", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("logoCloudinaryPath", CloudinaryScalar.Companion.getCloudinaryScalar()).build(), new CompiledField.Builder("seasons", new CompiledListType(SeasonType.Companion.getSeasonType())).selections(ID_NAME_FIELDS).build(), new CompiledField.Builder("continueWatching", EpisodeType.Companion.getEpisodeType()).condition(CollectionsKt.listOf(new CompiledCondition("includeContinueWatching", false))).selections(WATCH_POSITION_SELECTIONS).build(), new CompiledField.Builder("currentLivestream", LivestreamType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("tags").build()).build())).selections(CURRENT_LIVESTREAM_FIELDS).build(), new CompiledField.Builder("phases", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(PhaseType.Companion.getPhaseType())))).selections(PHASE_FIELDS).build(), new CompiledField.Builder("metadata", MetadataType.Companion.getType()).selections(METADATA_FIELDS).build(), new CompiledField.Builder("releaseDate", IsoDateTimeScalar.Companion.getType()).build(), new CompiledField.Builder("lastWatchedAt", DateTimeScalar.Companion.getDateTimeScalar()).build() });
    /**
     * Root: projects as a nullable list of nullable ProjectType items, each selecting
     * PROJECT_FIELDS.
     */
    public static final List<CompiledSelection> SELECTIONS = CollectionsKt.<CompiledSelection>listOf(new CompiledField.Builder("projects", new CompiledListType(ProjectType.Companion.getProjectType())).selections(PROJECT_FIELDS).build());

    /**
     * Returns the static root list on every call.
     */
    public final List<CompiledSelection> getSelections() {
        return SELECTIONS;
    }
}
