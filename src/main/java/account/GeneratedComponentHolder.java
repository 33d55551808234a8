/*
 * Memberless type that HiltInjectedFragment casts the result of generatedComponent() to.
 */
package account;

public interface GeneratedComponentHolder {
}
