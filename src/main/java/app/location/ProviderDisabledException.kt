/*
 * Error type that carries a message naming a location provider.
 */
package app.location

class ProviderDisabledException(message: String) : Throwable(message)
