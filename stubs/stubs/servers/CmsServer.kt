// Stand-in for the CMS GraphQL API (contentfulBaseUrl), which can't be had here: its entries are
// cms.json, filtered by the operations' `where` arguments.
package stubs.servers

import graphql.schema.idl.RuntimeWiring
import java.io.File

class CmsServer(dataFile: File = File.createTempFile("cms", ".json").apply { delete() }, contentUrl: String? = null) :
    GraphQlStandIn("cms.graphqls", "cms.json", dataFile, contentUrl) {
    override fun wire(wiring: RuntimeWiring.Builder) {}
}
