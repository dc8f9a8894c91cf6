/*
 * Carries the id and status of a created act. Both are required, so build() throws if either is
 * null unless correctErrors has filled them first. main reuses actId for invokeActStep, updateAct
 * and the listing it prints.
 */
package aws.sdk.kotlin.services.novaact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The act that was created.
 */
public class CreateActResponse private constructor(builder: Builder) {
    public val actId: kotlin.String = requireNotNull(builder.actId) { "A non-null value must be provided for actId" }
    public val status: ActStatus = requireNotNull(builder.status) { "A non-null value must be provided for status" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateActResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var actId: kotlin.String? = null
        public var status: ActStatus? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateActResponse = CreateActResponse(this)

        /**
         * Defaults actId to an empty string and status to ActStatus.SdkUnknown("no value
         * provided"). A reply missing both still yields a response whose status.value prints that
         * unknown value.
         */
        internal fun correctErrors(): Builder {
            if (actId == null) actId = ""
            if (status == null) status = ActStatus.SdkUnknown("no value provided")
            return this
        }
    }
}
