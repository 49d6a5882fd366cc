/*
 * Exposes the graph-wide startExecutorListFragment action from the find screen, passing the query
 * to NavGraphDirections with an empty-string default.
 */
package com.talnolix.serviceexchange.fragments

import androidx.navigation.NavDirections
import com.talnolix.serviceexchange.NavGraphDirections

class FindFragmentDirections private constructor() {
    companion object {
        fun startExecutorListFragment(query: String = ""): NavDirections =
                NavGraphDirections.startExecutorListFragment(query)
    }
}
