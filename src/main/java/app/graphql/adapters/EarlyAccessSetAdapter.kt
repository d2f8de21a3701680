package app.graphql.adapters

import app.graphql.GuildEarlyAccessSetQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

public object EarlyAccessSetAdapter : a_2<GuildEarlyAccessSetQuery.Data> {
  public val RESPONSE_NAMES: List<String> = listOf("guildEarlyAccessSetCollection")

  /**
   * The collection is optional. If "guildEarlyAccessSetCollection" never appears, Data is built
   * with null rather than failing.
   */
  override fun a(reader: f_2, customScalarAdapters: y_2): GuildEarlyAccessSetQuery.Data {
    var guildEarlyAccessSetCollection: GuildEarlyAccessSetQuery.GuildEarlyAccessSetCollection? = null
    while (true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> guildEarlyAccessSetCollection = b_2.b(b_2.c(ItemsAdapter2, false)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return GuildEarlyAccessSetQuery.Data(
      guildEarlyAccessSetCollection = guildEarlyAccessSetCollection
    )
  }

  /**
   * This uses the same ItemsAdapter2 chain as the reader, so both must change together.
   */
  override fun b(writer: g_2, customScalarAdapters: y_2, value: GuildEarlyAccessSetQuery.Data) {
    writer.u1("guildEarlyAccessSetCollection")
    b_2.b(b_2.c(ItemsAdapter2, false)).b(writer, customScalarAdapters, value.guildEarlyAccessSetCollection)
  }
}
