package Gp;

/**
 * A flag holding one int value; checkout.core.FlagConstants builds its shared instances from the
 * values 2 and 4. Written from that call (the class exists nowhere else in the sources).
 */
public final class FlagValue {
    public final int value;

    public FlagValue(int value) {
        this.value = value;
    }
}
