// Stand-in for the type of chat.state.StorageProvider's defaultInstance, a MoEngage storage object
// (not served) that the code declares but never sets or reads: only the name.
package app.typeface

class CompositeTypefaceHandler
