package app.address

/** The fields of the address form. */
enum class AddressFieldType {
    FIRSTNAME,
    LASTNAME,
    ADDRESS_1,
    ADDRESS_2,
    CIY,
    STATE,
    ZIP,
    COUNTRY,
}
