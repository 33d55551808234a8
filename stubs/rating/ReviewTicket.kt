// Play's in-app review request result (com.google.android.play:review) under the name the project uses.
package rating

typealias ReviewTicket = com.google.android.play.core.review.ReviewInfo
