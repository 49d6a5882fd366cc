/*
 * An empty final class that declares no fields, methods or constructors.
 */
package com.talnolix.serviceexchange;

public final class App_ComponentTreeDeps {
}
