// The shrunk build's names for Apollo's API classes, handed on to the served Apollo library.
package ng

typealias Adapter<T> = com.apollographql.apollo.api.Adapter<T>
typealias CustomScalarAdapters = com.apollographql.apollo.api.CustomScalarAdapters
