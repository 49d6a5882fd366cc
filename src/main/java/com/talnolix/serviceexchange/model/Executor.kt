/*
 * Holds one executor record; defaults allow no-argument construction, and enabled decides whether
 * the menu shows it.
 */
package com.talnolix.serviceexchange.model

data class Executor (
    val name: String = "",
    val image: String = "",
    val workTime: String = "",
    val address: String = "",
    val workString: String = "",
    val phoneNumber: String = "",
    val telegram: String = "",
    val enabled: Boolean = true,
)
