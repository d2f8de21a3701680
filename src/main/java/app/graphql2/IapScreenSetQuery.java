package app.graphql2;

import app.content.queries.ExtraCtaSelections;
import app.content.queries.IapOfferingSelections;
import app.content.queries.IapScreenMetadataSelections;
import app.definitions.IapDetailsScreenItemDefinition;
import app.definitions.IapOfferingDefinition;
import app.definitions.IapScreenDetailsScreenItemsCollectionSchema;
import app.definitions.IapScreenMetadataCollectionSchema;
import app.definitions.IapScreenMetadataSchema;
import app.definitions.IapScreenSchema;
import app.definitions.IapScreenSetCollectionSchema;
import app.definitions.IapScreenSetScreensCollectionSchema;
import app.definitions.IapScreenSetSchema;
import app.definitions.StringSchema;

import fq.m0_2;
import fq.s_2;

import java.util.List;
import java.util.Map;

import ng.n_2;
import ng.p_2;
import ng.q_2;
import ng.r_2;
import ng.v_2;
import ng.x_2;

/**
 * Selections for one IAP screen set, nested from the outside in: the set, then its screens, then
 * each screen's metadata, offerings and detail items.
 */
public final class IapScreenSetQuery {
   public static final IapScreenSetQuery INSTANCE = new IapScreenSetQuery();

   public static final List metadataSelections;
   public static final List itemsSelections;
   public static final List basicOfferingSelections;
   public static final List monthlyOfferingSelections;
   public static final List annualOfferingSelections;
   public static final List detailsScreenItemSelections;
   public static final List detailsItemsSelections;
   public static final List offeringSetSelections;
   public static final List screenSetSelections;
   public static final List screensCollectionSelections;
   public static final List screensItemsSelections;
   public static final List query;

   public final List getQuery() {
      return query;
   }

