// The shrunk build's name for kotlinx.collections.immutable's PersistentList, as the served library's class.
package ot

typealias e_2 = kotlinx.collections.immutable.PersistentList<Any>
