/*
 * Gives the menu screen a way to start the executor list by passing to the graph-wide directions,
 * with an empty query by default.
 */
package com.talnolix.serviceexchange.fragments

import androidx.navigation.NavDirections
import com.talnolix.serviceexchange.NavGraphDirections

class MenuFragmentDirections private constructor() {
    companion object {
        fun startExecutorListFragment(query: String = ""): NavDirections =
            NavGraphDirections.startExecutorListFragment(query)
    }
}
