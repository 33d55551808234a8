package app.rest.interceptor;

import pipeline.InterceptorChain;

/**
 * Resolves an interceptor chain to its result.
 */
public interface Resolver<I, O> {

    /**
     * Returns the result for the given chain.
     */
    public O resolve(InterceptorChain<I> aInterceptorChain);
}