   static {
      // Each list is built from lists assigned above it, so the innermost selections come first.
      // Moving an assignment above a list it reads fails to compile, because a blank final cannot
      // be read before it is assigned.
      metadataSelections = s_2.o(new v_2[]{new p_2.a_2("__typename", r_2.b(StringSchema.Companion.getDefinition())).b(), new q_2.a_2("IapScreenMetadata", fq.r_2.e("IapScreenMetadata")).c(IapScreenMetadataSelections.INSTANCE.getFields()).a()});
      itemsSelections = fq.r_2.e(new p_2.a_2("items", r_2.b(r_2.a(IapScreenMetadataSchema.Companion.getDefinition()))).d(metadataSelections).b());
      // The basic, monthly and annual lists hold the same selections. Each offering field below
      // uses its own list, so one offering's fields can change without touching the other two.
      basicOfferingSelections = s_2.o(new v_2[]{new p_2.a_2("__typename", r_2.b(StringSchema.Companion.getDefinition())).b(), new q_2.a_2("IapOffering", fq.r_2.e("IapOffering")).c(IapOfferingSelections.INSTANCE.getFields()).a()});
      monthlyOfferingSelections = s_2.o(new v_2[]{new p_2.a_2("__typename", r_2.b(StringSchema.Companion.getDefinition())).b(), new q_2.a_2("IapOffering", fq.r_2.e("IapOffering")).c(IapOfferingSelections.INSTANCE.getFields()).a()});
      annualOfferingSelections = s_2.o(new v_2[]{new p_2.a_2("__typename", r_2.b(StringSchema.Companion.getDefinition())).b(), new q_2.a_2("IapOffering", fq.r_2.e("IapOffering")).c(IapOfferingSelections.INSTANCE.getFields()).a()});
      detailsScreenItemSelections = s_2.o(new v_2[]{new p_2.a_2("__typename", r_2.b(StringSchema.Companion.getDefinition())).b(), new q_2.a_2("IapDetailsScreenItem", fq.r_2.e("IapDetailsScreenItem")).c(ExtraCtaSelections.INSTANCE.getFields()).a()});
      detailsItemsSelections = fq.r_2.e(new p_2.a_2("items", r_2.b(r_2.a(IapDetailsScreenItemDefinition.Companion.getDefinition()))).d(detailsScreenItemSelections).b());
      // metadataCollection matches entries for the current theaterSlug or any entry whose id
      // contains "default". With limit 1, only one entry comes back even when both kinds match,
      // and order is given no value. Detail items stop at 100, and with skip fixed at 0 a 101st
      // item is never requested.
      offeringSetSelections = s_2.o(new p_2[]{new p_2.a_2("metadataCollection", IapScreenMetadataCollectionSchema.Companion.getDefinition()).a(s_2.o(new n_2[]{new n_2.a_2("limit").b(1).a(), new n_2.a_2("locale").a(), new n_2.a_2("order").a(), new n_2.a_2("preview").a(), new n_2.a_2("skip").b(0).a(), new n_2.a_2("where").b(m0_2.e(eq.x_2.a("OR", s_2.o(new Map[]{m0_2.e(eq.x_2.a("theaterSlug", new x_2("theaterSlug"))), m0_2.e(eq.x_2.a("id_contains", "default"))})))).a()})).d(itemsSelections).b(), new p_2.a_2("basicOffering", IapOfferingDefinition.Companion.getDefinition()).a(s_2.o(new n_2[]{new n_2.a_2("locale").a(), new n_2.a_2("preview").a(), new n_2.a_2("where").a()})).d(basicOfferingSelections).b(), new p_2.a_2("monthlyOffering", IapOfferingDefinition.Companion.getDefinition()).a(s_2.o(new n_2[]{new n_2.a_2("locale").a(), new n_2.a_2("preview").a(), new n_2.a_2("where").a()})).d(monthlyOfferingSelections).b(), new p_2.a_2("annualOffering", IapOfferingDefinition.Companion.getDefinition()).a(s_2.o(new n_2[]{new n_2.a_2("locale").a(), new n_2.a_2("preview").a(), new n_2.a_2("where").a()})).d(annualOfferingSelections).b(), new p_2.a_2("defaultOfferingSelectionId", StringSchema.Companion.getDefinition()).a(fq.r_2.e(new n_2.a_2("locale").a())).b(), new p_2.a_2("detailsScreenItemsCollection", IapScreenDetailsScreenItemsCollectionSchema.Companion.getDefinition()).a(s_2.o(new n_2[]{new n_2.a_2("limit").b(100).a(), new n_2.a_2("locale").a(), new n_2.a_2("order").a(), new n_2.a_2("preview").a(), new n_2.a_2("skip").b(0).a(), new n_2.a_2("where").a()})).d(detailsItemsSelections).b()});
      screenSetSelections = fq.r_2.e(new p_2.a_2("items", r_2.b(r_2.a(IapScreenSchema.Companion.getDefinition()))).d(offeringSetSelections).b());
      // A screen with no regions matches every region, and a screen that has regions must contain
      // the current region. Limit 1 keeps only the first matching screen.
      screensCollectionSelections = fq.r_2.e(new p_2.a_2("screensCollection", IapScreenSetScreensCollectionSchema.Companion.getDefinition()).a(s_2.o(new n_2[]{new n_2.a_2("limit").b(1).a(), new n_2.a_2("locale").a(), new n_2.a_2("order").a(), new n_2.a_2("preview").a(), new n_2.a_2("skip").b(0).a(), new n_2.a_2("where").b(m0_2.e(eq.x_2.a("OR", s_2.o(new Map[]{m0_2.e(eq.x_2.a("regions_exists", Boolean.FALSE)), m0_2.e(eq.x_2.a("regions_contains_all", fq.r_2.e(new x_2("region"))))})))).a()})).d(screenSetSelections).b());
      screensItemsSelections = fq.r_2.e(new p_2.a_2("items", r_2.b(r_2.a(IapScreenSetSchema.Companion.getDefinition()))).d(screensCollectionSelections).b());
      // The set is picked by id, and limit 1 returns at most one set. Locale and preview are given
      // values only at this top level.
      query = fq.r_2.e(new p_2.a_2("iapScreenSetCollection", IapScreenSetCollectionSchema.Companion.getDefinition()).a(s_2.o(new n_2[]{new n_2.a_2("limit").b(1).a(), new n_2.a_2("locale").b(new x_2("locale")).a(), new n_2.a_2("order").a(), new n_2.a_2("preview").b(new x_2("preview")).a(), new n_2.a_2("skip").b(0).a(), new n_2.a_2("where").b(m0_2.e(eq.x_2.a("id", new x_2("id")))).a()})).d(screensItemsSelections).b());
   }
}
