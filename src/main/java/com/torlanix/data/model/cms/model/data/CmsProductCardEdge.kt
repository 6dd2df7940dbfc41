package com.torlanix.data.model.cms.model.data

/** The shape of a product card's picture, as width over height. */
data class CmsProductCardEdge(val ratio: Double)
