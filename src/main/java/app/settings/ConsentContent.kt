/*
 * Pairs a service's text with an optional storage-information button, so it can be shown as
 * service content.
 */
package app.settings


class ConsentContent(val content: String, val detail: PredefinedUIStorageInformationButtonInfo?) : PredefinedUIServiceContent()
