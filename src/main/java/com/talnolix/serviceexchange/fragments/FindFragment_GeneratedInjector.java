/*
 * Declares one method that receives a FindFragment to be injected.
 */
package com.talnolix.serviceexchange.fragments;

public interface FindFragment_GeneratedInjector {
  void injectFindFragment(FindFragment findFragment);
}
