/*
 * Abstract stream exception whose getMessage substitutes N/A for a null message.
 */
package app.codec;

public abstract class DetailedException
	extends StreamException
{
	private static final long serialVersionUID = 123;

	public DetailedException(String detail) {
		super(detail);
	}

	public DetailedException(String detail, Throwable rootCause) {
		super(detail, rootCause);
	}

	@Override
	public final String getDetail() {
		return super.getMessage();
	}

	@Override
	public String getMessage()
	{
		String msg = super.getMessage();
		if (msg == null) {
			msg = "N/A";
		}
		return msg;
	}

	@Override
	public String toString() {
		return getClass().getName() + ": " + getMessage();
	}
}
