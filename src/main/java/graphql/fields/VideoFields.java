/*
 * Declares the Apollo compiled selection for a video with its torch tags. tagFieldList is built
 * first because videoFieldList nests it under torchTags, and only videoFieldList is returned by
 * the getter.
 */
package graphql.fields;

import com.apollographql.apollo.api.*;
import kotlin.collections.CollectionsKt;



import java.util.List;

import app.graphql.types.IdScalar;
import app.graphql.types.IntScalar;
import app.graphql.types.StringScalar;
import app.graphql.types.TorchTagType;

public final class VideoFields {

    public static final VideoFields INSTANCE = new VideoFields();
    /**
     * Each tag has a non-null id, while type and name may be null.
     */
    public static final List<CompiledSelection> tagFieldList = CollectionsKt.<CompiledSelection>listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalar.Companion.getIdScalar())).build(), new CompiledField.Builder("type", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("name", StringScalar.Companion.getStringScalar()).build()});
    /**
     * id is non-null, and posterCloudinaryPath is read as a plain StringScalar here. duration and
     * latestWatchPosition are Ints. torchTags is a nullable list whose entries are read with
     * tagFieldList.
     */
    public static final List<CompiledSelection> videoFieldList = CollectionsKt.<CompiledSelection>listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalar.Companion.getIdScalar())).build(), new CompiledField.Builder("title", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("description", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("posterCloudinaryPath", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("url", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("duration", IntScalar.Companion.getIntScalar()).build(), new CompiledField.Builder("latestWatchPosition", IntScalar.Companion.getIntScalar()).build(), new CompiledField.Builder("torchTags", new CompiledListType(TorchTagType.Companion.getTorchTagType())).selections(tagFieldList).build()});

    public final List<CompiledSelection> getVideoFieldList() {
        return videoFieldList;
    }
}
