/*
 * Builds a tree that reads the viewer's region string.
 */
package app.query;

import com.apollographql.apollo.api.*;
import kotlin.collections.CollectionsKt;

import java.util.List;
import app.graphql.types.StringScalar;
import app.graphql.types.ViewerType;

public final class ViewerSelections {
    public static final ViewerSelections INSTANCE;
    public static final List<CompiledSelection> regionFields;
    public static final List<CompiledSelection> root;

    static {
        ViewerSelections viewerSelections = new ViewerSelections();
        INSTANCE = viewerSelections;
        regionFields = CollectionsKt.<CompiledSelection>listOf(new CompiledField.Builder("region", StringScalar.Companion.getStringScalar()).build());
        // viewer takes no arguments and its only selection is region, so the tree needs no
        // variables.
        root = CollectionsKt.<CompiledSelection>listOf(new CompiledField.Builder("viewer", ViewerType.Companion.getType()).selections(regionFields).build());
    }

    /**
     * Returns the same list built once in the static block.
     */
    public final List<CompiledSelection> getRoot() {
        return root;
    }
}
