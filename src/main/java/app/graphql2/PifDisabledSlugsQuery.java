/*
 * Builds the static Apollo selection tree that lists the slug string of each
 * pifDisabledSlugsCollection entry, with preview as the only bound variable. slugSelections feeds
 * items, which feeds the root field held in query.
 */
package app.graphql2;

import app.definitions.PifDisabledSlugsCollectionHolder;
import app.definitions.PifDisabledSlugsSchema;
import app.definitions.StringSchema;

import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledArgumentDefinition;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledListType;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;

import java.util.List;


public final class PifDisabledSlugsQuery {
   /**
    * Created before the static block runs; getQuery reads the static field at call time.
    */
   public static final PifDisabledSlugsQuery INSTANCE = new PifDisabledSlugsQuery();

   public static final List slugSelections;
   public static final List itemsSelections;
   public static final List query;

   /**
    * Returns the shared root list, the same instance on every call.
    */
   public final List<CompiledSelection> getQuery() {
      return query;
   }

   static {
      // The slug string carries a locale argument declared without a value.
      slugSelections = CollectionsKt.listOf(new CompiledField.Builder("slug", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build());
      itemsSelections = CollectionsKt.listOf(new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(PifDisabledSlugsSchema.Companion.getDefinition()))).selections(slugSelections).build());
      // The root asks for up to 100 entries from skip 0 and sets no where value, so the tree
      // covers only the first 100 entries. Locale is declared without a value rather than bound to
      // a variable, and only preview is bound.
      query = CollectionsKt.listOf(new CompiledField.Builder("pifDisabledSlugsCollection", PifDisabledSlugsCollectionHolder.Companion.getCollection()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("limit").build()).value(100).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("order").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("preview").build()).value(new CompiledVariable("preview")).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("skip").build()).value(0).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("where").build()).build()})).selections(itemsSelections).build());
   }
}
