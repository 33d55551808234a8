// Play's in-app review manager (com.google.android.play:review) under the name the project uses.
package review

typealias ReviewClient = com.google.android.play.core.review.ReviewManager
