package app.settings

/**
 * Class representing sections in a predefined UI layout.
 *
 * @property cardUISections The list of card sections in the predefined UI layout.
 */
class PredefinedUICardSections(val cardUISections: List<PredefinedUISection>): ConsentMarkerB
