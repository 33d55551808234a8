// Stand-in for the MoEngage SDK's environment enum (not served).
package environment

enum class MoEngageEnvironment { DEFAULT, LIVE, TEST }
