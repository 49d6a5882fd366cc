/*
 * Declares one method that receives a MenuFragment to be injected.
 */
package com.talnolix.serviceexchange.fragments;

public interface MenuFragment_GeneratedInjector {
  void injectMenuFragment(MenuFragment menuFragment);
}
