package app.codec;

import buffers.ParserReader;
import formatting.Format;

public interface Defaults
{
	/**
	 * Single shared instances, created once when the interface is initialized.
	 */
	public final static ParserReader DEFAULT_READER = new ParserReader();
	public final static Format DEFAULT_SEPARATOR = new Format(" ");
}
