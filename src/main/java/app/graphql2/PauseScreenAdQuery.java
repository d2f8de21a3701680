/*
 * Builds the static Apollo selection tree that fetches, for one theater slug, its pause-screen ad
 * sets and each set's images. Four nested levels are built from the leaf up: the image id and
 * cloudinaryPath strings, the imagesCollection of each ad set, the region- and membership-filtered
 * adSetsCollection, and the root pauseScreenAdTheaterSetCollection held in query. The variables
 * referenced are slug, locale, preview, region and isGuildMember.
 */
package app.graphql2;

import app.definitions.PauseScreenAdImageSchema;
import app.definitions.PauseScreenAdSetImagesCollectionSchema;
import app.definitions.PauseScreenAdSetSchema;
import app.definitions.PauseScreenAdTheaterSetAdSetsCollectionSchema;
import app.definitions.PauseScreenAdTheaterSetCollectionSchema;
import app.definitions.PauseScreenAdTheaterSetSchema;
import app.definitions.StringSchema;

import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledArgumentDefinition;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledListType;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;


import java.util.List;
import java.util.Map;


public final class PauseScreenAdQuery {
   /**
    * Created before the static block runs; getQuery reads the static field at call time.
    */
   public static final PauseScreenAdQuery INSTANCE = new PauseScreenAdQuery();

   /**
    * Blank finals, each assigned once in the static block in dependency order.
    */
   public static final List imageFieldSelections;
   public static final List imagesItemsSelections;
   public static final List imagesSelections;
   public static final List adSetsItemsSelections;
   public static final List adSetsSelections;
   public static final List pauseScreenAdItemsSelections;
   public static final List query;

   /**
    * Returns the shared root list, the same instance on every call.
    */
   public final List<CompiledSelection> getQuery() {
      return query;
   }

   static {
      // The leaves are two nullable strings, id and cloudinaryPath, each with a locale argument
      // left without a value. The assignments follow dependency order because a blank final cannot
      // be read before it is set.
      imageFieldSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(), new CompiledField.Builder("cloudinaryPath", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build()});
      imagesItemsSelections = CollectionsKt.listOf(new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(PauseScreenAdImageSchema.Companion.getDefinition()))).selections(imageFieldSelections).build());
      // Asks for up to 100 images per ad set from skip 0, with no where value, so only the first
      // 100 are covered.
      imagesSelections = CollectionsKt.listOf(new CompiledField.Builder("imagesCollection", PauseScreenAdSetImagesCollectionSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("limit").build()).value(100).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("order").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("preview").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("skip").build()).value(0).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("where").build()).build()})).selections(imagesItemsSelections).build());
      adSetsItemsSelections = CollectionsKt.listOf(new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(PauseScreenAdSetSchema.Companion.getDefinition()))).selections(imagesSelections).build());
      // Asks for up to 100 ad sets from skip 0. The filter has two parts. The first is an OR of
      // regions_exists false or regions_contains_all with a one-element list of region. The second
      // is an AND wrapping an OR of guildMemberVisibility_exists false or guildMemberVisibility
      // equal to isGuildMember.
      adSetsSelections = CollectionsKt.listOf(new CompiledField.Builder("adSetsCollection", PauseScreenAdTheaterSetAdSetsCollectionSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("limit").build()).value(100).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("order").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("preview").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("skip").build()).value(0).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("where").build()).value(MapsKt.mapOf(new Pair[]{TuplesKt.to("OR", CollectionsKt.listOf(new Map[]{MapsKt.mapOf(TuplesKt.to("regions_exists", Boolean.FALSE)), MapsKt.mapOf(TuplesKt.to("regions_contains_all", CollectionsKt.listOf(new CompiledVariable("region"))))})), TuplesKt.to("AND", CollectionsKt.listOf(MapsKt.mapOf(TuplesKt.to("OR", CollectionsKt.listOf(new Map[]{MapsKt.mapOf(TuplesKt.to("guildMemberVisibility_exists", Boolean.FALSE)), MapsKt.mapOf(TuplesKt.to("guildMemberVisibility", new CompiledVariable("isGuildMember")))})))))})).build()})).selections(adSetsItemsSelections).build());
      // Each theater set item holds the filtered adSetsCollection above.
      pauseScreenAdItemsSelections = CollectionsKt.listOf(new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(PauseScreenAdTheaterSetSchema.Companion.getDefinition()))).selections(adSetsSelections).build());
      // The root filter maps the theaterSlug key to a variable named slug, not theaterSlug as in
      // the other trees, so a request for this tree must bind slug. Limit 1 with skip 0 keeps a
      // single theater set.
      query = CollectionsKt.listOf(new CompiledField.Builder("pauseScreenAdTheaterSetCollection", PauseScreenAdTheaterSetCollectionSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("limit").build()).value(1).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).value(new CompiledVariable("locale")).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("order").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("preview").build()).value(new CompiledVariable("preview")).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("skip").build()).value(0).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("where").build()).value(MapsKt.mapOf(TuplesKt.to("theaterSlug", new CompiledVariable("slug")))).build()})).selections(pauseScreenAdItemsSelections).build());
   }
}
