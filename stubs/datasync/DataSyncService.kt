// Stands in for the Usercentrics SDK's data sync service (not served by any registry): it keeps its repository.
package datasync

class DataSyncService(val repository: Any?)
