package app.graphql2;

import app.definitions.BooleanSchema;
import app.definitions.GuildEarlyAccessSchema;
import app.definitions.GuildEarlyAccessSetCollectionSchema;
import app.definitions.GuildEarlyAccessSetItemsCollectionSchema;
import app.definitions.GuildEarlyAccessSetSchema;
import app.definitions.StringSchema;

import fq.m0_2;
import fq.r_2;
import fq.s_2;

import java.util.List;

import ng.n_2;
import ng.p_2;
import ng.x_2;

/**
 * Compiled selection sets of the guild early access query.
 */
public final class GuildEarlyAccessQuery {
  public static final GuildEarlyAccessQuery INSTANCE = new GuildEarlyAccessQuery();
  public static final List guildEarlyAccessSelections;
  public static final List itemsCollectionSelections;
  public static final List guildEarlyAccessSetSelections;
  public static final List guildEarlyAccessSetCollectionSelections;
  public static final List rootSelections;

  static {
    // The array is sized to exactly the 13 fields below. A new field needs a larger array, or the
    // store throws ArrayIndexOutOfBoundsException. An index left unassigned stays null in the
    // list.
    p_2[] fields = new p_2[13];
    StringSchema.Companion companion = StringSchema.Companion;
    fields[0] = (new p_2.a_2("backgroundCloudinaryPath", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b();
    fields[1] = (new p_2.a_2("descriptionBlurb", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b();
    fields[2] = (new p_2.a_2("detailBlurb", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b();
    fields[3] = (new p_2.a_2("footerBlurb", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b();
    // This is the only field typed with BooleanSchema; the rest use StringSchema.
    fields[4] = (new p_2.a_2("isFullscreen", BooleanSchema.Companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b();
    fields[5] = (new p_2.a_2("playerToastMsg", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b();
    fields[6] = (new p_2.a_2("priceTagline", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b();
    fields[7] = (new p_2.a_2("projectSlug", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b();
    fields[8] = (new p_2.a_2("qrCodeUrl", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b();
    fields[9] = (new p_2.a_2("subtitleBlurb", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b();
    fields[10] = (new p_2.a_2("theaterBanner", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b();
    fields[11] = (new p_2.a_2("titleBlurb", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b();
    fields[12] = (new p_2.a_2("userVisibleUrl", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b();
    guildEarlyAccessSelections = s_2.o(fields);
    itemsCollectionSelections = r_2.e((new p_2.a_2("items", ng.r_2.b(ng.r_2.a(GuildEarlyAccessSchema.Companion.getDefinition())))).d(guildEarlyAccessSelections).b());
    // Within a set, only the first item whose projectSlug equals projectSlug is read (limit 1,
    // skip 0). A set with no such item yields no entry.
    guildEarlyAccessSetSelections = r_2.e((new p_2.a_2("itemsCollection", GuildEarlyAccessSetItemsCollectionSchema.Companion.getDefinition()))
        .a(s_2.o(new n_2[]{(new n_2.a_2("limit")).b(1).a(), (new n_2.a_2("locale")).a(),
            (new n_2.a_2("order")).a(), (new n_2.a_2("preview")).a(), (new n_2.a_2("skip")).b(0).a(),
            (new n_2.a_2("where")).b(m0_2.e(eq.x_2.a("projectSlug", new x_2("projectSlug")))).a()}))
        .d(itemsCollectionSelections).b());
    guildEarlyAccessSetCollectionSelections = r_2.e((new p_2.a_2("items", ng.r_2.b(ng.r_2.a(GuildEarlyAccessSetSchema.Companion.getDefinition())))).d(guildEarlyAccessSetSelections).b());
    // The root fetches at most one set, picked by id. Locale and preview are given values here
    // only.
    rootSelections = r_2.e((new p_2.a_2("guildEarlyAccessSetCollection", GuildEarlyAccessSetCollectionSchema.Companion.getDefinition()))
        .a(s_2.o(new n_2[]{(new n_2.a_2("limit")).b(1).a(), (new n_2.a_2("locale")).b(new x_2("locale")).a(),
            (new n_2.a_2("order")).a(), (new n_2.a_2("preview")).b(new x_2("preview")).a(),
            (new n_2.a_2("skip")).b(0).a(),
            (new n_2.a_2("where")).b(m0_2.e(eq.x_2.a("id", new x_2("id")))).a()}))
        .d(guildEarlyAccessSetCollectionSelections).b());
  }

  /**
   * This returns the same shared static list on every call.
   */
  public final List getQuery() {
    return rootSelections;
  }
}
