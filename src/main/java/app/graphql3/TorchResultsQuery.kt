/*
 * Defines a GraphQL query that takes an optional torchId and fetches a score, a confidence and a
 * list of tiers for it. serializeVariables hands the variable to TorchIdVariableWriter. The result
 * adapter from adapter() parses the response into Data, and rootField() gives the selections from
 * TorchVoteScoreQuery.SELECTIONS. Two query instances are equal exactly when their torchId values
 * are equal. Every field in the result model is nullable.
 */
package app.graphql3

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql.adapters2.TorchIdVariableWriter
import app.graphql.adapters2.TorchVoteScoreAdapter
import app.graphql.types.CreditRoleModel
import app.graphql.types.QueryType
import app.query.TorchVoteScoreQuery

/**
 * As an Apollo Optional, torchId separates an absent variable from an explicit null. The two
 * compare unequal, so they count as different queries.
 */
class TorchResultsQuery (
    val torchId: Optional<String?>
): Query<TorchResultsQuery.Data> {
    
    var optimistic: Boolean = false
    
    override fun name(): String = "TorchResults"
    override fun id(): String = "3e94146f9391be935c32d1617701030cb4730dc577dcf0ccad8b3d29e8217b49"
    override fun document(): String = query
    override fun adapter(): Adapter<Data> = TorchVoteScoreAdapter.obj()
    override fun serializeVariables(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            withDefaultValues: Boolean
    ) {TorchIdVariableWriter.write(writer, this, customScalarAdapters, withDefaultValues)}
    
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.queryType)
            .selections(TorchVoteScoreQuery.SELECTIONS)
            .build()
    
    companion object {
        // The backslashes keep the dollar signs literal in the Kotlin string. $torchId is a
        // nullable String with no default value.
        val query: String =
                "query TorchResults(\$torchId: String) { torchVoteScoreAndConfidence(torchId: \$torchId) { score confidence tiers { start end type } } }"
    }
    
    /**
     * Only torchId is compared, so changing optimistic never affects equality or hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TorchResultsQuery) return false
    
        if (torchId != other.torchId) return false

        return true
    }
    
    override fun hashCode(): Int = torchId.hashCode()
    
    override fun toString(): String = "TorchResultsQuery(torchId=$torchId)"
    
    class Data(
        val torchVoteScoreAndConfidence: TorchVoteScoreAndConfidence?
    ) : Query.Data {
        override fun hashCode(): Int = torchVoteScoreAndConfidence?.hashCode() ?: 0
        
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
    
            if (torchVoteScoreAndConfidence != other.torchVoteScoreAndConfidence) return false

            return true
        }
        
        override fun toString(): String =
                "Data(torchVoteScoreAndConfidence=$torchVoteScoreAndConfidence)"
        
    }
    
    class TorchVoteScoreAndConfidence(
        val score: Int?, val confidence: Int?,
        val tiers: List<Tier?>?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TorchVoteScoreAndConfidence) return false
    
            if (score != other.score) return false
            if (confidence != other.confidence) return false
            if (tiers != other.tiers) return false

            return true
        }
    
        /**
         * For example, score = 2 with confidence and tiers null gives 31 * (31 * 2 + 0) + 0 =
         * 1922.
         */
        override fun hashCode(): Int {
            var result = score?.hashCode() ?: 0
            result = 31 * result + (confidence?.hashCode() ?: 0)
            result = 31 * result + (tiers?.hashCode() ?: 0)
            return result
        }
        
            override fun toString(): String = "TorchVoteScoreAndConfidence(score=$score, " +
                    "confidence=$confidence, tiers=$tiers)"
        
    }
    
    /**
     * Any of start, end and type may be null. type is compared using CreditRoleModel's own
     * equality.
     */
    class Tier(
        val start: Int?,
        val end: Int?,
        val type: CreditRoleModel?
    ) {
        /**
         * A tier whose fields are all null hashes to 0.
         */
        override fun hashCode(): Int {
            var result = start?.hashCode() ?: 0
            result = 31 * result + (end?.hashCode() ?: 0)
            result = 31 * result + (type?.hashCode() ?: 0)
            return result
        }
        
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Tier) return false
    
            if (start != other.start) return false
            if (end != other.end) return false
            if (type != other.type) return false

            return true
        }
        
        override fun toString(): String = "Tier(start=$start, end=$end, type=$type)"
        
    }
}
