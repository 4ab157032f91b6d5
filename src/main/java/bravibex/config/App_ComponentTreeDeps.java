/*
 * Declares an empty final class that has no fields or methods.
 */
package bravibex.config;

public final class App_ComponentTreeDeps {
}
