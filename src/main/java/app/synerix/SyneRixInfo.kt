package app.synerix

/** What a SyneRix item shows: an image ([ImageInfo]) or a text ([TextInfo]). */
sealed class SyneRixInfo
