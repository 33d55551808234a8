// Stands in for the Usercentrics SDK's reporting service (not served by any registry): reports would go to the SDK's servers, which aren't here; it keeps its parts.
package reporting

class ReportingService(val requestContext: Any?, val dataFacade: Any?, val dispatcher: Any?, val logger: Any?)
