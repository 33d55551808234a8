// The fragment that asks for an in-app review: the project reaches it only as a fragment.
package screens

typealias ReviewHostFragment = androidx.fragment.app.Fragment
