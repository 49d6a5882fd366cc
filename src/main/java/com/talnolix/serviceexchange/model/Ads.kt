/*
 * Pairs an image string with a url; empty defaults allow no-argument construction.
 */
package com.talnolix.serviceexchange.model

data class Ads (
    val image: String = "",
    val url: String = ""
)
