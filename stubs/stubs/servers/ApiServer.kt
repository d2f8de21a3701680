// Stand-in for the main GraphQL API (graphQlUrl), which can't be had here: projects, seasons,
// episodes, livestreams, the emotes and the users (the one that the request's token names) are api.json; watch positions (each user's own), profile updates and votes
// are written back to it, and a torch's score is worked out from the votes it holds, in the data's tiers.
package stubs.servers

import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.idl.RuntimeWiring
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Instant

@Suppress("UNCHECKED_CAST")
class ApiServer(dataFile: File = File.createTempFile("api", ".json").apply { delete() }, contentUrl: String? = null, private val authUrl: String? = null) :
    GraphQlStandIn("api.graphqls", "api.json", dataFile, contentUrl) {

    private val projects get() = data["projects"] as List<Map<String, Any?>>
    private val livestreams get() = data["livestreams"] as List<Map<String, Any?>>
    private val emotes get() = data["emotes"] as List<Map<String, Any?>>

    /** The watch positions of the request's user (by uuid; the seeded ones are the member's), by episode guid. */
    private fun watchPositions(env: DataFetchingEnvironment): MutableMap<String, Any?> {
        val uuid = env.graphQlContext.computeIfAbsent("uuid") { user(env.graphQlContext.get(AUTHORIZATION))?.get("uuid") ?: "" } as String
        val all = data.getOrPut("watchPositions") { LinkedHashMap<String, Any?>() } as MutableMap<String, Any?>
        return all.getOrPut(uuid) { LinkedHashMap<String, Any?>() } as MutableMap<String, Any?>
    }

    private val torches get() = data["torches"] as List<Map<String, Any?>>
    private val torchVotes get() = data["torchVotes"] as MutableMap<String, MutableMap<String, Any?>>
    private val torchViews get() = data["torchViews"] as MutableMap<String, Any?>

    /** The first torch of a kind (its category's code), kids' or not, that the user hasn't finalized a vote on. */
    private fun nextTorch(type: String?, kids: Boolean?) = torches.firstOrNull {
        (type == null || it["type"] == type) && (kids == null || it["kids"] == kids) && torchVotes[it["id"]]?.get("finalized") != true
    }

    private fun episodes(project: Map<String, Any?>) =
        (project["seasons"] as List<Map<String, Any?>>?).orEmpty().flatMap { it["episodes"] as List<Map<String, Any?>> }

    private fun latestWatched(project: Map<String, Any?>, watchPositions: Map<String, Any?>) = episodes(project)
        .filter { watchPositions[it["guid"]] != null }
        .maxByOrNull { (watchPositions[it["guid"]] as Map<String, Any?>)["updatedAt"] as String }

    /** The user whom the request's token names at the sign-in server ([authUrl]'s `userinfo`); without a token, the first. */
    private fun user(authorization: String?): Map<String, Any?>? {
        val users = listOf(data["user"]) + (data["users"] as List<Any?>?).orEmpty()
        if (authorization == null || authUrl == null) return users.first() as Map<String, Any?>
        val connection = URL(authUrl + "userinfo").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", authorization)
        if (connection.responseCode != 200) return null
        val info = PlainJson.parse(connection.inputStream.readBytes().decodeToString()) as Map<String, Any?>
        return users.firstOrNull { (it as Map<String, Any?>)["email"] == info["email"] } as Map<String, Any?>? ?: newUser(info)
    }

    /** A user of the sign-in server whom api.json doesn't hold yet (a sign-up): kept, with one default viewer profile. */
    private fun newUser(info: Map<String, Any?>): Map<String, Any?> {
        val user = mutableMapOf("email" to info["email"], "uuid" to info["sub"], "isAdmin" to false, "isGuildMember" to false,
            "profile" to mutableMapOf("id" to "profile-${info["sub"]}", "firstName" to null, "lastName" to null),
            "viewerProfiles" to listOf(mapOf("id" to "vp-${info["sub"]}", "isDefault" to true, "name" to (info["email"] as String).substringBefore('@'))))
        data["users"] = (data["users"] as List<Any?>?).orEmpty() + user
        save()
        return user
    }

    override fun wire(wiring: RuntimeWiring.Builder) {
        wiring.type("Query") { type ->
            type.dataFetcher("user", DataFetcher { env -> user(env.graphQlContext.get(AUTHORIZATION)) })
            type.dataFetcher("project", DataFetcher { env -> projects.firstOrNull { it["slug"] == env.getArgument("slug") } })
            type.dataFetcher("livestream", DataFetcher { env -> livestreams.firstOrNull { it["id"].toString() == env.getArgument("id") } })
            type.dataFetcher("guildTorchesSelection", DataFetcher {
                fun count(type: String, kids: Boolean) = torches.count { it["type"] == type && it["kids"] == kids }
                mapOf("totalTorches" to count("torches", false), "totalKidsTorches" to count("kids-torches", true),
                    "totalFilms" to count("films", false), "totalKidsFilms" to count("kids-films", true))
            })
            type.dataFetcher("guildUserWatchLaterTorches", DataFetcher { torches.filter { torchVotes[it["id"]]?.get("watchLater") == true } })
            type.dataFetcher("guildTorchesSelectionNextTorch", DataFetcher { nextTorch("torches", false) })
            type.dataFetcher("guildTorchesSelectionNextTorchKids", DataFetcher { nextTorch("kids-torches", true) })
            type.dataFetcher("guildTorchesSelectionNextTorchFilm", DataFetcher { nextTorch("films", false) })
            type.dataFetcher("guildTorchesSelectionNextTorchKidsFilm", DataFetcher { nextTorch("kids-films", true) })
            type.dataFetcher("guildUserNextTorch", DataFetcher { env ->
                torches.firstOrNull {
                    !(env.getArgument<Boolean>("skipKids") == true && it["kids"] == true) &&
                        (if (env.getArgument<Boolean>("onlyNew") == true) torchVotes[it["id"]] == null else torchVotes[it["id"]]?.get("finalized") != true)
                }
            })
            type.dataFetcher("torchVoteTorch", DataFetcher { env -> torches.firstOrNull { it["id"] == env.getArgument("torchId") } })
            type.dataFetcher("guildUserTorchVote", DataFetcher { env -> torchVotes[env.getArgument("torchId")] })
            type.dataFetcher("torchVoteScoreAndConfidence", DataFetcher { env ->
                // The votes held on the torch that say whether to bring it to the screen: the score is the share of
                // them that do, the confidence the share of the guild's members who gave one; none gives no results.
                val alignments = listOfNotNull(torchVotes[env.getArgument("torchId")]?.get("alignment"))
                val members = (listOf(data["user"]) + (data["users"] as List<Any?>?).orEmpty()).count { (it as Map<String, Any?>)["isGuildMember"] == true }
                if (alignments.isEmpty()) null
                else mapOf("score" to alignments.count { it == "aligned" } * 100 / alignments.size,
                    "confidence" to alignments.size * 100 / members, "tiers" to data["torchTiers"])
            })
            type.dataFetcher("emotes", DataFetcher { env -> emotes.filter { it["slug"] in env.getArgument<List<String>>("slugs")!! } })
            type.dataFetcher("episode", DataFetcher { env -> projects.flatMap(::episodes).firstOrNull { it["guid"] == env.getArgument("guid") } })
        }
        wiring.type("Project") { type ->
            type.dataFetcher("livestreams", DataFetcher { env -> livestreams.filter { it["projectSlug"] == env.getSource<Map<String, Any?>>()!!["slug"] } })
            type.dataFetcher("currentLivestream", DataFetcher { env ->
                livestreams.firstOrNull { it["projectSlug"] == env.getSource<Map<String, Any?>>()!!["slug"] && it["endedAt"] == null }
            })
            type.dataFetcher("continueWatching", DataFetcher { env -> latestWatched(env.getSource()!!, watchPositions(env)) })
            type.dataFetcher("lastWatchedAt", DataFetcher { env ->
                val watchPositions = watchPositions(env)
                latestWatched(env.getSource()!!, watchPositions)?.let { (watchPositions[it["guid"]] as Map<String, Any?>)["updatedAt"] }
            })
        }
        wiring.type("Torch") { type ->
            type.dataFetcher("latestWatchPosition", DataFetcher { env -> torchViews[env.getSource<Map<String, Any?>>()!!["id"]] })
        }
        wiring.type("Episode") { type ->
            type.dataFetcher("watchPosition", DataFetcher { env -> watchPositions(env)[env.getSource<Map<String, Any?>>()!!["guid"]] })
            // An episode with an early-access date is prerelease only until its public date; a guild member signed in (a request with a token) has early access to it.
            fun prerelease(episode: Map<String, Any?>) = episode["earlyAccessAvailableDate"] != null &&
                (episode["publiclyAvailableDate"] as String?)?.let { Instant.now() < Instant.parse(it) } != false
            type.dataFetcher("unavailableReason", DataFetcher { env ->
                env.getSource<Map<String, Any?>>()!!.let { it["unavailableReason"] ?: "PRERELEASE_ONLY".takeIf { _ -> prerelease(it) } }
            })
            type.dataFetcher("currentUserHasEarlyAccess", DataFetcher { env ->
                prerelease(env.getSource()!!) && env.graphQlContext.hasKey(AUTHORIZATION) && user(env.graphQlContext.get(AUTHORIZATION))?.get("isGuildMember") == true
            })
            type.dataFetcher("upNext", DataFetcher { env ->
                val episode = env.getSource<Map<String, Any?>>()!!
                // A trailer (a bonus season's) is no episode's next; the first episode is a trailer's.
                val all = projects.first { it["slug"] == episode["projectSlug"] }.let(::episodes).filter { it["isTrailerM3u8"] != true }
                all.getOrNull(all.indexOf(episode) + 1)
            })
        }
        wiring.type("ViewerProfilesMutation") { type ->
            type.dataFetcher("update", DataFetcher { env ->
                val input = env.getArgument<Map<String, Any?>>("input")!!
                val preferences = (data["elveRioChoices"] as Map<String, Any?>)["contentRatingPreferences"] as List<Map<String, Any?>>
                val profile = ((data["user"] as Map<String, Any?>)["viewerProfiles"] as List<MutableMap<String, Any?>>)
                    .firstOrNull { it["id"] == input["elveRioId"] }
                    ?: return@DataFetcher mapOf("message" to "No such profile", "success" to false)
                input["name"]?.let { profile["name"] = it }
                input["avatarId"]?.let { profile["image"] = it }
                input["contentRatingPreferenceId"]?.let { id -> profile["contentRatingPreference"] = preferences.first { it["id"] == id } - "sortOrder" - "byline" }
                save()
                mapOf("message" to null, "success" to true)
            })
        }
        wiring.type("Mutation") { type ->
            type.dataFetcher("viewerProfiles", DataFetcher { emptyMap<String, Any?>() })
            type.dataFetcher("bulkCreateReactions", DataFetcher { env ->
                env.getArgument<List<Map<String, Any?>>>("input")!!.forEach { reaction ->
                    val moment = projects.flatMap(::episodes).filter { it["guid"] == reaction["videoGuid"] }
                        .flatMap { it["moments"] as List<MutableMap<String, Any?>> }.first { it["id"] == reaction["momentId"] }
                    moment["myReactionCount"] = moment["myReactionCount"] as Int + 1
                }
                save()
                mapOf("ack" to true)
            })
            type.dataFetcher("upsertWatchPosition", DataFetcher { env ->
                val input = env.getArgument<Map<String, Any?>>("input")!!
                val guid = input["watchableGuid"] as String
                val position = mapOf("id" to "wp-$guid", "position" to input["position"], "updatedAt" to Instant.now().toString())
                watchPositions(env)[guid] = position
                save()
                position
            })
            type.dataFetcher("updateUserProfile", DataFetcher { env ->
                val profile = user(env.graphQlContext.get(AUTHORIZATION))!!["profile"] as MutableMap<String, Any?>
                env.getArgument<Map<String, Any?>>("input")!!.forEach { (key, value) -> if (key in profile) profile[key] = value }
                save()
                profile
            })
            type.dataFetcher("submitVote", DataFetcher { env ->
                val vote = env.getArgument<Map<String, Any?>>("vote") ?: return@DataFetcher false
                torchVotes.getOrPut(vote["torchId"] as String) { linkedMapOf("finalized" to false) }.putAll(vote - "torchId")
                save()
                true
            })
            type.dataFetcher("finalizeTorchVote", DataFetcher { env ->
                val vote = torchVotes[env.getArgument("torchId")]
                vote?.set("finalized", true)
                save()
                vote != null
            })
            type.dataFetcher("logViewWithWatchComplete", DataFetcher { env ->
                val view = env.getArgument<Map<String, Any?>>("view")!!
                val torch = torches.first { it["id"] == view["torchId"] }
                val watchTime = view["watchTime"] as Int? ?: 0
                torchViews[torch["id"] as String] = watchTime
                save()
                mapOf("watchComplete" to (watchTime >= torch["duration"] as Int))
            })
        }
    }
}
