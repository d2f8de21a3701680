/*
 * Declares the largest Apollo compiled selection here, the fields read for one project. It covers
 * descriptive scalars, images and links, phases, metadata, the current livestream, seasons with
 * their episodes, a paged list of videos and a continue-watching reference. Nested lists are
 * declared before the lists that embed them. The livestream and episode parts reuse
 * LivestreamFields and EpisodeDetailFields, so edits there change what every project selection
 * fetches. Only the episodes argument list binds operation variables, includePrerelease and
 * includePresale. Through EpisodeDetailFields the selection also refers to includePrerelease and
 * includeVmapUrl as conditions.
 */
package graphql.fields;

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
import app.graphql.types.JsonScalar;
import app.graphql.types.LivestreamType;
import app.graphql.types.MetadataType;
import app.graphql.types.PhaseType2;
import app.graphql.types.PhaseType;
import app.graphql.types.SeasonType;
import app.graphql.types.SourceType;
import app.graphql.types.StringScalar;
import app.graphql.types.VideoType;
import app.graphql.types.WatchPositionType;

public final class ProjectFields {

    public static final ProjectFields INSTANCE = new ProjectFields();
    /**
     * Both fields are non-null in this selection, so each phase entry comes with a type and an
     * active flag.
     */
    public static final List<CompiledSelection> stateFieldList = CollectionsKt.<CompiledSelection>listOf(new CompiledField[]{new CompiledField.Builder("type", new CompiledNotNullType(PhaseType2.Companion.getType())).build(), new CompiledField.Builder("active", new CompiledNotNullType(BooleanScalar.Companion.getBooleanScalar())).build()});
    /**
     * genres is a list of nullable strings, and the list itself may also be null because neither
     * level is wrapped in CompiledNotNullType.
     */
    public static final List<CompiledSelection> metadataFieldList = CollectionsKt.<CompiledSelection>listOf(new CompiledField[]{new CompiledField.Builder("contentRating", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("genres", new CompiledListType(StringScalar.Companion.getStringScalar())).build()});
    /**
     * The livestream's fields are read only through the Livestream fragment. If the returned
     * object has another type, only __typename comes back.
     */
    public static final List<CompiledSelection> currentLivestreamFieldList = CollectionsKt.<CompiledSelection>listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalar.Companion.getStringScalar())).build(), new CompiledFragment.Builder("Livestream", CollectionsKt.listOf("Livestream")).selections(LivestreamFields.INSTANCE.getLivestreamFieldList()).build()});
    /**
     * Each season episode is matched on type Episode and reuses the full EpisodeDetailFields
     * selection, so every episode in every season brings its source, watch position, upNext and
     * conditional availability fields.
     */
    public static final List<CompiledSelection> currentEpisodeFieldList = CollectionsKt.<CompiledSelection>listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalar.Companion.getStringScalar())).build(), new CompiledFragment.Builder("Episode", CollectionsKt.listOf("Episode")).selections(EpisodeDetailFields.INSTANCE.getEpisodeFields()).build()});
    /**
     * Of the four episodes arguments, only includePrerelease and includePresale get a value, each
     * bound to the operation variable of the same name. hideTrailers and region are listed without
     * one. includePrerelease is thus both passed as an argument here and used as the condition on
     * each episode's availability fragment.
     */
    public static final List<CompiledSelection> seasonsFieldList = CollectionsKt.<CompiledSelection>listOf(new CompiledField[]{new CompiledField.Builder("episodes", new CompiledListType(EpisodeType.Companion.getEpisodeType())).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("hideTrailers").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("includePrerelease").build()).value(new CompiledVariable("includePrerelease")).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("includePresale").build()).value(new CompiledVariable("includePresale")).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("region").build()).build()})).selections(currentEpisodeFieldList).build(), new CompiledField.Builder("id", IdScalar.Companion.getIdScalar()).build(), new CompiledField.Builder("name", StringScalar.Companion.getStringScalar()).build()});
    /**
     * Source fields for each video. Here id is a StringScalar rather than IdScalar, and name and
     * url are included, unlike the episode summary source.
     */
    public static final List<CompiledSelection> projectCreditsFieldList = CollectionsKt.<CompiledSelection>listOf(new CompiledField[]{new CompiledField.Builder("id", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("name", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("credits", IntScalar.Companion.getIntScalar()).build(), new CompiledField.Builder("duration", IntScalar.Companion.getIntScalar()).build(), new CompiledField.Builder("url", StringScalar.Companion.getStringScalar()).build()});
    /**
     * Used as the watchPosition selection in videoFieldList. It has the same three fields as the
     * episode watch position, declared separately.
     */
    public static final List<CompiledSelection> videosFieldList = CollectionsKt.<CompiledSelection>listOf(new CompiledField[]{new CompiledField.Builder("id", IdScalar.Companion.getIdScalar()).build(), new CompiledField.Builder("position", IntScalar.Companion.getIntScalar()).build(), new CompiledField.Builder("updatedAt", IsoDateTimeScalar.Companion.getType()).build()});
    /**
     * Per-video fields. metadata here is a JsonScalar value, not the structured metadata object
     * that metadataFieldList selects at project level. id is an Int while guid is an Id. source
     * and watchPosition nest the two lists above.
     */
    public static final List<CompiledSelection> videoFieldList = CollectionsKt.<CompiledSelection>listOf(new CompiledField[]{new CompiledField.Builder("name", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("posterCloudinaryPath", CloudinaryScalar.Companion.getCloudinaryScalar()).build(), new CompiledField.Builder("posterLandscapeCloudinaryPath", CloudinaryScalar.Companion.getCloudinaryScalar()).build(), new CompiledField.Builder("source", SourceType.Companion.getSourceType()).selections(projectCreditsFieldList).build(), new CompiledField.Builder("sourceId", IntScalar.Companion.getIntScalar()).build(), new CompiledField.Builder("enabled", BooleanScalar.Companion.getBooleanScalar()).build(), new CompiledField.Builder("guid", IdScalar.Companion.getIdScalar()).build(), new CompiledField.Builder("id", IntScalar.Companion.getIntScalar()).build(), new CompiledField.Builder("metadata", JsonScalar.Companion.getType()).build(), new CompiledField.Builder("page", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("pageOrder", IntScalar.Companion.getIntScalar()).build(), new CompiledField.Builder("slug", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("subtitle", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("title", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("watchPosition", WatchPositionType.Companion.getWatchPositionType()).selections(videosFieldList).build()});
    /**
     * continueWatching reads only the episode's guid; no other detail of that episode is selected
     * here.
     */
    public static final List<CompiledSelection> continueWatchingFieldList = CollectionsKt.<CompiledSelection>listOf(new CompiledField.Builder("guid", IdScalar.Companion.getIdScalar()).build());
    /**
     * phases is the only field whose list and entries are both non-null.
     * discoveryPosterLandscapeCloudinaryPath is read as StringScalar while the other Cloudinary
     * paths use CloudinaryScalar. lastWatchedAt uses DateTimeScalar and releaseDate
     * IsoDateTimeScalar. The tags argument of currentLivestream and the limit and page arguments
     * of videos are declared without a value in this selection.
     */
    public static final List<CompiledSelection> projectFieldList = CollectionsKt.<CompiledSelection>listOf(new CompiledField[]{new CompiledField.Builder("id", IdScalar.Companion.getIdScalar()).build(), new CompiledField.Builder("name", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("slug", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("theaterDescription", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("logoCloudinaryPath", CloudinaryScalar.Companion.getCloudinaryScalar()).build(), new CompiledField.Builder("discoveryPosterCloudinaryPath", CloudinaryScalar.Companion.getCloudinaryScalar()).build(), new CompiledField.Builder("discoveryPosterLandscapeCloudinaryPath", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("discoveryPosterTransformation", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("pifExplainerText", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("pifExplainerVideoUrl", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("pifAvatar", CloudinaryScalar.Companion.getCloudinaryScalar()).build(), new CompiledField.Builder("pifBackgroundImage", CloudinaryScalar.Companion.getCloudinaryScalar()).build(), new CompiledField.Builder("pifDeepLink", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("pifEnabled", BooleanScalar.Companion.getBooleanScalar()).build(), new CompiledField.Builder("storeUrl", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("deepLink", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("projectType", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("releaseDate", IsoDateTimeScalar.Companion.getType()).build(), new CompiledField.Builder("lastWatchedAt", DateTimeScalar.Companion.getDateTimeScalar()).build(), new CompiledField.Builder("phases", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(PhaseType.Companion.getPhaseType())))).selections(stateFieldList).build(), new CompiledField.Builder("metadata", MetadataType.Companion.getType()).selections(metadataFieldList).build(), new CompiledField.Builder("currentLivestream", LivestreamType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("tags").build()).build())).selections(currentLivestreamFieldList).build(), new CompiledField.Builder("seasons", new CompiledListType(SeasonType.Companion.getSeasonType())).selections(seasonsFieldList).build(), new CompiledField.Builder("videos", new CompiledListType(VideoType.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("limit").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("page").build()).build()})).selections(videoFieldList).build(), new CompiledField.Builder("continueWatching", EpisodeType.Companion.getEpisodeType()).selections(continueWatchingFieldList).build()});

    public final List<CompiledSelection> getProjectFieldList() {
        return projectFieldList;
    }
}
