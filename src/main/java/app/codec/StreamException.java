/*
 * IOException base that requires subclasses to supply a detail string and an attached payload
 * object.
 */
package app.codec;

import java.io.IOException;

public abstract class StreamException extends IOException
{
	private static final long serialVersionUID = 123;

	public abstract String getDetail();

	public abstract Object getPayload();

	public StreamException(String msg) {
		super(msg);
	}

	public StreamException(String msg, Throwable rootCause) {
		super(msg, rootCause);
	}
}
