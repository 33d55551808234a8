/*
 * Coroutine body that moves buffered session entries out of consent storage. It loads the session
 * buffer, replaces the stored buffer with L_2.a, then hands each loaded entry to the holder's
 * migrateEntry. It runs straight through without suspending and either returns Unit or throws.
 */
package app.session;

import app.dispatch3.DispatchScope;
import app.storage2.ConsentStorage;

import com.usercentrics.sdk.services.deviceStorage.models.StorageSessionEntry;

import continuations.SuspendLambda;

import intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.collections.L_2;
import kotlin.jvm.functions.Function2;

import results.ResultChecks;

public final class SessionEntryMigration extends SuspendLambda implements Function2 {
    public final SessionStorageHolder owner;

    public SessionEntryMigration(SessionStorageHolder owner, coroutine.Continuation2 continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final coroutine.Continuation2 create(Object value, coroutine.Continuation2 continuation) {
        // Each call builds a fresh instance bound to the same owner, so separate runs share no
        // state.
        return new SessionEntryMigration(owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SessionEntryMigration) create((DispatchScope) scope, (coroutine.Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before any storage is read or written.
        ResultChecks.throwOnFailure(result);
        SessionStorageHolder holder = owner;
        ConsentStorage storage = (ConsentStorage) holder.storage;
        Iterable entries = storage.loadSessionBuffer();
        // The stored buffer is replaced before the loop runs, so from here on the loaded entries
        // exist only in the local iterable.
        storage.saveSessionBuffer(L_2.a);
        for (StorageSessionEntry entry : (Iterable<StorageSessionEntry>) entries) {
            String key = entry.a;

            holder.migrateEntry(entry.b, key);
        }
        return Unit.INSTANCE;
    }
}
