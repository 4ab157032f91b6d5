/*
 * Declares no methods; the login activity's Hilt component is cast to it.
 */
package bravibex;

public interface LoginRubikaActivity_GeneratedInjector {
}
