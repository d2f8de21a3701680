package graphql.fields;

import collections.ListFactory;

import graphql.FieldImpl;

import java.util.List;

import app.graphql.types.BooleanScalar;
import app.graphql.types.CloudinaryScalar;
import app.graphql.types.IdScalar;
import app.graphql.types.IntScalar;
import app.graphql.types.IsoDateTimeScalar;
import app.graphql.types.StringScalar;

public final class LivestreamFields {

    public static final LivestreamFields INSTANCE = new LivestreamFields();
    /**
     * Full livestream selection, used by ProjectFields for currentLivestream. id is an Int here
     * while guid is an ID. startAt, activeDate, inactiveDate and endedAt all use the ISO date-time
     * scalar.
     */
    public static final List livestreamFieldList = ListFactory.of(new FieldImpl[]{new FieldImpl.FieldImpl_("id", IntScalar.INSTANCE.getIntScalar()).build(), new FieldImpl.FieldImpl_("guid", IdScalar.INSTANCE.getIdScalar()).build(), new FieldImpl.FieldImpl_("name", StringScalar.INSTANCE.getStringScalar()).build(), new FieldImpl.FieldImpl_("projectSlug", StringScalar.INSTANCE.getStringScalar()).build(), new FieldImpl.FieldImpl_("bannerCloudinaryPath", CloudinaryScalar.INSTANCE.getCloudinaryScalar()).build(), new FieldImpl.FieldImpl_("live", BooleanScalar.INSTANCE.getBooleanScalar()).build(), new FieldImpl.FieldImpl_("startAt", IsoDateTimeScalar.INSTANCE.getType()).build(), new FieldImpl.FieldImpl_("url", StringScalar.INSTANCE.getStringScalar()).build(), new FieldImpl.FieldImpl_("partyCode", StringScalar.INSTANCE.getStringScalar()).build(), new FieldImpl.FieldImpl_("description", StringScalar.INSTANCE.getStringScalar()).build(), new FieldImpl.FieldImpl_("activeDate", IsoDateTimeScalar.INSTANCE.getType()).build(), new FieldImpl.FieldImpl_("inactiveDate", IsoDateTimeScalar.INSTANCE.getType()).build(), new FieldImpl.FieldImpl_("endedAt", IsoDateTimeScalar.INSTANCE.getType()).build(), new FieldImpl.FieldImpl_("isLiveRetryIntervalSeconds", IntScalar.INSTANCE.getIntScalar()).build()});

    public final List getLivestreamFieldList() {
        return livestreamFieldList;
    }
}
