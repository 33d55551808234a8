/*
 * Exception carrying a ChatButtonAction payload and a message, with no cause; getPayload returns
 * that payload.
 */
package app.codec;

import errors.PayloadBase;

public final class PayloadException
	extends PayloadBase
{
	private static final long serialVersionUID = 123;

	public PayloadException(ChatButtonAction p, String msg) {
		super(msg, null);
		this.payload = p;
	}

	@Override
	public final Object getPayload() { return payload; }
}
