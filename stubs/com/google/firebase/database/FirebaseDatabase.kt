// Stand-in for Firebase Realtime Database, which no registry here serves: one in-memory tree for
// the process. setValue stores a value, or an object's fields, as the node at its path; get reads
// the node as it is at that moment. Tasks are the real play-services-tasks ones, whose listeners
// run on the main thread.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Modifier
import java.util.TreeMap

class FirebaseDatabase internal constructor() {
    private var root: Any? = null

    val reference: DatabaseReference
        get() = DatabaseReference(this, emptyList())

    @Synchronized
    internal fun read(path: List<String>): Any? =
        path.fold(root) { node, key -> (node as? Map<*, *>)?.get(key) }

    @Synchronized
    internal fun write(path: List<String>, value: Any?) {
        root = replace(root, path, value)
    }

    // A node whose last child is removed is removed too, as Firebase keeps no empty nodes.
    private fun replace(node: Any?, path: List<String>, value: Any?): Any? {
        if (path.isEmpty()) return value
        val children = TreeMap<String, Any?>((node as? Map<*, *>)?.mapKeys { it.key as String } ?: emptyMap())
        val child = replace(children[path[0]], path.drop(1), value)
        if (child == null) children.remove(path[0]) else children[path[0]] = child
        return children.ifEmpty { null }
    }

    internal companion object {
        val instance = FirebaseDatabase()
    }
}

class DatabaseReference internal constructor(
    private val database: FirebaseDatabase,
    private val path: List<String>
) {
    fun child(pathString: String) =
        DatabaseReference(database, path + pathString.split('/').filter { it.isNotEmpty() })

    fun get(): Task<DataSnapshot> = Tasks.forResult(DataSnapshot(database.read(path)))

    fun setValue(value: Any?): Task<Void> {
        database.write(path, toNode(value))
        return Tasks.forResult(null)
    }

    private fun toNode(value: Any?): Any? = when (value) {
        null, is String, is Boolean, is Number -> value
        is Map<*, *> -> value.entries.associate { it.key.toString() to toNode(it.value) }.ifEmpty { null }
        else -> fields(value.javaClass).associate { it.name to toNode(it.get(value)) }
    }
}

class DataSnapshot internal constructor(private val node: Any?) {
    val children: Iterable<DataSnapshot>
        get() = (node as? Map<*, *>)?.values?.map { DataSnapshot(it) } ?: emptyList()

    fun exists() = node != null

    fun <T> getValue(valueType: Class<T>): T? = fromNode(node, valueType)

    // Builds the class through its no-argument constructor, then sets each field the node holds.
    @Suppress("UNCHECKED_CAST")
    private fun <T> fromNode(node: Any?, type: Class<T>): T? = when {
        node == null -> null
        node !is Map<*, *> || Map::class.java.isAssignableFrom(type) -> node as T
        else -> type.getDeclaredConstructor().newInstance().also { value ->
            fields(type).filter { node.containsKey(it.name) }
                .forEach { it.set(value, fromNode(node[it.name], it.type)) }
        }
    }
}

private fun fields(type: Class<*>) = type.declaredFields
    .filter { !Modifier.isStatic(it.modifiers) && !it.isSynthetic }
    .onEach { it.isAccessible = true }
