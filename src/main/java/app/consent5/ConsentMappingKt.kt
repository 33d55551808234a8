/*
 * Builds UI-ready lists from consent data: TCF purposes and special features sorted ascending by
 * a_4, and categories grouped with their services.
 */
package app.consent5

import com.usercentrics.sdk.services.tcf.interfaces.TCFData
import com.usercentrics.sdk.v2.settings.data.UsercentricsCategory
import app.settings.ConsentService

/**
 * A null e becomes false and a null g becomes true before both go into PurposeProps.
 */
fun mapPurposes(tcfData: TCFData): List<PurposeProps> =
	tcfData.b.sortedBy { it.a_4 }.map { PurposeProps(it.e ?: false, it.g ?: true, it) }.toList()

fun mapSpecialFeatures(tcfData: TCFData): List<SpecialFeatureProps> =
	tcfData.c.sortedBy { it.a_4 }.map { SpecialFeatureProps(it.e ?: false, it) }.toList()

/**
 * Categories with e set are removed first, and any category left with no service whose categoryKey
 * equals its a is removed last, so every returned entry has services.
 */
fun buildCategoryServices(categories: List<UsercentricsCategory>, services: List<ConsentService>): ArrayList<ConfigStore> =
	categories.filter { !it.e }.map { category ->
		val servicesOfCategory = services.filter { it.categoryKey == category.a }
		// set when the category's own flag is set or any of its services has its consent flag set
		val disabled = category.d || servicesOfCategory.any { it.consent.status }
		ConfigStore(category, disabled, servicesOfCategory)
	}.filterTo(ArrayList()) { it.services.isNotEmpty() }
