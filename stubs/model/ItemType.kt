// Stand-in for the MoEngage SDK's item type enum (not served); chat.state.EnumSwitchMaps maps its
// ordinal 1. The constants' names are guesses: the code names none of them.
package model

enum class ItemType { DEFAULT, CUSTOM }
