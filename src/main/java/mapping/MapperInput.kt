package mapping

/**
 * The source value that an app.internal.factories.Mapper transforms; the mappers name no member of
 * it, each reading the implementation it expects.
 */
interface MapperInput
