package com.renberix.core.utils

/**
 * A diagnosis annotation indicating that this is an advanced API
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
annotation class AdvancedAPI
