/*
 * Holds a livestream's values as Fragment.Data. Every property is nullable, so any key
 * LivestreamFragmentAdapter does not find stays null, and four properties hold Timestamp scalars.
 */
package app.fragments

import com.apollographql.apollo.api.*

import app.graphql4.Timestamp

data class LivestreamFragment(
  val id: Int?,
  val guid: String?,
  val name: String?,
  val projectSlug: String?,
  val bannerCloudinaryPath: String?,
  val live: Boolean?,
  val startAt: Timestamp?,
  val url: String?,
  val partyCode: String?,
  val description: String?,
  val activeDate: Timestamp?,
  val inactiveDate: Timestamp?,
  val endedAt: Timestamp?,
  val isLiveRetryIntervalSeconds: Int?
) : Fragment.Data
