// Stand-in for the MoEngage SDK's mode enum (not served); chat.state.EnumSwitchMaps maps its
// ordinal 0. The constant's name is a guess: the code names none.
package config

enum class Mode { DEFAULT }
