/*
 * Content lambda that takes a Composer and draws one of two layouts from the same modifier and two
 * content slots. actionIndex 0 calls d_2.n, and any other value calls NullableSerializers.Content.
 */
package app.product.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import serializers.NullableSerializers;

public final class ProductActionComposable implements Function2 {
    public final Modifier.Companion modifier;
    public final v0.b_2 firstContent;
    public final v0.b_2 secondContent;
    public final int actionIndex;

    public ProductActionComposable(Modifier.Companion modifierCompanion, v0.b_2 composableLambda, v0.b_2 composableLambda2, int i, int i2) {
        this.actionIndex = i2;
        this.modifier = modifierCompanion;
        this.firstContent = composableLambda;
        this.secondContent = composableLambda2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.actionIndex;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // For example, an actionIndex of 3 falls to the default branch, the same as 1.
        switch (i) {
            case 0:
                io.channel.com.bumptech.glide.d_2.n(this.modifier, this.firstContent, this.secondContent, composer, n0.b_2.E(433));
                return Unit.a;
            default:
                NullableSerializers.Content(this.modifier, this.firstContent, this.secondContent, composer, n0.b_2.E(433));
                return Unit.a;
        }
    }
}
