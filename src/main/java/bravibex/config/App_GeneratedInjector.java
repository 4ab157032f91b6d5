/*
 * Empty interface with no members for implementers to provide.
 */
package bravibex.config;

public interface App_GeneratedInjector {
}
