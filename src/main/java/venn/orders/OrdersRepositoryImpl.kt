package venn.orders

import app.basket2.DispatcherProvider
import venn.repository.OrdersRepository

/**
 * Holds the orders API and dispatcher provider for OrdersRepository operations.
 */
class OrdersRepositoryImpl(val ordersApi: OrdersApi, val dispatcherProvider: DispatcherProvider) : OrdersRepository
