/*
 * Declares one method that receives an ExecutorListFragment to be injected.
 */
package com.talnolix.serviceexchange.fragments;

public interface ExecutorListFragment_GeneratedInjector {
  void injectExecutorListFragment(ExecutorListFragment executorListFragment);
}
