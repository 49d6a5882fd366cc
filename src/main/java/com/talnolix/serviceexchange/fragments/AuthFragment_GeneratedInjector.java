/*
 * Declares one method that receives an AuthFragment to be injected.
 */
package com.talnolix.serviceexchange.fragments;

public interface AuthFragment_GeneratedInjector {
  void injectAuthFragment(AuthFragment authFragment);
}
