package app.bundle.ui

/** The one-off events the bundle chooser's view model sends its screen. */
interface BundleEvent
