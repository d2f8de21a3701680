/*
 * Declares the Apollo compiled selection for availability: placeholder and early-access flags, two
 * dates, an unavailable reason, and two livestream references. Each livestream reference reads
 * only id and url through ThumbnailFields. The two livestream lists are built before
 * availabilityFieldList, which nests them. EpisodeDetailFields pulls the whole list into its
 * Episode fragment, which is gated by includePrerelease.
 */
package graphql.fields;

import com.apollographql.apollo.api.*;
import kotlin.collections.CollectionsKt;



import java.util.List;

import app.graphql.types.BooleanScalar;
import app.graphql.types.IsoDateTimeScalar;
import app.graphql.types.LivestreamType;
import app.graphql.types.StringScalar;
import app.graphql.types.UnavailableReason;

public final class ProjectAvailabilityFields {

    public static final ProjectAvailabilityFields INSTANCE = new ProjectAvailabilityFields();
    /**
     * The reference selects __typename plus a Livestream fragment, so id and url are filled in
     * only when the returned object's type is Livestream. Otherwise just __typename comes back.
     */
    public static final List<CompiledSelection> earlyAccessFieldList = CollectionsKt.<CompiledSelection>listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalar.Companion.getStringScalar())).build(), new CompiledFragment.Builder("Livestream", CollectionsKt.listOf("Livestream")).selections(ThumbnailFields.INSTANCE.getThumbnailFieldList()).build()});
    /**
     * Same content as earlyAccessFieldList but built as a separate list, so editing one leaves the
     * other unchanged.
     */
    public static final List<CompiledSelection> generalReleaseFieldList = CollectionsKt.<CompiledSelection>listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalar.Companion.getStringScalar())).build(), new CompiledFragment.Builder("Livestream", CollectionsKt.listOf("Livestream")).selections(ThumbnailFields.INSTANCE.getThumbnailFieldList()).build()});
    /**
     * All seven fields are nullable. unavailableReason is read with the UnavailableReason type
     * rather than a string scalar, and both dates use IsoDateTimeScalar.
     */
    public static final List<CompiledSelection> availabilityFieldList = CollectionsKt.<CompiledSelection>listOf(new CompiledField[]{new CompiledField.Builder("isPlaceholder", BooleanScalar.Companion.getBooleanScalar()).build(), new CompiledField.Builder("currentUserHasEarlyAccess", BooleanScalar.Companion.getBooleanScalar()).build(), new CompiledField.Builder("earlyAccessLivestream", LivestreamType.Companion.getType()).selections(earlyAccessFieldList).build(), new CompiledField.Builder("generalReleaseLivestream", LivestreamType.Companion.getType()).selections(generalReleaseFieldList).build(), new CompiledField.Builder("earlyAccessAvailableDate", IsoDateTimeScalar.Companion.getType()).build(), new CompiledField.Builder("publiclyAvailableDate", IsoDateTimeScalar.Companion.getType()).build(), new CompiledField.Builder("unavailableReason", UnavailableReason.Companion.getType()).build()});

    public final List<CompiledSelection> getAvailabilityFieldList() {
        return availabilityFieldList;
    }
}
