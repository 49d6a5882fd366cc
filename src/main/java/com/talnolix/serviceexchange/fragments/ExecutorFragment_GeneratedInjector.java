/*
 * Declares one method that receives an ExecutorFragment to be injected.
 */
package com.talnolix.serviceexchange.fragments;

public interface ExecutorFragment_GeneratedInjector {
  void injectExecutorFragment(ExecutorFragment executorFragment);
}
