/*
 * Creates four ComposableLambda singletons once at class load, each with a fixed integer key and
 * tracking set to false. Three wrap ComposeSlot instances and one wraps the chat-button scope
 * content.
 */
package app.compose.lambdas2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
public abstract class ButtonLambdas {

    public static final ComposableLambda iconLambda = ComposableLambdaKt.composableLambdaInstance(-322865830, false, ComposeSlot.slot1);
    /**
     * Unlike the other three, this one wraps the object returned by getChatButtonScopeContent
     * rather than a ComposeSlot.
     */
    public static final ComposableLambda headerLambda = ComposableLambdaKt.composableLambdaInstance(-388928767, false, ChatButtonScopeContentKt.getChatButtonScopeContent());
    public static final ComposableLambda footerLambda = ComposableLambdaKt.composableLambdaInstance(2033410343, false, ComposeSlot.slot2);
    public static final ComposableLambda emptyLambda = ComposableLambdaKt.composableLambdaInstance(-1796789639, false, ComposeSlot.slot0);

}
