package graphql.fields;

import collections.ListFactory;

import graphql.FieldImpl;
import graphql.ToNonNullableType;

import java.util.List;

import app.graphql.types.IdScalar;
import app.graphql.types.IntScalar;
import app.graphql.types.StringScalar;
import app.graphql.types.TorchTagType;

public final class VideoFields {

    public static final VideoFields INSTANCE = new VideoFields();
    /**
     * The tag id is non-null; type and name may be null.
     */
    public static final List tagFieldList = ListFactory.of(new FieldImpl[]{new FieldImpl.FieldImpl_("id", ToNonNullableType.notNull(IdScalar.INSTANCE.getIdScalar())).build(), new FieldImpl.FieldImpl_("type", StringScalar.INSTANCE.getStringScalar()).build(), new FieldImpl.FieldImpl_("name", StringScalar.INSTANCE.getStringScalar()).build()});
    /**
     * id is the only non-null field. torchTags is a nullable list whose entries use tagFieldList,
     * which must stay declared above this line. latestWatchPosition is a plain Int, not a
     * watch-position object.
     */
    public static final List videoFieldList = ListFactory.of(new FieldImpl[]{new FieldImpl.FieldImpl_("id", ToNonNullableType.notNull(IdScalar.INSTANCE.getIdScalar())).build(), new FieldImpl.FieldImpl_("title", StringScalar.INSTANCE.getStringScalar()).build(), new FieldImpl.FieldImpl_("description", StringScalar.INSTANCE.getStringScalar()).build(), new FieldImpl.FieldImpl_("posterCloudinaryPath", StringScalar.INSTANCE.getStringScalar()).build(), new FieldImpl.FieldImpl_("url", StringScalar.INSTANCE.getStringScalar()).build(), new FieldImpl.FieldImpl_("duration", IntScalar.INSTANCE.getIntScalar()).build(), new FieldImpl.FieldImpl_("latestWatchPosition", IntScalar.INSTANCE.getIntScalar()).build(), new FieldImpl.FieldImpl_("torchTags", ToNonNullableType.list(TorchTagType.INSTANCE.getTorchTagType())).selections(tagFieldList).build()});

    public final List getVideoFieldList() {
        return videoFieldList;
    }
}
