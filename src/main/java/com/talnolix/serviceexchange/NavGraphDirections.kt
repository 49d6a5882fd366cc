/*
 * Builds the navigation action that opens the executor list screen. The private constructor and
 * private class leave the companion factory as the only way to create it.
 */
package com.talnolix.serviceexchange

import android.os.Bundle
import androidx.navigation.NavDirections

class NavGraphDirections private constructor() {
    private data class StartExecutorListFragment(
        val query: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.start_executor_list_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // An omitted query arrives at the destination as an empty string under this key.
                result.putString("query", this.query)
                return result
            }
    }

    companion object {
        fun startExecutorListFragment(query: String = ""): NavDirections =
                StartExecutorListFragment(query)
    }
}
