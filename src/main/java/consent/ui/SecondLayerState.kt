/*
 * Builds the second consent layer's content by grouping services under their categories and
 * turning each group into a category row. The showControllerInfo field decides the shape. With it
 * set, a legal basis section carrying the controller id is added and the rows carry no services.
 * Otherwise the rows list their services and the section is null.
 */
package consent.ui

import app.consent5.Category
import app.consent5.ConsentConfigHolder
import app.settings.CategoryRow
import app.settings.ConsentLayerContent
import app.settings.LegalBasisInfo
import app.settings.Service
import app.settings.ServiceGroup
import app.settings.ServiceLabels
import app.settings.ServiceRow
import base.CurrencyState
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization
import consent.data.Alignment
import customization.PreferencesHolder

internal class SecondLayerState(
    private val settings: UsercentricsSettings,
    private val translations: LegalBasisLocalization,
    val customization: PreferencesHolder,
    private val controllerId: String,
    private val categories: List<Category>,
    private val services: List<Service>,
    serviceLabels: ServiceLabels
) : CurrencyState(settings) {
    private val showDescriptions = settings.b.c
    private val showControllerInfo = settings.b.d

    fun buildState(): ConsentLayerContent {
        val combinedCategories = ConsentConfigHolder.groupServicesByCategory(categories, services)

        val categoryRows = combinedCategories.map { info ->
            // Service rows are only listed when the controller info is hidden
            val ServiceRows = if (showControllerInfo) {
                null
            } else {
                // Every service row gets the same showDescriptions value and display settings, and
                // its label comes from serviceLabelFor applied to the service's label source.
                val serviceRows = info.services.map {
                    ServiceRow(
                        service = it,
                        showDescriptions = showDescriptions,
                        displayInfo = settings.B,
                        label = serviceLabelFor(it.labelSource)
                    )
                }
                ServiceGroup(serviceRows = serviceRows)
            }

            CategoryRow(category = info, services = ServiceRows, key = info.category.slug)
        }
        val legalBasisSection = if (showControllerInfo) {
            val description = translations.a_4.f
            LegalBasisInfo(description, controllerId)
        } else {
            null
        }

        // The first argument is always null. Only the category rows and the legal basis section
        // change with showControllerInfo.
        return ConsentLayerContent(
            null,
            categoryRows = categoryRows,
            legalBasisInfo = legalBasisSection,
        )
    }

    companion object {
        internal val DEFAULT_ALIGNMENT = Alignment.LEFT
    }
}
