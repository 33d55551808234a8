// Stand-in for the MoEngage SDK's data centre enum (not served).
package regions

enum class DataCenter { DATA_CENTER_1, DATA_CENTER_2, DATA_CENTER_3, DATA_CENTER_4, DATA_CENTER_5, DATA_CENTER_6 }
