// Stands in for the minified build's class look-up; the callers only hold it.
package locator

class ClassLocator
