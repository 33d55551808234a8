/*
 * Declares a one-method contract that converts a MapperInput into an arbitrary result object.
 */
package app.internal.factories;

import mapping.MapperInput;

public interface Mapper {
    Object transform(MapperInput source);
}
