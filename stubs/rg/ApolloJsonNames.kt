// The shrunk build's names for Apollo's JSON reader and writer, handed on to the served Apollo library.
package rg

typealias JsonReader = com.apollographql.apollo.api.json.JsonReader
typealias JsonWriter = com.apollographql.apollo.api.json.JsonWriter
