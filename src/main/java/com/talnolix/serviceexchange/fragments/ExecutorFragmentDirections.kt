/*
 * Lets this screen reach the executor list through the shared graph action; an omitted query
 * becomes empty.
 */
package com.talnolix.serviceexchange.fragments

import androidx.navigation.NavDirections
import com.talnolix.serviceexchange.NavGraphDirections

class ExecutorFragmentDirections private constructor() {
  companion object {
    fun startExecutorListFragment(query: String = ""): NavDirections =
        NavGraphDirections.startExecutorListFragment(query)
  }
}
