// Stand-in for the GraphQL servers the app talks to (the main API at graphQlUrl and the CMS at
// contentfulBaseUrl), which can't be had here: graphql-java runs each operation against a schema
// resource written from the app's operations and a data file that it reads and that mutations
// change. Served over HTTP on 127.0.0.1 with the JDK's server.
package stubs.servers

import com.sun.net.httpserver.HttpServer
import graphql.ExecutionInput
import graphql.GraphQL
import graphql.GraphQLContext
import graphql.execution.CoercedVariables
import graphql.language.ArrayValue
import graphql.language.BooleanValue
import graphql.language.EnumValue
import graphql.language.FloatValue
import graphql.language.IntValue
import graphql.language.ObjectValue
import graphql.language.StringValue
import graphql.language.Value
import graphql.language.VariableReference
import graphql.schema.Coercing
import graphql.schema.DataFetcher
import graphql.schema.GraphQLList
import graphql.schema.GraphQLScalarType
import graphql.schema.GraphQLTypeUtil
import graphql.schema.TypeResolver
import graphql.schema.idl.RuntimeWiring
import graphql.schema.idl.SchemaGenerator
import graphql.schema.idl.SchemaParser
import graphql.schema.idl.TypeDefinitionRegistry
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Locale

/**
 * `${content}` in the data file is [contentUrl], the content server's base URL that serves the videos; `${now+P1D}`
 * (an ISO-8601 duration after `now`, signed) is the time that much after (or before) the server's start.
 */
abstract class GraphQlStandIn(schemaResource: String, dataResource: String, private val dataFile: File, contentUrl: String?) {
    @Suppress("UNCHECKED_CAST")
    protected val data: MutableMap<String, Any?> = PlainJson.parse(
        dataFile.takeIf { it.exists() }?.readText()
            ?: resource(dataResource).replace("\${content}", contentUrl ?: "http://127.0.0.1/")
                .replace(Regex("""\$\{now([+-]P[^}]*)}""")) { Instant.now().plus(Duration.parse(it.groupValues[1])).truncatedTo(ChronoUnit.SECONDS).toString() }
                .also { dataFile.writeText(it) }
    ) as MutableMap<String, Any?>

    private val graphQl: GraphQL by lazy {
        val registry: TypeDefinitionRegistry = SchemaParser().parse(resource(schemaResource))
        val wiring = RuntimeWiring.newRuntimeWiring()
            .scalar(filterScalar)
            .scalar(GraphQLScalarType.newScalar(filterScalar).name("Timestamp").build())
            .codeRegistry(graphql.schema.GraphQLCodeRegistry.newCodeRegistry().defaultDataFetcher { fieldFetcher })
        registry.types().values.filter { it is graphql.language.UnionTypeDefinition || it is graphql.language.InterfaceTypeDefinition }
            .forEach { type -> wiring.type(type.name) { it.typeResolver(typeResolver) } }
        wire(wiring)
        GraphQL.newGraphQL(SchemaGenerator().makeExecutableSchema(registry, wiring.build())).build()
    }

    /** Adds the fetchers that do more than read the data file's fields. */
    protected abstract fun wire(wiring: RuntimeWiring.Builder)

    /** Runs one operation, with the request's [authorization] header; gives the response as plain JSON values. */
    @Synchronized
    fun execute(query: String, variables: Map<String, Any?> = emptyMap(), operationName: String? = null, authorization: String? = null): Map<String, Any?> =
        graphQl.execute(
            ExecutionInput.newExecutionInput(query).variables(variables).operationName(operationName).root(data)
                .graphQLContext { context -> authorization?.let { context.put(AUTHORIZATION, it) } }
        ).toSpecification()

