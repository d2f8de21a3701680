package graphql.fields;

import collections.ListFactory;
import collections.Lists;

import graphql.FieldImpl;
import graphql.InlineFragmentImpl;
import graphql.Selection;
import graphql.ToNonNullableType;

import java.util.List;

import app.graphql.types.BooleanScalar;
import app.graphql.types.IsoDateTimeScalar;
import app.graphql.types.LivestreamType;
import app.graphql.types.StringScalar;
import app.graphql.types.UnavailableReason;

public final class ProjectAvailabilityFields {

    public static final ProjectAvailabilityFields INSTANCE = new ProjectAvailabilityFields();
    /**
     * __typename lets the client check whether the Livestream fragment matches. This list is
     * identical to generalReleaseFieldList, yet changing one leaves the other as it is.
     */
    public static final List earlyAccessFieldList = ListFactory.of(new Selection[]{new FieldImpl.FieldImpl_("__typename", ToNonNullableType.notNull(StringScalar.INSTANCE.getStringScalar())).build(), new InlineFragmentImpl.InlineFragmentImpl_("Livestream", Lists.of("Livestream")).selections(ThumbnailFields.INSTANCE.getThumbnailFieldList()).build()});
    public static final List generalReleaseFieldList = ListFactory.of(new Selection[]{new FieldImpl.FieldImpl_("__typename", ToNonNullableType.notNull(StringScalar.INSTANCE.getStringScalar())).build(), new InlineFragmentImpl.InlineFragmentImpl_("Livestream", Lists.of("Livestream")).selections(ThumbnailFields.INSTANCE.getThumbnailFieldList()).build()});
    /**
     * Declared last because it reads the two lists above during static initialization.
     * EpisodeDetailFields nests it under its includePrerelease fragment.
     */
    public static final List availabilityFieldList = ListFactory.of(new FieldImpl[]{new FieldImpl.FieldImpl_("isPlaceholder", BooleanScalar.INSTANCE.getBooleanScalar()).build(), new FieldImpl.FieldImpl_("currentUserHasEarlyAccess", BooleanScalar.INSTANCE.getBooleanScalar()).build(), new FieldImpl.FieldImpl_("earlyAccessLivestream", LivestreamType.INSTANCE.getType()).selections(earlyAccessFieldList).build(), new FieldImpl.FieldImpl_("generalReleaseLivestream", LivestreamType.INSTANCE.getType()).selections(generalReleaseFieldList).build(), new FieldImpl.FieldImpl_("earlyAccessAvailableDate", IsoDateTimeScalar.INSTANCE.getType()).build(), new FieldImpl.FieldImpl_("publiclyAvailableDate", IsoDateTimeScalar.INSTANCE.getType()).build(), new FieldImpl.FieldImpl_("unavailableReason", UnavailableReason.INSTANCE.getType()).build()});

    public final List getAvailabilityFieldList() {
        return availabilityFieldList;
    }
}
