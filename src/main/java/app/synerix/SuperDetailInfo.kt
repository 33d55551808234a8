package app.synerix

/** What a super detail shows: an image ([ImageInfo]) or a text ([TextInfo]). */
sealed class SuperDetailInfo
