/*
 * The image ratio that loadImages receives for a product card.
 */
package com.torlanix.data.model.cms.model.data

data class CmsProductCardEdge(val ratio: Double)
