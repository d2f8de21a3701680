package graphql.fields;

import collections.ListFactory;

import graphql.FieldImpl;

import java.util.List;

import app.graphql.types.CloudinaryScalar;
import app.graphql.types.EpisodeSourceType;
import app.graphql.types.IdScalar;
import app.graphql.types.IntScalar;
import app.graphql.types.StringScalar;

public final class EpisodeListFields {

    public static final EpisodeListFields INSTANCE = new EpisodeListFields();
    /**
     * Declared above episodeSummaryFields because static fields initialize in textual order. Moved
     * below it, the source selection would receive null.
     */
    public static final List creditsAndDurationFields = ListFactory.of(new FieldImpl[]{new FieldImpl.FieldImpl_("credits", IntScalar.INSTANCE.getIntScalar()).build(), new FieldImpl.FieldImpl_("duration", IntScalar.INSTANCE.getIntScalar()).build()});
    /**
     * Summary selection for an episode. source is an object, so it needs its own sub-selection of
     * credits and duration.
     */
    public static final List episodeSummaryFields = ListFactory.of(new FieldImpl[]{new FieldImpl.FieldImpl_("guid", IdScalar.INSTANCE.getIdScalar()).build(), new FieldImpl.FieldImpl_("id", IdScalar.INSTANCE.getIdScalar()).build(), new FieldImpl.FieldImpl_("seasonId", IdScalar.INSTANCE.getIdScalar()).build(), new FieldImpl.FieldImpl_("name", StringScalar.INSTANCE.getStringScalar()).build(), new FieldImpl.FieldImpl_("posterLandscapeCloudinaryPath", CloudinaryScalar.INSTANCE.getCloudinaryScalar()).build(), new FieldImpl.FieldImpl_("projectSlug", StringScalar.INSTANCE.getStringScalar()).build(), new FieldImpl.FieldImpl_("subtitle", StringScalar.INSTANCE.getStringScalar()).build(), new FieldImpl.FieldImpl_("source", EpisodeSourceType.INSTANCE.getEpisodeSourceType()).selections(creditsAndDurationFields).build(), new FieldImpl.FieldImpl_("seasonNumber", IntScalar.INSTANCE.getIntScalar()).build(), new FieldImpl.FieldImpl_("episodeNumber", IntScalar.INSTANCE.getIntScalar()).build()});

    public final List getEpisodeSummaryFields() {
        return episodeSummaryFields;
    }
}
