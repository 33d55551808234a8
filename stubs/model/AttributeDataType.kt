// Stand-in for the MoEngage SDK's stored attribute data types (not served).
package model

enum class AttributeDataType { INTEGER, DOUBLE, LONG, BOOLEAN, FLOAT, JSON_ARRAY, JSON_OBJECT, STRING }
