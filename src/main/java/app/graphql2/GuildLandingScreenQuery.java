/*
 * Builds, once when the class loads, the Apollo compiled selection tree for one landing screen.
 * The root collection picks a single screen by the id variable, and each screen carries a header
 * object and a collection of up to 100 rails. Rails arrive as a mix of three types. The rail
 * selection therefore asks for __typename and adds one fragment per type, and two of those
 * fragments open their own nested collections of entry points or videos. The static block builds
 * thirteen lists, each before any list that nests it. The variables used are locale, preview, id
 * and kycVerified, and getQuery returns the root list.
 */
package app.graphql2;

import app.definitions.BasicVideoDefinition;
import app.definitions.BasicVideoRailVideosCollectionSchema;
import app.definitions.GuildEntryPointRailEntryPointsCollectionSchema;
import app.definitions.GuildEntryPointSchema;
import app.definitions.GuildLandingHeaderSchema;
import app.definitions.GuildLandingScreenCollectionHolder;
import app.definitions.GuildLandingScreenHolder;
import app.definitions.GuildLandingScreenRailsCollectionHolder;
import app.definitions.GuildLandingScreenRailsItemHolder;
import app.definitions.StringSchema;

import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledArgumentDefinition;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledListType;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;


import java.util.List;
import java.util.Map;


/**
 * Compiled selection sets of the guild landing screen query.
 */
public final class GuildLandingScreenQuery {
  /**
   * Shared instance with no state of its own; getQuery reads only the static root list.
   */
  public static final GuildLandingScreenQuery INSTANCE = new GuildLandingScreenQuery();
  public static final List headerSelections;
  public static final List entryPointSelections;
  public static final List entryPointsCollectionSelections;
  /**
   * Fragment body for entry-point rails: a title plus the filtered entry-point collection.
   */
  public static final List guildEntryPointRailSelections;
  /**
   * Fragment body for guild rails: three plain string fields, with no nested collection.
   */
  public static final List federationRailGuildSelections;
  public static final List basicVideoSelections;
  public static final List videosCollectionSelections;
  /**
   * Fragment body for video rails: a title plus the videos collection.
   */
  public static final List basicVideoRailSelections;
  /**
   * Selections of one rail item: __typename followed by three type-conditioned fragments.
   */
  public static final List railSelections;
  public static final List railsCollectionSelections;
  public static final List landingScreenSelections;
  public static final List landingScreenCollectionSelections;
  /**
   * The top-level field that getQuery returns.
   */
  public static final List rootSelections;

