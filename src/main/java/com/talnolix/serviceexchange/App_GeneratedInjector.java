/*
 * Declares one method that takes an App instance to inject its members.
 */
package com.talnolix.serviceexchange;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