    /** Serves POSTed operations on 127.0.0.1 at a free port; gives the base URL. */
    fun start(): String {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            @Suppress("UNCHECKED_CAST")
            val request = PlainJson.parse(exchange.requestBody.readBytes().decodeToString()) as Map<String, Any?>
            val query = request["query"] as String?
            val response = if (query == null) mapOf("errors" to listOf(mapOf("message" to "PersistedQueryNotFound")))
            else execute(query, (request["variables"] as Map<String, Any?>?).orEmpty(), request["operationName"] as String?,
                exchange.requestHeaders.getFirst("Authorization"))
            val body = PlainJson.write(response).encodeToByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        return "http://127.0.0.1:${server.address.port}/"
    }

    /** Writes the data back to its file, after a mutation. */
    protected fun save() = dataFile.writeText(PlainJson.write(data))

    /**
     * Reads a field from its parent map; a `where` argument filters a list as the CMS does, `limit`
     * cuts it, and a field named `...Collection` gives the list as `items`.
     */
    private val fieldFetcher = DataFetcher<Any?> { env ->
        val source = env.getSource<Any>() as? Map<*, *> ?: data
        val name = env.field.name
        var value = source[name] ?: source[name.removeSuffix("Collection")]
        val where = env.getArgument<Map<String, Any?>>("where")
        if (value is List<*> && where != null) value = value.filter { matches(it as Map<*, *>, where) }
        if (value is List<*>) env.getArgument<Int>("limit")?.let { value = (value as List<*>).take(it) }
        when {
            name.endsWith("Collection") && value is List<*> -> mapOf("items" to value)
            value is List<*> && GraphQLTypeUtil.unwrapNonNull(env.fieldType) !is GraphQLList -> (value as List<*>).firstOrNull()
            else -> value
        }
    }

    private val typeResolver = TypeResolver { env ->
        env.schema.getObjectType((env.getObject<Any>() as Map<*, *>)["__typename"] as String)
    }

    companion object {
        /** The request's Authorization header, in each operation's GraphQL context. */
        const val AUTHORIZATION = "authorization"

        fun resource(name: String): String =
            GraphQlStandIn::class.java.getResource(name)!!.readText()

        /** The CMS's filters: `OR`, `AND`, `field`, `field_exists`, `field_in`, `field_contains_all`, `field_contains`. */
        fun matches(item: Map<*, *>, where: Map<String, Any?>): Boolean = where.all { (key, wanted) ->
            @Suppress("UNCHECKED_CAST")
            fun parts() = (wanted as List<Map<String, Any?>>)
            val field = key.substringBeforeLast('_')
            when {
                key == "OR" -> parts().any { matches(item, it) }
                key == "AND" -> parts().all { matches(item, it) }
                key.endsWith("_exists") -> (item[field] != null) == wanted
                key.endsWith("_in") -> item[field] in (wanted as List<*>)
                key.endsWith("_contains_all") -> (item[key.removeSuffix("_contains_all")] as? List<*>).orEmpty().containsAll(wanted as List<*>)
                key.endsWith("_contains") -> (item[field] as? String)?.contains(wanted.toString()) == true
                else -> item[key] == wanted
            }
        }

        /** A `where` argument, given as an object literal whose values may be variables. */
        private val filterScalar: GraphQLScalarType = GraphQLScalarType.newScalar().name("Filter")
            .coercing(object : Coercing<Any?, Any?> {
                override fun parseValue(input: Any, graphQLContext: GraphQLContext, locale: Locale): Any = input
                override fun serialize(dataFetcherResult: Any, graphQLContext: GraphQLContext, locale: Locale): Any = dataFetcherResult
                override fun parseLiteral(input: Value<*>, variables: CoercedVariables, graphQLContext: GraphQLContext, locale: Locale): Any? =
                    literal(input, variables)
            }).build()

        private fun literal(value: Value<*>, variables: CoercedVariables): Any? = when (value) {
            is ObjectValue -> value.objectFields.associate { it.name to literal(it.value, variables) }
            is ArrayValue -> value.values.map { literal(it, variables) }
            is VariableReference -> variables.get(value.name)
            is StringValue -> value.value
            is BooleanValue -> value.isValue
            is IntValue -> value.value.toInt()
            is FloatValue -> value.value.toDouble()
            is EnumValue -> value.name
            else -> null
        }
    }
}
