// Stands in for MoEngage's config API response parser (not served by any registry).
package parsing

class ResponseParser
