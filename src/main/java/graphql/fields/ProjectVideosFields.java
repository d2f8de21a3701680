/*
 * Declares an Apollo compiled selection for a connection of feed edges, whose nodes each carry an
 * id, a project slug and one video. It is built inside out: first the credits and watch position
 * lists, then the video fields that nest them, then the node fields, the edge and finally the
 * connection, each list nesting what was declared above it. Only the outermost list is exposed,
 * through getConnectionFieldList.
 */
package graphql.fields;

import com.apollographql.apollo.api.*;
import kotlin.collections.CollectionsKt;



import java.util.List;

import app.graphql.types.CloudinaryScalar;
import app.graphql.types.IdScalar;
import app.graphql.types.IntScalar;
import app.graphql.types.IsoDateTimeScalar;
import app.graphql.types.SourceType;
import app.graphql.types.StringScalar;
import app.graphql.types.ThankYouFeedEdgeType;
import app.graphql.types.ThankYouFeedType;
import app.graphql.types.VideoType;
import app.graphql.types.WatchPositionType;

public final class ProjectVideosFields {

    public static final ProjectVideosFields INSTANCE = new ProjectVideosFields();
    /**
     * Source fields for each video: credits, duration, name and url, all nullable.
     */
    public static final List<CompiledSelection> videoCreditsFieldList = CollectionsKt.<CompiledSelection>listOf(new CompiledField[]{new CompiledField.Builder("credits", IntScalar.Companion.getIntScalar()).build(), new CompiledField.Builder("duration", IntScalar.Companion.getIntScalar()).build(), new CompiledField.Builder("name", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("url", StringScalar.Companion.getStringScalar()).build()});
    /**
     * Again the three watch position fields, declared separately from the lists with the same
     * content in ProjectFields and EpisodeDetailFields.
     */
    public static final List<CompiledSelection> watchPositionFieldList = CollectionsKt.<CompiledSelection>listOf(new CompiledField[]{new CompiledField.Builder("id", IdScalar.Companion.getIdScalar()).build(), new CompiledField.Builder("position", IntScalar.Companion.getIntScalar()).build(), new CompiledField.Builder("updatedAt", IsoDateTimeScalar.Companion.getType()).build()});
    /**
     * Fields read for the video inside each node. source and watchPosition take the two lists
     * above as their selections.
     */
    public static final List<CompiledSelection> videoNodeFieldList = CollectionsKt.<CompiledSelection>listOf(new CompiledField[]{new CompiledField.Builder("guid", IdScalar.Companion.getIdScalar()).build(), new CompiledField.Builder("posterCloudinaryPath", CloudinaryScalar.Companion.getCloudinaryScalar()).build(), new CompiledField.Builder("source", SourceType.Companion.getSourceType()).selections(videoCreditsFieldList).build(), new CompiledField.Builder("subtitle", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("title", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("watchPosition", WatchPositionType.Companion.getWatchPositionType()).selections(watchPositionFieldList).build()});
    /**
     * Fields of each feed node. id is the only non-null field in this file, so every node comes
     * with an id even when its video is null.
     */
    public static final List<CompiledSelection> videoEdgeFieldList = CollectionsKt.<CompiledSelection>listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalar.Companion.getIdScalar())).build(), new CompiledField.Builder("projectSlug", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("video", VideoType.Companion.getType()).selections(videoNodeFieldList).build()});
    /**
     * Each edge is read only through its node. Nothing else on the edge is selected.
     */
    public static final List<CompiledSelection> edgesFieldList = CollectionsKt.<CompiledSelection>listOf(new CompiledField.Builder("node", ThankYouFeedType.Companion.getThankYouFeedType()).selections(videoEdgeFieldList).build());
    /**
     * edges is a nullable list of edge objects, and the connection selection holds nothing besides
     * it.
     */
    public static final List<CompiledSelection> connectionFieldList = CollectionsKt.<CompiledSelection>listOf(new CompiledField.Builder("edges", new CompiledListType(ThankYouFeedEdgeType.Companion.getThankYouFeedEdgeType())).selections(edgesFieldList).build());

    public final List<CompiledSelection> getConnectionFieldList() {
        return connectionFieldList;
    }
}
