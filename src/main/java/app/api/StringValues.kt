package app.api

/** A pair of values, the primary one and a fallback secondary one (a hotspot's two link targets). */
interface StringValues {
    val primary: String?
    val secondary: String?
}
