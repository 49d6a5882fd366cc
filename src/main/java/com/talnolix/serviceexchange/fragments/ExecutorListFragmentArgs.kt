/*
 * Carries a single "query" string argument between navigation destinations, converting it to and
 * from a Bundle or a SavedStateHandle under the key "query". Both readers fall back to an empty
 * string when the key is absent and throw IllegalArgumentException when the key is present but
 * holds null, so an instance built by them always has a non-null query.
 */
package com.talnolix.serviceexchange.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ExecutorListFragmentArgs(
    val query: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("query", this.query)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("query", this.query)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExecutorListFragmentArgs {
            // Sets the loader the bundle uses for unparcelling before any key is read.
            bundle.setClassLoader(ExecutorListFragmentArgs::class.java.classLoader)
            val __query : String?
            if (bundle.containsKey("query")) {
                __query = bundle.getString("query")
                // A key that is present but null is rejected rather than defaulted, unlike a
                // missing key.
                if (__query == null) {
                    throw IllegalArgumentException("Argument \"query\" is marked as non-null but was passed a null value.")
                }
            } else {
                __query = ""
            }
            return ExecutorListFragmentArgs(__query)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ExecutorListFragmentArgs {
            val __query : String?
            if (savedStateHandle.contains("query")) {
                __query = savedStateHandle["query"]
                if (__query == null) {
                    throw IllegalArgumentException("Argument \"query\" is marked as non-null but was passed a null value")
                }
            } else {
                __query = ""
            }
            return ExecutorListFragmentArgs(__query)
        }
    }
}
