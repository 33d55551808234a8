package login

/**
 * What adding a product to the basket came to; AddToBasketResultHandler shows each one as a
 * message dialog, a short toast or a login prompt ([RequireLogin]).
 */
sealed class AddToBasketResult

object AddSuccessResult : AddToBasketResult()

object ToastInfoResult : AddToBasketResult()

object ErrorResult : AddToBasketResult()

object ToastResult : AddToBasketResult()

object ToastWarningResult : AddToBasketResult()

object DialogInfoResult : AddToBasketResult()
