/*
 * Turns each UserQuery response into a DataResult for the downstream collector, converting the
 * user to the domain model.
 */
package app.network2

import app.graphql4.ApolloClientHandler
import app.data.DataResult
import app.graphql3.UserQuery
import app.mapper.toDomain
import app.model.User
import kotlinx.coroutines.flow.FlowCollector
import ng.e_2

class ApolloResultMapper(
  private val collector: FlowCollector<DataResult<User>>,
  private val allowPartialData: Boolean,
  private val clientHandler: ApolloClientHandler
) : FlowCollector<e_2<UserQuery.Data>> {

  override suspend fun emit(value: e_2<UserQuery.Data>) {

    // The first matching branch wins. For example, with allowPartialData false and e set, the
    // result is an error even if a() is true. With it true, a() logs d and still emits Success.
    when {
      (!allowPartialData) && (value.e != null) -> DataResult.ErrorResult(value.e!!)
      value.a() -> {
        val errors = value.d.toString()
        ApolloClientHandler.getLogger(clientHandler).log {
          errors
        }
        DataResult.Success(mapUser(value))
      }
      value.e != null -> DataResult.ErrorResult(value.e!!)
      else -> DataResult.Success(mapUser(value))
    }.let { collector.emit(it) }
  }

  /**
   * Yields null when c or its user is null, so a Success may carry null.
   */
  private fun mapUser(value: e_2<UserQuery.Data>) =
    value.c
      ?.user
      ?.toDomain()
}
