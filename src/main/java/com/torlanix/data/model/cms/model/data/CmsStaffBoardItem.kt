/*
 * A related work: its id, title and image URL.
 */
package com.torlanix.data.model.cms.model.data

data class CmsStaffBoardItem(val id: Int, val title: String, val imageUrl: String)
