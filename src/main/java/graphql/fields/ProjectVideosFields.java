package graphql.fields;

import collections.ListFactory;
import collections.Lists;

import graphql.FieldImpl;
import graphql.ToNonNullableType;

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
     * source here also selects name, unlike the credits and duration pair in EpisodeListFields.
     */
    public static final List videoCreditsFieldList = ListFactory.of(new FieldImpl[]{new FieldImpl.FieldImpl_("credits", IntScalar.INSTANCE.getIntScalar()).build(), new FieldImpl.FieldImpl_("duration", IntScalar.INSTANCE.getIntScalar()).build(), new FieldImpl.FieldImpl_("name", StringScalar.INSTANCE.getStringScalar()).build(), new FieldImpl.FieldImpl_("url", StringScalar.INSTANCE.getStringScalar()).build()});
    public static final List watchPositionFieldList = ListFactory.of(new FieldImpl[]{new FieldImpl.FieldImpl_("id", IdScalar.INSTANCE.getIdScalar()).build(), new FieldImpl.FieldImpl_("position", IntScalar.INSTANCE.getIntScalar()).build(), new FieldImpl.FieldImpl_("updatedAt", IsoDateTimeScalar.INSTANCE.getType()).build()});
    public static final List videoNodeFieldList = ListFactory.of(new FieldImpl[]{new FieldImpl.FieldImpl_("guid", IdScalar.INSTANCE.getIdScalar()).build(), new FieldImpl.FieldImpl_("posterCloudinaryPath", CloudinaryScalar.INSTANCE.getCloudinaryScalar()).build(), new FieldImpl.FieldImpl_("source", SourceType.INSTANCE.getSourceType()).selections(videoCreditsFieldList).build(), new FieldImpl.FieldImpl_("subtitle", StringScalar.INSTANCE.getStringScalar()).build(), new FieldImpl.FieldImpl_("title", StringScalar.INSTANCE.getStringScalar()).build(), new FieldImpl.FieldImpl_("watchPosition", WatchPositionType.INSTANCE.getWatchPositionType()).selections(watchPositionFieldList).build()});
    /**
     * Only the node id is non-null; projectSlug and video may be absent.
     */
    public static final List videoEdgeFieldList = ListFactory.of(new FieldImpl[]{new FieldImpl.FieldImpl_("id", ToNonNullableType.notNull(IdScalar.INSTANCE.getIdScalar())).build(), new FieldImpl.FieldImpl_("projectSlug", StringScalar.INSTANCE.getStringScalar()).build(), new FieldImpl.FieldImpl_("video", VideoType.INSTANCE.getType()).selections(videoNodeFieldList).build()});
    public static final List edgesFieldList = Lists.of(new FieldImpl.FieldImpl_("node", ThankYouFeedType.INSTANCE.getThankYouFeedType()).selections(videoEdgeFieldList).build());
    /**
     * Nesting runs connection, edges, node, video, then source and watchPosition. Each list must
     * be declared after the lists it references, so this one comes last. edges is a nullable list.
     */
    public static final List connectionFieldList = Lists.of(new FieldImpl.FieldImpl_("edges", ToNonNullableType.list(ThankYouFeedEdgeType.INSTANCE.getThankYouFeedEdgeType())).selections(edgesFieldList).build());

    public final List getConnectionFieldList() {
        return connectionFieldList;
    }
}
