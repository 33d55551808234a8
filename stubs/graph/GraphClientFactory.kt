// Stands in for the shop SDK's factory of GraphQL clients (not served); the callers only hold it.
package graph

class GraphClientFactory
