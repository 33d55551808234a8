// Stands in for the minified build's language update action; the callers only hold it.
package language

class UpdateLanguage
