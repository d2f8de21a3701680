package graphql.fields;

import collections.ListFactory;

import graphql.FieldImpl;

import java.util.List;

import app.graphql.types.IntScalar;
import app.graphql.types.StringScalar;

public final class ThumbnailFields {

    public static final ThumbnailFields INSTANCE = new ThumbnailFields();
    /**
     * Selects only id and url. ProjectAvailabilityFields uses it for both the early-access and the
     * general-release livestream.
     */
    public static final List thumbnailFieldList = ListFactory.of(new FieldImpl[]{new FieldImpl.FieldImpl_("id", IntScalar.INSTANCE.getIntScalar()).build(), new FieldImpl.FieldImpl_("url", StringScalar.INSTANCE.getStringScalar()).build()});

    public final List getThumbnailFieldList() {
        return thumbnailFieldList;
    }
}
