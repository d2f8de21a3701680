package app.mapper2

import app.elrinex.CollectionItem
import app.elrinex.FeaturedDatumV2Fragment
import app.graphql.TelveViaScreenDataQuery

/** turn a cta ref into a cta object */
infix fun TelveViaScreenDataQuery.Item3.toCta(projectSlug: String?) = CtaMapper.run { toCta(projectSlug) }
/** turn a cta ref into a cta object */
infix fun FeaturedDatumV2Fragment.Item.toCtaFromRef(projectSlug: String?) = CtaMapper.run { toCtaFromRef(projectSlug) }
/** turn a cta ref into a cta object */
infix fun CollectionItem.QrCodeCta.toQrCta(projectSlug: String?) = CtaMapper.run { toQrCta(projectSlug) }
