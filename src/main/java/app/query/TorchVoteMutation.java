/*
 * Describes for Apollo the torchVoteTorch field, which takes torchId from the torchId variable and
 * returns a nullable Torch read through the shared VideoFields selection in an inline fragment.
 * TORCH_FIELDS is declared before SELECTIONS because static fields initialize in order.
 */
package app.query;

import com.apollographql.apollo.api.*;
import kotlin.collections.CollectionsKt;

import java.util.List;

import app.graphql.types.StringScalar;
import app.graphql.types.TorchType;
import graphql.fields.VideoFields;

public final class TorchVoteMutation {

    public static final TorchVoteMutation INSTANCE = new TorchVoteMutation();

    /**
     * __typename lets the Torch fragment's type condition be matched against each object.
     */
    public static final List<CompiledSelection> TORCH_FIELDS = CollectionsKt.<CompiledSelection>listOf(new CompiledSelection[]{ new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalar.Companion.getStringScalar())).build(), new CompiledFragment.Builder("Torch", CollectionsKt.listOf("Torch")).selections(VideoFields.INSTANCE.getVideoFieldList()).build() });
    public static final List<CompiledSelection> SELECTIONS = CollectionsKt.<CompiledSelection>listOf(new CompiledField.Builder("torchVoteTorch", TorchType.Companion.getTorchType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("torchId").build()).value(new CompiledVariable("torchId")).build())).selections(TORCH_FIELDS).build());

    public final List<CompiledSelection> getSelections() {
        return SELECTIONS;
    }
}
