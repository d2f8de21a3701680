package graphql.fields;

import collections.ListFactory;

import graphql.FieldImpl;

import java.util.List;

import app.graphql.types.BooleanScalar;
import app.graphql.types.CloudinaryScalar;
import app.graphql.types.IntScalar;
import app.graphql.types.IsoDateTimeScalar;
import app.graphql.types.StringScalar;

public final class LivestreamSummaryFields {

    public static final LivestreamSummaryFields INSTANCE = new LivestreamSummaryFields();
    /**
     * A subset of LivestreamFields with the same scalar types, so an item parsed from the full
     * list carries every summary field. Adding a field here without adding it there breaks that.
     */
    public static final List livestreamSummaryFieldList = ListFactory.of(new FieldImpl[]{new FieldImpl.FieldImpl_("id", IntScalar.INSTANCE.getIntScalar()).build(), new FieldImpl.FieldImpl_("name", StringScalar.INSTANCE.getStringScalar()).build(), new FieldImpl.FieldImpl_("bannerCloudinaryPath", CloudinaryScalar.INSTANCE.getCloudinaryScalar()).build(), new FieldImpl.FieldImpl_("live", BooleanScalar.INSTANCE.getBooleanScalar()).build(), new FieldImpl.FieldImpl_("startAt", IsoDateTimeScalar.INSTANCE.getType()).build(), new FieldImpl.FieldImpl_("endedAt", IsoDateTimeScalar.INSTANCE.getType()).build(), new FieldImpl.FieldImpl_("projectSlug", StringScalar.INSTANCE.getStringScalar()).build(), new FieldImpl.FieldImpl_("inactiveDate", IsoDateTimeScalar.INSTANCE.getType()).build()});

    public final List getLivestreamSummaryFieldList() {
        return livestreamSummaryFieldList;
    }
}
