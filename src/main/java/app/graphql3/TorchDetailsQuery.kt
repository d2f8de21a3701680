/*
 * Describes a GraphQL query that loads one torch by id through the TorchFragment fragment,
 * including its tags and latest watch position. Apollo sends document, id and name, and writes
 * torchId via serializeVariables. adapter() parses the reply into Data, whose torchVoteTorch is
 * nullable, so callers must handle the case where none is returned.
 */
package app.graphql3

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.fragments.TorchFragment
import app.graphql.adapters2.TorchIdVariablesAdapter
import app.graphql.adapters2.TorchVoteTorchAdapter
import app.graphql.types.QueryType
import app.query.TorchVoteMutation
import com.apollographql.apollo.api.obj

data class TorchDetailsQuery(val torchId: String) : Query<TorchDetailsQuery.Data> {
  val ignoreErrors: Boolean = false
  override fun id(): String = OPERATION_ID
  override fun document(): String = OPERATION_DOCUMENT
  override fun name(): String = OPERATION_NAME
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) = TorchIdVariablesAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
  override fun adapter(): Adapter<Data> = TorchVoteTorchAdapter.obj()
  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.queryType).selections(TorchVoteMutation.SELECTIONS).build()
  data class Data(val torchVoteTorch: TorchVoteTorch?) : Query.Data
  /**
   * __typename comes from the selection itself; the remaining Torch fields are parsed into
   * torchFragment.
   */
  data class TorchVoteTorch(val __typename: String, val torchFragment: TorchFragment)
  companion object {
    val OPERATION_DOCUMENT: String
      get() = "query TorchDetails(\$torchId: String!) { torchVoteTorch(torchId: \$torchId) { __typename ...TorchFragment } }  fragment TorchFragment on Torch { id title description posterCloudinaryPath url duration latestWatchPosition torchTags { id type name } }"
    const val OPERATION_ID: String = "2c575440d228ce129242003d00277acb64f22ade8425354bf65dad35ca630f1a"
    const val OPERATION_NAME: String = "TorchDetails"
  }
}
