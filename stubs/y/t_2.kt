// Stand-in for the response-writer API of the GraphQL client library, which no registry serves
// under these names: t_2 writes a response object's fields, t_2.a_2 the items of a list field.
package y

/** Writes one response object to a writer. */
fun interface n_2 {
    fun a(writer: t_2)
}

interface t_2 {
    fun writeString(name: String, value: String?)

    fun writeInt(name: String, value: Int?)

    fun <T> writeList(name: String, values: List<T>?, listWriter: (List<T>?, a_2) -> Unit)

    interface a_2 {
        /** Writes one object item of the list. */
        fun c(marshaller: n_2)
    }
}

/** Builds the written response as nested maps and lists. */
class MapResponseWriter : t_2 {
    val map = LinkedHashMap<String, Any?>()

    override fun writeString(name: String, value: String?) {
        map[name] = value
    }

    override fun writeInt(name: String, value: Int?) {
        map[name] = value
    }

    override fun <T> writeList(name: String, values: List<T>?, listWriter: (List<T>?, t_2.a_2) -> Unit) {
        val items = mutableListOf<Any?>()
        listWriter(values, object : t_2.a_2 {
            override fun c(marshaller: n_2) {
                items += MapResponseWriter().also { marshaller.a(it) }.map
            }
        })
        map[name] = values?.let { items }
    }
}
