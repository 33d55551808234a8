/*
 * Shared constants: a default-constructed Separators and a single-space SerializedString used as a
 * separator.
 */
package app.codec;

import com.fasterxml.jackson.core.io.SerializedString;
import com.fasterxml.jackson.core.util.Separators;

public interface Defaults
{
	public final static Separators DEFAULT_READER = new Separators();
	public final static SerializedString DEFAULT_SEPARATOR = new SerializedString(" ");
}