  static {
    // Header fields: three slots, all filled below before the array becomes the header list.
    CompiledField[] headerFields = new CompiledField[3];
    // Every leaf field in this tree uses this string type, including id fields and the non-null
    // __typename.
    StringSchema.Companion companion = StringSchema.Companion;
    headerFields[0] = (new CompiledField.Builder("title", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build();
    headerFields[1] = (new CompiledField.Builder("bodyText", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build();
    headerFields[2] = (new CompiledField.Builder("logoCloudinaryId", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build();
    // Read later by the headerData field, so it must be assigned before that field is built.
    headerSelections = CollectionsKt.listOf(headerFields);
    // Fields of one entry point: id, title and thumbnail path, each with a locale argument that
    // has no value set.
    entryPointSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("id", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build(), (new CompiledField.Builder("title", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build(), (new CompiledField.Builder("thumbnailCloudinaryPath", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build()});
    // Entry points come back as a non-null list under items, each read with the three fields
    // above.
    entryPointsCollectionSelections = CollectionsKt.listOf((new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(GuildEntryPointSchema.Companion.getDefinition())))).selections(entryPointSelections).build());
    // Entry points that need no KYC verification, or match the user's verification state
    CompiledField entryPointsCollection = (new CompiledField.Builder("entryPointsCollection", GuildEntryPointRailEntryPointsCollectionSchema.Companion.getDefinition())).arguments(CollectionsKt.listOf(new CompiledArgument[]{(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("limit").build())).value(100).build(), (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build(), (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("order").build())).build(), (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("preview").build())).build(), (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("skip").build())).value(0).build(), (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("where").build())).value(MapsKt.mapOf(TuplesKt.to("OR", CollectionsKt.listOf(new Map[]{MapsKt.mapOf(TuplesKt.to("requiresKycVerification", Boolean.FALSE)), MapsKt.mapOf(TuplesKt.to("requiresKycVerification", new CompiledVariable("kycVerified")))})))).build()})).selections(entryPointsCollectionSelections).build();
    // The rail's title followed by the prebuilt entry-point collection field. The array is passed
    // on whole to become the GuildEntryPointRail fragment's selections.
    CompiledField[] railFields = new CompiledField[]{(new CompiledField.Builder("title", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build(), entryPointsCollection};
    // Assigned before any fragment refers to it; the railFields variable is reused below for the
    // video rail.
    guildEntryPointRailSelections = CollectionsKt.listOf(railFields);
    // Unlike the other two rail types, this one selects no nested collection, only id, title and
    // subtitle.
    federationRailGuildSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("id", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build(), (new CompiledField.Builder("title", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build(), (new CompiledField.Builder("subtitle", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build()});
    // Fields of one video: title, thumbnail path and source URL.
    basicVideoSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("title", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build(), (new CompiledField.Builder("thumbnailCloudinaryPath", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build(), (new CompiledField.Builder("sourceUrl", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build()});
    // Videos come back as a non-null list under items, each read with the three video fields.
    videosCollectionSelections = CollectionsKt.listOf((new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(BasicVideoDefinition.Companion.getDefinition())))).selections(basicVideoSelections).build());
    // Asks for up to 100 videos from skip 0. Its where argument is declared with no value, so no
    // variable filters the videos, unlike the entry-point collection.
    CompiledField videosCollection = (new CompiledField.Builder("videosCollection", BasicVideoRailVideosCollectionSchema.Companion.getDefinition())).arguments(CollectionsKt.listOf(new CompiledArgument[]{(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("limit").build())).value(100).build(), (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build(), (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("order").build())).build(), (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("preview").build())).build(), (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("skip").build())).value(0).build(), (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("where").build())).build()})).selections(videosCollectionSelections).build();
    // A new array is assigned to the variable rather than writing into the old one. The array
    // handed over for the entry-point rail therefore keeps its two fields.
    railFields = new CompiledField[]{(new CompiledField.Builder("title", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build(), videosCollection};
    // Becomes the BasicVideoRail fragment's selections.
    basicVideoRailSelections = CollectionsKt.listOf(railFields);
    // Rail items mix several types, so __typename is requested first, and each fragment applies
    // only when the item's type matches its single listed type. For example, an item whose
    // __typename is FederationRailGuild is read with id, title and subtitle only, and the other
    // two fragments contribute nothing to it.
    railSelections = CollectionsKt.listOf(new CompiledSelection[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(companion.getDefinition()))).build(), (new CompiledFragment.Builder("GuildEntryPointRail", CollectionsKt.listOf("GuildEntryPointRail"))).selections(guildEntryPointRailSelections).build(), (new CompiledFragment.Builder("FederationRailGuild", CollectionsKt.listOf("FederationRailGuild"))).selections(federationRailGuildSelections).build(), (new CompiledFragment.Builder("BasicVideoRail", CollectionsKt.listOf("BasicVideoRail"))).selections(basicVideoRailSelections).build()});
    // Rail items are a non-null list of the rails item type, each read with the typename and
    // fragment selections.
    railsCollectionSelections = CollectionsKt.listOf((new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(GuildLandingScreenRailsItemHolder.Companion.getCollection())))).selections(railSelections).build());
    // Two fields per landing screen. headerData declares locale, preview and where with no values.
    // railsCollection asks for up to 100 rails from skip 0 and declares locale, preview and where
    // without values; unlike the other collections here, it has no order argument.
    landingScreenSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("headerData", GuildLandingHeaderSchema.Companion.getDefinition())).arguments(CollectionsKt.listOf(new CompiledArgument[]{(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build(), (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("preview").build())).build(), (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("where").build())).build()})).selections(headerSelections).build(), (new CompiledField.Builder("railsCollection", GuildLandingScreenRailsCollectionHolder.Companion.getCollection())).arguments(CollectionsKt.listOf(new CompiledArgument[]{(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("limit").build())).value(100).build(), (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build(), (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("preview").build())).build(), (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("skip").build())).value(0).build(), (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("where").build())).build()})).selections(railsCollectionSelections).build()});
    // Wraps the two landing-screen fields under items, a non-null list of landing screens.
    landingScreenCollectionSelections = CollectionsKt.listOf((new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(GuildLandingScreenHolder.Companion.getCollection())))).selections(landingScreenSelections).build());
    // The root picks one landing screen: limit 1, skip 0, where id is the id variable, and locale
    // and preview are bound to variables. order is declared with no value.
    rootSelections = CollectionsKt.listOf((new CompiledField.Builder("guildLandingScreenCollection", GuildLandingScreenCollectionHolder.Companion.getCollection())).arguments(CollectionsKt.listOf(new CompiledArgument[]{(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("limit").build())).value(1).build(), (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).value(new CompiledVariable("locale")).build(), (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("order").build())).build(), (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("preview").build())).value(new CompiledVariable("preview")).build(), (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("skip").build())).value(0).build(), (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("where").build())).value(MapsKt.mapOf(TuplesKt.to("id", new CompiledVariable("id")))).build()})).selections(landingScreenCollectionSelections).build());
  }

  /**
   * Returns the shared prebuilt root list; nothing is built per call.
   */
  public final List<CompiledSelection> getQuery() {
    return rootSelections;
  }
}
