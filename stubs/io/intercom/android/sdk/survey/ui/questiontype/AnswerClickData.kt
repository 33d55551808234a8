// Stand-in for the data of a clicked answer of the Intercom SDK's minified build (the served artifact doesn't have these
// internals): only the members the project's Intercom files call.
package io.intercom.android.sdk.survey.ui.questiontype

class AnswerClickData
