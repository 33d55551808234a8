package app.onboardingpages

import app.theme.mapping.Router

/** A screen of onboarding pages that hands its navigator to the pages' next action (ActionCallback kind 5 finishes through it after the last page). */
interface NavigatorHolder {
    val navigator: Router
}
