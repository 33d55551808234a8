package app.presentation

/** The presenter factory type that ProductListFragment declares as an injected field (nothing reads it). */
interface IViewPresenterFactory
