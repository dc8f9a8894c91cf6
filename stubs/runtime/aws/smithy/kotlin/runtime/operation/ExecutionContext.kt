// Stand-in for the client runtime's per-call context: this project keeps nothing in it.
package aws.smithy.kotlin.runtime.operation

public class ExecutionContext
