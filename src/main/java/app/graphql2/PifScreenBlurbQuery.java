/*
 * Builds the static Apollo selection tree for one pif screen blurb's localized text, filtered by
 * theaterSlug and bound to the locale and preview variables. It has the same shape as the
 * pifScreenBlurbCollection branch at the root of HomeRailsQuery.
 */
package app.graphql2;

import app.definitions.PifScreenBlurbCollectionHolder;
import app.definitions.PifScreenBlurbHolder;
import app.definitions.StringSchema;

import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledArgumentDefinition;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledListType;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.List;


public final class PifScreenBlurbQuery {
   /**
    * Created before the static block runs; getQuery reads the static field at call time.
    */
   public static final PifScreenBlurbQuery INSTANCE = new PifScreenBlurbQuery();

   public static final List textSelections;
   public static final List itemsSelections;
   public static final List query;

   /**
    * Returns the shared root list, the same instance on every call.
    */
   public final List<CompiledSelection> getQuery() {
      return query;
   }

   static {
      // The text string carries a locale argument with no value set.
      textSelections = CollectionsKt.listOf(new CompiledField.Builder("text", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build());
      // The element type comes from PifScreenBlurbHolder's collection accessor. The list itself is
      // non-null, but its elements are not.
      itemsSelections = CollectionsKt.listOf(new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(PifScreenBlurbHolder.Companion.getCollection()))).selections(textSelections).build());
      // Limit 1 with skip 0 asks for at most one blurb whose theaterSlug equals the theaterSlug
      // variable; locale and preview are bound to variables here.
      query = CollectionsKt.listOf(new CompiledField.Builder("pifScreenBlurbCollection", PifScreenBlurbCollectionHolder.Companion.getCollection()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("limit").build()).value(1).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).value(new CompiledVariable("locale")).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("order").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("preview").build()).value(new CompiledVariable("preview")).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("skip").build()).value(0).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("where").build()).value(MapsKt.mapOf(TuplesKt.to("theaterSlug", new CompiledVariable("theaterSlug")))).build()})).selections(itemsSelections).build());
   }
}
