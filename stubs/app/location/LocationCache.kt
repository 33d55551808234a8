// Stands in for the Usercentrics SDK's qualifier of the location cache storage (not served by any
// registry).
package app.location

@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY, AnnotationTarget.FIELD)
annotation class LocationCache
