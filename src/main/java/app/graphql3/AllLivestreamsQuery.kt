/*
 * Defines a GraphQL query with no variables that fetches every project's livestreams, and the
 * nested model its response is parsed into. The runtime takes the operation text from document()
 * and name(), and the result adapter from adapter(), which turns the response into Data.
 * rootField() gives the selection tree built from ProjectsQuery.SELECTIONS. The model nests a
 * nullable list of Project in Data, a nullable list of Livestream in each Project, and a
 * __typename with the fragment data in each Livestream.
 */
package app.graphql3

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.fragments.LivestreamMetadataFragment
import app.graphql.adapters2.ProjectsDataAdapter
import app.graphql.types.QueryType
import app.query.ProjectsQuery

class AllLivestreamsQuery (
    
): Query<AllLivestreamsQuery.Data> {
    
    var optimistic: Boolean = false
    
    override fun name(): String = "AllLivestreams"
    /**
     * Returned as the operation id without being derived from the query text, so editing the query
     * string leaves the two out of step.
     */
    override fun id(): String = "47ad7c505578f336462ea420c1a8d10ea497010c039ab829aa585cff4fa08d99"
    override fun document(): String = query
    override fun adapter(): Adapter<Data> = ProjectsDataAdapter.obj()
    /**
     * The operation declares no variables, so nothing is written.
     */
    override fun serializeVariables(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            withDefaultValues: Boolean
    ) {}
    
    /**
     * The selections come from ProjectsQuery rather than from this class, so they must match the
     * shape requested in the query text below.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.queryType)
            .selections(ProjectsQuery.SELECTIONS)
            .build()
    
    companion object {
        // __typename is requested next to the fragment spread so that Livestream.__typename can be
        // filled. The fragment definition is part of the same string, so the document sent is
        // complete on its own.
        val query: String =
                "query AllLivestreams { projects { livestreams { __typename ...LivestreamMetadataFragment } } }  fragment LivestreamMetadataFragment on Livestream { id name bannerCloudinaryPath live startAt endedAt projectSlug inactiveDate }"
    }
    
    /**
     * The query has no constructor properties, and optimistic is ignored, so any two instances of
     * exactly this class are equal. A subclass instance never matches because the check compares
     * ::class.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class ==
            this::class
    
    override fun hashCode() = this::class.hashCode()
    
    class Data(
        val projects: List<Project?>?
    ) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
    
            if (projects != other.projects) return false

            return true
        }
    
        // A null list hashes to 0, while an empty list hashes to 1, so the two stay distinct in
        // hashing as well as in equals.
        override fun hashCode(): Int = projects?.hashCode() ?: 0
        
        override fun toString(): String = "Data(projects=$projects)"
        
    }
    
    class Project(
        val livestreams: List<Livestream?>?
    ) {
        override fun toString(): String = "Project(livestreams=$livestreams)"
        
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Project) return false
    
            if (livestreams != other.livestreams) return false

            return true
        }
    
        override fun hashCode(): Int = livestreams?.hashCode() ?: 0
        
    }
    
    class Livestream(
        val __typename: String,
        val livestreamMetadataFragment: LivestreamMetadataFragment
    ) {
        override fun toString(): String =
                "Livestream(__typename=$__typename, livestreamMetadataFragment=$livestreamMetadataFragment)"
        
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Livestream) return false
    
            if (__typename != other.__typename) return false
            if (livestreamMetadataFragment != other.livestreamMetadataFragment) return false

            return true
        }
    
        /**
         * Combines the two field hashes as 31 * hash(__typename) + hash(fragment).
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + livestreamMetadataFragment.hashCode()
            return result
        }
        
    }
}
