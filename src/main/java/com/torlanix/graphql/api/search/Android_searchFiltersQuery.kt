/*
 * Writes each level's data through an n_2 built from a lambda: first id and name, then the child
 * list handed to its own list writer. Writing Data therefore walks the whole tree level by level,
 * down to ChildCategory4, which has no children.
 */
package com.torlanix.graphql.api.search

import y.n_2

/**
 * Response types of the search-filter query: the category tree, five levels deep. Each type writes
 * its fields through marshaller(), and its child list through the matching list writer.
 */
class Android_searchFiltersQuery {
    /**
     * Root of the answer. categoryList may be null, and it goes to writeList as it is, like every
     * childList below.
     */
    data class Data(val categoryList: List<Category1>?) {
        fun marshaller() = n_2 { it.writeList("categoryList", categoryList, CategoryListWriter) }
    }

    /**
     * Top level of the tree; its children are ChildCategory values.
     */
    data class Category1(val id: Int, val name: String, val childList: List<ChildCategory>?) {
        fun marshaller() = n_2 {
            it.writeInt("id", id)
            it.writeString("name", name)
            it.writeList("childList", childList, Category1ListWriter)
        }
    }

    /**
     * Second level; its children are ChildCategory1 values.
     */
    data class ChildCategory(val id: Int, val name: String, val childList: List<ChildCategory1>?) {
        fun marshaller() = n_2 {
            it.writeInt("id", id)
            it.writeString("name", name)
            it.writeList("childList", childList, ChildCategoryListWriter)
        }
    }

    /**
     * Third level; its children are ChildCategory2 values.
     */
    data class ChildCategory1(val id: Int, val name: String, val childList: List<ChildCategory2>?) {
        fun marshaller() = n_2 {
            it.writeInt("id", id)
            it.writeString("name", name)
            it.writeList("childList", childList, ChildCategory1ListWriter)
        }
    }

    /**
     * Fourth level; its children are ChildCategory3 values.
     */
    data class ChildCategory2(val id: Int, val name: String, val childList: List<ChildCategory3>?) {
        fun marshaller() = n_2 {
            it.writeInt("id", id)
            it.writeString("name", name)
            it.writeList("childList", childList, ChildCategory2ListWriter)
        }
    }

    /**
     * Fifth level; its children are ChildCategory4 values.
     */
    data class ChildCategory3(val id: Int, val name: String, val childList: List<ChildCategory4>?) {
        fun marshaller() = n_2 {
            it.writeInt("id", id)
            it.writeString("name", name)
            it.writeList("childList", childList, ChildCategory3ListWriter)
        }
    }

    /**
     * Deepest level: there is no childList field, so its marshaller writes only id and name and
     * the walk ends here.
     */
    data class ChildCategory4(val id: Int, val name: String) {
        fun marshaller() = n_2 {
            it.writeInt("id", id)
            it.writeString("name", name)
        }
    }
}
