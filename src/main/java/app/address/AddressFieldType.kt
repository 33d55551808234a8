package app.address

/** The fields of the address form, each looked up by its type on submit. */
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
