/*
 * PaymentApi itself, under the name the repository package uses.
 */
package repository

typealias PaymentCardsRepository = payments.PaymentApi
