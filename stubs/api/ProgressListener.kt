// Stands in for the chat widget SDK's progress listener type (not served).
package api

interface ProgressListener
