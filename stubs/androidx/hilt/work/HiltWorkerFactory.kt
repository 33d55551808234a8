// Stand-in for androidx.hilt:hilt-work's HiltWorkerFactory (Google's Maven only, not in the build):
// the providers of the app's workers by worker class name.
package androidx.hilt.work

class HiltWorkerFactory(val workerFactories: Map<String, Any>)
