/*
 * Renders one of two kinds of button from a shared Boolean State, picked by an integer variant.
 * Variants 0 to 3 build an icon button whose image switches between two drawable resources as the
 * State's value changes. Their click handler is remembered in the composition, and the image is
 * drawn by a ContentRenderer. Any other variant builds a text button whose content comes from
 * ThemeLambdaHolder. Every branch checks the skip bits, wraps conditional or remembered work in
 * replace groups, and returns Unit.
 */
package app.login4;

import androidx.compose.runtime.Composer;

import androidx.compose.material.IconButtonKt;

import app.basket.footer.ThemeLambdaHolder;

import app.collection.MessageState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import androidx.compose.ui.res.PainterResources_androidKt;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.material.ButtonKt;

public final class LoginStateContent implements Function2 {
    /**
     * Values 0 to 3 select icon-button branches that differ only in group keys, the MessageState
     * code and the ContentRenderer variant. Every other value reaches the text-button branch.
     */
    public final int variant;
    /**
     * Must hold a Boolean, because the icon branches unbox it and a null or non-Boolean value
     * throws during composition.
     */
    public final State state;

    public LoginStateContent(int variant, State state) {
        this.variant = variant;
        this.state = state;
    }

    /**
     * Compose calls this with the current composer and the changed bits; the Unit returned carries
     * no data.
     */
    public final Object invoke(Object composerArg, Object changed) {
        switch(this.variant) {
            case 0: {
                Composer composer = (Composer)(((Composer)composerArg));
                // When the low bits are 2 and the composer allows it, the group is skipped and
                // neither the painter nor the handler is rebuilt.
                if((((Number)changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    State toggle = this.state;
                    Painter painter;
                    // Reading the State's value during composition records the read, so a later
                    // change to the Boolean recomposes this lambda and swaps the painter.
                    if((Boolean)toggle.getValue()) {
                        // Each side of the if opens its own replace group with a distinct key.
                        // This lets the composer keep the two painterResource calls apart when the
                        // Boolean flips.
                        composer.startReplaceGroup(528409530);
                        // painterResource loads a drawable by resource id, and the true and false
                        // sides use two different ids.
                        painter = PainterResources_androidKt.painterResource(2131231921, composer, 6);
                        composer.endReplaceGroup();
                    }
                    else {
                        composer.startReplaceGroup(528520510);
                        painter = PainterResources_androidKt.painterResource(2131231920, composer, 6);
                        composer.endReplaceGroup();
                    }
                    // This is the remember step. The stored slot value is reused across
                    // recompositions, and only the Empty sentinel on first composition causes a
                    // new MessageState to be built and stored.
                    composer.startReplaceGroup(5004770);
                    Object remembered = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if(remembered == empty) {
                        // Each variant gives MessageState its own integer code along with the
                        // toggle State, and the resulting object becomes the click handler.
                        remembered = new MessageState(21, toggle);
                        composer.updateRememberedValue(remembered);
                    }
                    // The cast requires MessageState to implement Function0, since IconButton
                    // takes a no-argument click callback.
                    Function0 onClick = (Function0)remembered;
                    composer.endReplaceGroup();
                    // composableLambda ties the content slot to a fixed key in this composer and
                    // receives a fresh ContentRenderer that carries the painter chosen above. The
                    // last two ints are fixed flag arguments for IconButton.
                    IconButtonKt.IconButton(onClick, null, false, null, (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, 789599074, true, new ContentRenderer(painter, 0)), composer, 24582, 14);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)(((Composer)composerArg));
                if((((Number)changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    State toggle = this.state;
                    Painter painter;
                    if((Boolean)toggle.getValue()) {
                        composer.startReplaceGroup(-1477770527);
                        painter = PainterResources_androidKt.painterResource(2131231921, composer, 6);
                        composer.endReplaceGroup();
                    }
                    else {
                        composer.startReplaceGroup(-1477643675);
                        painter = PainterResources_androidKt.painterResource(2131231920, composer, 6);
                        composer.endReplaceGroup();
                    }
                    composer.startReplaceGroup(5004770);
                    Object remembered = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if(remembered == empty) {
                        remembered = new MessageState(22, toggle);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0)remembered;
                    composer.endReplaceGroup();
                    IconButtonKt.IconButton(onClick, null, false, null, (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -68126653, true, new ContentRenderer(painter, 1)), composer, 24582, 14);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer)(((Composer)composerArg));
                if((((Number)changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    State toggle = this.state;
                    Painter painter;
                    if((Boolean)toggle.getValue()) {
                        composer.startReplaceGroup(1563308958);
                        painter = PainterResources_androidKt.painterResource(2131231921, composer, 6);
                        composer.endReplaceGroup();
                    }
                    else {
                        composer.startReplaceGroup(1563419938);
                        painter = PainterResources_androidKt.painterResource(2131231920, composer, 6);
                        composer.endReplaceGroup();
                    }
                    composer.startReplaceGroup(5004770);
                    Object remembered = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if(remembered == empty) {
                        remembered = new MessageState(23, toggle);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0)remembered;
                    composer.endReplaceGroup();
                    IconButtonKt.IconButton(onClick, null, false, null, (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, 149228726, true, new ContentRenderer(painter, 2)), composer, 24582, 14);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer)(((Composer)composerArg));
                if((((Number)changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    State toggle = this.state;
                    Painter painter;
                    if((Boolean)toggle.getValue()) {
                        composer.startReplaceGroup(225493465);
                        painter = PainterResources_androidKt.painterResource(2131231921, composer, 6);
                        composer.endReplaceGroup();
                    }
                    else {
                        composer.startReplaceGroup(225604445);
                        painter = PainterResources_androidKt.painterResource(2131231920, composer, 6);
                        composer.endReplaceGroup();
                    }
                    composer.startReplaceGroup(5004770);
                    Object remembered = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if(remembered == empty) {
                        remembered = new MessageState(24, toggle);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0)remembered;
                    composer.endReplaceGroup();
                    IconButtonKt.IconButton(onClick, null, false, null, (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -1202654629, true, new ContentRenderer(painter, 3)), composer, 24582, 14);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)(((Composer)composerArg));
                if((((Number)changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    composer.startReplaceGroup(5004770);
                    State toggle = this.state;
                    // changed compares toggle with the value recorded last time, so a different
                    // State instance passed in is detected here.
                    boolean stateChanged = composer.changed(toggle);
                    Object remembered = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // Unlike the icon branches, this branch rebuilds the handler both on first
                    // composition and whenever a different State instance arrives, so the click
                    // targets the current State.
                    if(stateChanged || remembered == empty) {
                        remembered = new MessageState(26, toggle);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0)remembered;
                    composer.endReplaceGroup();
                    // The content slot is ThemeLambdaHolder.content cast to a three-argument
                    // function, so no icon or painter is involved here. The trailing ints are
                    // fixed flag arguments.
                    ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) ThemeLambdaHolder.content, composer, 805306368, 510);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
