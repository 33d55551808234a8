package country

/**
 * One country of a phone number's country picker: its dialling [code] (digits only, as the form
 * field reports it as a number) and the [label] the field shows once it is picked.
 */
data class CountryItem(val code: String, val label: String)
