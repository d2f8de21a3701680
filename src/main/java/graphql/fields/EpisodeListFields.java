/*
 * Declares the Apollo compiled selection for a lighter episode summary. It covers ids, name,
 * landscape poster, project slug, subtitle, season and episode numbers, and a source object
 * limited to credits and duration. creditsAndDurationFields is declared first because
 * episodeSummaryFields nests it under source. Both lists are static, built once and shared through
 * INSTANCE.
 */
package graphql.fields;

import com.apollographql.apollo.api.*;
import kotlin.collections.CollectionsKt;



import java.util.List;

import app.graphql.types.CloudinaryScalar;
import app.graphql.types.EpisodeSourceType;
import app.graphql.types.IdScalar;
import app.graphql.types.IntScalar;
import app.graphql.types.StringScalar;

public final class EpisodeListFields {

    public static final EpisodeListFields INSTANCE = new EpisodeListFields();
    /**
     * Unlike the source selection in EpisodeDetailFields, this one omits captions and url, so
     * summaries carry only these two numbers.
     */
    public static final List<CompiledSelection> creditsAndDurationFields = CollectionsKt.<CompiledSelection>listOf(new CompiledField[]{new CompiledField.Builder("credits", IntScalar.Companion.getIntScalar()).build(), new CompiledField.Builder("duration", IntScalar.Companion.getIntScalar()).build()});
    /**
     * There is no __typename, fragment or condition here, so every listed field is requested
     * whatever the operation variables are. Every field is also nullable.
     */
    public static final List<CompiledSelection> episodeSummaryFields = CollectionsKt.<CompiledSelection>listOf(new CompiledField[]{new CompiledField.Builder("guid", IdScalar.Companion.getIdScalar()).build(), new CompiledField.Builder("id", IdScalar.Companion.getIdScalar()).build(), new CompiledField.Builder("seasonId", IdScalar.Companion.getIdScalar()).build(), new CompiledField.Builder("name", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("posterLandscapeCloudinaryPath", CloudinaryScalar.Companion.getCloudinaryScalar()).build(), new CompiledField.Builder("projectSlug", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("subtitle", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("source", EpisodeSourceType.Companion.getEpisodeSourceType()).selections(creditsAndDurationFields).build(), new CompiledField.Builder("seasonNumber", IntScalar.Companion.getIntScalar()).build(), new CompiledField.Builder("episodeNumber", IntScalar.Companion.getIntScalar()).build()});

    public final List<CompiledSelection> getEpisodeSummaryFields() {
        return episodeSummaryFields;
    }
}
