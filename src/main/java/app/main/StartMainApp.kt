package app.main

/** The event that lets MainActivity set up the tab bar and follow a pending deep link. */
object StartMainApp
