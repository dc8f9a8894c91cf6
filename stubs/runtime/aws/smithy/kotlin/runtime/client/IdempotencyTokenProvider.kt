// Stand-in for the client runtime's idempotency token source: a new random UUID per token.
package aws.smithy.kotlin.runtime.client

import aws.smithy.kotlin.runtime.operation.ExecutionContext

public object IdempotencyTokenProvider {
    public fun generateToken(): String = java.util.UUID.randomUUID().toString()
}

public val ExecutionContext.idempotencyTokenProvider: IdempotencyTokenProvider
    get() = IdempotencyTokenProvider
