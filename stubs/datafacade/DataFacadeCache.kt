// Stands in for the Usercentrics SDK's cache of its data facade (not served by any registry);
// consent2.SingletonFactory only creates it.
package datafacade

class DataFacadeCache
