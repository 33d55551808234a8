package app.rest.interceptor;

import chain.InterceptorChain;

import result.ChainResult;

/**
 * Resolves an interceptor chain to its result.
 */
public interface Resolver {

    /**
     * Returns the result for the given chain.
     */
    public ChainResult resolve(InterceptorChain aInterceptorChain);
}
