/*
 * Builds the static Apollo selection tree that reads the locale string of each
 * supportedLocalesCollection entry, with preview as its only bound variable. localeSelections
 * feeds items, which feeds the root field held in query.
 */
package app.graphql2;

import app.definitions.StringSchema;
import app.definitions.SupportedLocalesCollectionDefinition;
import app.definitions.SupportedLocalesDefinition;

import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledArgumentDefinition;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledListType;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;

import java.util.List;


public final class SupportedLocalesQuery {
   /**
    * Created before the static block runs; getQuery reads the static field at call time.
    */
   public static final SupportedLocalesQuery INSTANCE = new SupportedLocalesQuery();

   public static final List localeSelections;
   public static final List itemsSelections;
   public static final List query;

   /**
    * Returns the shared root list, the same instance on every call.
    */
   public final List<CompiledSelection> getQuery() {
      return query;
   }

   static {
      // The selected field is itself named locale, and it also takes a locale argument declared
      // without a value.
      localeSelections = CollectionsKt.listOf(new CompiledField.Builder("locale", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build());
      itemsSelections = CollectionsKt.listOf(new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(SupportedLocalesDefinition.Companion.getDefinition()))).selections(localeSelections).build());
      // Asks for up to 100 entries from skip 0 with no where value, so only the first 100 locales
      // are covered. Locale is left unbound at the root, unlike the trees that bind it to a
      // variable.
      query = CollectionsKt.listOf(new CompiledField.Builder("supportedLocalesCollection", SupportedLocalesCollectionDefinition.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("limit").build()).value(100).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("order").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("preview").build()).value(new CompiledVariable("preview")).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("skip").build()).value(0).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("where").build()).build()})).selections(itemsSelections).build());
   }
}
