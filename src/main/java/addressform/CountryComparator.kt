package addressform

import countries.Country

/** Orders countries by their code ([Country.name]), alphabetically. */
class CountryComparator : Comparator<Country> {
    override fun compare(first: Country, second: Country): Int = first.name.compareTo(second.name)
}
