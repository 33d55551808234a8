/*
 * Serializable generic base for load outcomes, exposing ResultSerializer.INSTANCE as Companion.
 */
package app.result;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

import app.layout.ModelFactory;

@Serializable
public abstract class LoadResult<T> {

    @NotNull
    public static final ResultSerializer Companion = ResultSerializer.INSTANCE;
    /**
     * PUBLICATION mode may run the ModelFactory initialiser on several threads at once, but only
     * the first stored value is returned.
     */
    public static final Object lazyDefault = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ModelFactory(15));
}
