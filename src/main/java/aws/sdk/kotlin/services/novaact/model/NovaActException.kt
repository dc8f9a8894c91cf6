/*
 * Root of this service's exception hierarchy, extending the runtime's ServiceException. Each
 * constructor passes its message and cause straight to the base class.
 */
package aws.sdk.kotlin.services.novaact.model

import aws.smithy.kotlin.runtime.ServiceException

/**
 * Base class for the errors of the Nova Act service. An error name this client does not know is
 * thrown as a plain NovaActException carrying the service's message.
 */
public open class NovaActException : ServiceException {
    public constructor() : super()

    public constructor(message: kotlin.String?) : super(message)

    public constructor(message: kotlin.String?, cause: kotlin.Throwable?) : super(message, cause)
}
