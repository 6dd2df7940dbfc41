/*
 * Passes the marshaller() result of each ChildCategory to listItemWriter.c, in list order.
 */
package com.torlanix.graphql.api.search

import y.t_2

internal object Category1ListWriter : Function2<List<Android_searchFiltersQuery.ChildCategory>?, t_2.a_2, Unit> {
    override fun invoke(list: List<Android_searchFiltersQuery.ChildCategory>?, listItemWriter: t_2.a_2) {
        // A null or empty list makes no calls.
        list?.forEach { item ->
            listItemWriter.c(item.marshaller())
        }
    }
}
