package app.venn

/**
 * One entry of the shop menu, by the name the info config's `shopMenu` lists it under.
 */
data class VennMenuItem(val name: String)
