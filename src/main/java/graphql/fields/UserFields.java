package graphql.fields;

import collections.ListFactory;
import collections.Lists;

import graphql.ArgumentImpl;
import graphql.FieldImpl;

import java.util.List;

import app.graphql.types.BooleanScalar;
import app.graphql.types.IdScalar;
import app.graphql.types.StringScalar;

public final class UserFields {

    public static final UserFields INSTANCE = new UserFields();
    /**
     * image takes a fallbackToInitials argument built with no value. Every other field is a plain
     * scalar with no arguments, and only id uses the ID type. Nothing here is marked non-null, so
     * any field may come back null.
     */
    public static final List userFieldList = ListFactory.of(new FieldImpl[]{new FieldImpl.FieldImpl_("agreeMessaging", BooleanScalar.INSTANCE.getBooleanScalar()).build(), new FieldImpl.FieldImpl_("city", StringScalar.INSTANCE.getStringScalar()).build(), new FieldImpl.FieldImpl_("country", StringScalar.INSTANCE.getStringScalar()).build(), new FieldImpl.FieldImpl_("did", StringScalar.INSTANCE.getStringScalar()).build(), new FieldImpl.FieldImpl_("firstName", StringScalar.INSTANCE.getStringScalar()).build(), new FieldImpl.FieldImpl_("id", IdScalar.INSTANCE.getIdScalar()).build(), new FieldImpl.FieldImpl_("image", StringScalar.INSTANCE.getStringScalar()).arguments(Lists.of(new ArgumentImpl.ArgumentImpl_("fallbackToInitials").build())).build(), new FieldImpl.FieldImpl_("lastName", StringScalar.INSTANCE.getStringScalar()).build(), new FieldImpl.FieldImpl_("rid", StringScalar.INSTANCE.getStringScalar()).build(), new FieldImpl.FieldImpl_("state", StringScalar.INSTANCE.getStringScalar()).build()});

    public final List getUserFieldList() {
        return userFieldList;
    }
}
