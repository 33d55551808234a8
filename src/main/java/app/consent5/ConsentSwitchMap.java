/*
 * Builds a static table, sized by HorizontalDirection.values(), that holds the switch case numbers
 * 1, 2 and 3 in its first three slots; any further slot stays 0.
 */
package app.consent5;

import direction.HorizontalDirection;

public abstract class ConsentSwitchMap {
    public static final int[] $SwitchMap$direction$HorizontalDirection;

    static {
        int[] iArr = new int[HorizontalDirection.values().length];
        // Each store sits in its own try, so a NoSuchFieldError does not abort class
        // initialization and only leaves that slot at 0.
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            HorizontalDirection direction = HorizontalDirection.LEFT;
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            HorizontalDirection direction = HorizontalDirection.LEFT;
            iArr[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$direction$HorizontalDirection = iArr;
        int[] iArr2 = new int[LoadingState2.values().length];
        try {
            iArr2[0] = 1;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            ConsentEmpty companion = LoadingState2.Companion;
            iArr2[1] = 2;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            ConsentEmpty companion = LoadingState2.Companion;
            iArr2[2] = 3;
        } catch (NoSuchFieldError unused6) {
        }
    }
}
