/*
 * Abstract base for lambdas here: a zero-arity Lambda that also implements the one-argument
 * Function1.
 */
package app.ui.selection

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

abstract class BaseSelectionLambda protected constructor() : Lambda<Any?>(0), Function1<Any?, Any?>
