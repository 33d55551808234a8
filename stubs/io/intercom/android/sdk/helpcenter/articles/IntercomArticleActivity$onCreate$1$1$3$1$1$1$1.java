// Stand-in for a lambda class of the article activity of the Intercom SDK (compiled internals, which the served artifact doesn't
// have): the members the project's article lambdas call. The article screen isn't in this build, so
// its clicks, reactions and page callbacks are ignored.
package io.intercom.android.sdk.helpcenter.articles;


public final class IntercomArticleActivity$onCreate$1$1$3$1$1$1$1 {
    public static void a(IntercomArticleActivity activity, String value) {
    }
}
