/*
 * Abstract base whose constructors ignore their arguments and keep no state.
 */
package app.codec;

public abstract class ConfigBase
{
	public ConfigBase() { }

	public ConfigBase(int flags) { }
}
