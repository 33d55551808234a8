/*
 * Packs a composable call into a Kotlin two-argument function. invoke receives a Compose Composer
 * and a boxed int, then calls one of thirty static functions across ReactionsComponentKt and the
 * m5 component files. Each call gets the stored int b, the composer and the unboxed int, in the
 * shared signature (int, Composer, int). The selector a alone picks the target, and the value b is
 * the same whichever target is chosen.
 */
package io.intercom.android.sdk.helpcenter.articles;

import androidx.compose.runtime.Composer;

import io.intercom.android.sdk.m5.components.AvatarGroupKt;
import io.intercom.android.sdk.m5.components.AvatarTriangleGroupKt;
import io.intercom.android.sdk.m5.components.BotAndHumansFacePileKt;
import io.intercom.android.sdk.m5.components.ConversationEndedCardKt;
import io.intercom.android.sdk.m5.components.ConversationHistoryCardKt;
import io.intercom.android.sdk.m5.components.ConversationItemKt;
import io.intercom.android.sdk.m5.components.EmptyStateKt;
import io.intercom.android.sdk.m5.components.FooterNoticeKt;
import io.intercom.android.sdk.m5.components.HomeCardScaffoldKt;
import io.intercom.android.sdk.m5.components.HomeItemKt;

import kotlin.jvm.functions.Function2;

public final class j_2 implements Function2 {
    // Selects which composable function is invoked.
    public final int a;
    /**
     * Passed unchanged as the first argument to every target, whichever selector is set.
     */
    public final int b;

    @Override
    public final Object invoke(Object obj, Object flagsObj) {
        int id = this.a;
        Composer composer = (Composer) obj;
        // The second argument is unboxed before dispatch, so a null Integer throws
        // NullPointerException whatever the selector.
        int intValue = ((Integer) flagsObj).intValue();
        // Targets are grouped by source file in ascending selector order: 0 to 2
        // ReactionsComponentKt, 3 and 4 AvatarGroupKt, 5 to 7 AvatarTriangleGroupKt, 8 and 9
        // BotAndHumansFacePileKt, 10 to 13 ConversationEndedCardKt, 14 and 15
        // ConversationHistoryCardKt, 16 to 19 ConversationItemKt, 20 and 21 EmptyStateKt, 22 to 26
        // FooterNoticeKt, 27 HomeCardScaffoldKt and 28 HomeItemKt.f. Any other value, such as 29
        // or -1, ends in HomeItemKt.a, so an out-of-range selector calls that function rather than
        // failing.
        switch (id) {
            case 0:
                return ReactionsComponentKt.d(this.b, composer, intValue);
            case 1:
                return ReactionsComponentKt.c(this.b, composer, intValue);
            case 2:
                return ReactionsComponentKt.f(this.b, composer, intValue);
            case 3:
                return AvatarGroupKt.c(this.b, composer, intValue);
            case 4:
                return AvatarGroupKt.b(this.b, composer, intValue);
            case 5:
                return AvatarTriangleGroupKt.c(this.b, composer, intValue);
            case 6:
                return AvatarTriangleGroupKt.a(this.b, composer, intValue);
            case 7:
                return AvatarTriangleGroupKt.d(this.b, composer, intValue);
            case 8:
                return BotAndHumansFacePileKt.e(this.b, composer, intValue);
            case 9:
                return BotAndHumansFacePileKt.b(this.b, composer, intValue);
            case 10:
                return ConversationEndedCardKt.e(this.b, composer, intValue);
            case 11:
                return ConversationEndedCardKt.a(this.b, composer, intValue);
            case 12:
                return ConversationEndedCardKt.d(this.b, composer, intValue);
            case 13:
                return ConversationEndedCardKt.b(this.b, composer, intValue);
            case 14:
                return ConversationHistoryCardKt.b(this.b, composer, intValue);
            case 15:
                return ConversationHistoryCardKt.c(this.b, composer, intValue);
            case 16:
                return ConversationItemKt.e(this.b, composer, intValue);
            case 17:
                return ConversationItemKt.f(this.b, composer, intValue);
            case 18:
                return ConversationItemKt.a(this.b, composer, intValue);
            case 19:
                return ConversationItemKt.h(this.b, composer, intValue);
            case 20:
                return EmptyStateKt.c(this.b, composer, intValue);
            case 21:
                return EmptyStateKt.a(this.b, composer, intValue);
            case 22:
                return FooterNoticeKt.d(this.b, composer, intValue);
            case 23:
                return FooterNoticeKt.e(this.b, composer, intValue);
            case 24:
                return FooterNoticeKt.i(this.b, composer, intValue);
            case 25:
                return FooterNoticeKt.h(this.b, composer, intValue);
            case 26:
                return FooterNoticeKt.f(this.b, composer, intValue);
            case 27:
                return HomeCardScaffoldKt.b(this.b, composer, intValue);
            case 28:
                return HomeItemKt.f(this.b, composer, intValue);
            default:
                return HomeItemKt.a(this.b, composer, intValue);
        }
    }

    /**
     * The parameter order is reversed from the fields: the first parameter is stored in b and the
     * second is the selector. For example, new j_2(5, 22) calls FooterNoticeKt.d with 5, the
     * composer and the unboxed flags.
     */
    public j_2(int value, int id) {
        this.a = id;
        this.b = value;
    }
}
