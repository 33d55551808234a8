/*
 * Abstract Serializable base with a fixed serialVersionUID and no state.
 */
package app.codec;

import java.io.Serializable;

public abstract class SerializableBase
    implements Serializable
{
    private static final long serialVersionUID = 2;
    public SerializableBase() { }
}
