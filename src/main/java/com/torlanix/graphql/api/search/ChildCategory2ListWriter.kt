/*
 * Passes the marshaller() result of each ChildCategory3 to listItemWriter.c, in list order.
 */
package com.torlanix.graphql.api.search

import y.t_2

internal object ChildCategory2ListWriter : Function2<List<Android_searchFiltersQuery.ChildCategory3>?, t_2.a_2, Unit> {
    override fun invoke(list: List<Android_searchFiltersQuery.ChildCategory3>?, listItemWriter: t_2.a_2) {
        // A null or empty list makes no calls.
        list?.forEach { item ->
            listItemWriter.c(item.marshaller())
        }
    }
}
