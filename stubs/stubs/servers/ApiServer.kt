// Stand-in for the main GraphQL API (graphQlUrl), which can't be had here: projects, seasons,
// episodes, livestreams and the user are api.json; watch positions, profile updates and votes
// are written back to it.
package stubs.servers

import graphql.schema.DataFetcher
import graphql.schema.idl.RuntimeWiring
import java.io.File
import java.time.Instant

@Suppress("UNCHECKED_CAST")
class ApiServer(dataFile: File = File.createTempFile("api", ".json").apply { delete() }) :
    GraphQlStandIn("api.graphqls", "api.json", dataFile) {

    private val projects get() = data["projects"] as List<Map<String, Any?>>
    private val livestreams get() = data["livestreams"] as List<Map<String, Any?>>
    private val watchPositions get() = data.getOrPut("watchPositions") { LinkedHashMap<String, Any?>() } as MutableMap<String, Any?>

    private fun episodes(project: Map<String, Any?>) =
        (project["seasons"] as List<Map<String, Any?>>?).orEmpty().flatMap { it["episodes"] as List<Map<String, Any?>> }

    private fun latestWatched(project: Map<String, Any?>) = episodes(project)
        .filter { watchPositions[it["guid"]] != null }
        .maxByOrNull { (watchPositions[it["guid"]] as Map<String, Any?>)["updatedAt"] as String }

    override fun wire(wiring: RuntimeWiring.Builder) {
        wiring.type("Query") { type ->
            type.dataFetcher("project", DataFetcher { env -> projects.firstOrNull { it["slug"] == env.getArgument("slug") } })
            type.dataFetcher("episode", DataFetcher { env -> projects.flatMap(::episodes).firstOrNull { it["guid"] == env.getArgument("guid") } })
        }
        wiring.type("Project") { type ->
            type.dataFetcher("livestreams", DataFetcher { env -> livestreams.filter { it["projectSlug"] == env.getSource<Map<String, Any?>>()!!["slug"] } })
            type.dataFetcher("currentLivestream", DataFetcher { env ->
                livestreams.firstOrNull { it["projectSlug"] == env.getSource<Map<String, Any?>>()!!["slug"] && it["endedAt"] == null }
            })
            type.dataFetcher("continueWatching", DataFetcher { env -> latestWatched(env.getSource()!!) })
            type.dataFetcher("lastWatchedAt", DataFetcher { env ->
                latestWatched(env.getSource()!!)?.let { (watchPositions[it["guid"]] as Map<String, Any?>)["updatedAt"] }
            })
        }
        wiring.type("Episode") { type ->
            type.dataFetcher("watchPosition", DataFetcher { env -> watchPositions[env.getSource<Map<String, Any?>>()!!["guid"]] })
            type.dataFetcher("upNext", DataFetcher { env ->
                val episode = env.getSource<Map<String, Any?>>()!!
                val all = projects.first { it["slug"] == episode["projectSlug"] }.let(::episodes)
                all.getOrNull(all.indexOf(episode) + 1)
            })
        }
        wiring.type("Mutation") { type ->
            type.dataFetcher("upsertWatchPosition", DataFetcher { env ->
                val input = env.getArgument<Map<String, Any?>>("input")!!
                val guid = input["watchableGuid"] as String
                val position = mapOf("id" to "wp-$guid", "position" to input["position"], "updatedAt" to Instant.now().toString())
                watchPositions[guid] = position
                save()
                position
            })
            type.dataFetcher("updateUserProfile", DataFetcher { env ->
                val profile = (data["user"] as MutableMap<String, Any?>)["profile"] as MutableMap<String, Any?>
                env.getArgument<Map<String, Any?>>("input")!!.forEach { (key, value) -> if (key in profile) profile[key] = value }
                save()
                profile
            })
            type.dataFetcher("submitVote", DataFetcher { env ->
                (data.getOrPut("votes") { ArrayList<Any?>() } as MutableList<Any?>).add(env.getArgument("vote"))
                save()
                true
            })
        }
    }
}
