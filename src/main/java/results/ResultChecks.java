package results;

/**
 * Kotlin's check of a resumed coroutine's result (kotlin.ResultKt.throwOnFailure: rethrows the
 * failure a suspend call resumed with) under the name the suspend lambdas call it by.
 */
public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
