/*
 * Holds one act's summary as read-only values copied from a Builder. The companion invoke applies
 * the caller's block to a fresh Builder and builds it. actId, sessionId, startedAt, status and
 * workflowRunId are required: if any is left null, requireNotNull throws IllegalArgumentException
 * during construction. endedAt and traceLocation may stay null.
 */
package aws.sdk.kotlin.services.novaact.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Summary of an act.
 */
public class ActSummary private constructor(builder: Builder) {
    public val actId: kotlin.String = requireNotNull(builder.actId) { "A non-null value must be provided for actId" }
    public val endedAt: Instant? = builder.endedAt
    public val sessionId: kotlin.String = requireNotNull(builder.sessionId) { "A non-null value must be provided for sessionId" }
    public val startedAt: Instant = requireNotNull(builder.startedAt) { "A non-null value must be provided for startedAt" }
    public val status: ActStatus = requireNotNull(builder.status) { "A non-null value must be provided for status" }
    public val traceLocation: TraceLocation? = builder.traceLocation
    public val workflowRunId: kotlin.String = requireNotNull(builder.workflowRunId) { "A non-null value must be provided for workflowRunId" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ActSummary = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var actId: kotlin.String? = null
        public var endedAt: Instant? = null
        public var sessionId: kotlin.String? = null
        public var startedAt: Instant? = null
        public var status: ActStatus? = null
        public var traceLocation: TraceLocation? = null
        public var workflowRunId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ActSummary = ActSummary(this)

        /**
         * Gives every required field that is still null a default so that build() can succeed: an
         * empty string for the ids, epoch second 0 for startedAt, and ActStatus.SdkUnknown("no
         * value provided") for status. Values already set and the optional fields are left as they
         * are. A Builder with only actId "a1" set thus builds with sessionId "", startedAt at
         * epoch 0 and an SdkUnknown status.
         */
        internal fun correctErrors(): Builder {
            if (actId == null) actId = ""
            if (sessionId == null) sessionId = ""
            if (startedAt == null) startedAt = Instant.fromEpochSeconds(0)
            if (status == null) status = ActStatus.SdkUnknown("no value provided")
            if (workflowRunId == null) workflowRunId = ""
            return this
        }
    }
}
