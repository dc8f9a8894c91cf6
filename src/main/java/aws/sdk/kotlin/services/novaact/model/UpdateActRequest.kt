@file:JvmName("UpdateActRequestKt")

package aws.sdk.kotlin.services.novaact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Every field is nullable and build() checks none of them, so an instance may be built with any or
 * all fields left null.
 */
public class UpdateActRequest private constructor(builder: Builder) {
    /**
     * The unique identifier of the act to update.
     */
    public val actId: kotlin.String? = builder.actId

    /**
     * Failure information if the act encountered an error.
     */
    public val error: aws.sdk.kotlin.services.novaact.model.ActError? = builder.error

    /**
     * The unique identifier of the session containing the act.
     */
    public val sessionId: kotlin.String? = builder.sessionId

    /**
     * The completion status of the act.
     */
    public val status: aws.sdk.kotlin.services.novaact.model.ActStatus? = builder.status

    /**
     * The name of the workflow definition.
     */
    public val workflowDefinitionName: kotlin.String? = builder.workflowDefinitionName

    /**
     * The unique identifier of the workflow run containing the act.
     */
    public val workflowRunId: kotlin.String? = builder.workflowRunId

    public companion object {
        /**
         * Applies the block to a fresh Builder, so a field the block does not set stays null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateActRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("UpdateActRequest(")
        append("actId=$actId,")
        append("error=$error,")
        append("sessionId=$sessionId,")
        append("status=$status,")
        append("workflowDefinitionName=$workflowDefinitionName,")
        append("workflowRunId=$workflowRunId")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null field counts as 0. For example, with only error set to an object whose hash is h,
        // the result is 31^4 * h.
        var result = actId?.hashCode() ?: 0
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + (sessionId?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (workflowDefinitionName?.hashCode() ?: 0)
        result = 31 * result + (workflowRunId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Compares by exact runtime class, then field by field; changing the field list requires
        // updating toString, hashCode and equals together.
        if (other == null || this::class != other::class) return false

        other as UpdateActRequest

        if (actId != other.actId) return false
        if (error != other.error) return false
        if (sessionId != other.sessionId) return false
        if (status != other.status) return false
        if (workflowDefinitionName != other.workflowDefinitionName) return false
        if (workflowRunId != other.workflowRunId) return false

        return true
    }

    /**
     * Starts from this instance's field values and lets the block override them; the default empty
     * block yields an instance equal to this one.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): UpdateActRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The unique identifier of the act to update.
         */
        public var actId: kotlin.String? = null

        /**
         * Failure information if the act encountered an error.
         */
        public var error: aws.sdk.kotlin.services.novaact.model.ActError? = null

        /**
         * The unique identifier of the session containing the act.
         */
        public var sessionId: kotlin.String? = null

        /**
         * The completion status of the act.
         */
        public var status: aws.sdk.kotlin.services.novaact.model.ActStatus? = null

        /**
         * The name of the workflow definition.
         */
        public var workflowDefinitionName: kotlin.String? = null

        /**
         * The unique identifier of the workflow run containing the act.
         */
        public var workflowRunId: kotlin.String? = null

        /**
         * Failure information if the act encountered an error.
         */
        public inline fun error(block: aws.sdk.kotlin.services.novaact.model.ActError.Builder.() -> kotlin.Unit) {
            // Builds a new ActError from the block and replaces any error already set; nothing
            // from a previous value is merged in.
            this.error = awsSdkKotlinServicesNovaactModelActErrorDslBuilderRef.invoke(block)
        }

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.novaact.model.UpdateActRequest) : this() {
            this.actId = x.actId
            this.error = x.error
            this.sessionId = x.sessionId
            this.status = x.status
            this.workflowDefinitionName = x.workflowDefinitionName
            this.workflowRunId = x.workflowRunId
        }

        @PublishedApi
        internal fun build(): UpdateActRequest = UpdateActRequest(this)

        // Returns the builder unchanged; no field is defaulted or corrected here.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}

// Reference to the ActError builder DSL, usable from inline builder functions
@PublishedApi
internal val awsSdkKotlinServicesNovaactModelActErrorDslBuilderRef: ActError.Companion = ActError.Companion
