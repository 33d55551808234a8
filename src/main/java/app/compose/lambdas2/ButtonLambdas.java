package app.compose.lambdas2;

public abstract class ButtonLambdas {

    /**
     * The integer keys identify each group to the composer; changing one makes the composer treat
     * the content as new and drop remembered state.
     */
    public static final v0.b_2 iconLambda = new v0.b_2(ComposeSlot.slot1, false, -322865830);
    public static final v0.b_2 headerLambda = new v0.b_2(ChatButtonScopeContent.instance, false, -388928767);
    public static final v0.b_2 footerLambda = new v0.b_2(ComposeSlot.slot2, false, 2033410343);
    public static final v0.b_2 emptyLambda = new v0.b_2(ComposeSlot.slot0, false, -1796789639);

}
