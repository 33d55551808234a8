package app.loyalty.tiers;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.components.IconComposable;
import runtime.ComposerImpl;
import ui.ModifierCompanion;

/**
 * Stateless preview content shared through the six static instances below; each instance is
 * wrapped once by a ComposableCache class.
 */
public final class PreviewContentLambda implements Function2 {
    public static final PreviewContentLambda previewDefault = new PreviewContentLambda(0);
    public static final PreviewContentLambda previewSecond = new PreviewContentLambda(1);
    public static final PreviewContentLambda previewThird = new PreviewContentLambda(2);
    public static final PreviewContentLambda previewFourth = new PreviewContentLambda(3);
    public static final PreviewContentLambda previewFifth = new PreviewContentLambda(4);
    public static final PreviewContentLambda previewSixth = new PreviewContentLambda(5);

    public final int kind;

    public PreviewContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            // Kinds 0-3 draw nothing; they only honour the composer's skip request.
            case 0:
                Composer composer = (Composer) composerObject;
                // Low two bits equal to 2 mean no argument changed, so the group may be skipped
                // when the composer is already skipping.
                if ((((Number) changedObject).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 3) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 3) == 2) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 3) == 2) {
                    ComposerImpl composerImpl4 = (ComposerImpl) composer4;
                    if (composerImpl4.getSkipping()) {
                        composerImpl4.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) composerObject;
                // Draws the icon unless the composer asks to skip; 432 is the changed mask and 8
                // the defaults mask passed to Icon.
                if ((((Number) changedObject).intValue() & 3) != 2 || !((ComposerImpl) composer5).getSkipping()) {
                    IconComposable.Icon(io.sentry.config.a_2.o(), androidx.compose.foundation.layout.a_2.l(ModifierCompanion.INSTANCE, 8), 0L, composer5, 432, 8);
                } else {
                    ((ComposerImpl) composer5).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Every kind from 5 up takes this branch, which draws the same icon as kind 4.
            default:
                Composer composer6 = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 3) != 2 || !((ComposerImpl) composer6).getSkipping()) {
                    IconComposable.Icon(io.sentry.config.a_2.o(), androidx.compose.foundation.layout.a_2.l(ModifierCompanion.INSTANCE, 8), 0L, composer6, 432, 8);
                } else {
                    ((ComposerImpl) composer6).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
