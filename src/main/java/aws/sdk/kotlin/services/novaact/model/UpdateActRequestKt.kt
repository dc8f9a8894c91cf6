@file:JvmName("UpdateActRequestKt")

package aws.sdk.kotlin.services.novaact.model

// Reference to the ActError builder DSL, usable from inline builder functions
@PublishedApi
internal val awsSdkKotlinServicesNovaactModelActErrorDslBuilderRef: ActError.Companion = ActError.Companion
