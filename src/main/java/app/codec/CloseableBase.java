/*
 * Abstract base that declares Closeable without implementing close itself.
 */
package app.codec;

import java.io.Closeable;

public abstract class CloseableBase
	implements Closeable
{
}
