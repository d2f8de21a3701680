/*
 * Top-level wrapper, so callers can use toArticle without entering the ArticleMapper scope.
 */
package app.mapper2

import app.elrinex.IapMetadataFragment

fun IapMetadataFragment.toArticle() = ArticleMapper.run { toArticle() }
