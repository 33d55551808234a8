package app.compose.lambdas2;

public abstract class PanelLambdas {

    /**
     * The placeholder uses slot 3, which draws nothing.
     */
    public static final v0.b_2 contentLambda = new v0.b_2(ComposeSlot.slot4, false, 1030304899);
    public static final v0.b_2 placeholderLambda = new v0.b_2(ComposeSlot.slot3, false, -1145611422);

}
