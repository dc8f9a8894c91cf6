/*
 * Closed set of result pieces: Text carries a string, and SdkUnknown stands for any other kind.
 */
package aws.sdk.kotlin.services.novaact.model

/**
 * One piece of a call's result.
 */
public sealed class CallResultContent {
    public data class Text(val value: kotlin.String) : CallResultContent()

    public object SdkUnknown : CallResultContent()
}
