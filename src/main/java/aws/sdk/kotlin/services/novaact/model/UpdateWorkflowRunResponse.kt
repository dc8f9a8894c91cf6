/*
 * Defines an empty response type for updating a workflow run, created only through its builder.
 * Since it carries no fields, equals accepts any other instance of exactly this class. hashCode
 * depends only on the class, and toString always prints "UpdateWorkflowRunResponse()".
 */
package aws.sdk.kotlin.services.novaact.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdateWorkflowRunResponse private constructor(builder: Builder) {

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateWorkflowRunResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("UpdateWorkflowRunResponse(")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        return this::class.hashCode()
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UpdateWorkflowRunResponse

        return true
    }

    @SdkDsl
    public class Builder {

        @PublishedApi
        internal constructor()

        /**
         * There is nothing to copy from x, so this builder ends up the same as a fresh one.
         */
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.novaact.model.UpdateWorkflowRunResponse) : this() {
        }

        @PublishedApi
        internal fun build(): UpdateWorkflowRunResponse = UpdateWorkflowRunResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
