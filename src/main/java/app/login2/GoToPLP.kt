/*
 * A login action that carries the id of one category.
 */
package app.login2

data class GoToPLP(val categoryId: String) : LoginAction()
