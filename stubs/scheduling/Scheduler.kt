// Stand-in for the JSON mapper that the Attentive SDK's API client holds (Jackson's ObjectMapper in
// the SDK; Jackson isn't in the build): DtagFetcher only keeps it, nothing reads it here.
package scheduling

class Scheduler
