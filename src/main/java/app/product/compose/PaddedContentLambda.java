package app.product.compose;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import n0.o_2;

/**
 * Shared lambda class: variant picks the branch, though both branches currently do the same work,
 * passing the padding to the content as a Dp value.
 */
public final class PaddedContentLambda implements Function2 {
    public final int variant;
    public final v0.b_2 content;
    public final float padding;

    public PaddedContentLambda(v0.b_2 content, float padding, int variant) {
        this.variant = variant;
        this.content = content;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object obj, Object obj3) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // Skips the content only when nothing changed and the composer allows skipping;
                // otherwise the content is invoked with fresh changed flags of 0.
                if ((((Number) obj3).intValue() & 3) != 2 || !((o_2) composer).C()) {
                    this.content.invoke(new x1.f_2(this.padding), (Composer) obj, 0);
                } else {
                    ((o_2) composer).S();
                }
                break;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj3).intValue() & 3) != 2 || !((o_2) composer2).C()) {
                    this.content.invoke(new x1.f_2(this.padding), (Composer) obj, 0);
                } else {
                    ((o_2) composer2).S();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
