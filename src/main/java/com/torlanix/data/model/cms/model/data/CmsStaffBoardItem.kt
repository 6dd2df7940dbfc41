package com.torlanix.data.model.cms.model.data

/** A staff board, as another board lists it among its related works. */
data class CmsStaffBoardItem(val id: Int, val title: String, val imageUrl: String)
