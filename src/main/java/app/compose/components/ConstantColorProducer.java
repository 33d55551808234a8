/*
 * ColorProducer that returns, on every call, the long color fixed at construction.
 */
package app.compose.components;

import graphics.ColorProducer;

public final class ConstantColorProducer implements ColorProducer {
    public final long value;

    public ConstantColorProducer(long j) {
        this.value = j;
    }

    @Override
    public final long value() {
        return this.value;
    }
}
