/*
 * Builds a lookup table sized by the number of Selection constants that maps positions 0, 1 and 2
 * to 1, 2 and 3. Each store is wrapped so that a NoSuchFieldError leaves that entry at 0.
 */
package app.compose.components;

public abstract class LayoutStateSwitchMap {
    public static final int[] $SwitchMap$app$compose$components$Selection;

    static {
        int[] iArr = new int[Selection.values().length];
        try {
            Selection selection = Selection.Focused;
            iArr[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            Selection selection = Selection.Focused;
            iArr[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            Selection selection = Selection.Focused;
            iArr[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$compose$components$Selection = iArr;
    }
}
